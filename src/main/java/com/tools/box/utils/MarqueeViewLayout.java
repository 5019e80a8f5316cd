/*
 * Scrolls one line of text sideways in a loop, as a ticker that ignores touch. Construction
 * inflates a layout holding a TextView, sizes that view to the full display, and adds it as the
 * only child. startMarquee() resets the offset and posts this Runnable; run() scrolls the inner
 * container and reposts itself until its callbacks are removed.
 */
package com.tools.box.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.consent.ViewIds;
import app.consent.ResourceIds;

public class MarqueeViewLayout extends HorizontalScrollView implements
        Runnable {
    private int scrollOffset;
    private int displayWidth, speed = 5;
    private Context context;
    private LinearLayout container;
    private TextView textView;

    public MarqueeViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    void initViews() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        displayWidth = wm.getDefaultDisplay().getWidth();
        container = (LinearLayout) LayoutInflater.from(context).inflate(ViewIds.marqueeLayout, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                wm.getDefaultDisplay().getWidth(), wm
                .getDefaultDisplay().getHeight());
        textView = container.findViewById(ResourceIds.textView);
        textView.setLayoutParams(params);
        addView(container);
    }

    public void startMarquee() {
        removeCallbacks(this);
        scrollOffset = 0;
        post(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false keeps the scroll view from handling touches, so users cannot drag the
        // text.
        return false;
    }

    @Override
    public void run() {
        container.scrollTo(scrollOffset, 0);
        scrollOffset += 10;
        // Once the offset reaches the display width the text has left on the left side; jumping to
        // minus that width brings it back in from the right.
        if (scrollOffset >= displayWidth) {
            container.scrollTo(-displayWidth, 0);
            scrollOffset = -displayWidth;
        }
        // With speed 5 the delay is 100 / 5 = 20 ms, so each 10-pixel step gives about 500 pixels
        // a second.
        postDelayed(this, 100 / speed);
    }

    public void setLoopText(String loopText) {
        if (!TextUtils.isEmpty(loopText))
            textView.setText(loopText);
    }
}
