package com.tools.box.tools;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;

import binding.ViewUtils;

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

    target.root = ViewUtils.findRequiredViewAsType(source, ResourceIds.root, "field 'root'", ViewGroup.class);
    target.toolbar = ViewUtils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", Toolbar.class);
    target.button1 = ViewUtils.findRequiredViewAsType(source, ResourceIds.button1, "field 'button1'", MaterialButton.class);
    target.button2 = ViewUtils.findRequiredViewAsType(source, ResourceIds.button2, "field 'button2'", MaterialButton.class);
    target.linear = ViewUtils.findRequiredViewAsType(source, ResourceIds.linear, "field 'linear'", LinearLayout.class);
    target.tp1 = ViewUtils.findRequiredViewAsType(source, ResourceIds.tp1, "field 'tp1'", ImageView.class);
    target.tp2 = ViewUtils.findRequiredViewAsType(source, ResourceIds.tp2, "field 'tp2'", ImageView.class);
    // The requested class must match the view in the layout; a different widget type with this id
    // fails the cast check.
    target.seekbar1 = ViewUtils.findRequiredViewAsType(source, ResourceIds.seekbar1, "field 'seekbar1'", DiscreteSeekBar.class);
    target.txt1 = ViewUtils.findRequiredViewAsType(source, ResourceIds.txt1, "field 'txt1'", TextView.class);
    target.txt2 = ViewUtils.findRequiredViewAsType(source, ResourceIds.txt2, "field 'txt2'", TextView.class);
  }
}
