/*
 * Abstract data binding for a layout with two Lottie animation views, a linear container, two text
 * views and an included title bar. It holds the typed fields and the static inflate methods.
 * LottieBindingImpl supplies the values and tracks the nested title-bar binding's pending work.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.consent.ViewIds;

public abstract class LottieBaseBinding extends ViewDataBinding {

    /**
     * A nested binding for an included layout rather than a view; LottieBindingImpl registers it
     * as a contained binding so it rebinds along with this one.
     */
    @NonNull
    public final TitleBarBinding titleBar;
    @NonNull
    public final LottieAnimationView runAnimationBottom;
    @NonNull
    public final LottieAnimationView runAnimation;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView runHint;
    @NonNull
    public final TextView runSteps;

    /**
     * LottieBindingImpl passes 1 as localFieldCount.
     */
    protected LottieBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                TitleBarBinding titleBar
            , LottieAnimationView runAnimationBottom
            , LottieAnimationView runAnimation
            , LinearLayout container
            , TextView runHint
            , TextView runSteps
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.runAnimationBottom = runAnimationBottom;
        this.runAnimation = runAnimation;
        this.container = container;
        this.runHint = runHint;
        this.runSteps = runSteps;
    }


    @NonNull
    public static LottieBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static LottieBaseBinding inflate(@NonNull LayoutInflater inflater,
                                            Object bindingComponent) {
        // Inflates layout ViewIds.e0 with no parent and no attach.
        return ViewDataBinding.inflateInternal(inflater, ViewIds.e0, null, false,
                bindingComponent);
    }
}
