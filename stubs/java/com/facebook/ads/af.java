package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Stand-in for the Facebook Audience Network SDK's NativeAd, under the shrunken name the app calls;
 * not the real SDK. A load is answered on the main looper, as a filled one when the device has a
 * network and as a network error without one; the texts name the placement and the images are
 * plain coloured blocks.
 */
public class af implements a_2 {
    private final String placementId;
    private final am icon = new am(128, 128, 0xFF1E88E5);
    private final am cover = new am(1200, 628, 0xFF90A4AE);
    private final Context context;
    private i listener;

    public af(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void a(i listener) {
        this.listener = listener;
    }

    /**
     * Loads the ad; the images are made in memory, so every cache flag loads alike.
     */
    public void a(an cacheFlag) {
        b();
    }

    public void b() {
        final h error = h.forRequest(context);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (error != null) listener.onError(af.this, error);
                else listener.onAdLoaded(af.this);
            }
        });
    }

    public am e() {
        return icon;
    }

    public am f() {
        return cover;
    }

    public String g() {
        return "Ad";
    }

    public String h() {
        return placementId;
    }

    public String i() {
        return placementId;
    }

    public String j() {
        return "Open";
    }

    public static void a(am image, ImageView view) {
        view.setImageBitmap(image.bitmap());
    }

    /**
     * A click on the view or on any view inside it is reported to the listener as an ad click.
     */
    public void a(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onAdClicked(af.this);
            }
        });
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int index = 0; index < group.getChildCount(); index++) {
                a(group.getChildAt(index));
            }
        }
    }
}
