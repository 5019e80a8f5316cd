/*
 * Generates an MD5 text for the typed input: onCreate inflates the layout and wires the back,
 * clear and generate buttons to static handlers that receive the activity. Generate passes the
 * input to ToolUtils.md5 and shows the returned string in the label; clear empties both the input
 * and the label.
 */
package com.tools.box.tools;

import android.os.Bundle;
import android.view.View;

import java.util.Objects;

import base.BaseActivity;

import app.binding.ButtonEditBinding;

import util.ToolUtils;

public final class MD5Activity extends BaseActivity {
    private ButtonEditBinding binding;

    /**
     * Throws NullPointerException if called before onCreate assigns the binding.
     */
    public final ButtonEditBinding getBinding() {
        ButtonEditBinding buttonEditBinding = this.binding;
        Objects.requireNonNull(buttonEditBinding);
        return buttonEditBinding;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = ButtonEditBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());
        getBinding().titleBar.title.setText("生成MD5");
        getBinding().titleBar.icon.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                MD5Activity.onBackClick(MD5Activity.this, view);
            }
        });
        getBinding().secondButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                MD5Activity.onClearClick(MD5Activity.this, view);
            }
        });
        getBinding().firstButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                MD5Activity.onGenerateClick(MD5Activity.this, view);
            }
        });
    }

    private static final void onBackClick(MD5Activity activity, View view) {
        activity.finish();
    }

    private static final void onClearClick(MD5Activity activity, View view) {
        // Clearing the label too keeps an old result from standing next to new input.
        activity.getBinding().input.setText("");
        activity.getBinding().label.setText("");
    }

    private static final void onGenerateClick(MD5Activity activity, View view) {
        // Input is not checked, so empty text is passed on as is and its result shown.
        String md5 = ToolUtils.md5(activity.getBinding().input.getText().toString());
        activity.getBinding().label.setText(md5);
    }
}
