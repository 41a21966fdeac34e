/*
 * Runs the whole path from the gallery picker to a saved grid collage, and checks the layout sets
 * that GridCollageHelper builds. The picker's photo list comes from the media store authority, so
 * PictureIndex is registered under MediaStore.AUTHORITY and serves rows for photos that the test
 * writes to the public Pictures folder. The main activity hosts the picker, GridCollageBuilder
 * supplies its listener, and the done button starts the collage editor, whose layout row, confirm
 * dialog and save are then used in turn.
 */
package com.velsavel.photocollage.auto.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsavel.collage.creation.ACT_CREATION_LAST_SHARE_ACT;
import com.velsavel.gallery.ui.picker.GalleryFragment;
import com.velsavel.loveroo.love.photo.collage.and.photo.editor.ACT_COLLAGE_MAINACTIVITY;
import com.velsavel.loveroo.love.photo.collage.and.photo.editor.R;
import com.velsavel.photo.collage.layout.LayoutBase;
import com.velsavel.photo.collage.layout.MaskItem;
import com.velsavel.photo.collage.layout.Region;
import com.velsavel.photo.editor.PhotoEditorTest;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GridCollageTest {

    /** The device's picture index, holding the photos the test made. */
    public static final class PictureIndex extends ContentProvider {
        /**
         * One static cursor is filled by the test and returned for every query; its rows hold an
         * id, a file path, a bucket name and an orientation.
         */
        static final MatrixCursor pictures = new MatrixCursor(new String[]{"_id", "_data", "bucket_display_name", "orientation"});

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The same cursor object goes back on every query, so it is rewound to before its
            // first row; otherwise a second query would start past the end and see no rows.
            pictures.moveToPosition(-1);
            return pictures;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are ignored: null and 0 report that nothing was inserted, deleted or updated.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void threePickedPhotosMakeACollageThatSaves() throws Exception {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // mkdirs creates the public Pictures folder if the test's storage doesn't have it yet.
        folder.mkdirs();
        int[] colours = {Color.RED, Color.GREEN, Color.BLUE};
        for (int i = 0; i < 3; i++) {
            File photo = new File(folder, "photo" + i + ".jpg");
            Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colours[i]);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // Each row gets an id counting from 1, the file's path, the same bucket name and
            // orientation 0.
            PictureIndex.pictures.addRow(new Object[]{i + 1, photo.getAbsolutePath(), "Pictures", 0});
        }
        // The provider is registered under the media store authority, so content queries aimed at
        // MediaStore reach PictureIndex.
        Robolectric.buildContentProvider(PictureIndex.class).create(MediaStore.AUTHORITY);

        ACT_COLLAGE_MAINACTIVITY menu = Robolectric.buildActivity(ACT_COLLAGE_MAINACTIVITY.class).setup().get();
        GalleryFragment picker = new GalleryFragment();
        // commitNow attaches the fragment at once, so getView is ready on the following lines.
        menu.getSupportFragmentManager().beginTransaction().add(android.R.id.content, picker, "myFragmentTag").commitNow();
        picker.listener = GridCollageBuilder.build(menu, picker);
        GridView grid = picker.getView().findViewById(R.id.pcpe_gallery_grid);
        // All three rows share one bucket, so the grid first shows a single entry.
        assertEquals(1, grid.getAdapter().getCount());
        // Clicking that entry opens it; the same grid then lists the photos, and the loop picks
        // positions 0 to 2.
        grid.performItemClick(null, 0, 0);
        for (int i = 0; i < 3; i++) {
            grid.performItemClick(null, i, i);
        }
        picker.getView().findViewById(R.id.pcpe_gallery_done).performClick();

        // The done button makes the main activity start the collage editor, which is then built
        // from the intent it queued.
        Intent open = shadowOf(menu).getNextStartedActivity();
        ACT_PHOTO_COLLAGE_ACTIVITY editor = Robolectric.buildActivity(ACT_PHOTO_COLLAGE_ACTIVITY.class, open).setup().get();
        PhotoEditorTest.idle();
        CollagePanel panel = editor.findViewById(R.id.pcpe_collage_panel);
        // The current layout must have three pieces, one for each picked photo.
        assertEquals(3, panel.layouts.regions.get(panel.currentItem).shapes.size());

        RecyclerView layoutRow = editor.findViewById(R.id.pcpe_collage_layouts);
        layoutRow.getChildAt(2).performClick();
        // Choosing a layout asks for confirmation; answering yes must switch the panel to layout
        // 2.
        ShadowDialog.getLatestDialog().findViewById(R.id.pcpe_dialog_txt_yes).performClick();
        assertEquals(2, panel.currentItem);

        editor.findViewById(R.id.pcpe_collage_save).performClick();
        Intent share = PhotoEditorTest.waitForNextActivity(editor);
        assertEquals(ACT_CREATION_LAST_SHARE_ACT.class.getName(), share.getComponent().getClassName());
        // The file named in "iimage" must be non-empty.
        assertTrue(new File(share.getStringExtra("iimage")).length() > 0);
    }

    @Test
    public void eachLayoutSetHasAsManyPiecesAsPhotos() {
        // Photo counts 1 to 6 and 9 are tried, each on a 600x600 canvas.
        for (int photos : new int[]{1, 2, 3, 4, 5, 6, 9}) {
            LayoutBase set = GridCollageHelper.createLayouts(photos, 600, 600);
            for (Region layout : set.regions) {
                // Each layout has one shape per photo, and the overlay and mask indexes stay below
                // the photo count, so each of them names an existing shape.
                assertEquals(photos, layout.shapes.size());
                assertTrue(layout.overlayIndex < photos);
                for (MaskItem mask : layout.masks) {
                    assertTrue(mask.shapeIndex < photos);
                }
            }
        }
        // In the nine-photo set every corner inside the canvas is shared by two pieces or more.
        for (Region layout : GridCollageHelper.createLayouts(9, 600, 600).regions) {
            for (PointF[] shape : layout.shapes) {
                for (PointF corner : shape) {
                    int sharing = 0;
                    for (PointF[] other : layout.shapes) {
                        // contains uses PointF.equals, which compares the floats exactly, so
                        // shared corners must hold identical values; the count includes the shape
                        // itself, so two or more means at least one other piece.
                        sharing += Arrays.asList(other).contains(corner) ? 1 : 0;
                    }
                    // Corners on the canvas edge need no neighbour, so only points strictly inside
                    // are checked; on failure the message names the shape's index and the corner.
                    boolean inside = corner.x > 0 && corner.x < 600 && corner.y > 0 && corner.y < 600;
                    assertTrue(layout.shapes.indexOf(shape) + " " + corner, !inside || sharing >= 2);
                }
            }
        }
    }
}
