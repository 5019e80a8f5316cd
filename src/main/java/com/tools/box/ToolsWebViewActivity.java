/*
 * Shows a web page in a WebView under a title bar with a close icon. Callers put the title and URL
 * under the keys the Companion returns; onCreate inflates the binding and loadPage reads both
 * extras. When the URL extra is missing or empty, nothing is set up: the title stays unset, the
 * close icon gets no listener and no page loads.
 */
package com.tools.box;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.binding.WebViewBaseBinding;

public final class ToolsWebViewActivity extends AppCompatActivity {
    /**
     * The Companion exposes the extra keys, so that callers put the title and URL under them.
     */
    public static final Companion Companion = new Companion(null);
    private static final String TITLE_KEY = "webTitle";
    private static final String URL_KEY = "webUrl";

    private WebViewBaseBinding binding;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Only delegates to the private constructor; the marker argument is ignored, and the
         * static field above passes null.
         */
        public Companion(DefaultConstructorMarker defaultArgsMarker) {
            this();
        }

        public final String getTitleKey() {
            return TITLE_KEY;
        }

        public final String getUrlKey() {
            return URL_KEY;
        }
    }

    private void loadPage() {
        String title = getIntent().getStringExtra(TITLE_KEY);
        String webUrl = getIntent().getStringExtra(URL_KEY);
        if (!TextUtils.isEmpty(webUrl)) {
            WebViewBaseBinding binding = this.binding;
            if (binding != null) {
                binding.icon.setOnClickListener(view -> onCloseClick(this, view));
                binding.title.setText(title);
                // JavaScript, DOM storage and script-opened windows are enabled, and both zoom
                // options are off, all before the URL is loaded so the page starts with these
                // settings.
                WebSettings settings = binding.webView.getSettings();
                settings.setJavaScriptCanOpenWindowsAutomatically(true);
                settings.setJavaScriptEnabled(true);
                settings.setDomStorageEnabled(true);
                settings.setSupportZoom(false);
                settings.setBuiltInZoomControls(false);
                settings.setUseWideViewPort(false);
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                settings.setLoadWithOverviewMode(true);
                Objects.requireNonNull(webUrl);
                binding.webView.loadUrl(webUrl);
            }
        }
    }

    private static void onCloseClick(ToolsWebViewActivity activity, View view) {
        activity.finish();
    }

    /**
     * 生命周期
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = WebViewBaseBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        loadPage();
    }
}
