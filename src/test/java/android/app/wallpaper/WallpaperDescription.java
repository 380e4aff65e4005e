package android.app.wallpaper;

/**
 * Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class in methods it only uses on
 * SDK 36; SDK 35's android-all lacks it, so looking the shadow up fails without this empty class.
 */
public final class WallpaperDescription {
}
