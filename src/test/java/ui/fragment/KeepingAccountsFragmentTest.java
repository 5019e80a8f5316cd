/*
 * Drives the bookkeeping tab end to end under Robolectric. The tab sits in a bare
 * FragmentActivity, and each add or row tap starts ModifyBillActivity for a result. edit builds
 * that screen from the recorded intent, taps its keys and buttons, and hands its result back to
 * the host. The tests check the totals, the pie chart and the list grouped by day. A fresh host
 * must then show the saved bills, so the data outlives the first activity. The second test checks
 * the keypad's two-decimal limit and a screen opened with no intent.
 */
package ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.tools.box.barrage.activities.ModifyBillActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.consent.R;

/**
 * Fixing the screen qualifiers keeps layout sizes the same on every run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h900dp")
public class KeepingAccountsFragmentTest {

    private static FragmentActivity openTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its views exist when openTab returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, KeepingAccountsFragment.factory.create()).commitNow();
        return host;
    }

    /** Taps the first view showing this text (a key, a chip, a picker button by its description). */
    private static void tap(View root, String text) throws InterruptedException {
        ArrayList<View> found = new ArrayList<>();
        // Content descriptions are searched too, so picker buttons can be found by their
        // description.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        for (View view : found) {
            // findViewsWithText matches substrings without regard to case, so an exact match is
            // required; otherwise tapping "1" could hit any view whose text merely contains 1.
            if (text.contentEquals(String.valueOf(view.getContentDescription()))
                    || view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    private static String text(android.app.Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Opens the bill screen the tab (or a row) asked for, runs the steps, returns its result to the tab. */
    private static void edit(FragmentActivity host, String... steps) throws InterruptedException {
        // Reads the intent that the tab started for a result; if the preceding click started
        // nothing, the null result makes this line throw.
        Intent request = shadowOf(host).getNextStartedActivityForResult().intent;
        ModifyBillActivity screen = Robolectric.buildActivity(ModifyBillActivity.class, request).setup().get();
        View root = screen.getWindow().getDecorView();
        for (String step : steps) {
            // Save, delete and date taps each wait 650 ms first, and the test also sleeps 650 ms
            // between edits, so these clicks always come at least that far apart.
            Thread.sleep(step.equals("save") || step.equals("delete") || step.equals("date") ? 650 : 0);
            if (step.equals("save")) {
                screen.findViewById(R.id.save).performClick();
            } else if (step.equals("delete")) {
                screen.findViewById(R.id.deleted).performClick();
            } else if (step.equals("date")) {
                screen.findViewById(R.id.dateClick).performClick();
            } else if (step.equals("ok")) {
                root.findViewById(R.id.btn_ok).performClick();
            } else if (step.equals("income")) {
                screen.findViewById(R.id.income).performClick();
            } else {
                tap(root, step);
            }
        }
        // Hands the screen's result code and data back to the host as an activity result, which is
        // how the tab learns of the change.
        shadowOf(host).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private static View row(FragmentActivity host, int index) {
        RecyclerView list = host.findViewById(R.id.rv_bill);
        // Measuring 4000 px high gives room for every row these tests create, so each index asked
        // for is laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getChildAt(index);
    }

    @Test
    public void addEditDeleteBillsAndFindThemAfterRestart() throws InterruptedException {
        FragmentActivity host = openTab();
        host.findViewById(R.id.tv_add_bill).performClick();
        // The keys 1, 2, ., 5 enter 12.5; then the test picks a category and saves.
        edit(host, "1", "2", ".", "5", "餐饮", "save");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        Thread.sleep(650);
        host.findViewById(R.id.tv_add_bill).performClick();
        // The date steps move this income to the previous day, giving the two day headers that the
        // list checks below rely on.
        edit(host, "1", "0", "0", "income", "date", "日-", "ok", "save");

        assertEquals("¥12.5", text(host, R.id.tv_expenditure));
        assertEquals("¥100.0", text(host, R.id.tv_income));
        PieChart pie = host.findViewById(R.id.pie_chart);
        PieDataSet slices = pie.getData().getDataSet();
        assertEquals(2, slices.getEntryCount());
        assertEquals("收入", slices.getEntryForIndex(0).getLabel());
        // Slice 1 is the expense and slice 0 the income, as the label check above shows.
        assertEquals(12.5f, slices.getEntryForIndex(1).getValue(), 0f);
        // The balance is income minus expense: 100.0 − 12.5 = 87.5.
        assertEquals("结余 87.5", pie.getCenterText().toString());
        // Newest first, one header per day with that day's totals: today's expense, then yesterday's income.
        assertEquals("餐饮", text(row(host, 0), R.id.tv_bill_title));
        assertEquals("¥-12.5", text(row(host, 0), R.id.tv_bill_amount));
        assertTrue(text(row(host, 0), R.id.tv_time).endsWith("支出: 12.5  收入: 0.0"));
        assertTrue(text(row(host, 1), R.id.tv_time).endsWith("支出: 0.0  收入: 100.0"));

        row(host, 0).findViewById(R.id.ly_bill).performClick();
        // The clear key empties the amount, and 2, 0 then enters 20, so the expenditure becomes
        // 20.0.
        edit(host, "清空", "2", "0", "save");
        assertEquals("¥20.0", text(host, R.id.tv_expenditure));
        Thread.sleep(650);
        // Row 1 is yesterday's income bill; deleting it brings income to 0.0.
        row(host, 1).findViewById(R.id.ly_bill).performClick();
        edit(host, "delete");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("¥0.0", text(host, R.id.tv_income));

        // A new host with a new fragment must read the stored bills, so finding the 20.0 expense
        // here shows the data was persisted.
        FragmentActivity restarted = openTab();
        assertEquals("¥20.0", text(restarted, R.id.tv_expenditure));
        assertEquals(1, ((RecyclerView) restarted.findViewById(R.id.rv_bill)).getAdapter().getItemCount());
        assertEquals("¥-20.0", text(row(restarted, 0), R.id.tv_bill_amount));
    }

    @Test
    public void keypadLimitsAndAScreenOpenedWithoutAModeShowTheirToasts() throws InterruptedException {
        // The screen is built with no intent, so it has no add or edit mode; save then shows the
        // failure toast and finishes.
        ModifyBillActivity screen = Robolectric.buildActivity(ModifyBillActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        // The 7 would be a third decimal; the screen refuses it with a toast, and the amount stays
        // 1.25.
        for (String key : new String[]{"1", ".", "2", "5", "7"}) {
            tap(root, key);
        }
        assertEquals("最多输入两位小数", ShadowToast.getTextOfLatestToast());
        assertEquals("1.25", text(root, R.id.money));
        screen.findViewById(R.id.save).performClick();
        assertEquals("操作失败", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }
}
