/*
 * Queries an online service for details of a phone number and shows them in a card. onQueryClick
 * rejects empty input, shows a wait dialog and sends a GET to apiUrl plus the encoded input. The
 * response callback closes that dialog, reads the JSON body into a map and writes six fields, one
 * per line, into the result view, revealing the card with a transition. A failed parse or request
 * ends in a short failure toast. Tapping the copy card puts the shown text on the clipboard.
 */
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tapadoo.alerter.Alerter;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import util.DialogHelper;

import com.gyf.immersionbar.ImmersionBar;

import app.consent.ColorRes;
import app.consent.ResourceIds;
import app.consent.StringIds;
import app.consent.ViewIds;

public class PhoneAttributionActivity extends AppCompatActivity {
    /**
     * The lookup service's address; the number is appended to it. A setting, so that runs and
     * tests can point it at a server on this machine.
     */
    public static String apiUrl = "https://tenapi.cn/tel/?tel=";

    @BindView(ResourceIds.card)
    CardView resultCard;
    @BindView(ResourceIds.copy)
    CardView copyCard;
    @BindView(ResourceIds.fab)
    ExtendedFloatingActionButton queryButton;
    @BindView(ResourceIds.root)
    ViewGroup root;
    @BindView(ResourceIds.textInputEditText)
    TextInputEditText textInputEditText;
    @BindView(ResourceIds.textInputLayout)
    TextInputLayout textInputLayout;
    @BindView(ResourceIds.textView)
    AutoCompleteTextView resultText;
    @BindView(ResourceIds.toolbar)
    Toolbar toolbar;

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    private void onQueryClick(View view) {
        if (TextUtils.isEmpty(this.textInputEditText.getText().toString())) {
            this.textInputLayout.setError(getString(StringIds.emptyInput));
            this.textInputLayout.setErrorEnabled(true);
        } else {
            // The dialog opened here is closed through the static DialogHelper.dialog in the
            // callback, so the callback relies on this call having run first.
            DialogHelper.show(this);
            // Uri.encode percent-encodes the input so spaces, + and other reserved characters
            // reach the service as part of the tel value.
            HttpRequest.build(this, apiUrl + Uri.encode(this.textInputEditText.getText().toString())).addHeaders("Charset", "UTF-8").setResponseListener(new ResponseListener() {
                @Override
                @SuppressLint("SetTextI18n")
                public void onResponse(String response, Exception exception) {
                    // Dismissed before parsing, so the dialog closes on success and on failure
                    // alike.
                    DialogHelper.dialog.dismiss();
                    try {
                        // The response is parsed as a generic string-to-object map. A parse error,
                        // or a null response on network failure, shows that the query failed.
                        HashMap map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        TransitionManager.beginDelayedTransition(PhoneAttributionActivity.this.root, new AutoTransition());
                        PhoneAttributionActivity.this.resultCard.setVisibility(View.VISIBLE);
                        // A missing key prints as the text null on its line; Gson reads JSON
                        // numbers in an Object map as Double, so a numeric field shows in Double
                        // form.
                        PhoneAttributionActivity.this.resultText.setText(map.get("tel") + "\n" + map.get("local") + "\n" + map.get("duan") + "\n" + map.get("type") + "\n" + map.get("yys") + "\n" + map.get("bz"));
                    } catch (Exception e) {
                        Toast.makeText(PhoneAttributionActivity.this, "查询失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }).doGet();
        }
    }

    /**
     * Copies the result text under the label "clipboard" and shows a banner with the copied title
     * and message.
     */
    private void onCopyClick(View view) {
        ((ClipboardManager) view.getContext().getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", this.resultText.getText().toString()));
        Alerter.create((Activity) view.getContext()).setTitle(StringIds.copiedTitle).setText(StringIds.copiedMessage).setBackgroundColorInt(getResources().getColor(ColorRes.alertBackground)).show();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(ViewIds.activityPhoneAttribution);
        // Must run after setContentView so the bound ids are found in the inflated layout.
        ButterKnife.bind(this);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(ColorRes.statusBar).navigationBarColor(ColorRes.navigationBar).autoDarkModeEnable(true).init();
        this.toolbar.setTitle(getString(StringIds.phoneAttributionTitle));
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        this.toolbar.setNavigationOnClickListener(view -> onNavigationClick(view));
        // These reassign three fields that ButterKnife.bind already set from the same ids, so they
        // hold the same views.
        this.textInputEditText = findViewById(ResourceIds.textInputEditText);
        this.textInputLayout = findViewById(ResourceIds.textInputLayout);
        this.resultText = findViewById(ResourceIds.textView);
        this.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            // Any edit clears the error set by an empty query.
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                PhoneAttributionActivity.this.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        this.queryButton.setOnClickListener(view -> onQueryClick(view));
        // The copy action hangs on the copy card, not on a button.
        this.copyCard.setOnClickListener(view -> onCopyClick(view));
    }
}
