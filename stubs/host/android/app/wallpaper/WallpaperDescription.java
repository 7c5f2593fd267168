/*
 * Stand-in for android.app.wallpaper.WallpaperDescription, an SDK 36 class that Robolectric
 * 4.18.1's ShadowWallpaperManager names but the SDK 35 jar lacks. Being on the test classpath
 * lets WallpaperManager load under Robolectric; nothing uses it.
 */
package android.app.wallpaper;

public class WallpaperDescription {
}
