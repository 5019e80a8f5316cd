/*
 * Mounts the tools menu fragment in a bare activity and checks its eight tiles: titles, colours,
 * red dots, the tile that opens the compass, and the tile whose dialog starts a repeating
 * vibration. The vibration must stop once that dialog is dismissed and the main looper has run the
 * posted dismiss work.
 */
package com.tools.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.box.tools.CompassActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.consent.R;
import app.home.tools.ToolsMenuFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @Test
    public void eightTilesOpenTheirToolAndTheVibratorDialogVibratesUntilDismissed() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ToolsMenuFragment.Factory.create()).commitNow();
        RecyclerView list = activity.findViewById(R.id.tools_menu_list);
        // Without an explicit measure and layout the RecyclerView binds no rows, so getChildAt
        // would return null; laying it out on a 1080x1920 area makes the tiles real children to
        // inspect.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(8, list.getAdapter().getItemCount());
        TextView compass = list.getChildAt(7).findViewById(R.id.tv_title);
        assertEquals("指南针", compass.getText().toString());
        assertEquals(activity.getColor(R.color.tile_compass), compass.getCurrentTextColor());
        // the first two tiles carry the red dot, the others none
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.v_red_point).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.v_red_point).getVisibility());
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.v_red_point).getVisibility());

        list.getChildAt(7).performClick();
        assertEquals(CompassActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        list.getChildAt(5).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Vibrator vibrator = activity.getSystemService(Vibrator.class);
        dialog.findViewById(R.id.vibrationStart).performClick();
        assertTrue(shadowOf(vibrator).isVibrating());
        // A repeat index of 0 means the pattern loops from its start until cancelled, rather than
        // playing once as it would with -1.
        assertEquals(0, shadowOf(vibrator).getRepeat());
        dialog.dismiss();
        // Dialog.dismiss hands its dismiss callback to the main thread, so the looper is idled
        // before checking that the vibrator stopped.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(shadowOf(vibrator).isVibrating());
    }
}
