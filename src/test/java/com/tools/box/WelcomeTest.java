/*
 * Covers the welcome screen's consent flow. The first launch shows the policy dialog. Agreeing
 * opens the main screen after a delay, and later launches skip the dialog. Disagreeing closes the
 * app but leaves the first-launch flag set, so the dialog returns next time. The two links in the
 * policy text open the web page screen. The helpers build the screen and idle the looper, find the
 * dialog by its tag, and read the next started screen's class name.
 */
package com.tools.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.consent.PolicyDialogFragment;
import app.consent.PolicyLinks;
import app.consent.R;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

    private static WelcomeActivity launch() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Idling after setup lets the dialog fragment's transaction commit, so the fragment can be
        // found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static PolicyDialogFragment dialog(WelcomeActivity activity) {
        // With no dialog fragment under the tag this returns null, which the check on the second
        // launch relies on.
        return (PolicyDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
    }

    private static String next(WelcomeActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void agreeOpensMainAfterThreeSecondsAndLaterLaunchesSkipTheDialog() {
        WelcomeActivity activity = launch();
        assertEquals("v1.0.0 版本", ((TextView) activity.findViewById(R.id.welcome_version)).getText().toString());
        PolicyDialogFragment dialog = dialog(activity);
        assertEquals("温馨提示", ((TextView) dialog.getDialog().findViewById(R.id.policy_title)).getText().toString());
        assertEquals("欢迎使用工具箱!", ((TextView) dialog.getDialog().findViewById(R.id.policy_welcome)).getText().toString());

        dialog.getDialog().findViewById(R.id.policy_agree).performClick();
        // The main screen must not have started by 2900 ms after agreeing but must have by 3100
        // ms, so the delay falls between the two, about three seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(next(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(ToolsMainActivity.class.getName(), next(activity));
        assertTrue(activity.isFinishing());

        WelcomeActivity again = launch();
        // Agreeing is remembered, so a new welcome screen shows no dialog yet still moves on after
        // three seconds.
        assertNull(dialog(again));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(ToolsMainActivity.class.getName(), next(again));
    }

    @Test
    public void disagreeClosesTheAppAndAsksAgainNextTime() {
        WelcomeActivity activity = launch();
        dialog(activity).getDialog().findViewById(R.id.policy_disagree).performClick();
        assertTrue(activity.isFinishing());
        // Disagreeing must leave isFirst true in the tools_box preferences, and the next launch
        // must stay open so it can ask again.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("tools_box", Context.MODE_PRIVATE)
                .getBoolean("isFirst", true));
        assertFalse(launch().isFinishing());
    }

    @Test
    public void policyLinksOpenTheirPageWithTitleAndUrl() {
        WelcomeActivity activity = launch();
        TextView content = dialog(activity).getDialog().findViewById(R.id.policy_content);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // The second of the two clickable spans must open the privacy page; its intent is read
        // from the application's shadow.
        links[1].onClick(content);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ToolsWebViewActivity.class.getName(), intent.getComponent().getClassName());

        // The captured intent builds the page, which must show the title and load the URL from
        // PolicyLinks; its title-bar icon closes it.
        ToolsWebViewActivity page = Robolectric.buildActivity(ToolsWebViewActivity.class, intent).setup().get();
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.title_bar_title)).getText().toString());
        assertEquals(PolicyLinks.getPrivacyUrl(), shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        page.findViewById(R.id.title_bar_icon).performClick();
        assertTrue(page.isFinishing());
    }
}
