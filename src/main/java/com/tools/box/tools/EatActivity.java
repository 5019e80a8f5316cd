package com.tools.box.tools;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 今天吃什么: the local web page game whose address comes under {@link #extraKey}.
 */
public class EatActivity extends AppCompatActivity {
    public static final String extraKey = "url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is built in code, so the layout holds no WebView. JavaScript is turned on for
        // the loaded page.
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        // The page address comes only from the launching intent's extra under extraKey.
        webView.loadUrl(getIntent().getStringExtra(extraKey));
    }
}
