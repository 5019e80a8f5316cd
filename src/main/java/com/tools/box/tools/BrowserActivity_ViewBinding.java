package com.tools.box.tools;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import i2.a_2;

import app.consent.ResourceIds;

/**
 * Fills the WebView field of BrowserActivity from the content view, using the root id.
 */
public class BrowserActivity_ViewBinding implements Unbinder {
    private BrowserActivity target;

    public BrowserActivity_ViewBinding(BrowserActivity target, View source) {
        this.target = target;

        target.root = a_2.c(source, ResourceIds.root, "field 'root'", WebView.class);
    }
}
