package com.velsavel.device;

import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's media scanner, which Robolectric only records and never answers.
 * Registered for every run in robolectric.properties: each scanned file is recorded in the media
 * store (see ShadowMediaStore) by its path, and the listener hears back on the main thread with
 * the path and the file's media-store address.
 */
@Implements(MediaScannerConnection.class)
public class ShadowMediaScanner {

    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                   MediaScannerConnection.OnScanCompletedListener callback) {
        for (String path : paths) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, path);
            // Scanning a path that is already recorded gives back its existing address, so
            // rescanning adds no entry.
            Uri address = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (callback != null) {
                // The listener is posted rather than called directly, so it hears back only when
                // the main looper runs. Tests idle the looper to deliver it.
                new Handler(Looper.getMainLooper()).post(() -> callback.onScanCompleted(path, address));
            }
        }
    }
}
