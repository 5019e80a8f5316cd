/*
 * Shows a feedback form with a back button and a submit button. Back finishes the activity, and
 * submit only hides the input panel and shows the success panel.
 */
package com.tools.box;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import app.consent.ResourceIds;
import app.consent.ViewIds;

public final class FeedBackActivity extends AppCompatActivity {
    private EditText feedbackInput;

    /**
     * Requires the content view to be set first; binds back to finish and submit to the panel
     * swap.
     */
    private final void bindViews() {
        this.feedbackInput = findViewById(ResourceIds.feedback_input);
        findViewById(ResourceIds.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FeedBackActivity.onBackClick(FeedBackActivity.this, view);
            }
        });
        findViewById(ResourceIds.submit_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FeedBackActivity.onSubmitClick(FeedBackActivity.this, view);
            }
        });
    }

    private static final void onBackClick(FeedBackActivity feedBackActivity, View view) {
        Intrinsics.checkNotNullParameter(feedBackActivity, "this$0");
        feedBackActivity.finish();
    }

    /**
     * No input is checked here, so any text, including none, leads straight to the success panel.
     */
    private static final void onSubmitClick(FeedBackActivity feedBackActivity, View view) {
        Intrinsics.checkNotNullParameter(feedBackActivity, "this$0");
        feedBackActivity.showSuccessPanel();
    }

    /**
     * The input panel is gone, taking no space, while the success
     * panel shows.
     */
    private final void showSuccessPanel() {
        findViewById(ResourceIds.input_panel).setVisibility(View.GONE);
        findViewById(ResourceIds.success_panel).setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before bindViews, which would otherwise get null from
        // findViewById and throw on setting the listeners.
        setContentView(ViewIds.activity_feed_back);
        bindViews();
    }
}
