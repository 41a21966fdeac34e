/*
 * Opens the frame editor the way the frame picker does, from a two-colour photo, and checks the
 * frame overlay, the photo's orientation, the frame area's shape, saving and the back prompt.
 * Native graphics is on for the whole class, so pixels read back from bitmaps are real. Every test
 * enters through openFrame: it goes through the frame grid activity, checks the intent that
 * activity starts, builds the editor from that intent and waits until the photo is placed.
 * Waiting, toast reading and blocking the save folder are done with PhotoEditorTest's helpers.
 */
package com.velsavel.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velsavel.collage.creation.ACT_CREATION_LAST_SHARE_ACT;
import com.velsavel.loveroo.love.photo.collage.and.photo.editor.EditorApplication;
import com.velsavel.loveroo.love.photo.collage.and.photo.editor.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoFramesTest {

    /** Red on the left, blue on the right, as picked from the gallery. */
    private static String pickedPhoto() throws Exception {
        // PNG keeps the colours exact, so a pixel can be told apart as coming from the red left
        // half or the blue right half.
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        for (int x = 100; x < 200; x++) {
            for (int y = 0; y < 100; y++) {
                bitmap.setPixel(x, y, Color.BLUE);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** Picks a frame on the grid, as the frame pick route opens it, and opens the editor it starts. */
    private static ACT_PHOTO_FRAME_EDIT_PHOTO openFrame(int frameView, int frame) throws Exception {
        // The path goes both into the static cachedPath and into the grid's "GalleryPhotoPath"
        // extra.
        EditorApplication.cachedPath = pickedPhoto();
        Intent open = new Intent().putExtra("GalleryPhotoPath", EditorApplication.cachedPath);
        ACT_PHOTO_FRAME_GRID grid = Robolectric.buildActivity(ACT_PHOTO_FRAME_GRID.class, open).setup().get();
        grid.findViewById(frameView).performClick();
        Intent edit = shadowOf(grid).getNextStartedActivity();
        // The frame view must start the editor with the frame's drawable id in "PhotoFrame"; a
        // missing extra reads as 0 and fails.
        assertEquals(frame, edit.getIntExtra("PhotoFrame", 0));
        ACT_PHOTO_FRAME_EDIT_PHOTO editor = Robolectric.buildActivity(ACT_PHOTO_FRAME_EDIT_PHOTO.class, edit).setup().get();
        RelativeLayout photoLayer = editor.findViewById(R.id.pcpe_editor_rel_stickerview);
        // The photo is placed off the main thread, so the loop polls for up to about five seconds
        // until the layer gets its first child.
        for (int i = 0; i < 500 && photoLayer.getChildCount() == 0; i++) {
            Thread.sleep(10);
            PhotoEditorTest.idle();
        }
        // The classes are compared exactly, so a subclass of ImageStickerView would fail.
        assertEquals(ImageStickerView.class, photoLayer.getChildAt(0).getClass());
        return editor;
    }

    @Test
    public void portraitFrameOverThePhotoFlipsAndSaves() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ACT_PHOTO_FRAME_EDIT_PHOTO editor = openFrame(R.id.pcpe_love_frame_portrait_1, R.drawable.love_frame_portrait_1);
        ImageView frame = editor.findViewById(R.id.pcpe_editor_img_gpu123);
        Bitmap shown = ((BitmapDrawable) frame.getDrawable()).getBitmap();
        // The frame's centre pixel is transparent, so the photo underneath shows through.
        assertEquals(Color.TRANSPARENT, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));

        editor.findViewById(R.id.pcpe_editor_adjustment).performClick();
        // Pixel (10, 50) lies in the left half, which is red in the picked photo; blue there means
        // the editor's static bitmap is mirrored left to right.
        assertEquals(Color.BLUE, ACT_PHOTO_FRAME_EDIT_PHOTO.galleryBitmap.getPixel(10, 50));

        shadowOf(editor).clickMenuItem(R.id.menu_crop);
        Intent share = PhotoEditorTest.waitForNextActivity(editor);
        assertEquals(ACT_CREATION_LAST_SHARE_ACT.class.getName(), share.getComponent().getClassName());
        // The path in "iimage" must decode as an image.
        assertNotNull(BitmapFactory.decodeStream(new FileInputStream(share.getStringExtra("iimage"))));
    }

    @Test
    public void aSaveThatCannotBeWrittenIsToldAndOpensNoShareScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ACT_PHOTO_FRAME_EDIT_PHOTO editor = openFrame(R.id.pcpe_love_frame_portrait_1, R.drawable.love_frame_portrait_1);
        PhotoEditorTest.blockSaveFolder();
        shadowOf(editor).clickMenuItem(R.id.menu_crop);
        assertEquals("Couldn't save photo, error", PhotoEditorTest.waitForToast());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void landscapeFrameShapesThePhotoArea() throws Exception {
        ACT_PHOTO_FRAME_EDIT_PHOTO editor = openFrame(R.id.pcpe_love_frame_landscap1, R.drawable.love_frame_landscap_1);
        RelativeLayout frameArea = editor.findViewById(R.id.pcpe_editor_main_btm);
        // The laid-out frame area's width over its height must be 4:3, within 0.02.
        assertEquals(4.0 / 3.0, (double) frameArea.getWidth() / frameArea.getHeight(), 0.02);
    }

    @Test
    public void backAsksOnceWhetherToSave() throws Exception {
        ACT_PHOTO_FRAME_EDIT_PHOTO editor = openFrame(R.id.pcpe_love_frame_portrait_1, R.drawable.love_frame_portrait_1);
        // Dialogs already shown during setup are counted first, so only the dialog from the back
        // press is measured.
        int shown = ShadowDialog.getShownDialogs().size();
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
    }
}
