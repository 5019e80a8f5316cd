/*
 * Holds typed references to the views of a card layout rooted in a FrameLayout. inflate builds the
 * tree and bind finds the title, footer, title bar, caption and subtitle in that order, binding
 * the title bar through TitleBarBinding. A missing child ends the search and raises
 * NullPointerException naming its resource, so no partly filled holder is returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.consent.ResourceIds;
import app.consent.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView footer;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TitleBarBinding titleBar;

  private CardBinding(@NonNull FrameLayout rootView, @NonNull TextView caption,
      @NonNull TextView footer, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.caption = caption;
    this.footer = footer;
    this.subtitle = subtitle;
    this.title = title;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching lets its layout parameters apply to the root;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(ViewIds.card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBinding bind(@NonNull View rootView) {
    // stops at the first missing view and reports its id
    int id;
    // Because id is updated before each lookup, the error names the first absent view in search
    // order; if both footer and caption are missing, only the footer's id is reported.
    missingId: {
      id = ResourceIds.cardTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.cardFooter;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = ResourceIds.cardTitleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = ResourceIds.cardCaption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = ResourceIds.cardSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Casting to FrameLayout means the bound root must be a FrameLayout, or a ClassCastException
      // results.
      return new CardBinding((FrameLayout) rootView, caption, footer, subtitle, title,
          binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
