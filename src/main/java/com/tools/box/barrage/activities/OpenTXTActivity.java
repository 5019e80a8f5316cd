/*
 * Lets the user pick a plain-text file with a GET_CONTENT picker and shows its whole content,
 * decoded as UTF-8, in one text view. initView registers the result launcher and then binds the
 * back, open and choose buttons; open and choose both launch the picker, and the returned Uri goes
 * through onTxtPicked into loadTextFile. Unlike the PDF screen, reading happens synchronously
 * inside the result callback, with no worker thread and no job counter. Views are looked up lazily
 * on first access and kept.
 */
package com.tools.box.barrage.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.consent.ResourceIds;
import app.consent.StringIds;
import app.consent.ViewIds;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;

import kotlin.jvm.functions.Function0;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Charsets;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Simple activity that opens a TXT file and displays it in a text view.
 */
public final class OpenTXTActivity extends BaseActivity {

    public static final Companion Companion = new Companion(null);

    /**
     * Each view field looks its view up by id on the first getValue and keeps it, so no getter
     * below may run before the layout is in place.
     */
    private final Lazy backButton = LazyKt.lazy(new Function0<AppCompatImageView>() {
        @Override
        public AppCompatImageView invoke() {
            return (AppCompatImageView) findViewById(ResourceIds.BACK);
        }
    });

    private final Lazy openButton = LazyKt.lazy(new Function0<AppCompatTextView>() {
        @Override
        public AppCompatTextView invoke() {
            return (AppCompatTextView) findViewById(ResourceIds.OPEN_TEXT);
        }
    });

    private final Lazy chooseButton = LazyKt.lazy(new Function0<AppCompatTextView>() {
        @Override
        public AppCompatTextView invoke() {
            return (AppCompatTextView) findViewById(ResourceIds.CHOOSE_TEXT);
        }
    });

    private final Lazy contentView = LazyKt.lazy(new Function0<AppCompatTextView>() {
        @Override
        public AppCompatTextView invoke() {
            return (AppCompatTextView) findViewById(ResourceIds.CONTENT_TEXT);
        }
    });

    private final Lazy progressBar = LazyKt.lazy(new Function0<ProgressBar>() {
        @Override
        public ProgressBar invoke() {
            return (ProgressBar) findViewById(ResourceIds.PROGRESS);
        }
    });

    /**
     * Set by registerTxtPicker; until then launchPicker does nothing.
     */
    private ActivityResultLauncher<Intent> resultLauncher;

    @Override
    protected int getLayoutId() {
        return ViewIds.LAYOUT_OPEN_TXT;
    }

    @Override
    protected Class<?> getActivityClass() {
        return OpenTXTActivity.class;
    }

    @Override
    protected void initView() {
        BaseActivity.setDefaultWindow$default(this, 0, 0, false, 7, null);
        // registerForActivityResult must be called before the activity reaches the STARTED state,
        // so registration stays here, ahead of the click bindings that use the launcher.
        registerTxtPicker();
        bindClickListeners();
    }

    private final void registerTxtPicker() {
        ActivityResultLauncher launcher =
            registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onTxtPicked(this, result)
            );
        Intrinsics.checkNotNullExpressionValue(launcher,
            "registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->\n" +
                    "                result.data?.data?.let {\n" +
                    "                    openTxtFile(it)\n" +
                    "                }\n" +
                    "            }");
        resultLauncher = launcher;
    }

    /**
     * Nothing changes, and the text already shown stays, when the result carries no Intent or no
     * Uri.
     */
    private static final void onTxtPicked(OpenTXTActivity activity, ActivityResult result) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intent intent = result.getData();
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                activity.loadTextFile(data);
            }
        }
    }

    private final void launchPicker() {
        // Does nothing before registerTxtPicker has run; afterwards asks the system picker for
        // content of MIME type text/plain.
        if (resultLauncher != null) {
            ActivityResultLauncher<Intent> activityResultLauncher = resultLauncher;
            if (activityResultLauncher == null) {
                Intrinsics.throwUninitializedPropertyAccessException("resultLauncher");
                throw null;
            }
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.setType("text/plain");
            activityResultLauncher.launch(intent);
        }
    }

    /**
     * Runs in the result callback, which AndroidX delivers on the main thread; the whole file
     * becomes one String held in memory.
     */
    private final void loadTextFile(Uri uri) {
        getProgressBar().setVisibility(View.VISIBLE);
        // Cleared before reading, so a failed read leaves the view empty instead of showing the
        // previous file.
        getContentView().setText("");
        try {
            // openInputStream throws FileNotFoundException when the provider cannot open the Uri;
            // that lands in the catch below with the same toast.
            InputStream openInputStream = getContentResolver().openInputStream(uri);
            // A null stream returns early: the progress bar is hidden, the open button stays.
            if (openInputStream == null) {
                showToast(StringIds.TXT_OPEN_FAILED);
                getProgressBar().setVisibility(View.GONE);
                return;
            }
            // Decodes as UTF-8; byte sequences that are not valid UTF-8 turn into the replacement
            // character instead of making the read fail.
            InputStreamReader inputStreamReader = new InputStreamReader(openInputStream, Charsets.UTF_8);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String text;
            // Works like Kotlin's use block: on a failure closeFinally closes the reader, keeping
            // any close error as suppressed, and the original throwable goes on to the outer
            // catch.
            try {
                text = TextStreamsKt.readText(bufferedReader);
            } catch (Throwable th) {
                CloseableKt.closeFinally(bufferedReader, th);
                throw th;
            }
            // On the normal path the reader, and through it the underlying stream, is closed
            // before the text is shown.
            CloseableKt.closeFinally(bufferedReader, null);
            getContentView().setText(text);
            openInputStream.close();
            inputStreamReader.close();
            bufferedReader.close();
        } catch (Exception e) {
            e.printStackTrace();
            showToast(StringIds.TXT_OPEN_FAILED);
        }
        // Reached after a successful read and after a caught failure, but not after the
        // null-stream return.
        getProgressBar().setVisibility(View.GONE);
        getOpenButton().setVisibility(View.GONE);
    }

    /**
     * Each view getter fails fast, naming the property in the message, if its id is missing from
     * the layout.
     */
    private final AppCompatImageView getBackButton() {
        Object value = backButton.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-back>(...)");
        return (AppCompatImageView) value;
    }

    private final AppCompatTextView getChooseButton() {
        Object value = chooseButton.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-choose>(...)");
        return (AppCompatTextView) value;
    }

    private final AppCompatTextView getContentView() {
        Object value = contentView.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-content>(...)");
        return (AppCompatTextView) value;
    }

    private final AppCompatTextView getOpenButton() {
        Object value = openButton.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-open>(...)");
        return (AppCompatTextView) value;
    }

    private final ProgressBar getProgressBar() {
        Object value = progressBar.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-progress>(...)");
        return (ProgressBar) value;
    }

    /**
     * Open and choose both start the same picker; back closes the screen.
     */
    private final void bindClickListeners() {
        getBackButton().setOnClickListener(view -> onBackClick(this, view));
        getOpenButton().setOnClickListener(view -> onOpenClick(this, view));
        getChooseButton().setOnClickListener(view -> onChooseClick(this, view));
    }

    /**
     * The action runs whenever checkDoubleClick returns non-null, whatever the Boolean's value;
     * only a null return skips it.
     */
    private static final void onChooseClick(OpenTXTActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Boolean checkDoubleClick = activity.checkDoubleClick();
        if (checkDoubleClick != null) {
            checkDoubleClick.booleanValue();
            activity.launchPicker();
        }
    }

    private static final void onBackClick(OpenTXTActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Boolean checkDoubleClick = activity.checkDoubleClick();
        if (checkDoubleClick != null) {
            checkDoubleClick.booleanValue();
            activity.finish();
        }
    }

    private static final void onOpenClick(OpenTXTActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Boolean checkDoubleClick = activity.checkDoubleClick();
        if (checkDoubleClick != null) {
            checkDoubleClick.booleanValue();
            activity.launchPicker();
        }
    }

    /**
     * Holds no members; the marker constructor only delegates to the private one, and the static
     * Companion field holds the single instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
