// Stand-in for Alerter (com.tapadoo.android:alerter), which no registry here serves. Written from
// the app's callers: only what they use.
package com.tapadoo.alerter;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A banner at the top of the activity's window with a title and a text. It goes away on a tap or
 * after three seconds.
 */
public final class Alerter {
    private static final long DURATION = 3000;

    private final Activity activity;
    private CharSequence title = "";
    private CharSequence text = "";
    private int backgroundColor = Color.DKGRAY;

    private Alerter(Activity activity) {
        this.activity = activity;
    }

    public static Alerter create(Activity activity) {
        // Earlier banners stay here, so several can overlap; Alerter removes the one showing when
        // a new one is created.
        return new Alerter(activity);
    }

    public Alerter setTitle(int titleId) {
        title = activity.getString(titleId);
        return this;
    }

    public Alerter setText(int textId) {
        text = activity.getString(textId);
        return this;
    }

    public Alerter setText(CharSequence text) {
        this.text = text;
        return this;
    }

    public Alerter setBackgroundColorInt(int color) {
        backgroundColor = color;
        return this;
    }

    /** Adds the banner to the window's decor view. */
    public void show() {
        LinearLayout banner = new LinearLayout(activity);
        banner.setOrientation(LinearLayout.VERTICAL);
        banner.setBackgroundColor(backgroundColor);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        banner.setPadding(pad, pad, pad, pad);
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(16);
        TextView textView = new TextView(activity);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        banner.addView(titleView);
        banner.addView(textView);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        Runnable hide = () -> decor.removeView(banner);
        banner.setOnClickListener(v -> hide.run());
        banner.postDelayed(hide, DURATION);
    }
}
