package com.velsavel.device;

import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.FakeMediaProvider;

/**
 * Stand-in for the device's media store, in place of Robolectric's own, which refuses the "_data"
 * column that an app targeting SDK 28 writes. Registered for every run in robolectric.properties:
 * it records each file once by its path, numbering the entries in order, and answers a query with
 * its entries (the id, path and folder name that are asked for): all of them, the one whose number
 * ends the address, or, with a selection, the one whose path is the lookup's ("_data=?").
 */
@Implements(FakeMediaProvider.class)
public class ShadowMediaStore {

    /**
     * An entry's id is its index plus one. Nothing is ever removed, so ids stay fixed for the
     * whole run.
     */
    private final List<String> paths = new ArrayList<>();

    @Implementation
    protected Uri insert(Uri uri, ContentValues values) {
        String path = values.getAsString(MediaStore.MediaColumns.DATA);
        if (!paths.contains(path)) {
            paths.add(path);
        }
        // Ids start at 1. The first path recorded under the images address gets
        // ".../images/media/1", and the second distinct path gets ".../2".
        return ContentUris.withAppendedId(uri, paths.indexOf(path) + 1);
    }

    @Implementation
    protected Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The images address has three path segments (external, images, media), so a fourth
        // segment can only be an appended id. A query on ".../media/2" returns entry 2 alone.
        String number = uri.getPathSegments().size() > 3 ? uri.getLastPathSegment() : null;
        MatrixCursor entries = new MatrixCursor(projection);
        for (int i = 0; i < paths.size(); i++) {
            String path = paths.get(i);
            // Only whether a selection is present is checked, not its text. With any selection,
            // the first selection argument is compared with each path.
            if ((number == null || number.equals(String.valueOf(i + 1))) && (selection == null || path.equals(selectionArgs[0]))) {
                // A MatrixCursor row keeps only the columns named in the projection, so asking for
                // fewer columns returns fewer.
                entries.newRow().add(MediaStore.MediaColumns._ID, i + 1).add(MediaStore.MediaColumns.DATA, path)
                        .add(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, new File(path).getParentFile().getName());
            }
        }
        // The result is empty, not null, when nothing matches.
        return entries;
    }
}
