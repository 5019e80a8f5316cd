package com.tools.box.tools;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import i2.a_2;

import app.consent.ResourceIds;

/**
 * Binds PhoneAttributionActivity fields to views by resource id; unbind() nulls them to release
 * the views.
 */
public class PhoneAttributionActivity_ViewBinding implements Unbinder {
    private PhoneAttributionActivity target;

    /**
     * Each a_2.c call looks up an id and casts the view to the given class; the quoted name
     * describes the field for that lookup.
     */
    public PhoneAttributionActivity_ViewBinding(PhoneAttributionActivity phoneAttributionActivity, View view) {
        this.target = phoneAttributionActivity;
        phoneAttributionActivity.root = a_2.c(view, ResourceIds.root, "field 'root'", ViewGroup.class);
        phoneAttributionActivity.toolbar = a_2.c(view, ResourceIds.toolbar, "field 'toolbar'", Toolbar.class);
        phoneAttributionActivity.textInputLayout = a_2.c(view, ResourceIds.textInputLayout, "field 'textInputLayout'", TextInputLayout.class);
        phoneAttributionActivity.textInputEditText = a_2.c(view, ResourceIds.textInputEditText, "field 'textInputEditText'", TextInputEditText.class);
        phoneAttributionActivity.fab = a_2.c(view, ResourceIds.fab, "field 'fab'", ExtendedFloatingActionButton.class);
        phoneAttributionActivity.textView = a_2.c(view, ResourceIds.textView, "field 'textView'", AutoCompleteTextView.class);
        phoneAttributionActivity.card = a_2.c(view, ResourceIds.card, "field 'card'", CardView.class);
        phoneAttributionActivity.copy = a_2.c(view, ResourceIds.copy, "field 'copy'", CardView.class);
    }

    @Override
    public void unbind() {
        PhoneAttributionActivity phoneAttributionActivity = this.target;
        if (phoneAttributionActivity != null) {
            // target is nulled before the fields, which is what marks the binding as released.
            this.target = null;
            phoneAttributionActivity.root = null;
            phoneAttributionActivity.toolbar = null;
            phoneAttributionActivity.textInputLayout = null;
            phoneAttributionActivity.textInputEditText = null;
            phoneAttributionActivity.fab = null;
            phoneAttributionActivity.textView = null;
            phoneAttributionActivity.card = null;
            phoneAttributionActivity.copy = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
