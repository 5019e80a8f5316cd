/*
 * Binds the panel layout, whose root is a LinearLayout containing an included title bar plus
 * frames and texts, with no variables. The static tables tell mapBindings which slots receive the
 * include and the id-marked views. The constructor casts these into the base fields and registers
 * the title bar as a contained binding. Invalidating, checking for pending work and executing
 * bindings each forward to the title bar, so the panel and its include refresh together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.consent.ResourceIds;
import app.consent.ViewIds;

public class PanelBindingImpl extends PanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include inside the root (slot 0) fills slot 1 with a binding created for the title
        // bar layout, which is why bindings[1] is cast to TitleBarBinding below.
        sIncludes.setIncludes(0, new String[] {"title_bar_tool"},
            new int[] {1},
            new int[] {ViewIds.titleBarTool});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.frameOne, 2);
        sViewsWithIds.put(ResourceIds.textOne, 3);
        sViewsWithIds.put(ResourceIds.frameTwo, 4);
        sViewsWithIds.put(ResourceIds.textTwo, 5);
        sViewsWithIds.put(ResourceIds.frameThree, 6);
        sViewsWithIds.put(ResourceIds.textThree, 7);
        sViewsWithIds.put(ResourceIds.panelTitle, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, the included title bar, and seven id-marked views at 2 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (TitleBarBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Registering the title bar marks it as a child of this binding, so its rebind requests go
        // through this one.
        this.setContainedBinding(this.titleBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The word only needs to be non-zero for hasPendingBindings to report work, and
                // the title bar is invalidated too so both halves rebind.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, so a panel with clear flags still reports
        // pending bindings while its title bar is dirty.
        if (titleBar.hasPendingBindings()) {
            return true;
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
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
