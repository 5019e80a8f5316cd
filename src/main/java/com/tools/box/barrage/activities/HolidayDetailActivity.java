/*
 * Lists the 2024 public holidays with how far off each one is, plus a line showing today's date.
 * An ordered map of holiday names and dates drives refreshHolidays. For each name it builds a
 * HolidayDetail from the shown date, a distance from computeHolidayDays and a fixed schedule text,
 * then feeds it to a PlaceholderTextAdapter. The views and the adapter are resolved lazily through
 * small Function0 classes. initView wires the back button, attaches the adapter to the
 * RecyclerView, then fills the list once.
 */
package com.tools.box.barrage.activities;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.PlaceholderTextAdapter;

import app.consent.ResourceIds;
import app.consent.ViewIds;

import app.model.HolidayDetail;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

/**
 * @Describe 节假日明细
 */
public final class HolidayDetailActivity
        extends BaseActivity {

    /**
     * Each view Lazy runs findViewById on its first getValue call, not while the activity object
     * is being constructed, so lookups wait until initView first asks for a view.
     */
    private final Lazy<AppCompatImageView> backView = LazyKt.lazy(new BackViewGetter());
    private final Lazy<AppCompatTextView> todayView = LazyKt.lazy(new TodayViewGetter());
    private final Lazy<RecyclerView> recyclerView = LazyKt.lazy(new RecyclerViewGetter());
    /**
     * The adapter factory is a stateless singleton, so every activity shares it, but each Lazy
     * still gets its own new adapter.
     */
    private final Lazy<PlaceholderTextAdapter> adapter = LazyKt.lazy(AdapterFactory.INSTANCE);
    /**
     * LinkedHashMap keeps insertion order, which becomes the display order. Keys must match the
     * case labels in computeHolidayDays and refreshHolidays, or the default branch drops them.
     */
    private final Map<String, String> holidays = this.buildHolidays();
    /**
     * One instant is taken when the activity object is created. Every distance and the today label
     * use it, so all rows agree with each other, and nothing is recomputed while the screen stays
     * open.
     */
    private final long startTime = System.currentTimeMillis();
    /**
     * Scratch list that holds finished holidays until upcoming ones are in the adapter. It is
     * cleared before and after use.
     */
    private final List<HolidayDetail> items = new ArrayList<>();

    private Map<String, String> buildHolidays() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("元旦", "2024-01-01");
        map.put("春节", "2024-02-10");
        map.put("清明节", "2024-04-04");
        map.put("劳动节", "2024-05-01");
        map.put("端午节", "2024-06-10");
        map.put("中秋节", "2024-09-17");
        map.put("国庆节", "2024-10-01");
        return map;
    }

    /**
     * Returns "" while the break is under way, null once it is over or for an unknown name, and
     * otherwise the number of days until startTime as text. The startTime parameter is the
     * holiday's first day off and shadows the field; nowTime is the field's value.
     */
    private String computeHolidayDays(String holiday, long startTime, long nowTime) {
        String result = null;
        long days;
        switch (holiday) {
            case "元旦":
                // In progress means strictly after midnight of the first day off and before
                // midnight after the last one. A nowTime exactly equal to startTime falls through
                // and yields "1".
                if (startTime < nowTime && nowTime < this.parseDate("2024-01-02")) {
                    return "";
                }
                // The boundary is midnight of the day after the last day off, so from that moment
                // the holiday counts as finished.
                if (nowTime >= this.parseDate("2024-01-02")) {
                    return null;
                }
                // Reaching here means nowTime <= startTime, so the difference is never negative.
                // The chained integer divisions truncate to whole days, and +1 rounds up. For
                // example, a start of 2024-10-01 00:00 with now at 2024-09-29 12:00 is 36 h,
                // giving 1 + 1 = "2".
                days = (startTime - nowTime) / 24 / 3600 / 1000 + 1;
                result = String.valueOf(days);
                break;
            case "春节":
                if (startTime < nowTime && nowTime < this.parseDate("2024-02-18")) {
                    return "";
                }
                if (nowTime >= this.parseDate("2024-02-18")) {
                    return null;
                }
                days = (startTime - nowTime) / 24 / 3600 / 1000 + 1;
                result = String.valueOf(days);
                break;
            case "清明节":
                if (startTime < nowTime && nowTime < this.parseDate("2024-04-07")) {
                    return "";
                }
                if (nowTime >= this.parseDate("2024-04-07")) {
                    return null;
                }
                days = (startTime - nowTime) / 24 / 3600 / 1000 + 1;
                result = String.valueOf(days);
                break;
            case "劳动节":
                if (startTime < nowTime && nowTime < this.parseDate("2024-05-06")) {
                    return "";
                }
                if (nowTime >= this.parseDate("2024-05-06")) {
                    return null;
                }
                days = (startTime - nowTime) / 24 / 3600 / 1000 + 1;
                result = String.valueOf(days);
                break;
            case "端午节":
                if (startTime < nowTime && nowTime < this.parseDate("2024-06-11")) {
                    return "";
                }
                if (nowTime >= this.parseDate("2024-06-11")) {
                    return null;
                }
                days = (startTime - nowTime) / 24 / 3600 / 1000 + 1;
                result = String.valueOf(days);
                break;
            case "中秋节":
                if (startTime < nowTime && nowTime < this.parseDate("2024-09-18")) {
                    return "";
                }
                if (nowTime >= this.parseDate("2024-09-18")) {
                    return null;
                }
                days = (startTime - nowTime) / 24 / 3600 / 1000 + 1;
                result = String.valueOf(days);
                break;
            case "国庆节":
                if (startTime < nowTime && nowTime < this.parseDate("2024-10-08")) {
                    return "";
                }
                if (nowTime >= this.parseDate("2024-10-08")) {
                    return null;
                }
                days = (startTime - nowTime) / 24 / 3600 / 1000 + 1;
                result = String.valueOf(days);
                break;
        }
        // An unmatched name leaves result null, so the caller treats it like a finished holiday.
        return result;
    }

    /**
     * Turns a yyyy-MM-dd string into epoch milliseconds at midnight in the default time zone. A
     * null parse result gives 0, and a ParseException propagates unchecked up through
     * refreshHolidays and initView.
     */
    private long parseDate(String date) {
        Date parse = null;
        try {
            parse = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date);
            if (parse == null) {
                return 0;
            }
            return parse.getTime();
        } catch (Throwable thrown) {
            // the checked ParseException is passed on unchanged
            throw sneakyThrow(thrown);
        }
    }

    /**
     * T is erased, so the cast is unchecked and the original exception is thrown as is. The
     * RuntimeException return type lets callers write throw sneakyThrow(...), so the compiler sees
     * no path that falls through.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private AppCompatImageView getBackView() {
        return backView.getValue();
    }

    private AppCompatTextView getTodayView() {
        return todayView.getValue();
    }

    private RecyclerView getRecyclerView() {
        return recyclerView.getValue();
    }

    private PlaceholderTextAdapter getAdapter() {
        return adapter.getValue();
    }

    @Override
    protected int getLayoutId() {
        return ViewIds.activity_holiday_detail;
    }

    @Override
    protected void initView() {
        // all three optional parameters take their defaults (mask 7)
        BaseActivity.setDefaultWindow(this, 0, 0, false, 7, null);
        bindBackClick();
        setupRecyclerView();
        refreshHolidays();
    }

    @Override
    protected Class<?> getActivityClass() {
        return HolidayDetailActivity.class;
    }

    /**
     * Upcoming and ongoing holidays go to the adapter in map order as they are met. Finished ones
     * wait in items and are appended afterwards.
     */
    private void refreshHolidays() {
        items.clear();
        Iterator<Map.Entry<String, String>> iterator = holidays.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            HolidayDetail detail;
            switch (entry.getKey()) {
                case "元旦":
                    // The start passed in is the first day off from the schedule text
                    // (2023-12-30), not the map date (2024-01-01). From 2023-12-30 on, the row
                    // shows "" instead of a count.
                    detail = new HolidayDetail(entry.getKey(), entry.getValue(), computeHolidayDays(entry.getKey(), parseDate("2023-12-30"), startTime), "2023-12-30(周六) ~ 2024-01-01(周一) 放假，一共3天。");
                    // A null distance sends the row to items, and continue skips the adapter add
                    // at the bottom of the loop.
                    if (detail.getDistance() == null) {
                        items.add(detail);
                        continue;
                    }
                    break;
                case "春节":
                    detail = new HolidayDetail(entry.getKey(), entry.getValue(), computeHolidayDays(entry.getKey(), parseDate("2024-02-10"), startTime), "2024-02-10(周六) ~ 2024-02-17(周六) 放假，一共8天。其中2024-02-04（周日）、2024-02-18（周日）补班");
                    if (detail.getDistance() == null) {
                        items.add(detail);
                        continue;
                    }
                    break;
                case "清明节":
                    detail = new HolidayDetail(entry.getKey(), entry.getValue(), computeHolidayDays(entry.getKey(), parseDate("2024-04-04"), startTime), "2024-04-04(周四) ~ 2024-04-06(周六) 放假，一共3天。其中2024-04-07（周日）补班");
                    if (detail.getDistance() == null) {
                        items.add(detail);
                        continue;
                    }
                    break;
                case "劳动节":
                    detail = new HolidayDetail(entry.getKey(), entry.getValue(), computeHolidayDays(entry.getKey(), parseDate("2024-05-01"), startTime), "2024-05-01(周三) ~ 2024-05-05(周日) 放假，一共5天。其中2024-04-28（周日）、2024-05-11（周六）补班");
                    if (detail.getDistance() == null) {
                        items.add(detail);
                        continue;
                    }
                    break;
                case "端午节":
                    // Here too the start passed in (2024-06-08) is earlier than the shown map date
                    // (2024-06-10). The end boundary in computeHolidayDays is 2024-06-11.
                    detail = new HolidayDetail(entry.getKey(), entry.getValue(), computeHolidayDays(entry.getKey(), parseDate("2024-06-08"), startTime), "2024-06-08(周六) ~ 2024-06-10(周一) 放假，一共3天。");
                    if (detail.getDistance() == null) {
                        items.add(detail);
                        continue;
                    }
                    break;
                case "中秋节":
                    detail = new HolidayDetail(entry.getKey(), entry.getValue(), computeHolidayDays(entry.getKey(), parseDate("2024-09-15"), startTime), "2024-09-15(周日) ~ 2024-09-17(周二) 放假，一共3天。其中2024-09-14（周六）补班");
                    if (detail.getDistance() == null) {
                        items.add(detail);
                        continue;
                    }
                    break;
                case "国庆节":
                    detail = new HolidayDetail(entry.getKey(), entry.getValue(), computeHolidayDays(entry.getKey(), parseDate("2024-10-01"), startTime), "2024-10-01(周二) ~ 2024-10-07(周一) 放假，一共7天。其中2024-09-29（周日）、2024-10-12（周六）补班");
                    if (detail.getDistance() == null) {
                        items.add(detail);
                        continue;
                    }
                    break;
                // Names without a case build no row and are skipped entirely.
                default:
                    continue;
            }
            // Only reached via break, that is, for holidays whose distance is non-null.
            getAdapter().add(detail);
        }

        // holidays that are already over go to the end of the list
        for (HolidayDetail finished : items) {
            getAdapter().add(finished);
        }

        items.clear();
        // Announces everything now in the adapter as one insertion starting at position 0,
        // counting all rows that add put there.
        getAdapter().notifyItemRangeInserted(0, getAdapter().getItemCount());
        // Formats the captured instant as a Chinese yyyy年MM月dd日 date followed by the weekday name
        // from pattern E, both under Locale.CHINA.
        getTodayView().setText("今天是 " + new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(startTime) + " " + new SimpleDateFormat("E", Locale.CHINA).format(startTime));
    }

    /**
     * Zero-argument Kotlin lambda (arity 0 passed to Lambda) that creates a new adapter each time
     * invoke is called. Lazy calls it at most once per activity.
     */
    private static final class AdapterFactory
            extends Lambda<PlaceholderTextAdapter>
            implements Function0<PlaceholderTextAdapter> {

        static final AdapterFactory INSTANCE = new AdapterFactory();

        public final PlaceholderTextAdapter invoke() {
            return new PlaceholderTextAdapter();
        }

        AdapterFactory() {
            super(0);
        }
    }

    /**
     * Inner, not static, because invoke needs the enclosing activity to call findViewById.
     */
    private final class RecyclerViewGetter
            extends Lambda<RecyclerView>
            implements Function0<RecyclerView> {

        RecyclerViewGetter() {
            super(0);
        }

        public final RecyclerView invoke() {
            return HolidayDetailActivity.this.findViewById(ResourceIds.recyclerView);
        }
    }

    private final class TodayViewGetter
            extends Lambda<AppCompatTextView>
            implements Function0<AppCompatTextView> {

        TodayViewGetter() {
            super(0);
        }

        public final AppCompatTextView invoke() {
            return HolidayDetailActivity.this.findViewById(ResourceIds.today);
        }
    }

    private final class BackViewGetter
            extends Lambda<AppCompatImageView>
            implements Function0<AppCompatImageView> {

        BackViewGetter() {
            super(0);
        }

        public final AppCompatImageView invoke() {
            return HolidayDetailActivity.this.findViewById(ResourceIds.back);
        }
    }

    /**
     * Kotlin-style companion holder. The public constructor taking a DefaultConstructorMarker only
     * delegates to the private one.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private void bindBackClick() {
        // finish runs only when checkDoubleClick returns a non-null Boolean. The returned value
        // itself is never inspected.
        getBackView().setOnClickListener(view -> {
            Boolean allowed = checkDoubleClick();
            if (allowed != null) finish();
        });
    }

    /**
     * A vertical, non-reversed list. A null item animator turns off the default add and change
     * animations, and setHasFixedSize tells the RecyclerView that content changes do not alter its
     * own size.
     */
    private void setupRecyclerView() {
        RecyclerView recyclerView = this.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getSelf(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(getAdapter());
        recyclerView.setHasFixedSize(true);
    }
}
