/*
 * Pretty-prints text shaped like JSON on a worker thread while a horizontal progress dialog tracks
 * each character. onFormatClick checks the input, opens the dialog with its maximum set to the
 * character count and starts a thread running formatJson. formatJson rebuilds the text into
 * result[0], then hands the dialog and result back to the UI thread through showResult, which
 * closes the dialog and reveals the result card. No JSON parser is used, so malformed input is
 * still re-indented rather than refused. The copy button puts the shown result on the clipboard.
 */
package com.tools.box.tools;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tapadoo.alerter.Alerter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;
import java.util.Scanner;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;

import app.consent.ColorRes;
import app.consent.ResourceIds;
import app.consent.PluralIds;
import app.consent.StringIds;
import app.consent.ViewIds;

public class JsonActivity extends AppCompatActivity {
    @BindView(ResourceIds.button1)
    MaterialButton formatButton;
    @BindView(ResourceIds.button2)
    MaterialButton copyButton;
    @BindView(ResourceIds.card)
    CardView resultCard;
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

    private void onToolbarNavigationClick(View view) {
        onBackPressed();
    }

    /**
     * Runs on the UI thread only, through runOnUiThread at the end of formatJson. The dialog is
     * dismissed before anything else, so it closes even if showing the result throws.
     */
    private void showResult(ProgressDialog progressDialog, String[] result) {
        progressDialog.dismiss();
        StringBuilder sb = new StringBuilder();
        try {
            // With the \Z delimiter the whole string comes back as one token; an empty result
            // yields no token and leaves the builder empty.
            Scanner scanner = new Scanner(result[0]).useDelimiter("\\Z");
            while (scanner.hasNext()) {
                sb.append(scanner.next());
            }
            // The delayed transition must start before the visibility change so that the card's
            // appearance is animated.
            TransitionManager.beginDelayedTransition(root, new AutoTransition());
            resultCard.setVisibility(View.VISIBLE);
            resultText.setText(sb);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Re-indents the text character by character, copying string literals (and escaped characters) unchanged.
    private void formatJson(char[] chars, ProgressDialog progressDialog, String[] result, boolean[] inString, String lineSeparator) {
        // Gives this worker thread its own Looper; each format click starts a new thread, so
        // prepare runs once per thread.
        Looper.prepare();
        // Depth in spaces, moved in steps of 4 by openers and closers. Example: {"a":1} becomes {,
        // a line break, four spaces, "a": 1, a line break and } at indent 0.
        int indent = 0;
        for (int index = 0; index < chars.length; index++) {
            char c = chars[index];
            // Progress is the index of the char being read, within 0 to chars.length - 1 of the
            // dialog's max.
            progressDialog.setProgress(index);
            // Every unescaped quote flips inString, so commas, colons and brackets inside string
            // literals are copied without adding breaks.
            if (c == '\"') {
                result[0] = result[0] + c;
                inString[0] = !inString[0];
            } else if (inString[0]) {
                StringBuilder sb = new StringBuilder();
                sb.append(result[0]);
                sb.append(c);
                // A backslash inside a string also copies the next char, so an escaped quote does
                // not end the string. A trailing backslash is copied alone.
                sb.append(c == '\\' && index + 1 < chars.length ? chars[++index] : "");
                result[0] = sb.toString();
            } else if (c == ',') {
                StringBuilder sb = new StringBuilder();
                sb.append(result[0]);
                sb.append(c);
                sb.append(lineSeparator);
                // After a comma the next item starts on a new line at the current depth; at depth
                // 0 or below no padding is added.
                sb.append(indent > 0 ? String.format("%" + indent + "s", "") : "");
                result[0] = sb.toString();
            } else if (c == ':') {
                result[0] = result[0] + c + " ";
            } else if (c == '[' || c == '{') {
                // An opener ends its line and pads the next one a level (4 spaces) deeper.
                result[0] = result[0] + c + lineSeparator + String.format("%" + (indent + 4) + "s", "");
                indent += 4;
            } else if (!(c == ']' || c == '}')) {
                // Whitespace outside strings is dropped, so the input's own layout is replaced by
                // the new indentation.
                if (!Character.isWhitespace(c)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(result[0]);
                    sb.append(c);
                    // A backslash outside a string also takes the following char with it, as
                    // inside strings.
                    sb.append(c == '\\' && index + 1 < chars.length ? chars[++index] : "");
                    result[0] = sb.toString();
                }
            } else {
                // A closer goes on its own line one level shallower; more closers than openers
                // drive the indent below 0, where no padding is written.
                int newIndent = indent - 4;
                StringBuilder sb = new StringBuilder();
                sb.append(result[0]);
                sb.append(lineSeparator);
                sb.append(newIndent > 0 ? String.format("%" + newIndent + "s", "") : "");
                sb.append(c);
                result[0] = sb.toString();
                indent = newIndent;
            }
        }
        // result is a one-element array so the worker lambda and the UI thread share one mutable
        // slot.
        runOnUiThread(() -> showResult(progressDialog, result));
    }

    private void onFormatClick(View view) {
        // Empty input shows an error on the layout and starts no thread; the text watcher below
        // clears the error on the next edit.
        if (TextUtils.isEmpty(textInputEditText.getText().toString())) {
            textInputLayout.setError("请输入Json内容");
            textInputLayout.setErrorEnabled(true);
            return;
        }
        try {
            // All values captured by the worker lambda are set up here before the dialog opens;
            // the dialog is not cancelable, so it stays until showResult dismisses it.
            char[] chars = textInputEditText.getText().toString().toCharArray();
            String lineSeparator = System.lineSeparator();
            boolean[] inString = {false};
            String[] result = {""};
            ProgressDialog progressDialog = new ProgressDialog(this, PluralIds.progressDialog);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setIndeterminate(false);
            progressDialog.setMax(chars.length);
            progressDialog.setMessage("正在格式化中...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            new Thread(() -> formatJson(chars, progressDialog, result, inString, lineSeparator)).start();
        } catch (Exception ignored) {
        }
    }

    /**
     * Copies whatever the result view holds, under the label "clipboard", then shows a banner with
     * the copied title and message.
     */
    private void onCopyClick(View view) {
        ((ClipboardManager) view.getContext().getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", resultText.getText().toString()));
        Alerter.create((Activity) view.getContext()).setTitle(StringIds.copiedTitle).setText(StringIds.copiedMessage).setBackgroundColorInt(getResources().getColor(ColorRes.alertBackground)).show();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(ViewIds.activityJson);
        // Must follow setContentView, since the bindings look the @BindView ids up in the inflated
        // layout.
        ButterKnife.bind(this);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(ColorRes.statusBar).navigationBarColor(ColorRes.navigationBar).autoDarkModeEnable(true).init();
        this.toolbar.setTitle("Json格式化");
        setSupportActionBar(this.toolbar);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        this.toolbar.setNavigationOnClickListener(view -> onToolbarNavigationClick(view));
        this.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            // Any edit clears the error that an empty format request set.
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                JsonActivity.this.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        this.formatButton.setOnClickListener(view -> onFormatClick(view));
        this.copyButton.setOnClickListener(view -> onCopyClick(view));
    }
}
