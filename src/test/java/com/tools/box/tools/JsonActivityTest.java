/*
 * Robolectric tests of JsonActivity. Typed JSON is reformatted into the result card and copied to
 * the clipboard. Text ending in a backslash still produces output. Empty input sets an error on
 * the input layout and leaves the card hidden.
 */
package com.tools.box.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.consent.R;

@RunWith(RobolectricTestRunner.class)
public class JsonActivityTest {
    @Test
    public void formatsTypedJsonAndCopiesIt() throws Exception {
        JsonActivity activity = Robolectric.buildActivity(JsonActivity.class).setup().get();
        TextInputEditText input = activity.findViewById(R.id.textInputEditText);
        input.setText("{\"a\": [1,2], \"b\":\"x, y\"}");
        activity.findViewById(R.id.button1).performClick();
        // The card becomes visible only after the click has returned, so the test waits for it.
        UiTestHelper.until(() -> activity.findViewById(R.id.card).getVisibility() == View.VISIBLE);
        String nl = System.lineSeparator();
        // Four-space indent, one array element per line, and a space after each colon. The comma
        // inside "x, y" stays in the string rather than splitting it.
        String expected = "{" + nl + "    \"a\": [" + nl + "        1," + nl + "        2" + nl + "    ]," + nl
                + "    \"b\": \"x, y\"" + nl + "}";
        assertEquals(expected, ((TextView) activity.findViewById(R.id.textView)).getText().toString());

        activity.findViewById(R.id.button2).performClick();
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(expected, cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(UiTestHelper.texts(activity.getWindow().getDecorView()).contains("已复制到剪贴板"));
    }

    @Test
    public void textEndingInABackslashIsFormatted() throws Exception {
        JsonActivity activity = Robolectric.buildActivity(JsonActivity.class).setup().get();
        TextView out = activity.findViewById(R.id.textView);
        // One input ends inside an unclosed string and the other after a value; each output is
        // expected to keep the trailing backslash.
        for (String text : new String[]{"{\"a\": \"b\\", "{\"a\": 1\\"}) {
            ((TextInputEditText) activity.findViewById(R.id.textInputEditText)).setText(text);
            // Clearing first means the wait below sees only the new output, not the previous text.
            out.setText("");
            activity.findViewById(R.id.button1).performClick();
            UiTestHelper.until(() -> out.getText().length() > 0);
            assertTrue(out.getText().toString().endsWith("\\"));
        }
    }

    @Test
    public void emptyInputShowsItsError() {
        JsonActivity activity = Robolectric.buildActivity(JsonActivity.class).setup().get();
        // The empty case is checked right after the click with no waiting.
        activity.findViewById(R.id.button1).performClick();
        TextInputLayout layout = activity.findViewById(R.id.textInputLayout);
        assertEquals("请输入Json内容", layout.getError().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.card).getVisibility());
    }
}
