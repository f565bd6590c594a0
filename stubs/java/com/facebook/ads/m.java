package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the Facebook Audience Network SDK's AdView (banner), under the shrunken name the app
 * calls; not the real SDK. A plain box naming the placement; a load is answered as a filled one on
 * the main looper.
 */
public class m extends TextView implements a_2 {
    private i listener;
    private boolean destroyed;

    public m(Context context, String placementId, l size) {
        super(context);
        setText("Ad " + placementId);
        setGravity(Gravity.CENTER);
        setTextColor(0xFF212121);
        setBackgroundColor(0xFFE0E0E0);
        setMinHeight((int) (size.height * context.getResources().getDisplayMetrics().density));
    }

    public void setAdListener(i listener) {
        this.listener = listener;
    }

    public void a() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) listener.onAdLoaded(m.this);
            }
        });
    }

    public void b() {
        destroyed = true;
    }
}
