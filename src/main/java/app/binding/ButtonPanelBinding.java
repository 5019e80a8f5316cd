/*
 * Wraps an inflated button panel layout in typed view references. inflate creates the view tree
 * and hands it to bind, which looks up each required child by id, binds the nested title bar
 * through TitleBarBinding, and then builds the holder. Because any absent view ends the lookup
 * with an exception, a holder only exists when all five children were found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.consent.ResourceIds;
import app.consent.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonOne;

  @NonNull
  public final Button buttonTwo;

  @NonNull
  public final TextView footer;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView subtitle;

  private ButtonPanelBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonOne,
      @NonNull Button buttonTwo, @NonNull TextView footer, @NonNull TitleBarBinding titleBar,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.footer = footer;
    this.titleBar = titleBar;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can take layout parameters from it; attaching happens
    // by hand below, so attachToParent=true needs a non-null parent.
    View root = inflater.inflate(ViewIds.buttonPanel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonPanelBinding bind(@NonNull View rootView) {
    // stops at the first missing view and reports its id
    int id;
    // Views are checked in the order firstButton, titleBar, secondButton, buttonFooter,
    // buttonSubtitle. A layout lacking secondButton passes the first two checks, so the exception
    // names secondButton even if the footer is also missing.
    missingId: {
      id = ResourceIds.firstButton;
      Button buttonOne = ViewBindings.findChildViewById(rootView, id);
      if (buttonOne == null) {
        break missingId;
      }

      id = ResourceIds.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = ResourceIds.secondButton;
      Button buttonTwo = ViewBindings.findChildViewById(rootView, id);
      if (buttonTwo == null) {
        break missingId;
      }

      id = ResourceIds.buttonFooter;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = ResourceIds.buttonSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The cast needs the root view to be a ConstraintLayout, or ClassCastException is thrown.
      return new ButtonPanelBinding((ConstraintLayout) rootView, buttonOne, buttonTwo, footer,
          binding_titleBar, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
