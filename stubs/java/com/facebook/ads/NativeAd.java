package com.facebook.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Stand-in for the Facebook Audience Network SDK's NativeAd; not the real SDK. A load is answered
 * on the main looper, as a filled one when the device has a network and as a network error without
 * one; the texts name the placement and the images are plain coloured blocks.
 */
public class NativeAd implements Ad {
    private final String placementId;
    private final Image icon = new Image(128, 128, 0xFF1E88E5);
    private final Image cover = new Image(1200, 628, 0xFF90A4AE);
    private final Context context;
    private AdListener listener;

    public NativeAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Loads the ad; the images are made in memory, so every cache flag loads alike.
     */
    public void loadAd(MediaCacheFlag cacheFlag) {
        loadAd();
    }

    public void loadAd() {
        final AdError error = AdError.forRequest(context);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (error != null) listener.onError(NativeAd.this, error);
                else listener.onAdLoaded(NativeAd.this);
            }
        });
    }

    public Image getAdIcon() {
        return icon;
    }

    public Image getAdCoverImage() {
        return cover;
    }

    public String getAdTitle() {
        return "Ad";
    }

    public String getAdSubtitle() {
        return placementId;
    }

    public String getAdBody() {
        return placementId;
    }

    public String getAdCallToAction() {
        return "Open";
    }

    public static void downloadAndDisplayImage(Image image, ImageView view) {
        view.setImageBitmap(image.bitmap());
    }

    /**
     * A click on the view or on any view inside it is reported to the listener as an ad click.
     */
    public void registerViewForInteraction(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onAdClicked(NativeAd.this);
            }
        });
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int index = 0; index < group.getChildCount(); index++) {
                registerViewForInteraction(group.getChildAt(index));
            }
        }
    }

    /**
     * Stand-in for the native ad image. The picture is a plain solid-coloured bitmap of the given
     * size.
     */
    public static class Image {
        private final int width;
        private final int height;
        private final int color;
        private Bitmap bitmap;

        Image(int width, int height, int color) {
            this.width = width;
            this.height = height;
            this.color = color;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        Bitmap bitmap() {
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(color);
            }
            return bitmap;
        }
    }

    /**
     * Stand-in for the native ad media cache flag. The stand-in makes its images in memory, so the
     * flag changes nothing.
     */
    public enum MediaCacheFlag {
        ALL
    }
}
