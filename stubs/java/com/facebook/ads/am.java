package com.facebook.ads;

import android.graphics.Bitmap;

/**
 * Stand-in for the Facebook Audience Network SDK's native ad image, under the shrunken name the app
 * calls; not the real SDK. The picture is a plain solid-coloured bitmap of the given size.
 */
public class am {
    private final int width;
    private final int height;
    private final int color;
    private Bitmap bitmap;

    am(int width, int height, int color) {
        this.width = width;
        this.height = height;
        this.color = color;
    }

    public int b() {
        return width;
    }

    public int c() {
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
