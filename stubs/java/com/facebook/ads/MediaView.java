package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the Facebook Audience Network SDK's MediaView; not the real SDK. It shows the native
 * ad's cover picture; the stand-in has no video, so the autoplay settings change nothing.
 */
public class MediaView extends ImageView {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd nativeAd) {
        setScaleType(ScaleType.FIT_XY);
        NativeAd.downloadAndDisplayImage(nativeAd.getAdCoverImage(), this);
    }

    public void setAutoplay(boolean autoplay) {
    }

    public void setAutoplayOnMobile(boolean autoplayOnMobile) {
    }
}
