package com.tools.box.tools;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import x7.h_2;

import app.consent.ViewIds;
import app.consent.ColorRes;

public class BrowserActivity extends AppCompatActivity {
    @BindView
    WebView root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ViewIds.activity_browser);
        ButterKnife.bind(this);
        h_2.p0(this).k(true).j0(ColorRes.status_bar).R(ColorRes.navigation_bar).c(true).G();
        // The URL is read from the extra whose key is "网址". A JavaScript flag of 1 enables
        // scripts, while a missing value or any other value leaves them off.
        String url = getIntent().getStringExtra("网址");
        int isCanJs = getIntent().getIntExtra("isCanJs", 0);
        // The URL is loaded before the WebViewClient is set, so redirects during this first load
        // may not go through the override.
        root.loadUrl(url);
        if (isCanJs == 1) {
            root.getSettings().setJavaScriptEnabled(true);
        }
        root.setWebViewClient(new WebViewClient() {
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
