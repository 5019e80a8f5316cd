// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served by any registry
// here). Written from the app's callers: only the members they use.
package com.bigkoo.pickerview.view;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-column options picker: a "取消"/"确定" bar above a wheel over the items; 确定 reports the
 * shown item's index.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final List<T> items = new ArrayList<>();
    private final TextView value;
    private int selected;

    public OptionsPickerView(OptionsPickerBuilder options) {
        super(options.context);
        LinearLayout bar = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            if (!items.isEmpty() && options.optionsSelectListener != null) {
                // This stub has one column only, so the second and third indexes are always 0,
                // while the library's picker can fill up to three linked columns.
                options.optionsSelectListener.onOptionsSelect(selected, 0, 0, v);
            }
            dismiss();
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        setContent(bar);
        value = addWheel("选项", delta -> {
            if (!items.isEmpty()) {
                selected = Math.max(0, Math.min(items.size() - 1, selected + delta));
                showSelected();
            }
        });
    }

    public void setPicker(List<T> options) {
        items.clear();
        items.addAll(options);
        selected = 0;
        showSelected();
    }

    private void showSelected() {
        value.setText(items.isEmpty() ? "" : String.valueOf(items.get(selected)));
    }
}
