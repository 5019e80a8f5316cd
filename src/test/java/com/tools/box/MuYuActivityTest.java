/*
 * Exercises the wooden fish screen: switching between its three tabs, counting merit on taps,
 * resetting the count, picking a sound in a grid dialog, and rebuilding the sound picker after the
 * screen is recreated. Each test gets a freshly set-up activity and destroys it afterwards. The
 * media player and binding are read by reflection from the fragment's shared instance.
 */
package com.tools.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import android.media.MediaPlayer;
import app.consent.WoodenFishFragment;

import app.consent.R;

@RunWith(RobolectricTestRunner.class)
public class MuYuActivityTest {
    private ActivityController<MuYuActivity> controller;
    private MuYuActivity activity;

    @Before
    public void open() {
        // each sound plays for a minute, so it is still playing when checked
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        controller = Robolectric.buildActivity(MuYuActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void leave() {
        // Teardown runs after every test; the third test swaps in a new controller, so this
        // destroys the one it built last.
        controller.pause().stop().destroy();
    }

    private boolean shown(int id) {
        // isShown also requires every ancestor to be visible, so a view on a hidden tab counts as
        // not shown even though findViewById still finds it.
        return activity.findViewById(id) != null && activity.findViewById(id).isShown();
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsSwitchBetweenFishToolsAndMine() {
        assertTrue(shown(R.id.merit_text));
        tap(R.id.tab_tools_row);
        assertTrue(shown(R.id.eat_button));
        assertFalse(shown(R.id.merit_text));
        tap(R.id.tab_mine_row);
        assertTrue(shown(R.id.wd_feedback));
        assertFalse(shown(R.id.eat_button));
        tap(R.id.tab_fish_row);
        assertTrue(shown(R.id.merit_text));
        assertFalse(shown(R.id.wd_feedback));
    }

    @Test
    public void fishCountsMeritAndKeepsTheChosenSound() {
        TextView merit = activity.findViewById(R.id.merit_text);
        tap(R.id.fish_image);
        tap(R.id.fish_image);
        assertEquals("功德数  2", merit.getText().toString());
        assertTrue(player().isPlaying());
        tap(R.id.reset_image);
        assertEquals("功德数  0", merit.getText().toString());

        tap(R.id.audio_image);
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView grid = picker.findViewById(R.id.grid_recycler_view);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 900);
        // The grid must be measured and laid out first so that the holder at position 3 exists;
        // the choice is stored in preferences on the item tap, before confirm is pressed.
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(3, RuntimeEnvironment.getApplication().getSharedPreferences("tools_box", Context.MODE_PRIVATE).getInt("AudioSelectPos", 0));
        picker.findViewById(R.id.grid_confirm_button).performClick();
        assertFalse(picker.isShowing());
        // After confirming, the label on the main screen must carry the same text as the dialog's
        // title.
        assertEquals(picker.<TextView>findViewById(R.id.grid_title_text).getText(), activity.<TextView>findViewById(R.id.fish_label).getText());
        assertTrue(player().isPlaying());
    }

    @Test
    public void comingBackTheSoundPickerBelongsToTheNewScreen() {
        tap(R.id.audio_image);
        ShadowDialog.getLatestDialog().dismiss();
        controller.pause().stop().destroy();
        // Destroying the screen must null the binding held by the shared fragment instance.
        assertNull(ReflectionHelpers.getField(WoodenFishFragment.Companion.getInstance(), "binding"));

        controller = Robolectric.buildActivity(MuYuActivity.class).setup();
        activity = controller.get();
        tap(R.id.audio_image);
        // The dialog's context wraps the new activity, so the picker opened after recreation
        // belongs to the new screen and not the destroyed one.
        assertSame(activity, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
    }

    private static MediaPlayer player() {
        try {
            Field field = WoodenFishFragment.class.getDeclaredField("mediaPlayer");
            field.setAccessible(true);
            return (MediaPlayer) field.get(WoodenFishFragment.Companion.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
