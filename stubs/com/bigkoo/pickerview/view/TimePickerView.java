// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served by any registry
// here). Written from the app's callers: only the members they use.
package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

/**
 * A date picker with year, month and day wheels, kept within the builder's range (cyclic wheels
 * wrap around within their field instead of stopping).
 */
public class TimePickerView extends BasePickerView {
    private final TimePickerBuilder options;
    private final Calendar current = Calendar.getInstance();
    private final TextView year;
    private final TextView month;
    private final TextView day;

    public TimePickerView(TimePickerBuilder options) {
        super(options.context);
        this.options = options;
        // options.isDialog is never read here, so the picker always shows at the bottom of the
        // activity, unlike Android-PickerView, which shows it in a dialog when isDialog is true.
        setOutSideCancelable(options.outSideCancelable);
        View content = null;
        if (options.layoutRes != 0) {
            content = LayoutInflater.from(options.context).inflate(options.layoutRes, null, false);
            if (options.customListener != null) {
                options.customListener.customLayout(content);
            }
        }
        setContent(content);
        year = addWheel("年", delta -> turn(Calendar.YEAR, delta));
        month = addWheel("月", delta -> turn(Calendar.MONTH, delta));
        day = addWheel("日", delta -> turn(Calendar.DAY_OF_MONTH, delta));
        if (options.date != null) {
            current.setTime(options.date.getTime());
        }
        clampAndShow();
    }

    private void turn(int field, int delta) {
        if (options.cyclic) {
            current.roll(field, delta);
        } else {
            current.add(field, delta);
        }
        clampAndShow();
        if (options.timeSelectChangeListener != null) {
            options.timeSelectChangeListener.onTimeSelectChanged(current.getTime());
        }
    }

    private void clampAndShow() {
        if (options.startDate != null && current.before(options.startDate)) {
            current.setTime(options.startDate.getTime());
        }
        if (options.endDate != null && current.after(options.endDate)) {
            current.setTime(options.endDate.getTime());
        }
        year.setText(current.get(Calendar.YEAR) + "年");
        month.setText((current.get(Calendar.MONTH) + 1) + "月");
        day.setText(current.get(Calendar.DAY_OF_MONTH) + "日");
    }
}
