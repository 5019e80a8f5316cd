/*
 * Connects PhoneAttributionActivity's eight view fields to its layout: the constructor looks each
 * id up in the given root view, casts it to the field's class and assigns it, and unbind sets
 * those fields and the target back to null. The ids match the @BindView annotations in
 * PhoneAttributionActivity, including fab for queryButton and copy for copyCard.
 */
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

import butterknife.internal.Utils;

import app.consent.ResourceIds;

public class PhoneAttributionActivity_ViewBinding implements Unbinder {
    private PhoneAttributionActivity target;

    /**
     * Each findRequiredViewAsType call looks up an id and casts the view to the given class; the quoted name
     * describes the field for that lookup.
     */
    public PhoneAttributionActivity_ViewBinding(PhoneAttributionActivity phoneAttributionActivity, View view) {
        // Stored so unbind clears the fields of this same activity.
        this.target = phoneAttributionActivity;
        phoneAttributionActivity.root = Utils.findRequiredViewAsType(view, ResourceIds.root, "field 'root'", ViewGroup.class);
        phoneAttributionActivity.toolbar = Utils.findRequiredViewAsType(view, ResourceIds.toolbar, "field 'toolbar'", Toolbar.class);
        phoneAttributionActivity.textInputLayout = Utils.findRequiredViewAsType(view, ResourceIds.textInputLayout, "field 'textInputLayout'", TextInputLayout.class);
        phoneAttributionActivity.textInputEditText = Utils.findRequiredViewAsType(view, ResourceIds.textInputEditText, "field 'textInputEditText'", TextInputEditText.class);
        // The query button is an ExtendedFloatingActionButton found under the fab id.
        phoneAttributionActivity.queryButton = Utils.findRequiredViewAsType(view, ResourceIds.fab, "field 'queryButton'", ExtendedFloatingActionButton.class);
        phoneAttributionActivity.resultText = Utils.findRequiredViewAsType(view, ResourceIds.textView, "field 'resultText'", AutoCompleteTextView.class);
        phoneAttributionActivity.resultCard = Utils.findRequiredViewAsType(view, ResourceIds.card, "field 'resultCard'", CardView.class);
        // copyCard is a CardView; the activity hangs its copy action on this card's click
        // listener.
        phoneAttributionActivity.copyCard = Utils.findRequiredViewAsType(view, ResourceIds.copy, "field 'copyCard'", CardView.class);
    }

    @Override
    public void unbind() {
        // Only the first unbind clears fields; after it target is null, so a second call reaches
        // the throw below.
        PhoneAttributionActivity phoneAttributionActivity = this.target;
        if (phoneAttributionActivity != null) {
            this.target = null;
            phoneAttributionActivity.root = null;
            phoneAttributionActivity.toolbar = null;
            phoneAttributionActivity.textInputLayout = null;
            phoneAttributionActivity.textInputEditText = null;
            phoneAttributionActivity.queryButton = null;
            phoneAttributionActivity.resultText = null;
            phoneAttributionActivity.resultCard = null;
            phoneAttributionActivity.copyCard = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
