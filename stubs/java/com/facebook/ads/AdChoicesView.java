package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

/**
 * Stand-in for the Facebook Audience Network SDK's AdChoicesView; not the real SDK. A small
 * readable "AdChoices" mark.
 */
public class AdChoicesView extends TextView {
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
        setText("AdChoices");
        setTextSize(10);
        setTextColor(0xFF212121);
        setBackgroundColor(0xFFE0E0E0);
        setPadding(6, 2, 6, 2);
    }
}
