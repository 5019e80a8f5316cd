/*
 * A tap counter screen: onCreate inflates the button panel, sets the title and wires four click
 * listeners, each of which forwards to a static handler that receives this activity. The
 * increment, decrement and reset handlers change the count field first and then write its decimal
 * text into the footer, so after each tap the footer matches the field. setCount changes the field
 * without touching the footer.
 */
package com.tools.box.tools;

import android.os.Bundle;
import android.view.View;

import java.util.Objects;

import base.BaseActivity;

import app.binding.ButtonPanelBinding;

public final class JiShuQiActivity extends BaseActivity {
    private ButtonPanelBinding binding;
    /**
     * Starts at 0 with each new instance of the activity.
     */
    private int count;

    /**
     * Throws NullPointerException until onCreate has assigned the binding, so every handler relies
     * on onCreate having run first.
     */
    public final ButtonPanelBinding getBinding() {
        ButtonPanelBinding buttonPanelBinding = this.binding;
        Objects.requireNonNull(buttonPanelBinding);
        return buttonPanelBinding;
    }

    public final int getCount() {
        return this.count;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = ButtonPanelBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());
        getBinding().titleBar.icon.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                JiShuQiActivity.onBackClick(JiShuQiActivity.this, view);
            }
        });
        getBinding().titleBar.title.setText("计数器");
        getBinding().buttonOne.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                JiShuQiActivity.onIncrementClick(JiShuQiActivity.this, view);
            }
        });
        getBinding().buttonTwo.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                JiShuQiActivity.onDecrementClick(JiShuQiActivity.this, view);
            }
        });
        getBinding().subtitle.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                JiShuQiActivity.onResetClick(JiShuQiActivity.this, view);
            }
        });
    }

    private static final void onBackClick(JiShuQiActivity jiShuQiActivity, View view) {
        jiShuQiActivity.finish();
    }

    private static final void onIncrementClick(JiShuQiActivity jiShuQiActivity, View view) {
        // No bound is checked: past Integer.MAX_VALUE the int wraps to Integer.MIN_VALUE.
        jiShuQiActivity.count++;
        jiShuQiActivity.getBinding().footer.setText(String.valueOf(jiShuQiActivity.count));
    }

    private static final void onDecrementClick(JiShuQiActivity jiShuQiActivity, View view) {
        // May go below zero; from 0 one tap shows "-1".
        jiShuQiActivity.count--;
        jiShuQiActivity.getBinding().footer.setText(String.valueOf(jiShuQiActivity.count));
    }

    private static final void onResetClick(JiShuQiActivity jiShuQiActivity, View view) {
        jiShuQiActivity.count = 0;
        jiShuQiActivity.getBinding().footer.setText(String.valueOf(jiShuQiActivity.count));
    }
}
