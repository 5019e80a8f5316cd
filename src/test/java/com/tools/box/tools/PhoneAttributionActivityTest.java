/*
 * Runs the number lookup screen under Robolectric against a local HTTP server that echoes the
 * asked number back in a JSON reply. The first test points the activity's static apiUrl at that
 * server, types a number and taps the button. It then waits for the result card and checks both
 * the shown text and the clipboard after copying. The second test checks the field error when
 * nothing is typed.
 */
package com.tools.box.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

import app.consent.R;

@RunWith(RobolectricTestRunner.class)
public class PhoneAttributionActivityTest {
    @Rule
    public final LocalServer server = new LocalServer();

    @Test
    public void looksUpTheNumberOnTheServerAndCopiesTheReply() throws Exception {
        // The test's lookup service: answers with the number it was asked about.
        PhoneAttributionActivity.apiUrl = server.serve("/tel/", exchange -> {
            // The number is read back from the tel query parameter, so the request must be apiUrl
            // followed by the number; without it tel would be null and the substring below would
            // throw.
            String tel = Uri.parse(exchange.getRequestURI().toString()).getQueryParameter("tel");
            // duan is the first seven digits: 13800138000 gives 1380013, the third line of the
            // expected text.
            return ("{\"tel\":\"" + tel + "\",\"local\":\"北京\",\"duan\":\"" + tel.substring(0, 7)
                    + "\",\"type\":\"手机\",\"yys\":\"中国移动\",\"bz\":\"\"}").getBytes(StandardCharsets.UTF_8);
        }) + "?tel=";

        PhoneAttributionActivity activity = Robolectric.buildActivity(PhoneAttributionActivity.class).setup().get();
        ((TextInputEditText) activity.findViewById(R.id.textInputEditText)).setText("13800138000");
        activity.findViewById(R.id.fab).performClick();
        // The reply comes over HTTP after the click returns, so the card is polled for rather than
        // checked at once.
        UiTestHelper.until(() -> activity.findViewById(R.id.card).getVisibility() == View.VISIBLE);
        // Five lines, each ending in a newline; the empty bz field adds no line of its own.
        String shown = "13800138000\n北京\n1380013\n手机\n中国移动\n";
        assertEquals(shown, ((TextView) activity.findViewById(R.id.textView)).getText().toString());

        activity.findViewById(R.id.copy).performClick();
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(shown, cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(UiTestHelper.texts(activity.getWindow().getDecorView()).contains("复制成功"));
    }

    @Test
    public void emptyNumberShowsItsError() {
        PhoneAttributionActivity activity = Robolectric.buildActivity(PhoneAttributionActivity.class).setup().get();
        activity.findViewById(R.id.fab).performClick();
        assertEquals("请输入内容", ((TextInputLayout) activity.findViewById(R.id.textInputLayout)).getError().toString());
    }
}
