package com.tools.box.tools;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;

import butterknife.internal.Utils;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import app.consent.ResourceIds;

/**
 * Binds every annotated view of PictureCompressActivity from one source view; each lookup is
 * required, so a missing or mistyped id fails here instead of leaving a null field.
 */
public class PictureCompressActivity_ViewBinding implements Unbinder {
  private PictureCompressActivity target;

  /**
   * Fields are filled in order during construction, so the target must already have inflated its
   * layout into source before this runs.
   */
  public PictureCompressActivity_ViewBinding(PictureCompressActivity target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, ResourceIds.root, "field 'root'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", Toolbar.class);
    target.button1 = Utils.findRequiredViewAsType(source, ResourceIds.button1, "field 'button1'", MaterialButton.class);
    target.button2 = Utils.findRequiredViewAsType(source, ResourceIds.button2, "field 'button2'", MaterialButton.class);
    target.linear = Utils.findRequiredViewAsType(source, ResourceIds.linear, "field 'linear'", LinearLayout.class);
    target.tp1 = Utils.findRequiredViewAsType(source, ResourceIds.tp1, "field 'tp1'", ImageView.class);
    target.tp2 = Utils.findRequiredViewAsType(source, ResourceIds.tp2, "field 'tp2'", ImageView.class);
    // The requested class must match the view in the layout; a different widget type with this id
    // fails the cast check.
    target.seekbar1 = Utils.findRequiredViewAsType(source, ResourceIds.seekbar1, "field 'seekbar1'", DiscreteSeekBar.class);
    target.txt1 = Utils.findRequiredViewAsType(source, ResourceIds.txt1, "field 'txt1'", TextView.class);
    target.txt2 = Utils.findRequiredViewAsType(source, ResourceIds.txt2, "field 'txt2'", TextView.class);
  }

  @Override
  public void unbind() {
    PictureCompressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.toolbar = null;
    target.button1 = null;
    target.button2 = null;
    target.linear = null;
    target.tp1 = null;
    target.tp2 = null;
    target.seekbar1 = null;
    target.txt1 = null;
    target.txt2 = null;
  }
}
