package com.tools.box;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.consent.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void feedbackSubmitShowsThanks() {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.feedback_input)).setText("希望增加更多工具");
        activity.findViewById(R.id.submit_button).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.input_panel).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.success_panel).getVisibility());
    }
}
