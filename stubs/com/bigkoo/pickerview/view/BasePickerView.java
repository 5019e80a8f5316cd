// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served by any registry
// here). Written from the app's callers: only the members they use.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A picker panel shown at the bottom of the activity over a dimmed backdrop (a tap on the backdrop
 * closes it when outside-cancelable). Each wheel is a column with a "▲" and a "▼" button around its
 * value; the buttons turn it.
 */
public abstract class BasePickerView {
    protected final Context context;
    protected final FrameLayout backdrop;
    protected final LinearLayout wheels;
    private boolean outSideCancelable = true;

    protected BasePickerView(Context context) {
        this.context = context;
        this.backdrop = new FrameLayout(context);
        backdrop.setBackgroundColor(0x60000000);
        backdrop.setClickable(true);
        backdrop.setOnClickListener(v -> {
            if (outSideCancelable) {
                dismiss();
            }
        });
        this.wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        wheels.setBackgroundColor(0xFFFFFFFF);
    }

    /** Puts the panel (the given content, the wheels below it) at the bottom of the backdrop. */
    protected final void setContent(View content) {
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setClickable(true);
        panel.setBackgroundColor(0xFFFFFFFF);
        if (content != null) {
            panel.addView(content);
        }
        panel.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        backdrop.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** Adds a wheel column whose buttons (described "<name>+" and "<name>-") call step(+1/-1). */
    protected final TextView addWheel(String name, WheelStep step) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        TextView value = new TextView(context);
        value.setGravity(Gravity.CENTER);
        value.setTextSize(18f);
        value.setTextColor(0xFF333333);
        Button up = new Button(context);
        up.setText("▲");
        up.setContentDescription(name + "+");
        up.setOnClickListener(v -> step.step(1));
        Button down = new Button(context);
        down.setText("▼");
        down.setContentDescription(name + "-");
        down.setOnClickListener(v -> step.step(-1));
        column.addView(up);
        column.addView(value);
        column.addView(down);
        wheels.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return value;
    }

    protected interface WheelStep {
        void step(int delta);
    }

    protected final void setOutSideCancelable(boolean cancelable) {
        this.outSideCancelable = cancelable;
    }

    public void show() {
        if (isShowing() || !(context instanceof Activity)) {
            return;
        }
        ViewGroup root = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        root.addView(backdrop, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public boolean isShowing() {
        return backdrop.getParent() != null;
    }

    public void dismiss() {
        if (isShowing()) {
            ((ViewGroup) backdrop.getParent()).removeView(backdrop);
        }
    }
}
