/*
 * Connects PictureCompressActivity's view fields to the views of an inflated layout, then clears
 * them again. The constructor looks up each field by resource id under source and casts it to the
 * field's type. unbind sets every field and the stored target back to null, so it can run only
 * once per binding.
 */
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

public class PictureCompressActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is null once unbind has run, which is how a second
   * unbind call is detected.
   */
  private PictureCompressActivity target;

  /**
   * Each lookup is required, so ButterKnife fails with an error naming the quoted field if source
   * has no view with that id. The layout must therefore contain all ten ids, each with a view of
   * the class given here.
   */
  public PictureCompressActivity_ViewBinding(PictureCompressActivity target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, ResourceIds.root, "field 'root'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", Toolbar.class);
    target.pickButton = Utils.findRequiredViewAsType(source, ResourceIds.button1, "field 'pickButton'", MaterialButton.class);
    target.compressButton = Utils.findRequiredViewAsType(source, ResourceIds.button2, "field 'compressButton'", MaterialButton.class);
    target.imagesLayout = Utils.findRequiredViewAsType(source, ResourceIds.linear, "field 'imagesLayout'", LinearLayout.class);
    target.originalImage = Utils.findRequiredViewAsType(source, ResourceIds.tp1, "field 'originalImage'", ImageView.class);
    target.compressedImage = Utils.findRequiredViewAsType(source, ResourceIds.tp2, "field 'compressedImage'", ImageView.class);
    target.qualityBar = Utils.findRequiredViewAsType(source, ResourceIds.seekbar1, "field 'qualityBar'", DiscreteSeekBar.class);
    target.originalText = Utils.findRequiredViewAsType(source, ResourceIds.txt1, "field 'originalText'", TextView.class);
    target.compressedText = Utils.findRequiredViewAsType(source, ResourceIds.txt2, "field 'compressedText'", TextView.class);
  }

  @Override
  public void unbind() {
    PictureCompressActivity target = this.target;
    // A second call finds null here and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each reference means the activity no longer holds any view from the layout after
    // unbinding.
    target.root = null;
    target.toolbar = null;
    target.pickButton = null;
    target.compressButton = null;
    target.imagesLayout = null;
    target.originalImage = null;
    target.compressedImage = null;
    target.qualityBar = null;
    target.originalText = null;
    target.compressedText = null;
  }
}
