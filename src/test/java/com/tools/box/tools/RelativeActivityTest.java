/*
 * Exercises the relatives calculator by pressing its key buttons by label and reading the result
 * text. The activity keeps a chain of steps across taps, so each test's clears decide what the
 * next assertion starts from. The second test also shows that choosing female changes the
 * reductions and stays chosen after a clear.
 */
package com.tools.box.tools;

import static org.junit.Assert.assertEquals;

import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.consent.R;

@RunWith(RobolectricTestRunner.class)
public class RelativeActivityTest {
    private RelativeActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(RelativeActivity.class).setup().get();
    }

    /**
     * Each key clicks every button whose label matches it; called with no keys it only reads the
     * current result.
     */
    private String tap(String... keys) {
        GridLayout grid = activity.findViewById(R.id.relative_keys);
        for (String key : keys) {
            for (int i = 0; i < grid.getChildCount(); i++) {
                Button button = (Button) grid.getChildAt(i);
                if (button.getText().toString().equals(key)) {
                    button.performClick();
                }
            }
        }
        return ((TextView) activity.findViewById(R.id.relative_result)).getText().toString();
    }

    @Test
    public void chainShowsTitleAndBackStepAndClearWork() {
        assertEquals("伯父", tap("父", "兄"));
        assertEquals("我的爸爸的哥哥", ((TextView) activity.findViewById(R.id.relative_chain)).getText().toString());
        activity.findViewById(R.id.relative_back).performClick();
        // Back drops the last step, leaving 父 alone.
        assertEquals("爸爸", tap());
        activity.findViewById(R.id.relative_clear).performClick();
        assertEquals("", tap());
        assertEquals("点击下方按钮，输入亲戚关系", ((TextView) activity.findViewById(R.id.relative_chain)).getText().toString());
    }

    @Test
    public void reductionFollowsOwnSexAndAge() {
        assertEquals("老婆", tap("儿", "母"));
        activity.findViewById(R.id.relative_clear).performClick();
        assertEquals("哥哥/弟弟/自己", tap("父", "儿"));
        // The same chain is recomputed for a female self, and self drops out of the father's sons.
        activity.findViewById(R.id.relative_female).performClick();
        assertEquals("哥哥/弟弟", tap());
        activity.findViewById(R.id.relative_clear).performClick();
        // Still female after the clear, so a son's mother reduces to self.
        assertEquals("自己", tap("儿", "母"));
        activity.findViewById(R.id.relative_clear).performClick();
        // Father's older brother's younger brother may be either uncle or the father himself, so
        // all three are listed.
        assertEquals("伯父/叔叔/爸爸", tap("父", "兄", "弟"));
        assertEquals("伯母/婶婶/妈妈", tap("妻"));
    }
}
