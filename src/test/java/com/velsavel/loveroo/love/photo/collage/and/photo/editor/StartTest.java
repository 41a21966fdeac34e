/*
 * Starts at the activity the manifest names as the launcher. The class is resolved from the
 * package manager's launch intent, so the test follows the manifest rather than a fixed class. It
 * checks the slider's slide count, that the start button leads to the main menu and closes itself,
 * and that all ten menu entries are visible.
 */
package com.velsavel.loveroo.love.photo.collage.and.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.smarteist.autoimageslider.SliderLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsTenSlidesThenStartOpensTheMainMenu() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();

        SliderLayout slider = splash.findViewById(R.id.imageSlider);
        // Each slide is one child of the slider, so ten slides means ten children.
        assertEquals(10, slider.getChildCount());

        splash.findViewById(R.id.pcpe_slash_start_btn).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ACT_COLLAGE_MAINACTIVITY.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself, so back from the menu cannot return to it.
        assertTrue(splash.isFinishing());

        Activity menu = Robolectric.buildActivity(ACT_COLLAGE_MAINACTIVITY.class, next).setup().get();
        // These ten ids are every entry the menu is expected to show.
        for (int id : new int[]{R.id.pcpe_main_photo_editor, R.id.pcpe_main_photo_frames, R.id.pcpe_main_square_cascade,
                R.id.pcpe_main_grid_collage, R.id.pcpe_main_photo_blender, R.id.pcpe_main_cake_on_photo,
                R.id.pcpe_main_love_card, R.id.pcpe_main_love_locket, R.id.pcpe_main_status, R.id.pcpe_main_my_creations}) {
            assertEquals(View.VISIBLE, menu.findViewById(id).getVisibility());
        }
    }
}
