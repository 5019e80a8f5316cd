/*
 * Checks the main screen's bottom tabs and top bar. Each tab tap must leave exactly one visible
 * fragment of the expected type, and repeated taps on the same tab keep its page. The settings and
 * search controls must start their activities. The shown helper finds the visible fragment and
 * fails if two are visible at once. The tap helper idles the main looper so that fragment
 * transactions posted by the click are applied before the check.
 */
package com.tools.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.box.tools.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.binding.CoordinatorCardBinding;
import app.consent.R;
import app.home.tools.ToolsMenuFragment;
import app.home.tools.WdFragment;
import ui.fragment.KeepingAccountsFragment;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private static Fragment shown(ToolsMainActivity activity) {
        Fragment visible = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // A fragment counts as shown when its view exists and it is not hidden; with none
            // shown the helper returns null, and the instanceof checks then fail.
            if (fragment.getView() != null && !fragment.isHidden()) {
                assertEquals(null, visible);
                visible = fragment;
            }
        }
        return visible;
    }

    private static void tap(android.view.View tab) {
        tab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsSwitchTheirPagesOnEveryTapAndTheTopBarOpensSettingsAndSearch() {
        ToolsMainActivity activity = Robolectric.buildActivity(ToolsMainActivity.class).setup().get();
        // Idling once after setup lets the initial fragment transaction commit before the first
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        CoordinatorCardBinding binding = activity.getBinding();
        assertTrue(shown(activity) instanceof ToolsMenuFragment);

        tap(binding.mainTabBills);
        assertTrue(shown(activity) instanceof KeepingAccountsFragment);
        tap(binding.mainTabMine);
        assertTrue(shown(activity) instanceof WdFragment);
        tap(binding.mainTabHome);
        assertTrue(shown(activity) instanceof ToolsMenuFragment);
        RecyclerView tiles = shown(activity).requireView().findViewById(R.id.tools_menu_list);
        assertEquals(8, tiles.getAdapter().getItemCount());
        // Tapping the already selected tab twice must neither swap nor hide its page.
        tap(binding.mainTabBills);
        assertTrue(shown(activity) instanceof KeepingAccountsFragment);
        tap(binding.mainTabBills);
        assertTrue(shown(activity) instanceof KeepingAccountsFragment);

        binding.mainSettings.performClick();
        assertEquals(ToolsSettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        binding.mainSearchCard.performClick();
        assertEquals(SearchActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(activity.isFinishing());
    }
}
