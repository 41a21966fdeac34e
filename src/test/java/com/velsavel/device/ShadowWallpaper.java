package com.velsavel.device;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's wallpaper, in place of Robolectric 4.18.1's own wallpaper shadow, which
 * needs a class that SDK 35 lacks. Registered for every run in robolectric.properties: it keeps the
 * bitmap set on the manager.
 */
@Implements(WallpaperManager.class)
public class ShadowWallpaper {

    /**
     * Stays null until the app calls setBitmap.
     */
    private Bitmap wallpaper;

    @Implementation
    protected void setBitmap(Bitmap bitmap) {
        // The reference is kept as given, so the test compares the bitmap the app handed over.
        wallpaper = bitmap;
    }

    /** The bitmap last set as the wallpaper. */
    public Bitmap getWallpaper() {
        return wallpaper;
    }
}
