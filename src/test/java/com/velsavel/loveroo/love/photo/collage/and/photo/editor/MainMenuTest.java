/*
 * Drives each main-menu entry under Robolectric. A button fires ACTION_PICK, the test answers with
 * the cropped test photo, and either the crop screen or the target screen opens next. The menu is
 * a field, and pick and crop feed results back into it through receiveResult, so crop must be
 * given the intent that pick returned. Other tests cover the crop screen's error result for an
 * unreadable file, the grid-collage picker closing on back, and back from the menu with and
 * without a network.
 */
package com.velsavel.loveroo.love.photo.collage.and.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;

import com.velsavel.adsnetwork.PCPE_AdnetworkE;
import com.velsavel.gallery.ui.picker.GalleryFragment;
import com.velsavel.photo.cascade.ACT_SQAURE_CASCADE_ACTIVITY;
import com.velsavel.photo.editor.ACT_PHOTO_FRAME_GRID;
import com.velsavel.photo.editor.ACT_PHOTO_FRAME_SET_PHOTO;
import com.velsavel.photo.editor.PhotoEditorTest;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    /**
     * JUnit creates a new test instance for each test method, so every test gets its own menu
     * built through setup.
     */
    private final ACT_COLLAGE_MAINACTIVITY menu = Robolectric.buildActivity(ACT_COLLAGE_MAINACTIVITY.class).setup().get();

    /** Taps the button, answers the system picker with a 400 by 300 photo, and returns what opens next. */
    private Intent pick(int button) throws Exception {
        menu.findViewById(button).performClick();
        Intent picker = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        // The picked photo is delivered as a file URI in the result's data.
        shadowOf(menu).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(PhotoEditorTest.croppedPhoto())));
        return shadowOf(menu).getNextStartedActivity();
    }

    /** Taps Done on the crop screen and hands its result back to the menu; returns what opens next. */
    private Intent crop(Intent cropScreen) {
        // Photo routes that crop must go through UCropActivity before their editor.
        assertEquals(UCropActivity.class.getName(), cropScreen.getComponent().getClassName());
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropScreen).setup().get();
        // This is the view the test taps as the crop screen's Done.
        crop.findViewById(android.R.id.button1).performClick();
        // The crop screen's result code and intent are replayed against the same intent that
        // launched it, so the menu's result handler sees the crop output and starts the next
        // screen.
        shadowOf(menu).receiveResult(cropScreen, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void photoEditorPicksAndCropsThenOpensTheEditorOnTheCroppedPhoto() throws Exception {
        Intent editor = crop(pick(R.id.pcpe_main_photo_editor));
        assertEquals(ACT_PHOTO_FRAME_SET_PHOTO.class.getName(), editor.getComponent().getClassName());
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        // Only the bounds are decoded. A 400 by 300 result shows that Done kept the whole picked
        // photo.
        BitmapFactory.decodeFile(editor.getData().getPath(), size);
        assertEquals(400, size.outWidth);
        assertEquals(300, size.outHeight);
    }

    @Test
    public void squareCascadePicksAndCropsThenOpensTheCascade() throws Exception {
        Intent cascade = crop(pick(R.id.pcpe_main_square_cascade));
        assertEquals(ACT_SQAURE_CASCADE_ACTIVITY.class.getName(), cascade.getComponent().getClassName());
    }

    @Test
    public void photoFramesPicksThenOpensTheFrameGrid() throws Exception {
        Intent grid = pick(R.id.pcpe_main_photo_frames);
        assertEquals(ACT_PHOTO_FRAME_GRID.class.getName(), grid.getComponent().getClassName());
        // Photo Frames skips cropping and passes a path in "GalleryPhotoPath" that must exist on
        // disk.
        assertTrue(new File(grid.getStringExtra("GalleryPhotoPath")).exists());
    }

    @Test
    public void cropOfAnUnreadablePhotoReturnsTheError() {
        // missing.jpg is never written, so the crop screen has nothing to read.
        File missing = new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.jpg");
        UCrop.of(Uri.fromFile(missing), Uri.fromFile(new File(missing.getParent(), "out.jpg"))).start(menu);
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        crop.findViewById(android.R.id.button1).performClick();
        // Done on an unreadable input must end with RESULT_ERROR and carry the error in the result
        // intent.
        assertEquals(UCrop.RESULT_ERROR, shadowOf(crop).getResultCode());
        assertNotNull(UCrop.getError(shadowOf(crop).getResultIntent()));
    }

    @Test
    public void gridCollageOpensThePickerAndBackClosesIt() {
        menu.findViewById(R.id.pcpe_main_grid_collage).performClick();
        // Idling lets the fragment transaction commit before the lookup by tag.
        PhotoEditorTest.idle();
        GalleryFragment picker = (GalleryFragment) menu.getSupportFragmentManager().findFragmentByTag("myFragmentTag");
        assertNotNull(picker.listener);
        menu.onBackPressed();
        PhotoEditorTest.idle();
        // Back must remove the picker fragment while the menu itself stays open.
        assertNull(menu.getSupportFragmentManager().findFragmentByTag("myFragmentTag"));
        assertTrue(!menu.isFinishing());
    }

    @Test
    public void backFromTheMenuOpensTheWallOnlineAndClosesOffline() {
        // Robolectric's connectivity service reports an active network by default, so back starts
        // PCPE_AdnetworkE and finishes the menu.
        menu.onBackPressed();
        assertEquals(PCPE_AdnetworkE.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertTrue(menu.isFinishing());

        ACT_COLLAGE_MAINACTIVITY offline = Robolectric.buildActivity(ACT_COLLAGE_MAINACTIVITY.class).setup().get();
        ConnectivityManager connectivity = (ConnectivityManager) offline.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, back starts nothing but still finishes the menu.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        offline.onBackPressed();
        assertNull(shadowOf(offline).getNextStartedActivity());
        assertTrue(offline.isFinishing());
    }
}
