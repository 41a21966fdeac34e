/*
 * Drives the single-photo editor activity under Robolectric, from a saved test photo through its
 * tool panels, stickers, text, saving and the back key, and checks the results through views,
 * intents, toasts and reflected fields. Work the editor finishes off the main thread is awaited by
 * polling while idling the main looper, so callbacks that background tasks post back get run. The
 * public static helpers are also used by the frame and collage tests, which rely on the same
 * timings and on the save folder name.
 */
package com.velsavel.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsavel.collage.creation.ACT_CREATION_LAST_SHARE_ACT;
import com.velsavel.collage.masks.MaskResources;
import com.velsavel.loveroo.love.photo.collage.and.photo.editor.EditorApplication;
import com.velsavel.loveroo.love.photo.collage.and.photo.editor.R;

import java.io.File;
import java.io.FileOutputStream;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PhotoEditorTest {

    /** The cropped photo, as the crop step leaves it. */
    public static File croppedPhoto() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A solid 400x300 colour is enough for the editor to load, and JPEG at quality 90 is
        // lossy, so the file's exact pixels are not fixed.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 60, 90));
        // The file has a fixed name in the cache dir, so each call overwrites the previous one.
        File file = new File(app.getCacheDir(), "cropped.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    public static void idle() {
        // Runs every task queued on the main looper so far; anything a background thread posts
        // back takes effect only after this.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity started, once the background work that starts it is done. */
    public static Intent waitForNextActivity(Activity activity) throws Exception {
        Intent next = null;
        // Polls up to 500 rounds of 10 ms, about five seconds, and returns null if nothing
        // started; getNextStartedActivity consumes the intent it returns.
        for (int i = 0; i < 500 && next == null; i++) {
            Thread.sleep(10);
            idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    /** Saves can't be written: a plain file stands where the app's folder would be made. */
    public static void blockSaveFolder() throws Exception {
        String folder = RuntimeEnvironment.getApplication().getString(R.string.directory);
        // createNewFile returns false if the path already exists, so the assert also fails when
        // something is already there; with a plain file in place, the folder of that name can't be
        // created.
        assertTrue(new File(Environment.getExternalStorageDirectory(), folder).createNewFile());
    }

    /** The save's answer: the toast it shows, once the background work is done. */
    public static String waitForToast() throws Exception {
        // Uses the same five-second polling, but stops as soon as any toast exists.
        for (int i = 0; i < 500 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private static ACT_PHOTO_FRAME_SET_PHOTO openEditor() throws Exception {
        return openEditor(croppedPhoto());
    }

    private static ACT_PHOTO_FRAME_SET_PHOTO openEditor(File photo) {
        // The static flag is reset before every launch, so the editor always starts with it false,
        // whatever an earlier test left.
        EditorApplication.isLoaded = false;
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ACT_PHOTO_FRAME_SET_PHOTO.class)
                .setData(Uri.fromFile(photo));
        // setup() runs create, start, resume and visible; the idle afterwards lets loading work
        // posted to the main looper finish before any view is read.
        ACT_PHOTO_FRAME_SET_PHOTO editor = Robolectric.buildActivity(ACT_PHOTO_FRAME_SET_PHOTO.class, open).setup().get();
        idle();
        return editor;
    }

    private static void slide(ACT_PHOTO_FRAME_SET_PHOTO editor, int button, int level) {
        editor.findViewById(button).performClick();
        SeekBar slider = editor.findViewById(R.id.pcpe_editor_sb_for_edit);
        slider.setProgress(level);
        // setProgress reports the change as not from the user and never calls onStopTrackingTouch,
        // so the stop callback is called by hand, as a finished drag would call it.
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
    }

    @Test
    public void adjustEffectStickerTextAndSaveOpenTheShareScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The write permission is granted up front so that the save step may write to external
        // storage.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ACT_PHOTO_FRAME_SET_PHOTO editor = openEditor();

        editor.findViewById(R.id.pcpe_editor_adjustment).performClick();
        slide(editor, R.id.pcpe_editor_img_exposure, 8);
        // The private filter field of the GPUImage is read by reflection; after an exposure change
        // it holds a group whose first filter is a gamma filter.
        GPUImageFilterGroup adjustments = ReflectionHelpers.getField(editor.gpuImage, "filter");
        assertTrue(adjustments.getFilters().get(0) instanceof GPUImageGammaFilter);
        // These tests use this menu item both to confirm an open tool panel and, when no panel is
        // open, to start the save; here it confirms the adjustment.
        shadowOf(editor).clickMenuItem(R.id.menu_crop);

        editor.findViewById(R.id.pcpe_editor_gpu_filter).performClick();
        // Idling lets the effect list lay out its rows; until then getChildAt returns null.
        idle();
        RecyclerView effects = editor.findViewById(R.id.pcpe_editor_recycleview1);
        assertEquals(21, effects.getAdapter().getItemCount());
        effects.getChildAt(1).performClick();
        assertTrue(editor.filterGroup instanceof GPUImageGrayscaleFilter);

        editor.findViewById(R.id.pcpe_editor_stickers).performClick();
        GridView stickers = ShadowDialog.getLatestDialog().findViewById(R.id.pcpe_grid_sticker);
        // The adapter builds the first cell, and the click goes to the view whose id is that
        // sticker's resource id, as a tap in the dialog would.
        stickers.getAdapter().getView(0, null, stickers).findViewById(MaskResources.stickerResources[0]).performClick();

        editor.findViewById(R.id.pcpe_editor_text).performClick();
        ((EditText) editor.findViewById(R.id.pcpe_editor_edittxt)).setText("Love");
        editor.findViewById(R.id.pcpe_editor_txtdialog_color_text).performClick();
        idle();
        ((RecyclerView) editor.findViewById(R.id.pcpe_editor_recycle_color)).getChildAt(3).performClick();
        editor.findViewById(R.id.pcpe_editor_txtdialog_shadow).performClick();
        idle();
        // Confirming the text panel puts the text on top of the canvas: the last child holds
        // "Love" and the one just under it is the earlier sticker.
        shadowOf(editor).clickMenuItem(R.id.menu_crop);
        RelativeLayout canvas = editor.findViewById(R.id.pcpe_editor_main_btm);
        StickerView text = (StickerView) canvas.getChildAt(canvas.getChildCount() - 1);
        assertEquals("Love", text.getText());
        assertTrue(canvas.getChildAt(canvas.getChildCount() - 2) instanceof StickerView);
        editor.findViewById(R.id.pcpe_editor_text).performClick();
        // Reopening the text tool shows the preview in white again, so the colour picked for the
        // first text is not carried over to the next one.
        assertEquals(Color.WHITE, ((TextView) editor.findViewById(R.id.pcpe_editor_autofittext1)).getCurrentTextColor());
        shadowOf(editor).clickMenuItem(R.id.menu_crop);

        // The click just before this one closed the reopened text panel; this one saves.
        shadowOf(editor).clickMenuItem(R.id.menu_crop);
        Intent share = waitForNextActivity(editor);
        assertEquals(ACT_CREATION_LAST_SHARE_ACT.class.getName(), share.getComponent().getClassName());
        // The share screen receives the saved path in the "iimage" extra; the path must be a .jpg
        // inside the folder named by R.string.directory and must decode.
        String saved = share.getStringExtra("iimage");
        assertTrue(saved.endsWith(".jpg") && saved.contains(app.getString(R.string.directory)));
        assertNotNull(BitmapFactory.decodeFile(saved));
    }

    @Test
    public void aSaveThatCannotBeWrittenIsToldAndOpensNoShareScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ACT_PHOTO_FRAME_SET_PHOTO editor = openEditor();
        // The folder is blocked only after the editor has opened, so only the save step runs into
        // the plain file.
        blockSaveFolder();
        shadowOf(editor).clickMenuItem(R.id.menu_crop);
        assertEquals("Couldn't save photo, error", waitForToast());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    /**
     * Native graphics makes decoding real, so these text bytes fail to decode, and the editor is
     * expected to be finishing right after setup.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPhotoThatCannotBeDecodedClosesTheEditor() throws Exception {
        File broken = new File(RuntimeEnvironment.getApplication().getCacheDir(), "broken.jpg");
        try (FileOutputStream out = new FileOutputStream(broken)) {
            out.write("not a picture".getBytes());
        }
        assertTrue(openEditor(broken).isFinishing());
    }

    @Test
    public void aTapSelectsTheTopStickerAndItsDeleteHandleRemovesIt() throws Exception {
        ACT_PHOTO_FRAME_SET_PHOTO editor = openEditor();
        // Each sticker is added through a fresh dialog, so sticker 1 ends up above sticker 0.
        for (int sticker = 0; sticker < 2; sticker++) {
            editor.findViewById(R.id.pcpe_editor_stickers).performClick();
            GridView stickers = ShadowDialog.getLatestDialog().findViewById(R.id.pcpe_grid_sticker);
            stickers.getAdapter().getView(sticker, null, stickers).findViewById(MaskResources.stickerResources[sticker]).performClick();
        }
        idle();
        RelativeLayout canvas = editor.findViewById(R.id.pcpe_editor_main_btm);
        StickerView lower = (StickerView) canvas.getChildAt(canvas.getChildCount() - 2);
        StickerView top = (StickerView) canvas.getChildAt(canvas.getChildCount() - 1);
        RectF area = top.getContentRect();
        // The content rect is in the sticker's own coordinates; a tap at its centre makes the top
        // sticker focusable, which marks it as selected, and leaves the lower one unfocusable.
        tap(editor, top, area.centerX(), area.centerY());
        assertTrue(top.isFocusable());
        assertFalse(lower.isFocusable());
        // A tap at the content's top-left corner hits the delete handle, which detaches the top
        // sticker and leaves the lower one as the last child.
        tap(editor, top, area.left, area.top);
        assertNull(top.getParent());
        assertSame(lower, canvas.getChildAt(canvas.getChildCount() - 1));
    }

    private static void tap(Activity activity, View view, float x, float y) {
        // Activity.dispatchTouchEvent routes by window coordinates, so the view's offset in the
        // window is added; a down and then an up at the same point make a tap.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x + at[0], y + at[1], 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x + at[0], y + at[1], 0));
    }

    @Test
    public void confirmedSlidersStayInThePictureAndAreNotAppliedAgain() throws Exception {
        ACT_PHOTO_FRAME_SET_PHOTO editor = openEditor();
        editor.findViewById(R.id.pcpe_editor_adjustment).performClick();
        slide(editor, R.id.pcpe_editor_img_sharpen, 5);
        shadowOf(editor).clickMenuItem(R.id.menu_crop);

        editor.findViewById(R.id.pcpe_editor_adjustment).performClick();
        slide(editor, R.id.pcpe_editor_img_exposure, 8);
        GPUImageFilterGroup adjustments = ReflectionHelpers.getField(editor.gpuImage, "filter");
        // The group holds only the new exposure filter; the sharpen step confirmed earlier is not
        // added again as a live filter.
        assertEquals(1, adjustments.getFilters().size());
        slide(editor, R.id.pcpe_editor_img_sharpen, 9);
        // Back while a panel is open leaves a plain filter on the GPUImage instead of a group, so
        // sliders that were not confirmed are dropped.
        editor.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(ReflectionHelpers.getField(editor.gpuImage, "filter") instanceof GPUImageFilterGroup);

        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The count covers every dialog shown in this test, so the full back press from the main
        // screen shows one dialog, and the earlier back inside the panel showed none.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void trimKeepsTheLastOpaqueRowAndColumn() {
        // A 10x10 transparent picture gets an opaque red block spanning columns 2 to 5 and rows 3
        // to 7.
        Bitmap picture = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.TRANSPARENT);
        for (int x = 2; x <= 5; x++) {
            for (int y = 3; y <= 7; y++) {
                picture.setPixel(x, y, Color.RED);
            }
        }
        // trimTransparent is private and static, so it is called by reflection.
        Bitmap trimmed = ReflectionHelpers.callStaticMethod(ACT_PHOTO_FRAME_SET_PHOTO.class, "trimTransparent",
                ReflectionHelpers.ClassParameter.from(Bitmap.class, picture));
        // 5 - 2 + 1 = 4 columns and 7 - 3 + 1 = 5 rows, so the crop keeps both the first and the
        // last opaque column and row.
        assertEquals(4, trimmed.getWidth());
        assertEquals(5, trimmed.getHeight());
    }
}
