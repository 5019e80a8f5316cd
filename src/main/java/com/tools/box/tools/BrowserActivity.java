/*
 * Shows a single web page in a full-screen WebView. The URL and a JavaScript switch come from the
 * starting intent, and followed links keep loading inside the same view.
 */
package com.tools.box.tools;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;

import app.consent.ViewIds;
import app.consent.ResourceIds;
import app.consent.ColorRes;

public class BrowserActivity extends AppCompatActivity {
    @BindView(ResourceIds.root)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ViewIds.activity_browser);
        ButterKnife.bind(this);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(ColorRes.status_bar).navigationBarColor(ColorRes.navigation_bar).autoDarkModeEnable(true).init();
        // The page address is the string extra stored under this key.
        String url = getIntent().getStringExtra("网址");
        // JavaScript is enabled only when the extra equals 1. A missing extra reads as 0, which
        // leaves the WebView's default.
        int isCanJs = getIntent().getIntExtra("isCanJs", 0);
        webView.loadUrl(url);
        if (isCanJs == 1) {
            webView.getSettings().setJavaScriptEnabled(true);
        }
        // Returning true after loading the URL in the same view keeps link navigation inside this
        // WebView, rather than handing the link to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                //使用WebView加载显示url
                view.loadUrl(url);
                //返回true
                return true;
            }
        });

    }

}
