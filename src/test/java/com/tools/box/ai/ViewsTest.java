package com.tools.box.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.view.LayoutInflater;
import android.view.View;

import com.scwang.smart.refresh.footer.ball.R;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import adapter.ThreeTextAdapter;
import app.consent.ResourceIds;
import app.model.TravelRecommendationsEntity;
import app.consent.ViewIds;
import ui.header.DotPulseHeader;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    @Test
    public void ovalTextViewReadsItsAttributesFromTheLayout() {
        View dialog = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(ViewIds.dialogConfirm, null);
        OvalTextView rounded = dialog.findViewById(ResourceIds.confirmCancel);
        OvalTextView pill = dialog.findViewById(ResourceIds.confirmOk);
        float density = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
        assertEquals(20 * density, (float) ReflectionHelpers.getField(rounded, "radius"), 0.01f);
        assertEquals(Color.parseColor("#1E88E5"), (int) ReflectionHelpers.getField(rounded, "strokeColor"));
        assertTrue(ReflectionHelpers.getField(pill, "isCircle"));
        assertEquals(0, (int) ReflectionHelpers.getField(pill, "gradientDirection"));
        assertFalse(ReflectionHelpers.getField(pill, "isUniformRadius"));

        rounded.setBackgroundColor(Color.RED);
        assertTrue(rounded.getBackground() instanceof ShapeDrawable);
    }

    @Test
    public void dotPulseHeaderSwitchesColoursWithTheRefresh() {
        DotPulseHeader header = new DotPulseHeader(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.srlNormalColor, "#FF00FF00").build());
        Paint paint = ReflectionHelpers.getField(header, "paint");
        assertEquals(0xFF00FF00, paint.getColor());
        header.setAnimColor(0xFFFF0000);
        header.onStartAnimator(null, 100, 200);
        assertEquals(0xFFFF0000, paint.getColor());
        assertEquals(0, header.onFinish(null, true));
        assertEquals(0xFF00FF00, paint.getColor());
    }

    @Test
    public void threeTextAdapterShowsPlaceInfoAndTime() {
        ThreeTextAdapter adapter = new ThreeTextAdapter();
        adapter.setList(java.util.Collections.singletonList(new TravelRecommendationsEntity("杭州", "三天", "西湖")));
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View row = list.getChildAt(0);
        assertEquals("杭州", ((TextView) row.findViewById(ResourceIds.tv_travel_name)).getText().toString());
        assertEquals("西湖", ((TextView) row.findViewById(ResourceIds.tv_travel_content)).getText().toString());
        assertEquals("三天", ((TextView) row.findViewById(ResourceIds.tv_remark)).getText().toString());
    }
}
