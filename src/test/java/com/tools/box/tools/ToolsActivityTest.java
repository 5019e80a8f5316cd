/*
 * Tests, under Robolectric, that a search finds a tool category and that each tool button in a
 * ToolsActivity list starts the right thing: an app screen, a system settings page, the in-app
 * browser, or a dialog. The second test passes every title of the nine category string arrays to
 * all nine ToolLauncher start methods and checks that together they start exactly one activity or
 * show exactly one dialog. The button helper finds a row by its text in a laid-out RecyclerView.
 */
package com.tools.box.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.provider.Settings;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.box.ToolsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.consent.R;
import app.launcher.ToolLauncher;

@RunWith(RobolectricTestRunner.class)
public class ToolsActivityTest {
    /**
     * Searches only the children the RecyclerView has already laid out, so the list must be idle
     * and tall enough to hold the wanted row; it fails the test instead of returning null.
     */
    private static Button button(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            Button b = list.getChildAt(i).findViewById(R.id.toolButton);
            if (b.getText().toString().equals(title)) {
                return b;
            }
        }
        throw new AssertionError("no button " + title);
    }

    @Test
    public void searchOpensACategoryWhoseButtonsStartEachKindOfTool() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.search_input)).setText("测量");
        ListView found = search.findViewById(R.id.search_list);
        assertEquals(1, found.getAdapter().getCount());
        // The clicked result carries the category title and a comma-separated list of tool titles;
        // the next step builds a ToolsActivity directly from extras of the same shape.
        found.performItemClick(null, 0, 0);
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals("测量工具", opened.getStringExtra("标题"));
        assertEquals("尺子,指南针,水平仪,画板", opened.getStringExtra("功能"));

        // The five titles come from different categories, so each click exercises a different kind
        // of launch: activity, settings action, browser page and dialog.
        Intent list = new Intent(search, ToolsActivity.class).putExtra("标题", "工具")
                .putExtra("功能", "水平仪,Json格式化,显示设置,JS代码格式化,按摩器");
        ToolsActivity tools = Robolectric.buildActivity(ToolsActivity.class, list).setup().get();
        assertEquals("工具", ((Toolbar) tools.findViewById(R.id.toolbar)).getTitle().toString());
        RecyclerView rv = tools.findViewById(R.id.toolsList);
        // Idling the main looper lets the RecyclerView lay out its rows before the child count is
        // read.
        shadowOf(tools.getMainLooper()).idle();
        assertEquals(5, rv.getChildCount());

        button(rv, "水平仪").performClick();
        // getNextStartedActivity removes the intent it returns, so each assertion sees only the
        // intent from the click just before it.
        assertEquals(LevelActivity.class.getName(), shadowOf(tools).getNextStartedActivity().getComponent().getClassName());
        button(rv, "Json格式化").performClick();
        assertEquals(JsonActivity.class.getName(), shadowOf(tools).getNextStartedActivity().getComponent().getClassName());
        button(rv, "显示设置").performClick();
        assertEquals(Settings.ACTION_DISPLAY_SETTINGS, shadowOf(tools).getNextStartedActivity().getAction());
        button(rv, "JS代码格式化").performClick();
        Intent web = shadowOf(tools).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.dute.org/js-formatter", web.getStringExtra("网址"));

        button(rv, "按摩器").performClick();
        // Null shows that this tool queued no intent; it opens a dialog instead, which is checked
        // next.
        assertNull(shadowOf(tools).getNextStartedActivity());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Vibrator vibrator = (Vibrator) tools.getSystemService(Context.VIBRATOR_SERVICE);
        dialog.findViewById(R.id.vibrationStart).performClick();
        assertTrue(shadowOf(vibrator).isVibrating());
        // A repeat index of 0 makes the vibration pattern loop from its start until it is
        // cancelled.
        assertEquals(0, shadowOf(vibrator).getRepeat());
        dialog.dismiss();
        // Runs anything the dismiss queued on the main looper before checking that vibration has
        // stopped.
        shadowOf(tools.getMainLooper()).idle();
        assertTrue(!shadowOf(vibrator).isVibrating());
    }

    @Test
    public void everyListedToolStartsExactlyOneThing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] lists = {R.array.tools_measure, R.array.tools_device, R.array.tools_image, R.array.tools_lookup,
                R.array.tools_media, R.array.tools_code, R.array.tools_text, R.array.tools_converter, R.array.tools_life};
        for (int list : lists) {
            for (String title : activity.getResources().getStringArray(list)) {
                // Each title goes to all nine launchers, and launchers for other categories are
                // expected to ignore it, so a title handled twice or not at all fails the count
                // below.
                ToolLauncher.startMeasureTools(activity, title);
                ToolLauncher.startDeviceTools(activity, title);
                ToolLauncher.startImageTools(activity, title);
                ToolLauncher.startLookupTools(activity, title);
                ToolLauncher.startMediaTools(activity, title);
                ToolLauncher.startCodeTools(activity, title);
                ToolLauncher.startTextTools(activity, title);
                ToolLauncher.startConverterTools(activity, title);
                ToolLauncher.startLifeTools(activity, title);
                int started = 0;
                // Draining every queued intent counts the starts and leaves the queue empty for
                // the next title.
                while (shadowOf(activity).getNextStartedActivity() != null) {
                    started++;
                }
                // A dialog counts only while showing, because the latest dialog from an earlier
                // title stays reachable after it is dismissed.
                boolean dialog = ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
                // The title is the failure message, so a failure names the tool; for example, 0
                // intents plus a showing dialog sums to 1 and passes.
                assertEquals(title, 1, started + (dialog ? 1 : 0));
                if (dialog) {
                    ShadowDialog.getLatestDialog().dismiss();
                }
            }
        }
    }
}
