package com.tools.box.tools;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;

import binding.ViewUtils;

import app.consent.ResourceIds;

/**
 * Binds PictureUrlActivity views from the inflated source; all lookups are required, so a layout
 * missing any of these ids fails at bind time.
 */
public class PictureUrlActivity_ViewBinding implements Unbinder {
  private PictureUrlActivity target;

  public PictureUrlActivity_ViewBinding(PictureUrlActivity target, View source) {
    // Kept so the target is known to this binder after construction.
    this.target = target;

    target.root = ViewUtils.findRequiredViewAsType(source, ResourceIds.root, "field 'root'", ViewGroup.class);
    target.toolbar = ViewUtils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", Toolbar.class);
    target.button1 = ViewUtils.findRequiredViewAsType(source, ResourceIds.button1, "field 'button1'", MaterialButton.class);
    target.button2 = ViewUtils.findRequiredViewAsType(source, ResourceIds.button2, "field 'button2'", MaterialButton.class);
    target.card = ViewUtils.findRequiredViewAsType(source, ResourceIds.card, "field 'card'", CardView.class);
    target.card1 = ViewUtils.findRequiredViewAsType(source, ResourceIds.card1, "field 'card1'", CardView.class);
    target.card3 = ViewUtils.findRequiredViewAsType(source, ResourceIds.card3, "field 'card3'", CardView.class);
    target.lj = ViewUtils.findRequiredViewAsType(source, ResourceIds.lj, "field 'lj'", TextView.class);
    // The layout view with this id must be an AutoCompleteTextView, not a plain TextView, or the
    // typed lookup fails.
    target.textView = ViewUtils.findRequiredViewAsType(source, ResourceIds.textView, "field 'textView'", AutoCompleteTextView.class);
  }
}
