/*
 * Robolectric test of IdiomActivity's search. A two-character prefix, a single character matching
 * several idioms, a character matching none, and blank input each produce the expected result
 * text.
 */
package com.tools.box.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.consent.R;

@RunWith(RobolectricTestRunner.class)
public class IdiomActivityTest {
    @Test
    public void findsIdiomsByTypedText() {
        IdiomActivity activity = Robolectric.buildActivity(IdiomActivity.class).setup().get();
        EditText input = activity.findViewById(R.id.idiom_input);
        TextView result = activity.findViewById(R.id.idiom_result);
        input.setText("守株");
        activity.findViewById(R.id.idiom_search).performClick();
        // A hit shows the idiom, its pinyin in full-width brackets, then its meaning on the next
        // line.
        assertTrue(result.getText().toString().startsWith("守株待兔（shǒu zhū dài tù）\n死守经验"));
        input.setText("画");
        activity.findViewById(R.id.idiom_search).performClick();
        // A single character matches every idiom containing it.
        assertTrue(result.getText().toString().contains("画蛇添足") && result.getText().toString().contains("画龙点睛"));
        input.setText("鸭");
        activity.findViewById(R.id.idiom_search).performClick();
        assertEquals("没有找到包含“鸭”的成语", result.getText().toString());
        // Whitespace-only input counts as empty.
        input.setText(" ");
        activity.findViewById(R.id.idiom_search).performClick();
        assertEquals("请输入要查询的成语或汉字", result.getText().toString());
    }
}
