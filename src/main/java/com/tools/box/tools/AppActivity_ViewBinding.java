package com.tools.box.tools;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import i2.a_2;

import app.consent.ResourceIds;

public class AppActivity_ViewBinding implements Unbinder {
    private AppActivity target;

    public AppActivity_ViewBinding(AppActivity target, View view) {
        this.target = target;

        target.root = a_2.c(view,
                ResourceIds.root, "field 'root'", ViewGroup.class);
        target.toolbar = a_2.c(view,
                ResourceIds.toolbar, "field 'toolbar'", Toolbar.class);
        target.rv = a_2.c(view,
                ResourceIds.rv, "field 'rv'", RecyclerView.class);
    }
}
