/*
 * Robolectric end-to-end tests of the greeting-card editors and a frame picker, run with native
 * graphics so bitmaps hold real pixels. makeCard walks one category from the main menu: pick the
 * second frame, return a red photo from the picker, and add two texts. It then checks the text
 * layout, that a drag moves only the text, the pixels of the rendered card, and the save hand-off.
 * Three tests run it for three menu buttons, and the last checks that the frame picker replaces
 * EditorUtils.currentBitmap with a framed copy.
 */
package com.velsavel.card.status.cake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.net.Uri;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.GridView;

import com.velsavel.collage.creation.ACT_CREATION_FINAL_SAVE_ACT;
import com.velsavel.collage.creation.CreationsTest;
import com.velsavel.loveroo.love.photo.collage.and.photo.editor.ACT_COLLAGE_MAINACTIVITY;
import com.velsavel.loveroo.love.photo.collage.and.photo.editor.R;
import com.velsavel.photo.editor.EditorUtils;
import com.velsavel.photo.editor.PhotoEditorTest;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardEditorTest {

    /**
     * A 300x300 solid red PNG in the cache, so the photo's pixels are easy to find in the rendered
     * card.
     */
    private static Uri redPhoto() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "red.png");
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** From the main menu: the category, its second frame, a photo, a text, then save. */
    private static void makeCard(int button, int category, int frame) throws Exception {
        ACT_COLLAGE_MAINACTIVITY menu = Robolectric.buildActivity(ACT_COLLAGE_MAINACTIVITY.class).setup().get();
        menu.findViewById(button).performClick();
        assertEquals(category, EditorApplication.selectedFilter);
        ACT_COLLAGE_SUB_CATEGORY frames = Robolectric.buildActivity(ACT_COLLAGE_SUB_CATEGORY.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        ((GridView) frames.findViewById(R.id.pcpe_frame_grid)).performItemClick(null, 1, 1);
        Intent open = shadowOf(frames).getNextStartedActivity();
        assertEquals(frame, open.getIntExtra("frame", 0));

        ACT_CREATE_COLLAGE_ACTIVITY editor = Robolectric.buildActivity(ACT_CREATE_COLLAGE_ACTIVITY.class, open).setup().get();
        editor.findViewById(R.id.pcpe_create_photo).performClick();
        // Simulates the picker returning the red photo's Uri to the editor.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(redPhoto()));
        // Each pass opens the text dialog, types the words and confirms, giving two texts.
        for (String words : new String[]{"Happy birthday", "With love"}) {
            editor.findViewById(R.id.pcpe_create_text).performClick();
            AlertDialog textDialog = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) shadowOf(textDialog).getView()).setText(words);
            textDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // Lets work the dialogs posted finish before the card is inspected.
        PhotoEditorTest.idle();

        CardCanvasView card = editor.findViewById(R.id.pcpe_create_card);
        assertEquals(2, card.texts.size());
        RectF first = CardCanvasView.box(card.texts.get(0));
        RectF second = CardCanvasView.box(card.texts.get(1));
        RectF whole = new RectF(0, 0, card.getWidth(), card.getHeight());
        // Both texts must lie fully on the card and must not overlap each other.
        assertTrue(whole.contains(first) && whole.contains(second));
        assertFalse(RectF.intersects(first, second));
        // set copies the coordinates, so a later change to the stored centre can be seen.
        PointF photoCentre = new PointF();
        photoCentre.set(((PointF[]) ReflectionHelpers.getField(card, "centers"))[card.selectedArea]);
        // A press at the first text's centre and a move by (10, -20) should drag only that text.
        card.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, first.centerX(), first.centerY(), 0));
        card.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, first.centerX() + 10, first.centerY() - 20, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, first.centerX() + 10, first.centerY() - 20, 0));
        first.offset(10, -20);
        assertEquals(first, CardCanvasView.box(card.texts.get(0)));
        // The photo's centre must not have moved, so the drag went to the text alone.
        assertEquals(photoCentre, ((PointF[]) ReflectionHelpers.getField(card, "centers"))[card.selectedArea]);
        Bitmap picture = card.getPicture();
        Bitmap frameArt = android.graphics.BitmapFactory.decodeResource(editor.getResources(), frame);
        // The corner pixel must come from the frame art, so the frame is drawn over the card.
        assertEquals(frameArt.getPixel(2, 2), picture.getPixel(2, 2));
        boolean photoShows = false;
        // Samples every fourth pixel and stops at the first pure red one, from the photo.
        for (int x = 0; x < picture.getWidth() && !photoShows; x += 4) {
            for (int y = 0; y < picture.getHeight() && !photoShows; y += 4) {
                photoShows = picture.getPixel(x, y) == Color.RED;
            }
        }
        assertTrue(photoShows);

        editor.findViewById(R.id.pcpe_create_save).performClick();
        Intent saving = shadowOf(editor).getNextStartedActivity();
        assertEquals(ACT_CREATION_FINAL_SAVE_ACT.class.getName(), saving.getComponent().getClassName());
        // The path handed to the save screen must name a file that is not empty.
        assertTrue(new File(saving.getStringExtra("imagePath")).length() > 0);
        CreationsTest.assertSavingLeadsToMyCreations(ACT_CREATION_FINAL_SAVE_ACT.class, saving);
    }

    @Test
    public void cakeOnPhoto() throws Exception {
        // The card button maps to category 2 and to its second frame drawable.
        makeCard(R.id.pcpe_main_cake_on_photo, 2, R.drawable.cake_on_photo_2);
    }

    @Test
    public void loveCard() throws Exception {
        makeCard(R.id.pcpe_main_love_card, 3, R.drawable.wish_card_2);
    }

    @Test
    public void loveLocket() throws Exception {
        makeCard(R.id.pcpe_main_love_locket, 4, R.drawable.locketloving2);
    }

    @Test
    public void loveFramePickerReturnsTheFramedPicture() {
        Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        // The picker reads its input from this static field and writes its result back there.
        EditorUtils.currentBitmap = photo;
        ACT_PHOTO_EDITOR_FRAME_ACTIVITY picker = Robolectric.buildActivity(ACT_PHOTO_EDITOR_FRAME_ACTIVITY.class).setup().get();
        picker.findViewById(R.id.pcpe_lwp_frame_img_3).performClick();
        picker.findViewById(R.id.pcpe_lwp_frame_img_done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertNotSame(photo, EditorUtils.currentBitmap);
        // The framed result must be a new bitmap half as wide as the screen.
        assertEquals(picker.getResources().getDisplayMetrics().widthPixels / 2, EditorUtils.currentBitmap.getWidth());
    }
}
