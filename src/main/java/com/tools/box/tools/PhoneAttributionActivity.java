package com.tools.box.tools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import b8.j_2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import util.DialogHelper;

import x7.h_2;

import app.consent.ColorRes;
import app.consent.ResourceIds;
import app.consent.StringIds;
import app.consent.ViewIds;

/**
 * Looks up phone attribution through an HTTP API and shows the response fields in a card.
 */
public class PhoneAttributionActivity extends AppCompatActivity {
    @BindView
    CardView card;
    @BindView
    CardView copy;
    @BindView
    ExtendedFloatingActionButton fab;
    @BindView
    ViewGroup root;
    @BindView
    TextInputEditText textInputEditText;
    @BindView
    TextInputLayout textInputLayout;
    @BindView
    AutoCompleteTextView textView;
    @BindView
    Toolbar toolbar;

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    /**
     * Empty input shows an inline error. Otherwise a progress dialog is shown until the callback
     * runs.
     */
    private void onQueryClick(View view) {
        if (TextUtils.isEmpty(this.textInputEditText.getText().toString())) {
            this.textInputLayout.setError(getString(StringIds.emptyInput));
            this.textInputLayout.setErrorEnabled(true);
        } else {
            DialogHelper.show(this);
            // The number is URI-encoded before it is put into the query string.
            z7.a_2.B(this, "https://tenapi.cn/tel/?tel=" + Uri.encode(this.textInputEditText.getText().toString())).z("Charset", "UTF-8").O(new j_2() {
                @Override
                @SuppressLint("SetTextI18n")
                public void b(String response, Exception exception) {
                    // The dialog is dismissed before parsing, so it closes even when parsing
                    // fails.
                    DialogHelper.dialog.dismiss();
                    try {
                        // The response is parsed as a generic string-to-object map. Parse errors,
                        // including a null response on network failure, are swallowed silently.
                        HashMap map = (HashMap) new k6.e_2().i(response, new q6.a_2<HashMap<String, Object>>() {
                        }.e());
                        TransitionManager.beginDelayedTransition(PhoneAttributionActivity.this.root, new AutoTransition());
                        PhoneAttributionActivity.this.card.setVisibility(View.VISIBLE);
                        // Missing keys appear as the text "null" in the output.
                        PhoneAttributionActivity.this.textView.setText(map.get("tel") + "\n" + map.get("local") + "\n" + map.get("duan") + "\n" + map.get("type") + "\n" + map.get("yys") + "\n" + map.get("bz"));
                    } catch (Exception unused) {
                    }
                }
            }).D();
        }
    }

    private void onCopyClick(View view) {
        ((ClipboardManager) view.getContext().getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("clipboard", this.textView.getText().toString()));
        l8.b_2.d((Activity) view.getContext()).h(StringIds.copiedTitle).f(StringIds.copiedMessage).e(getResources().getColor(ColorRes.alertBackground)).j();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(ViewIds.activityPhoneAttribution);
        ButterKnife.bind(this);
        h_2.p0(this).k(true).j0(ColorRes.statusBar).R(ColorRes.navigationBar).c(true).G();
        this.toolbar.setTitle(getString(StringIds.phoneAttributionTitle));
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        this.toolbar.setNavigationOnClickListener(view -> onNavigationClick(view));
        // These lookups overwrite the fields ButterKnife already bound, with views found by the
        // same ids.
        this.textInputEditText = (TextInputEditText) findViewById(ResourceIds.textInputEditText);
        this.textInputLayout = (TextInputLayout) findViewById(ResourceIds.textInputLayout);
        this.textView = (AutoCompleteTextView) findViewById(ResourceIds.textView);
        this.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                PhoneAttributionActivity.this.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        this.fab.setOnClickListener(view -> onQueryClick(view));
        this.copy.setOnClickListener(view -> onCopyClick(view));
    }
}
