/*
 * Declares the abstract data-binding holder for a layout with seven LinearLayout groups, A through
 * G, each stored once from the protected constructor in a final field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class StackBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout groupA;

  @NonNull
  public final LinearLayout groupB;

  @NonNull
  public final LinearLayout groupC;

  @NonNull
  public final LinearLayout groupD;

  @NonNull
  public final LinearLayout groupE;

  @NonNull
  public final LinearLayout groupF;

  @NonNull
  public final LinearLayout groupG;

  protected StackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout groupA, LinearLayout groupB, LinearLayout groupC, LinearLayout groupD,
      LinearLayout groupE, LinearLayout groupF, LinearLayout groupG) {
    // The base ViewDataBinding is set up before the fields are assigned; the local field count
    // tells it how many observable fields a subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.groupA = groupA;
    this.groupB = groupB;
    this.groupC = groupC;
    this.groupD = groupD;
    this.groupE = groupE;
    this.groupF = groupF;
    this.groupG = groupG;
  }
}
