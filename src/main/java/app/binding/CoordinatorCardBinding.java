/*
 * Declares the typed view fields of a data-binding layout and static inflate entry points for it.
 * The class is abstract: CoordinatorCardBindingImpl supplies the views from its mapped bindings
 * array and the rebind logic. The inflate methods return whatever binding data binding builds for
 * layout ViewIds.D.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.consent.ViewIds;

public abstract class CoordinatorCardBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final AppCompatImageView mainSettings;
    @NonNull
    public final LinearLayout mainTabHome;
    @NonNull
    public final LinearLayout mainTabMine;
    @NonNull
    public final LinearLayout mainTabBills;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final CardView mainSearchCard;
    @NonNull
    public final LinearLayoutCompat toolbarPanel;

    /**
     * localFieldCount is the number of observed fields ViewDataBinding tracks;
     * CoordinatorCardBindingImpl passes 0 because it observes nothing. Views are stored exactly as
     * passed.
     */
    protected CoordinatorCardBinding(Object bindingComponent, View root, int localFieldCount,
                                     FrameLayout frameLayout
            , AppCompatImageView mainSettings
            , LinearLayout mainTabHome
            , LinearLayout mainTabMine
            , LinearLayout mainTabBills
            , CoordinatorLayout coordinatorLayout
            , CardView mainSearchCard
            , LinearLayoutCompat toolbarPanel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.mainSettings = mainSettings;
        this.mainTabHome = mainTabHome;
        this.mainTabMine = mainTabMine;
        this.mainTabBills = mainTabBills;
        this.coordinatorLayout = coordinatorLayout;
        this.mainSearchCard = mainSearchCard;
        this.toolbarPanel = toolbarPanel;
    }


    @NonNull
    public static CoordinatorCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the process-wide default DataBindingComponent from DataBindingUtil, which is null
        // unless one has been set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static CoordinatorCardBinding inflate(@NonNull LayoutInflater inflater,
                                              Object bindingComponent) {
        // No parent and no attach, so the root gets no parent layout params; callers add it to a
        // hierarchy themselves.
        return ViewDataBinding.inflateInternal(inflater, ViewIds.D, null, false,
                bindingComponent);
    }
}
