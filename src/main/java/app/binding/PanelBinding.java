/*
 * Declares the abstract data-binding holder for a panel layout with a title, an included title
 * bar, and three frame-and-text pairs. The static inflate methods inflate the panel layout through
 * inflateInternal without a parent; the one-argument form uses the default component from
 * DataBindingUtil.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.consent.ViewIds;

public abstract class PanelBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final FrameLayout frameThree;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textTwo;

  /**
   * Parameter order differs from field order, with title first and then titleBar, so subclasses
   * must pass views by position and not by field layout.
   */
  protected PanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TitleBarBinding titleBar, FrameLayout frameThree, TextView textThree,
      FrameLayout frameOne, TextView textOne, FrameLayout frameTwo, TextView textTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameOne = frameOne;
    this.frameThree = frameThree;
    this.frameTwo = frameTwo;
    this.titleBar = titleBar;
    this.title = title;
    this.textOne = textOne;
    this.textThree = textThree;
    this.textTwo = textTwo;
  }

  public static PanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the returned binding's root has no parent.
    return inflateInternal(inflater, ViewIds.panel, null, false, component);
  }
}
