/*
 * Checks that a tip handed to TipScheduler while the app is in the background is held back, and is
 * shown in BetaActivity only once WelcomeActivity resumes. Its confirm button must then run the
 * listener and finish that activity.
 */
package beta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.bugly.beta.ui.BetaActivity;
import com.tools.box.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.BetaCore;
import strings.TipStrings;

@RunWith(RobolectricTestRunner.class)
public class TipSchedulerTest {

    @Test
    public void aTaskHandedOverIsHeldInTheBackgroundThenShownWithItsTip() {
        Application app = RuntimeEnvironment.getApplication();
        // the app starts and goes to the background, where the upgrade SDK holds a task back
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().pause();
        TipFragment tip = new TipFragment();
        // A one-element array, so the lambda can set a flag that the test reads afterwards.
        boolean[] confirmed = {false};
        tip.listener = () -> confirmed[0] = true;
        TipScheduler.scheduleTip(tip, true, false, 1000L);
        // Advancing the main looper by the full delay while the app is paused must start no
        // activity, so the task is held and not run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertNull(shadowOf(app).peekNextStartedActivity());

        welcome.resume();
        // Resuming must record WelcomeActivity as the top activity.
        assertEquals(WelcomeActivity.class.getName(), BetaCore.instance().topActivityName);
        // Another delay of the same length must then start BetaActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(BetaActivity.class.getName(), shown.getComponent().getClassName());
        // Creating BetaActivity from that intent attaches the tip, whose message view must show
        // the tip text.
        BetaActivity activity = Robolectric.buildActivity(BetaActivity.class, shown).setup().get();
        assertEquals(TipStrings.message, tip.tipMessageView.getText().toString());

        // The test relies on the layout order: the third child of the tip's root holds the
        // buttons, and confirm is their second child.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) tip.getView()).getChildAt(2);
        TextView confirm = (TextView) buttons.getChildAt(1);
        // The confirm button must carry the negativeText string.
        assertEquals(TipStrings.negativeText, confirm.getText().toString());
        confirm.performClick();
        assertTrue(confirmed[0]);
        // A single confirm click must both call the listener and finish the hosting activity.
        assertTrue(activity.isFinishing());
    }
}
