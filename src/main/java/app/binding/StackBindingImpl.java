/*
 * Binds the seven-group stack layout, rooted in a LinearLayout, with no variables or observed
 * fields. mapBindings fills an eight-slot array using the id table, the private constructor hands
 * the groups to the base class in letter order, and a dirty-flag word marks a pending binding pass
 * until executeBindings clears it.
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

public class StackBindingImpl extends StackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each stack id maps to a slot, but not in letter order: stackG takes slot 1 and stackA
        // slot 5, so these numbers must stay in step with the casts below.
        sViewsWithIds.put(ResourceIds.stackG, 1);
        sViewsWithIds.put(ResourceIds.stackF, 2);
        sViewsWithIds.put(ResourceIds.stackC, 3);
        sViewsWithIds.put(ResourceIds.stackD, 4);
        sViewsWithIds.put(ResourceIds.stackA, 5);
        sViewsWithIds.put(ResourceIds.stackE, 6);
        sViewsWithIds.put(ResourceIds.stackB, 7);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public StackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private StackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // groupA is bindings[5], the view with id stackA, and groupG is bindings[1], the stackG
        // view; each group field receives the stack view of the same letter.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting one bit is enough: hasPendingBindings only checks for non-zero, and
                // executeBindings resets the word to zero.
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
