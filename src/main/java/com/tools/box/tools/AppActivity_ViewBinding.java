/*
 * ButterKnife binding for AppActivity. The constructor looks up the root, toolbar and rv views by
 * id and assigns them to the activity's fields, failing if any is missing or of another type.
 * unbind sets those fields back to null and may be called only once.
 */
package com.tools.box.tools;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import app.consent.ResourceIds;

public class AppActivity_ViewBinding implements Unbinder {
    private AppActivity target;

    public AppActivity_ViewBinding(AppActivity target, View view) {
        this.target = target;

        target.root = Utils.findRequiredViewAsType(view,
                ResourceIds.root, "field 'root'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(view,
                ResourceIds.toolbar, "field 'toolbar'", Toolbar.class);
        target.rv = Utils.findRequiredViewAsType(view,
                ResourceIds.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AppActivity target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.root = null;
        target.toolbar = null;
        target.rv = null;
    }
}
