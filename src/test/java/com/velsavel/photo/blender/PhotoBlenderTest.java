/*
 * Drives the photo blender under Robolectric's native graphics mode, so pixels, canvas drawing and
 * image matrices behave as on a device. Layers arrive through addLayer: the Add button's picker is
 * answered, then the blender crop screen's Done result is replayed into the blender. The main test
 * stacks two layers, then drags, reselects, fades, erases and undoes, and finally saves and
 * follows the saving screen into My Creations. Other tests check erasing on a photo drawn scaled
 * down, and the crop screen's horizontal flip. Several checks read the static fields
 * currentPaintView and croppedImage on the activities.
 */
package com.velsavel.photo.blender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.widget.Toolbar;

import com.velsavel.collage.creation.ACT_CREATION_IMG_SAVE_ACT;
import com.velsavel.collage.creation.CreationsTest;
import com.velsavel.loveroo.love.photo.collage.and.photo.editor.ACT_COLLAGE_MAINACTIVITY;
import com.velsavel.loveroo.love.photo.collage.and.photo.editor.R;
import com.velsavel.photo.editor.PhotoEditorTest;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoBlenderTest {

    /** A photo, red on the left and blue on the right. */
    private static File photo(String name) throws Exception {
        return photo(name, 200, 100);
    }

    private static File photo(String name, int width, int height) throws Exception {
        // The photo is split in half: for a width of 200, columns 0 to 99 stay red and columns 100
        // to 199 turn blue.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        for (int x = width / 2; x < width; x++) {
            for (int y = 0; y < height; y++) {
                bitmap.setPixel(x, y, Color.BLUE);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the exact RED and BLUE values survive the round trip through the
            // file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Done is a toolbar menu item, so it is triggered by its id rather than by a view click.
     */
    private static void tapDone(Activity screen, int item) {
        ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(item, 0);
    }

    /** Add Photo: the picker answers with the photo, the crop screen's Done hands its crop back. */
    private static ACT_PHOTO_BLENDER_CROP addLayer(ACT_PHOTO_BLENDER_ACTIVITY blender, File photo) throws Exception {
        blender.findViewById(R.id.pcpe_blender_add).performClick();
        // The first activity started by Add is the picker, answered with the photo's file URI.
        shadowOf(blender).receiveResult(shadowOf(blender).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent cropIntent = shadowOf(blender).getNextStartedActivity();
        ACT_PHOTO_BLENDER_CROP crop = Robolectric.buildActivity(ACT_PHOTO_BLENDER_CROP.class, cropIntent).setup().get();
        // Idling lets the crop screen finish work it posted before Done is tapped.
        PhotoEditorTest.idle();
        tapDone(crop, R.id.menu_ads_animation);
        shadowOf(blender).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // Idling lets the blender act on the crop result before the caller inspects the layers.
        PhotoEditorTest.idle();
        return crop;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void twoLayersMovedFadedErasedAndSaved() throws Exception {
        ACT_COLLAGE_MAINACTIVITY menu = Robolectric.buildActivity(ACT_COLLAGE_MAINACTIVITY.class).setup().get();
        menu.findViewById(R.id.pcpe_main_photo_blender).performClick();
        ACT_PHOTO_BLENDER_ACTIVITY blender = Robolectric.buildActivity(ACT_PHOTO_BLENDER_ACTIVITY.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        PhotoEditorTest.idle();
        ACT_PHOTO_BLENDER_CROP crop = addLayer(blender, photo("first.png"));
        addLayer(blender, photo("second.png"));
        FrameLayout layers = blender.findViewById(R.id.pcpe_blender_layers);
        // Each added layer is one child of the layers frame.
        assertEquals(2, layers.getChildCount());
        Bitmap cropped = ACT_PHOTO_BLENDER_CROP.croppedImage;
        Bitmap shownInCrop = ((BitmapDrawable) ((ImageView) crop.findViewById(R.id.pcpe_blender_crop)).getDrawable()).getBitmap();
        // The crop is 0.8 of the shown bitmap's width, rounded. For example, a 200-wide bitmap
        // gives 160.
        assertEquals(Math.round(shownInCrop.getWidth() * 0.8f), cropped.getWidth());

        View layer = layers.getChildAt(1);
        // A drag from (10, 10) to (40, 30) must move the layer 30 along x, within half a pixel.
        touch(layer, MotionEvent.ACTION_DOWN, 10, 10);
        touch(layer, MotionEvent.ACTION_MOVE, 40, 30);
        touch(layer, MotionEvent.ACTION_UP, 40, 30);
        assertEquals(30.0f, layer.getTranslationX(), 0.5f);
        SeekBar layerSlider = blender.findViewById(R.id.pcpe_blender_layer);
        // setProgress does not call onStopTrackingTouch, so the test calls it by hand. Slider
        // position 0 must make the layer described as "0" the current paint view.
        layerSlider.setProgress(0);
        shadowOf(layerSlider).getOnSeekBarChangeListener().onStopTrackingTouch(layerSlider);
        assertEquals("0", ACT_PHOTO_BLENDER_ACTIVITY.currentPaintView.getContentDescription());

        SeekBar opacity = blender.findViewById(R.id.pcpe_blender_opacity);
        opacity.setProgress(100);
        // An opacity progress of 100 must give an image alpha of 155.
        assertEquals(155, ACT_PHOTO_BLENDER_ACTIVITY.currentPaintView.getImageAlpha());

        blender.findViewById(R.id.pcpe_blender_erase).performClick();
        PaintView paintView = ACT_PHOTO_BLENDER_ACTIVITY.currentPaintView;
        touch(paintView, MotionEvent.ACTION_DOWN, 20, 20);
        touch(paintView, MotionEvent.ACTION_MOVE, 60, 20);
        touch(paintView, MotionEvent.ACTION_UP, 60, 20);
        // Drawing into a throwaway canvas makes the paint view apply the erase stroke before its
        // bitmap is read.
        paintView.draw(new Canvas(Bitmap.createBitmap(paintView.getWidth(), paintView.getHeight(), Bitmap.Config.ARGB_8888)));
        Bitmap erased = ((BitmapDrawable) paintView.getDrawable()).getBitmap();
        // The point (40, 20) lies midway along the stroke from (20, 20) to (60, 20), so it must be
        // cleared.
        assertEquals(Color.TRANSPARENT, erased.getPixel(40, 20));
        blender.findViewById(R.id.pcpe_blender_undo).performClick();
        // Undo must bring back the pixels the stroke cleared.
        assertNotEquals(Color.TRANSPARENT, ((BitmapDrawable) paintView.getDrawable()).getBitmap().getPixel(40, 20));

        tapDone(blender, R.id.menu_blender_save);
        Intent saving = shadowOf(blender).getNextStartedActivity();
        assertEquals(ACT_CREATION_IMG_SAVE_ACT.class.getName(), saving.getComponent().getClassName());
        // The saved file must exist with some content before the saving screen is followed.
        assertTrue(new File(saving.getStringExtra("imagePath")).length() > 0);
        CreationsTest.assertSavingLeadsToMyCreations(ACT_CREATION_IMG_SAVE_ACT.class, saving);
    }

    @Test
    public void eraseOnAPhotoShownScaledDownClearsWhereTouched() throws Exception {
        ACT_PHOTO_BLENDER_ACTIVITY blender = Robolectric.buildActivity(ACT_PHOTO_BLENDER_ACTIVITY.class).setup().get();
        // A 100 by 300 photo is taller than the view, so the paint view shows it scaled down.
        addLayer(blender, photo("tall.png", 100, 300));
        PaintView paintView = ACT_PHOTO_BLENDER_ACTIVITY.currentPaintView;
        Bitmap erasable = ((BitmapDrawable) paintView.getDrawable()).getBitmap();
        float[] centre = {erasable.getWidth() / 2f, erasable.getHeight() * 0.75f};
        // The point (50, 225) on the bitmap is mapped through the image matrix to view
        // coordinates, so the touch lands on that pixel despite the scaling.
        paintView.getImageMatrix().mapPoints(centre);
        // This check confirms the scaling actually happens. Without it, the mapping step would
        // prove nothing.
        assertTrue(paintView.getHeight() < erasable.getHeight());

        blender.findViewById(R.id.pcpe_blender_erase).performClick();
        touch(paintView, MotionEvent.ACTION_DOWN, centre[0], centre[1]);
        touch(paintView, MotionEvent.ACTION_UP, centre[0], centre[1]);
        paintView.draw(new Canvas(Bitmap.createBitmap(paintView.getWidth(), paintView.getHeight(), Bitmap.Config.ARGB_8888)));
        // For a 100 by 300 bitmap, this reads (50, 225), the pixel under the touch.
        assertEquals(Color.TRANSPARENT, erasable.getPixel(erasable.getWidth() / 2, erasable.getHeight() * 3 / 4));
    }

    @Test
    public void cropScreenFlipsThePhoto() throws Exception {
        // The crop screen reads "uri" as an absolute file path, not a URI.
        Intent open = new Intent().putExtra("uri", photo("flip.png").getAbsolutePath());
        ACT_PHOTO_BLENDER_CROP crop = Robolectric.buildActivity(ACT_PHOTO_BLENDER_CROP.class, open).setup().get();
        crop.findViewById(R.id.pcpe_btn_horizontalflip).performClick();
        Bitmap flipped = ((BitmapDrawable) ((ImageView) crop.findViewById(R.id.pcpe_blender_crop)).getDrawable()).getBitmap();
        // After a horizontal flip, the blue right half moves to the left edge, so x = 2 must be
        // blue.
        assertEquals(Color.BLUE, flipped.getPixel(2, flipped.getHeight() / 2));
    }
}
