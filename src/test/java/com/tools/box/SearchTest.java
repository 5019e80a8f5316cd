/*
 * Checks that the search screen filters tool titles as text is typed and opens the picked tool. A
 * query that matches nothing empties the list and shows the empty view. A partial title with
 * surrounding spaces still matches one tool.
 */
package com.tools.box;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tools.box.tools.CompassActivity;
import com.tools.box.tools.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.consent.R;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void typedTextFiltersTitlesAndOpensTheChosenTool() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.search_list);
        EditText input = activity.findViewById(R.id.search_input);

        input.setText("没有这个工具");
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.search_empty).getVisibility());

        input.setText(" 指南 ");
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("指南针", list.getAdapter().getItem(0));
        // Idling lets the list lay out after the text change, so a row view exists at index 0 to
        // click.
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(0).performClick();
        assertEquals(CompassActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
