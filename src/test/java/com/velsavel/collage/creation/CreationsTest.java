/*
 * Drives the My Creations flow under Robolectric. A JPEG is written into the app's pictures folder
 * on shared storage, and the main menu's My Creations button opens a grid that must list only that
 * file. Tapping the file opens the share screen, which is then checked to send, set as wallpaper
 * and delete. The static helper lets other screens' tests check that their saving screen ends in
 * My Creations listing the saved path. The checks rely on the media scanner shadow posting its
 * answer to the main looper, and on reading the wallpaper bitmap back through ShadowWallpaper.
 */
package com.velsavel.collage.creation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;

import com.velsavel.device.ShadowWallpaper;
import com.velsavel.loveroo.love.photo.collage.and.photo.editor.ACT_COLLAGE_MAINACTIVITY;
import com.velsavel.loveroo.love.photo.collage.and.photo.editor.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CreationsTest {

    private static File savedPicture() throws Exception {
        // The storage root and the directory string resource are joined by plain string
        // concatenation, so any separator between them must come from the resource itself.
        File folder = new File(Environment.getExternalStorageDirectory() + RuntimeEnvironment.getApplication().getString(R.string.directory));
        folder.mkdirs();
        // The name is fixed, so calling this twice in one test overwrites the same file instead of
        // adding a second entry.
        File file = new File(folder, "1700000000000.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The 60 by 40 bitmap's content is irrelevant. Later checks compare against the file
            // decoded again, not against this bitmap.
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The saving screen, once the scan of the saved picture answers, opens My Creations, which lists it. */
    public static void assertSavingLeadsToMyCreations(Class<? extends Activity> savingScreen, Intent saving) {
        Activity screen = Robolectric.buildActivity(savingScreen, saving).setup().get();
        // Idling the main looper delivers the scan-completed callback that the scanner shadow
        // posted. Without this step the screen would not yet be finishing or have started My
        // Creations.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        // Robolectric only records started activities, so the recorded intent is replayed into a
        // new activity to see what the user would see next.
        Intent open = shadowOf(screen).getNextStartedActivity();
        ACT_CREATION_YOUR_PHOTOS creations = Robolectric.buildActivity(ACT_CREATION_YOUR_PHOTOS.class, open).setup().get();
        GridView grid = creations.findViewById(R.id.pcpe_pcpe_creation_grid);
        // The adapter's paths must hold the exact "imagePath" string, so a path written in any
        // other form fails this check.
        assertTrue(((ACT_CREATION_YOUR_PHOTOS.PhotoGridAdapter) grid.getAdapter()).paths.contains(saving.getStringExtra("imagePath")));
    }

    @Test
    public void myCreationsListsTheSavedPictureAndOpensItsShareScreen() throws Exception {
        File saved = savedPicture();
        ACT_COLLAGE_MAINACTIVITY menu = Robolectric.buildActivity(ACT_COLLAGE_MAINACTIVITY.class).setup().get();
        menu.findViewById(R.id.pcpe_main_my_creations).performClick();
        Intent open = shadowOf(menu).getNextStartedActivity();
        ACT_CREATION_YOUR_PHOTOS creations = Robolectric.buildActivity(ACT_CREATION_YOUR_PHOTOS.class, open).setup().get();

        GridView grid = creations.findViewById(R.id.pcpe_pcpe_creation_grid);
        // The count is 1 only if nothing but the picture written above is listed.
        assertEquals(1, grid.getAdapter().getCount());
        // Passing null as the convertView makes the adapter build a new cell; clicking its image
        // is the user's tap on the thumbnail.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.pcpe_img_id).performClick();
        Intent share = shadowOf(creations).getNextStartedActivity();
        assertEquals(ACT_CREATION_LAST_SHARE_ACT.class.getName(), share.getComponent().getClassName());
        // The share screen gets the absolute path under the "iimage" extra.
        assertEquals(saved.getAbsolutePath(), share.getStringExtra("iimage"));
    }

    @Test
    public void shareScreenSharesSetsAsWallpaperAndDeletesThePicture() throws Exception {
        File saved = savedPicture();
        ACT_CREATION_LAST_SHARE_ACT share = Robolectric.buildActivity(ACT_CREATION_LAST_SHARE_ACT.class,
                new Intent().putExtra("iimage", saved.getAbsolutePath())).setup().get();
        Uri[] addresses = new Uri[2];
        // Sharing twice checks that the stream address is a content: URI and stays the same on a
        // repeated share.
        for (int i = 0; i < 2; i++) {
            share.findViewById(R.id.pcpe_share_img_share).performClick();
            Intent send = shadowOf(share).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, send.getAction());
            addresses[i] = send.getParcelableExtra(Intent.EXTRA_STREAM);
        }
        assertEquals(ContentResolver.SCHEME_CONTENT, addresses[0].getScheme());
        assertEquals(addresses[0], addresses[1]);

        share.findViewById(R.id.pcpe_share_setaswallpaer).performClick();
        // The wallpaper is set only after the confirm dialog's positive button. Idling then runs
        // whatever that click posted to the main looper, before the wallpaper is read.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowWallpaper wallpaper = Shadow.extract(WallpaperManager.getInstance(share));
        // sameAs compares size, config and pixels, so the wallpaper must be the decoded file
        // unchanged.
        assertTrue(wallpaper.getWallpaper().sameAs(BitmapFactory.decodeFile(saved.getAbsolutePath())));

        // Delete must remove the file, show exactly this toast text and close the screen.
        share.findViewById(R.id.pcpe_share_img_delete).performClick();
        assertFalse(saved.exists());
        assertEquals("File deleted successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(share.isFinishing());
    }
}
