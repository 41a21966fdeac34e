/*
 * Drives the square cascade screen under native graphics, opened on the cropped test photo. The
 * main test steps through layer count, mask shape, blur and background colour. It then taps Done
 * and checks that the photo editor opens on the cascade at the square's height, and that the
 * editor keeps the photo's aspect when opened by the crop route. Other tests cover No on the back
 * dialog and getPathFromUri answering null. slide calls onStopTrackingTouch by hand because
 * setProgress alone does not reach it.
 */
package com.velsavel.photo.cascade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.Toolbar;

import com.velsavel.loveroo.love.photo.collage.and.photo.editor.ACT_COLLAGE_MAINACTIVITY;
import com.velsavel.loveroo.love.photo.collage.and.photo.editor.EditorApplication;
import com.velsavel.loveroo.love.photo.collage.and.photo.editor.R;
import com.velsavel.photo.editor.ACT_PHOTO_FRAME_SET_PHOTO;
import com.velsavel.photo.editor.PhotoEditorTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CascadeTest {

    private static ACT_SQAURE_CASCADE_ACTIVITY openCascade() throws Exception {
        Intent open = new Intent().setData(Uri.fromFile(PhotoEditorTest.croppedPhoto()));
        ACT_SQAURE_CASCADE_ACTIVITY cascade = Robolectric.buildActivity(ACT_SQAURE_CASCADE_ACTIVITY.class, open).setup().get();
        // Idling lets work the screen posted during start-up finish before any tap.
        PhotoEditorTest.idle();
        return cascade;
    }

    private static void slide(SeekBar bar, int progress) {
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    @Test
    public void layersMaskBlurAndColourThenDoneOpensThePhotoEditorOnTheCascade() throws Exception {
        ACT_SQAURE_CASCADE_ACTIVITY cascade = openCascade();

        cascade.findViewById(R.id.pcpe_cascade_texture).performClick();
        // Progress 2 must show the third cascade image and keep the fourth hidden.
        slide(cascade.findViewById(R.id.pcpe_cascade_sb_number), 2);
        assertEquals(View.VISIBLE, cascade.findViewById(R.id.pcpe_cascade_img_3).getVisibility());
        assertEquals(View.GONE, cascade.findViewById(R.id.pcpe_cascade_img_4).getVisibility());

        cascade.findViewById(R.id.pcpe_cascade_shape).performClick();
        LinearLayout shapes = cascade.findViewById(R.id.pcpe_linearview_frame);
        // This taps the second shape in the strip.
        shapes.getChildAt(1).performClick();
        Bitmap layer = EditorApplication.maskedBitmap;
        // The masked layer must be opaque and near red 200 (within 10) at its centre, and
        // transparent at (1, 1), outside the shape.
        int inShape = layer.getPixel(layer.getWidth() / 2, layer.getHeight() / 2);
        assertEquals(255, Color.alpha(inShape));
        assertEquals(200, Color.red(inShape), 10);
        assertEquals(0, Color.alpha(layer.getPixel(1, 1)));
        View centre = cascade.findViewById(R.id.pcpe_cascade_mask_frame);
        Bitmap drawn = Bitmap.createBitmap(centre.getWidth(), centre.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing the mask frame checks that the mask also shows on screen, not only in the stored
        // bitmap.
        centre.draw(new Canvas(drawn));
        assertEquals(255, Color.alpha(drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2)));
        assertEquals(0, Color.alpha(drawn.getPixel(1, 1)));

        cascade.findViewById(R.id.pcpe_cascade_blur_set).performClick();
        assertEquals(View.VISIBLE, cascade.findViewById(R.id.pcpe_cascade_include_effect).getVisibility());
        // Blur is only exercised at progress 10; no result is checked.
        slide(cascade.findViewById(R.id.pcpe_cascade_sb_blur), 10);

        cascade.findViewById(R.id.pcpe_txt_bg_color).performClick();
        // Confirming the colour dialog must give the square a plain colour background once the
        // posted work has run.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PhotoEditorTest.idle();
        FrameLayout square = cascade.findViewById(R.id.pcpe_sticker_layout);
        assertTrue(square.getBackground() instanceof ColorDrawable);

        Toolbar toolbar = cascade.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.menu_ads_animation, 0);
        // Done is a toolbar item. Its started activity is read through
        // PhotoEditorTest.waitForNextActivity.
        Intent editor = PhotoEditorTest.waitForNextActivity(cascade);
        assertEquals(ACT_PHOTO_FRAME_SET_PHOTO.class.getName(), editor.getComponent().getClassName());
        ACT_PHOTO_FRAME_SET_PHOTO photoEditor = Robolectric.buildActivity(ACT_PHOTO_FRAME_SET_PHOTO.class, editor).setup().get();
        ImageView shown = photoEditor.findViewById(R.id.pcpe_editor_main_gpu);
        // The editor's bitmap must be as tall as the square layout, so the cascade is handed over
        // at its on-screen size.
        assertEquals(square.getHeight(), ((BitmapDrawable) shown.getDrawable()).getBitmap().getHeight());

        Intent cropRoute = new Intent().setData(Uri.fromFile(PhotoEditorTest.croppedPhoto()));
        photoEditor = Robolectric.buildActivity(ACT_PHOTO_FRAME_SET_PHOTO.class, cropRoute).setup().get();
        shown = photoEditor.findViewById(R.id.pcpe_editor_main_gpu);
        Bitmap photo = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        // The crop route must keep the 400:300 aspect. For example, a width of 800 gives 300 * 800
        // / 400 = 600.
        assertEquals(300 * photo.getWidth() / 400, photo.getHeight());
    }

    @Test
    public void noOnTheBackDialogGoesToTheMainMenu() throws Exception {
        ACT_SQAURE_CASCADE_ACTIVITY cascade = openCascade();
        cascade.onBackPressed();
        // No on the back dialog must start the main menu and finish the cascade.
        ShadowDialog.getLatestDialog().findViewById(R.id.pcpe_dialog_txt_no).performClick();
        assertEquals(ACT_COLLAGE_MAINACTIVITY.class.getName(),
                shadowOf(cascade).getNextStartedActivity().getComponent().getClassName());
        assertTrue(cascade.isFinishing());
    }

    @Test
    public void aPickedPhotoWithoutAFilePathGivesNoPath() throws Exception {
        ACT_SQAURE_CASCADE_ACTIVITY cascade = openCascade();
        // A documents-provider URI must yield no path.
        assertNull(EditorApplication.getPathFromUri(cascade, Uri.parse("content://com.android.providers.media.documents/document/image%3A1")));
        // Id 99 matches no row, because the media store shadow numbers entries from 1 in insert
        // order and returns only a matching number, so no path comes back.
        assertNull(EditorApplication.getPathFromUri(cascade, ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 99)));
    }
}
