/*
 * Checks the collage editor's filter and tilt tools, which run in activities of their own, along
 * with its sticker layer and its save. A tool test starts the tool from the intent the editor
 * queued, works the tool, then passes the tool's result back with returnTo. The edited bitmap
 * comes back through the static editedPhoto, which must become the selected piece's photo.
 * openEditor passes two solid photos in the "selected_image_path" extra and idles so loading
 * posted to the main looper completes.
 */
package com.velsavel.photocollage.auto.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.SeekBar;

import com.velsavel.collage.creation.ACT_CREATION_LAST_SHARE_ACT;
import com.velsavel.collage.masks.MaskResources;
import com.velsavel.collage.sticker.StickerView;
import com.velsavel.filter.photo.effect1.ACT_COlLLAGE_EFFECT_ACT;
import com.velsavel.loveroo.love.photo.collage.and.photo.editor.R;
import com.velsavel.photo.editor.PhotoEditorTest;
import com.velsavel.photocollage.tiltblur.TiltActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageToolsTest {

    /** The collage editor on two photos, as the picker opens it. */
    private static ACT_PHOTO_COLLAGE_ACTIVITY openEditor() throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            // Two 300x200 JPEGs, the first red and the second blue, go into the cache dir.
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + i + ".jpg");
            Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(i == 0 ? Color.RED : Color.BLUE);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            paths.add(photo.getAbsolutePath());
        }
        Intent open = new Intent().putStringArrayListExtra("selected_image_path", paths);
        ACT_PHOTO_COLLAGE_ACTIVITY editor = Robolectric.buildActivity(ACT_PHOTO_COLLAGE_ACTIVITY.class, open).setup().get();
        PhotoEditorTest.idle();
        return editor;
    }

    /** Hands the tool's result back to the editor, as the system does when the tool finishes. */
    private static void returnTo(ACT_PHOTO_COLLAGE_ACTIVITY editor, Intent toolIntent, Activity tool) {
        // receiveResult hands the tool's result code and data to the editor's onActivityResult,
        // matched against the intent that started the tool, as the system does once a tool
        // finishes.
        shadowOf(editor).receiveResult(toolIntent, shadowOf(tool).getResultCode(), shadowOf(tool).getResultIntent());
    }

    @Test
    public void filterWithItsIntensityGoesIntoTheSelectedPhoto() throws Exception {
        ACT_PHOTO_COLLAGE_ACTIVITY editor = openEditor();
        editor.findViewById(R.id.pcpe_collage_filter).performClick();
        Intent filterIntent = shadowOf(editor).getNextStartedActivity();
        assertEquals(ACT_COlLLAGE_EFFECT_ACT.class.getName(), filterIntent.getComponent().getClassName());
        ACT_COlLLAGE_EFFECT_ACT filters = Robolectric.buildActivity(ACT_COlLLAGE_EFFECT_ACT.class, filterIntent).setup().get();

        filters.findViewById(R.id.pcpe_btn_filter_1).performClick();
        SeekBar intensity = filters.findViewById(R.id.pcpe_blender_sb);
        // Picking filter 1 must make the intensity slider visible.
        assertEquals(View.VISIBLE, intensity.getVisibility());
        intensity.setProgress(80);
        // The GPUImageView's private filter field is read by reflection; at intensity 80 its
        // contrast must be 1.6, within 0.001.
        GPUImageContrastFilter contrast = ReflectionHelpers.getField(filters.findViewById(R.id.pcpe_filter_gpuimg), "filter");
        assertEquals(1.6f, (float) ReflectionHelpers.getField(contrast, "contrast"), 0.001f);

        filters.findViewById(R.id.pcpe_filter_imgbtn_ok).performClick();
        returnTo(editor, filterIntent, filters);
        CollagePanel panel = editor.findViewById(R.id.pcpe_collage_panel);
        // assertSame checks identity: the selected piece must hold the very bitmap object in the
        // static field.
        assertSame(ACT_PHOTO_COLLAGE_ACTIVITY.editedPhoto, panel.getPhoto(panel.selectedPiece));
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Unlike the editor test's tap, the event goes straight to the view in its own
        // coordinates, with one clock reading used for both the down time and the event time.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * The screen is fixed at 360x640 dp, so the collage and its sticker layer get the same size on
     * every run.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void twoStickersAddedOneRemovedAndSavedWithTheCollage() throws Exception {
        ACT_PHOTO_COLLAGE_ACTIVITY editor = openEditor();
        editor.findViewById(R.id.pcpe_collage_sticker).performClick();
        // Idling lets the sticker fragment create its view before its grid is read.
        PhotoEditorTest.idle();
        GridView grid = editor.stickerFragment.getView().findViewById(R.id.pcpe_grid_sticker);
        for (int i = 0; i < 2; i++) {
            grid.getAdapter().getView(i, null, grid).findViewById(MaskResources.stickerResources[i]).performClick();
        }
        editor.stickerFragment.getView().findViewById(R.id.pcpe_sticker_done).performClick();
        PhotoEditorTest.idle();
        FrameLayout stickers = editor.findViewById(R.id.pcpe_collage_sticker_view);
        assertEquals(2, stickers.getChildCount());

        StickerView top = (StickerView) stickers.getChildAt(1);
        RectF bounds = top.getContentRect();
        // A down and an up at the centre select the top sticker; then a down alone at the
        // content's top-left corner removes it.
        touch(top, MotionEvent.ACTION_DOWN, bounds.centerX(), bounds.centerY());
        touch(top, MotionEvent.ACTION_UP, bounds.centerX(), bounds.centerY());
        touch(top, MotionEvent.ACTION_DOWN, bounds.left, bounds.top);
        assertEquals(1, stickers.getChildCount());

        editor.findViewById(R.id.pcpe_collage_save).performClick();
        Intent share = PhotoEditorTest.waitForNextActivity(editor);
        assertEquals(ACT_CREATION_LAST_SHARE_ACT.class.getName(), share.getComponent().getClassName());
        Bitmap saved = BitmapFactory.decodeFile(share.getStringExtra("iimage"));
        // The saved image must be square; the red and green channels of its centre pixel are
        // checked within 12 each, which leaves room for JPEG loss.
        assertEquals(saved.getWidth(), saved.getHeight());
        int middle = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
        assertEquals(233, Color.red(middle), 12);
        assertEquals(30, Color.green(middle), 12);
    }

    @Test
    public void radialTiltHandsThePictureBack() throws Exception {
        ACT_PHOTO_COLLAGE_ACTIVITY editor = openEditor();
        editor.findViewById(R.id.pcpe_collage_tilt).performClick();
        Intent tiltIntent = shadowOf(editor).getNextStartedActivity();
        assertEquals(TiltActivity.class.getName(), tiltIntent.getComponent().getClassName());
        TiltActivity tilt = Robolectric.buildActivity(TiltActivity.class, tiltIntent).setup().get();
        // Idling lets the tilt screen finish loading before its buttons are used.
        PhotoEditorTest.idle();
        tilt.findViewById(R.id.pcpe_tilt_button_radial).performClick();
        tilt.findViewById(R.id.pcpe_tilt_ok).performClick();
        // Radial mode followed by OK must set RESULT_OK before the result is passed back.
        assertEquals(Activity.RESULT_OK, shadowOf(tilt).getResultCode());
        returnTo(editor, tiltIntent, tilt);
        CollagePanel panel = editor.findViewById(R.id.pcpe_collage_panel);
        assertSame(ACT_PHOTO_COLLAGE_ACTIVITY.editedPhoto, panel.getPhoto(panel.selectedPiece));
    }
}
