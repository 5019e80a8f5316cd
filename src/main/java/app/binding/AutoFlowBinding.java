/*
 * Declares the abstract data-binding holder for a layout whose one exposed view is an
 * AutoFlowLayout; a subclass passes that view through the constructor and the final field keeps
 * it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tools.box.custom.AutoFlowLayout;

public abstract class AutoFlowBinding extends ViewDataBinding {
  @NonNull
  public final AutoFlowLayout flowLayout;

  protected AutoFlowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoFlowLayout flowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowLayout = flowLayout;
  }
}
