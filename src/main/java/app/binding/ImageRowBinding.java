/*
 * Abstract data binding for a layout with three image views, three linear-layout rows and a frame.
 * It holds the typed fields and the static inflate entry points. ImageRowBindingImpl fills the
 * fields from its mapped bindings array and carries the rebind logic.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.consent.ViewIds;

public abstract class ImageRowBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageFirst;
    @NonNull
    public final ImageView imageSecond;
    @NonNull
    public final ImageView imageThird;
    @NonNull
    public final LinearLayout rowFirst;
    @NonNull
    public final LinearLayout rowSecond;
    @NonNull
    public final LinearLayout rowThird;
    @NonNull
    public final FrameLayout frame;

    /**
     * Fields are assigned in the order given, so a subclass must pass each view in its matching
     * position; ImageRowBindingImpl passes 0 as localFieldCount.
     */
    protected ImageRowBinding(Object bindingComponent, View root, int localFieldCount,
                              ImageView imageFirst
            , ImageView imageSecond
            , ImageView imageThird
            , LinearLayout rowFirst
            , LinearLayout rowSecond
            , LinearLayout rowThird
            , FrameLayout frame
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.rowFirst = rowFirst;
        this.rowSecond = rowSecond;
        this.rowThird = rowThird;
        this.frame = frame;
    }


    @NonNull
    public static ImageRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static ImageRowBinding inflate(@NonNull LayoutInflater inflater,
                                          Object bindingComponent) {
        // Inflates layout ViewIds.I with no parent and no attach; the binding returned is the one
        // data binding creates for that layout.
        return ViewDataBinding.inflateInternal(inflater, ViewIds.I, null, false,
                bindingComponent);
    }
}
