/*
 * Covers three small offline tools. The MD5 screen hashes typed text, clears it and closes from
 * the title bar icon. The phone screen reports region and carrier for a number, copes with spaced
 * or prefixed input, and rejects empty or overlong input. The counter screen adds, subtracts and
 * resets. Each test builds its own activity and reads results straight from views or the latest
 * toast.
 */
package com.tools.box.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.consent.R;

@RunWith(RobolectricTestRunner.class)
public class SmallToolsTest {
    @Test
    public void md5OfTheTypedTextAndClear() {
        MD5Activity activity = Robolectric.buildActivity(MD5Activity.class).setup().get();
        ((EditText) activity.findViewById(R.id.input)).setText("abc");
        activity.findViewById(R.id.firstButton).performClick();
        TextView label = activity.findViewById(R.id.label);
        // The well-known MD5 of abc, in lowercase hex.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", label.getText().toString());
        activity.findViewById(R.id.secondButton).performClick();
        assertEquals("", label.getText().toString());
        activity.findViewById(R.id.title_bar_icon).performClick();
        // The title bar icon finishes the activity.
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void phoneRegionAndCarrierOffline() {
        PhoneActivity activity = Robolectric.buildActivity(PhoneActivity.class).setup().get();
        activity.findViewById(R.id.firstButton).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.input)).setText("13800138000");
        activity.findViewById(R.id.firstButton).performClick();
        assertEquals("归属地：北京市", ((TextView) activity.findViewById(R.id.secondText)).getText().toString());
        assertEquals("运营商：中国移动", ((TextView) activity.findViewById(R.id.thirdText)).getText().toString());
    }

    @Test
    public void phoneNumberWithSpacesOrTooLong() {
        PhoneActivity activity = Robolectric.buildActivity(PhoneActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.input)).setText("+86 138-0013-8000");
        activity.findViewById(R.id.firstButton).performClick();
        assertEquals("归属地：北京市", ((TextView) activity.findViewById(R.id.secondText)).getText().toString());
        assertEquals("运营商：中国移动", ((TextView) activity.findViewById(R.id.thirdText)).getText().toString());
        ((EditText) activity.findViewById(R.id.input)).setText("138001380001380013800");
        activity.findViewById(R.id.firstButton).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void counterCountsAndResets() {
        JiShuQiActivity activity = Robolectric.buildActivity(JiShuQiActivity.class).setup().get();
        TextView footer = activity.findViewById(R.id.buttonFooter);
        activity.findViewById(R.id.firstButton).performClick();
        activity.findViewById(R.id.firstButton).performClick();
        activity.findViewById(R.id.secondButton).performClick();
        // Two adds and one subtract leave 1.
        assertEquals("1", footer.getText().toString());
        activity.findViewById(R.id.buttonSubtitle).performClick();
        // The subtitle tap resets the count to 0.
        assertEquals("0", footer.getText().toString());
        assertEquals("计数器", ((TextView) activity.findViewById(R.id.title_bar_title)).getText().toString());
    }
}
