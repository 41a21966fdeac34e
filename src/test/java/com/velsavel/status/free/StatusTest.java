/*
 * Robolectric tests that run the status screens in-process. The first goes from the main menu
 * through the categories screen to the English list, then checks the first row, the copy button
 * and the share button. The second opens the list directly with extras and checks that choosing a
 * row hands its text back to the caller. Each screen is built from the intent the previous screen
 * started, so every step carries the extras the app really sends.
 */
package com.velsavel.status.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.velsavel.loveroo.love.photo.collage.and.photo.editor.ACT_COLLAGE_MAINACTIVITY;
import com.velsavel.loveroo.love.photo.collage.and.photo.editor.EditorApplication;
import com.velsavel.loveroo.love.photo.collage.and.photo.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StatusTest {

    /**
     * The expected text of the first English row. Both tests compare the list row, clipboard,
     * share text and returned text against it.
     */
    private static final String FIRST_ENGLISH = "Every day is special when you are with me.";

    /**
     * Takes the next intent that from started and asserts it targets type. It then builds that
     * activity from the same intent through setup, so the new screen gets the extras. If nothing
     * was started, the intent is null and the test fails here.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void menuStatusEnglishListsCopiesAndShares() {
        ACT_COLLAGE_MAINACTIVITY menu = Robolectric.buildActivity(ACT_COLLAGE_MAINACTIVITY.class).setup().get();
        menu.findViewById(R.id.pcpe_main_status).performClick();
        ACT_COlLLAGE_STATUS_CATEGORIES categories = next(menu, ACT_COlLLAGE_STATUS_CATEGORIES.class);
        categories.findViewById(R.id.pcpe_status_lin_enlish).performClick();
        ACT_COlLLAGE_STAUS_LIST list = next(categories, ACT_COlLLAGE_STAUS_LIST.class);

        ListView listView = list.findViewById(R.id.pcpe_status_lin_writing_text);
        ListAdapter adapter = listView.getAdapter();
        // The English list must hold exactly three rows. Passing a null convertView to getView
        // inflates a fresh row.
        assertEquals(3, adapter.getCount());
        View row = adapter.getView(0, null, listView);
        assertEquals(FIRST_ENGLISH, ((TextView) row.findViewById(R.id.pcpe_status_write_text)).getText().toString());

        row.findViewById(R.id.pcpe_status_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) list.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(FIRST_ENGLISH, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        row.findViewById(R.id.pcpe_status_share).performClick();
        // The started intent wraps the real ACTION_SEND intent inside EXTRA_INTENT, so the action
        // and text are read from that inner intent.
        Intent send = shadowOf(list).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(FIRST_ENGLISH, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void pickModeHandsTheTextBackForACard() {
        // This static state is set before the list is built, so the activity's setup can see it.
        EditorApplication.selectedIndex = "0";
        EditorApplication.isRated = true;
        // With gotostatus and text_1 set, the list is expected to send the chosen text back to its
        // caller instead of only listing it.
        Intent open = new Intent().putExtra("gotostatus", 1).putExtra("text_1", true);
        ACT_COlLLAGE_STAUS_LIST list = Robolectric.buildActivity(ACT_COlLLAGE_STAUS_LIST.class, open).setup().get();
        ListView listView = list.findViewById(R.id.pcpe_status_lin_writing_text);
        listView.getAdapter().getView(0, null, listView).findViewById(R.id.pcpe_status_gotocard).performClick();

        // Choosing a row is checked three ways: the text lands in the shared
        // EditorApplication.lastPath, the list finishes, and the result is RESULT_OK with text_2
        // set.
        assertEquals(FIRST_ENGLISH, EditorApplication.lastPath);
        assertTrue(list.isFinishing());
        ShadowActivity shadow = shadowOf(list);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(shadow.getResultIntent().getBooleanExtra("text_2", false));

        // A second list built from the same intent checks that tapping the row itself, not only
        // its gotocard button, also returns text_2.
        list = Robolectric.buildActivity(ACT_COlLLAGE_STAUS_LIST.class, open).setup().get();
        listView = list.findViewById(R.id.pcpe_status_lin_writing_text);
        listView.performItemClick(listView.getAdapter().getView(0, null, listView), 0, 0);
        assertTrue(shadowOf(list).getResultIntent().getBooleanExtra("text_2", false));
    }
}
