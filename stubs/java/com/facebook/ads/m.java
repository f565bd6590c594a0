package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the Facebook Audience Network SDK's AdView (banner), under the shrunken name the app
 * calls; not the real SDK. A plain box naming the placement; a load is answered on the main
 * looper, as a filled one when the device has a network and as a network error without one.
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
        final h error = h.forRequest(getContext());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (destroyed || listener == null) return;
                if (error != null) listener.onError(m.this, error);
                else listener.onAdLoaded(m.this);
            }
        });
    }

    public void b() {
        destroyed = true;
    }
}
