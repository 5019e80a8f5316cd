/*
 * ButterKnife binding for BrowserActivity. It looks up the WebView under the root id when
 * constructed, and clears that field on unbind, which may be called only once.
 */
package com.tools.box.tools;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import app.consent.ResourceIds;

public class BrowserActivity_ViewBinding implements Unbinder {
    private BrowserActivity target;

    public BrowserActivity_ViewBinding(BrowserActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, ResourceIds.root, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        BrowserActivity target = this.target;
        // unbind already ran, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.webView = null;
    }
}
