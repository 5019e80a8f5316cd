/*
 * Binds a layout whose root is a LinearLayout holding one AutoFlowLayout, with no variables and no
 * observed fields. The public constructor has mapBindings fill a two-slot array from the root's
 * view tree, and the private constructor picks the views out of it by slot. A single dirty-flag
 * word records whether a binding pass is pending: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.consent.ResourceIds;

public class AutoFlowBindingImpl extends AutoFlowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The view with this id lands in slot 1 of the mapped array and the root takes slot 0,
        // which is why two slots are requested below.
        sViewsWithIds.put(ResourceIds.flowLayout, 1);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public AutoFlowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AutoFlowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero leaves onFieldChange nothing to observe; bindings[1] is cast
        // to AutoFlowLayout, so a different view type under that id raises ClassCastException.
        super(bindingComponent, root, 0
            , (com.tools.box.custom.AutoFlowLayout) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            default:
            {
                variableSet = false;
            }
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
