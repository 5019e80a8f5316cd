/*
 * Binds PictureUrlActivity's nine view fields to views found by id under a source view, and clears
 * them again in unbind. Construction fills every field. One unbind call nulls them all, and any
 * further call throws.
 */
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

public class PictureUrlActivity_ViewBinding implements Unbinder {
  private PictureUrlActivity target;

  /**
   * Each lookup is required and type-checked. pathText is taken as a plain TextView, while
   * resultText must be an AutoCompleteTextView, so a layout with another class under that id fails
   * here.
   */
  public PictureUrlActivity_ViewBinding(PictureUrlActivity target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, ResourceIds.root, "field 'root'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", Toolbar.class);
    target.pickButton = Utils.findRequiredViewAsType(source, ResourceIds.button1, "field 'pickButton'", MaterialButton.class);
    target.uploadButton = Utils.findRequiredViewAsType(source, ResourceIds.button2, "field 'uploadButton'", MaterialButton.class);
    target.pathCard = Utils.findRequiredViewAsType(source, ResourceIds.card, "field 'pathCard'", CardView.class);
    target.resultCard = Utils.findRequiredViewAsType(source, ResourceIds.card1, "field 'resultCard'", CardView.class);
    target.copyCard = Utils.findRequiredViewAsType(source, ResourceIds.card3, "field 'copyCard'", CardView.class);
    target.pathText = Utils.findRequiredViewAsType(source, ResourceIds.lj, "field 'pathText'", TextView.class);
    target.resultText = Utils.findRequiredViewAsType(source, ResourceIds.textView, "field 'resultText'", AutoCompleteTextView.class);
  }

  @Override
  public void unbind() {
    PictureUrlActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing this.target first marks the binding as spent, while the local copy still reaches
    // the activity so its fields can be nulled.
    this.target = null;
    target.root = null;
    target.toolbar = null;
    target.pickButton = null;
    target.uploadButton = null;
    target.pathCard = null;
    target.resultCard = null;
    target.copyCard = null;
    target.pathText = null;
    target.resultText = null;
  }
}
