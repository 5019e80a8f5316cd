/*
 * Declares the abstract data-binding holder for a layout that exposes eleven LinearLayout groups,
 * A through K. A subclass supplies every group through the protected constructor, which stores
 * each parameter in the field of the same name after the base ViewDataBinding is set up, so a
 * subclass must pass each view in its exact position.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LinearGroupBinding extends ViewDataBinding {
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
    @NonNull
    public final LinearLayout groupH;
    @NonNull
    public final LinearLayout groupI;
    @NonNull
    public final LinearLayout groupJ;
    @NonNull
    public final LinearLayout groupK;

    /**
     * _localFieldCount goes to ViewDataBinding and sets how many observable fields the subclass
     * can track.
     */
    protected LinearGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout groupA, LinearLayout groupB, LinearLayout groupC, LinearLayout groupD, LinearLayout groupE, LinearLayout groupF, LinearLayout groupG, LinearLayout groupH, LinearLayout groupI, LinearLayout groupJ, LinearLayout groupK) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupA = groupA;
        this.groupB = groupB;
        this.groupC = groupC;
        this.groupD = groupD;
        this.groupE = groupE;
        this.groupF = groupF;
        this.groupG = groupG;
        this.groupH = groupH;
        this.groupI = groupI;
        this.groupJ = groupJ;
        this.groupK = groupK;
    }
}
