package com.tools.box.tools;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;

import butterknife.internal.Utils;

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

    target.root = Utils.findRequiredViewAsType(source, ResourceIds.root, "field 'root'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", Toolbar.class);
    target.button1 = Utils.findRequiredViewAsType(source, ResourceIds.button1, "field 'button1'", MaterialButton.class);
    target.button2 = Utils.findRequiredViewAsType(source, ResourceIds.button2, "field 'button2'", MaterialButton.class);
    target.card = Utils.findRequiredViewAsType(source, ResourceIds.card, "field 'card'", CardView.class);
    target.card1 = Utils.findRequiredViewAsType(source, ResourceIds.card1, "field 'card1'", CardView.class);
    target.card3 = Utils.findRequiredViewAsType(source, ResourceIds.card3, "field 'card3'", CardView.class);
    target.lj = Utils.findRequiredViewAsType(source, ResourceIds.lj, "field 'lj'", TextView.class);
    // The layout view with this id must be an AutoCompleteTextView, not a plain TextView, or the
    // typed lookup fails.
    target.textView = Utils.findRequiredViewAsType(source, ResourceIds.textView, "field 'textView'", AutoCompleteTextView.class);
  }

  @Override
  public void unbind() {
    PictureUrlActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.root = null;
    target.toolbar = null;
    target.button1 = null;
    target.button2 = null;
    target.card = null;
    target.card1 = null;
    target.card3 = null;
    target.lj = null;
    target.textView = null;
  }
}
