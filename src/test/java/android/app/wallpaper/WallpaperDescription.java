package android.app.wallpaper;

/**
 * Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class in its methods, which
 * SDK 35 lacks: without a class of this name the shadow, and so WallpaperManager, cannot load.
 */
public final class WallpaperDescription {
}
