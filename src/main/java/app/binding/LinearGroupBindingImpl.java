/*
 * Binds the eleven-group layout, whose root is a RelativeLayout, with no variables and no observed
 * fields. The static table gives each group id a slot in the array that mapBindings fills from the
 * root's view tree. The private constructor then pulls the groups out by slot and passes them to
 * the base constructor in letter order. A dirty-flag word tracks whether a binding pass is
 * pending: invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.consent.ResourceIds;

public class LinearGroupBindingImpl extends LinearGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers do not follow letter order: groupK takes slot 1 and groupA slot 2. The
        // constructor below must use the same numbers, so changing one side without the other
        // binds the wrong group.
        sViewsWithIds.put(ResourceIds.groupK, 1);
        sViewsWithIds.put(ResourceIds.groupA, 2);
        sViewsWithIds.put(ResourceIds.groupB, 3);
        sViewsWithIds.put(ResourceIds.groupC, 4);
        sViewsWithIds.put(ResourceIds.groupG, 5);
        sViewsWithIds.put(ResourceIds.groupD, 6);
        sViewsWithIds.put(ResourceIds.groupE, 7);
        sViewsWithIds.put(ResourceIds.groupF, 8);
        sViewsWithIds.put(ResourceIds.groupH, 9);
        sViewsWithIds.put(ResourceIds.groupJ, 10);
        sViewsWithIds.put(ResourceIds.groupI, 11);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LinearGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: one for the root at index 0 plus the eleven groups at 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LinearGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's A-to-K order, so slots are picked out of
        // sequence; for example groupG is bindings[5] and groupI is bindings[11], matching the
        // table.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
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
