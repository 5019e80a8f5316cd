/*
 * Robolectric tests of custom views and one adapter. They inflate a dialog layout and read
 * OvalTextView's parsed attributes through reflection. They check DotPulseHeader's paint colour on
 * its own, then inside a SmartRefreshLayout driven by synthetic touches. They also bind one
 * ThreeTextAdapter row in a measured RecyclerView. Private fields are read by name with
 * ReflectionHelpers, so renaming radius, strokeColor, isCircle, paint, animating or animStartTime
 * breaks these tests.
 */
package com.tools.box.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static com.scwang.smart.refresh.layout.constant.RefreshState.*;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.scwang.smart.refresh.footer.ball.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import adapter.ThreeTextAdapter;
import app.consent.ResourceIds;
import app.model.TravelRecommendationsEntity;
import app.consent.ViewIds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ui.header.DotPulseHeader;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    @Test
    public void ovalTextViewReadsItsAttributesFromTheLayout() {
        // Inflating with a null parent is enough here, because only the values each view read from
        // its attributes at construction are checked.
        View dialog = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(ViewIds.dialogConfirm, null);
        OvalTextView rounded = dialog.findViewById(ResourceIds.confirmCancel);
        OvalTextView pill = dialog.findViewById(ResourceIds.confirmOk);
        float density = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
        // The layout gives the radius in dp, so the stored pixel value is 20 times the density; at
        // density 1.5 that is 30 px, compared within 0.01.
        assertEquals(20 * density, (float) ReflectionHelpers.getField(rounded, "radius"), 0.01f);
        assertEquals(Color.parseColor("#1E88E5"), (int) ReflectionHelpers.getField(rounded, "strokeColor"));
        assertTrue(ReflectionHelpers.getField(pill, "isCircle"));
        assertEquals(0, (int) ReflectionHelpers.getField(pill, "gradientDirection"));
        assertFalse(ReflectionHelpers.getField(pill, "isUniformRadius"));

        // Setting a colour leaves a ShapeDrawable as the background, not the ColorDrawable a plain
        // View would create.
        rounded.setBackgroundColor(Color.RED);
        assertTrue(rounded.getBackground() instanceof ShapeDrawable);
    }

    @Test
    public void dotPulseHeaderSwitchesColoursWithTheRefresh() {
        // The attribute set supplies only srlNormalColor, which becomes the paint's starting
        // colour.
        DotPulseHeader header = new DotPulseHeader(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.srlNormalColor, "#FF00FF00").build());
        Paint paint = ReflectionHelpers.getField(header, "paint");
        assertEquals(0xFF00FF00, paint.getColor());
        header.setAnimColor(0xFFFF0000);
        // Starting the animator switches the shared paint to the anim colour; onFinish then
        // returns 0 and puts the normal colour back.
        header.onStartAnimator(null, 100, 200);
        assertEquals(0xFFFF0000, paint.getColor());
        assertEquals(0, header.onFinish(null, true));
        assertEquals(0xFF00FF00, paint.getColor());
    }

    @Test
    public void dotPulseHeaderPulsesWhileARefreshLayoutIsPulledAndRefreshes() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        SmartRefreshLayout layout = new SmartRefreshLayout(activity);
        DotPulseHeader header = new DotPulseHeader(activity).setAnimColor(0xFFFF0000);
        layout.setRefreshHeader(header);
        layout.addView(new RecyclerView(activity));
        List<RefreshState> states = new ArrayList<>();
        // Every state change is appended in order, so the list records the whole pull-and-release
        // sequence.
        layout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onStateChanged(RefreshLayout l, RefreshState old, RefreshState now) { states.add(now); }
        });
        activity.setContentView(layout);
        // Idling first lets the layout attach and lay out before any touch is sent.
        ShadowLooper.idleMainLooper();
        Paint paint = ReflectionHelpers.getField(header, "paint");
        for (int y = 100; y <= 700; y += 50) {  // a finger pulls the list down and lets go
            // The event time equals y, so the down is at 100 ms and each move comes 50 ms later;
            // the 12 moves pull 600 px, enough to reach ReleaseToRefresh.
            layout.dispatchTouchEvent(MotionEvent.obtain(0, y, y == 100 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 200, y, 0));
        }
        assertEquals(ReleaseToRefresh, layout.getState());
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 750, MotionEvent.ACTION_UP, 200, 700, 0));
        // One second of main-looper time lets the release animation settle into Refreshing.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(Refreshing, layout.getState());
        assertEquals(Arrays.asList(PullDownToRefresh, ReleaseToRefresh, RefreshReleased, Refreshing), states);
        // While refreshing, the header is animating with a recorded start time and paints in the
        // anim colour.
        assertTrue(ReflectionHelpers.getField(header, "animating"));
        assertTrue((long) ReflectionHelpers.getField(header, "animStartTime") > 0);
        assertEquals(0xFFFF0000, paint.getColor());
        // finishRefresh moves through RefreshFinish back to None; these appear in states from
        // index 4, after the four pull states.
        layout.finishRefresh();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(None, layout.getState());
        assertEquals(Arrays.asList(RefreshFinish, None), states.subList(4, states.size()));
        assertFalse(ReflectionHelpers.getField(header, "animating"));
        // No srlNormalColor was given to this header, and after finishing its paint ends at
        // 0xFFEEEEEE rather than the anim colour.
        assertEquals(0xFFEEEEEE, paint.getColor());
    }

    @Test
    public void threeTextAdapterShowsPlaceInfoAndTime() {
        ThreeTextAdapter adapter = new ThreeTextAdapter();
        // The entity's arguments land in the name, remark and content views: the second ("三天")
        // goes to tv_remark and the third ("西湖") to tv_content.
        adapter.setList(java.util.Collections.singletonList(new TravelRecommendationsEntity("杭州", "三天", "西湖")));
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(adapter);
        // Without an exact measure and layout the RecyclerView creates no children, and
        // getChildAt(0) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View row = list.getChildAt(0);
        assertEquals("杭州", ((TextView) row.findViewById(ResourceIds.tv_travel_name)).getText().toString());
        assertEquals("西湖", ((TextView) row.findViewById(ResourceIds.tv_travel_content)).getText().toString());
        assertEquals("三天", ((TextView) row.findViewById(ResourceIds.tv_remark)).getText().toString());
    }
}
