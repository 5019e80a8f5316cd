/*
 * Checks that text passed in the inputText extra appears in the TextView nested inside the marquee
 * view.
 */
package com.tools.box;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.consent.R;

@RunWith(RobolectricTestRunner.class)
public class TextLoopActivityTest {
    @Test
    public void showsTheTypedTextInTheMarquee() {
        Intent intent = new Intent().putExtra("inputText", "生日快乐");
        TextLoopActivity activity = Robolectric.buildActivity(TextLoopActivity.class, intent).setup().get();
        // The text view is looked up inside marquee_view, so a TextView with the same id elsewhere
        // cannot satisfy the check.
        TextView text = activity.findViewById(R.id.marquee_view).findViewById(R.id.textView);
        assertEquals("生日快乐", text.getText().toString());
    }
}
