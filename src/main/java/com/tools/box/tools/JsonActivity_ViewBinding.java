/*
 * Connects JsonActivity's eight view fields to its layout: the constructor looks each id up in the
 * given root view and assigns the cast result to the matching field, and unbind sets the same
 * fields and the target back to null. Each id here matches the @BindView annotation on that field
 * in JsonActivity.
 */
package com.tools.box.tools;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import butterknife.internal.Utils;

import app.consent.ResourceIds;

public class JsonActivity_ViewBinding implements Unbinder {
    private JsonActivity target;

    /**
     * Each lookup uses findRequiredViewAsType with the field name as its description and the expected class for the
     * cast.
     */
    public JsonActivity_ViewBinding(JsonActivity jsonActivity, View view) {
        // Kept so unbind can clear the same activity's fields later.
        this.target = jsonActivity;
        jsonActivity.root = Utils.findRequiredViewAsType(view, ResourceIds.root, "field 'root'", ViewGroup.class);
        jsonActivity.toolbar = Utils.findRequiredViewAsType(view, ResourceIds.toolbar, "field 'toolbar'", Toolbar.class);
        jsonActivity.textInputLayout = Utils.findRequiredViewAsType(view, ResourceIds.textInputLayout, "field 'textInputLayout'", TextInputLayout.class);
        jsonActivity.textInputEditText = Utils.findRequiredViewAsType(view, ResourceIds.textInputEditText, "field 'textInputEditText'", TextInputEditText.class);
        // button1 feeds formatButton and button2 copyButton; swapping the ids would swap the two
        // click handlers.
        jsonActivity.formatButton = Utils.findRequiredViewAsType(view, ResourceIds.button1, "field 'formatButton'", MaterialButton.class);
        jsonActivity.copyButton = Utils.findRequiredViewAsType(view, ResourceIds.button2, "field 'copyButton'", MaterialButton.class);
        jsonActivity.resultText = Utils.findRequiredViewAsType(view, ResourceIds.textView, "field 'resultText'", AutoCompleteTextView.class);
        jsonActivity.resultCard = Utils.findRequiredViewAsType(view, ResourceIds.card, "field 'resultCard'", CardView.class);
    }

    @Override
    public void unbind() {
        // The first call clears the fields and the target; a second call finds target null and
        // throws IllegalStateException.
        JsonActivity jsonActivity = this.target;
        if (jsonActivity != null) {
            this.target = null;
            jsonActivity.root = null;
            jsonActivity.toolbar = null;
            jsonActivity.textInputLayout = null;
            jsonActivity.textInputEditText = null;
            jsonActivity.formatButton = null;
            jsonActivity.copyButton = null;
            jsonActivity.resultText = null;
            jsonActivity.resultCard = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
