/*
 * Declares the abstract data-binding holder for the title bar layout, with an icon and a title,
 * and binds an existing view to it through ViewDataBinding's bind with the titleBarTool layout id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.consent.ViewIds;

public abstract class TitleBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  protected TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data-binding library which binding class to create for the view.
    return (TitleBarBinding)bind(component, view, ViewIds.titleBarTool);
  }
}
