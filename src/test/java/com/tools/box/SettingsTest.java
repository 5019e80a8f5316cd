/*
 * Checks two screens. The settings screen must show the app version, host its own page instance in
 * the settings container rather than the shared one, and open the feedback and user agreement
 * pages. The feedback screen must swap its input panel for a thank-you panel on submit.
 */
package com.tools.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.consent.PolicyLinks;
import app.consent.R;
import app.home.tools.WdFragment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void settingsPageOpensFeedbackAndPolicyPagesAndShowsTheVersion() {
        ToolsSettingActivity activity = Robolectric.buildActivity(ToolsSettingActivity.class).setup().get();
        assertEquals("当前版本 1.0.0", ((TextView) activity.findViewById(R.id.wd_version)).getText().toString());
        // The fragment in settingsContainer must be a different object from WdFragment's shared
        // instance.
        assertNotSame(WdFragment.Companion.getInstance(),
                activity.getSupportFragmentManager().findFragmentById(R.id.settingsContainer));

        activity.findViewById(R.id.wd_feedback).performClick();
        assertEquals(FeedBackActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.wd_user_agreement).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(ToolsWebViewActivity.class.getName(), page.getComponent().getClassName());
        // The web page receives its title and address as the webTitle and webUrl extras, with the
        // address taken from PolicyLinks.
        assertEquals("用户协议", page.getStringExtra("webTitle"));
        assertEquals(PolicyLinks.getUserAgreementUrl(), page.getStringExtra("webUrl"));
    }

    @Test
    public void feedbackSubmitShowsThanks() {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.feedback_input)).setText("希望增加更多工具");
        activity.findViewById(R.id.submit_button).performClick();
        // Submit is pressed with non-empty text, after which the two panels must swap visibility.
        assertEquals(View.GONE, activity.findViewById(R.id.input_panel).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.success_panel).getVisibility());
    }
}
