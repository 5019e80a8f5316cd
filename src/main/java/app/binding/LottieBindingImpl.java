/*
 * Concrete binding behind LottieBaseBinding. mapBindings builds a seven-slot array in which slot 1
 * holds the binding of an included layout, described by the includes table; the other slots hold
 * views from the id table. The included binding is made a child of this one, so invalidateAll,
 * executeBindings and hasPendingBindings each also act on it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.consent.ResourceIds;
import app.consent.ViewIds;

public class LottieBindingImpl extends app.binding.LottieBaseBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes = new ViewDataBinding.IncludedLayouts(7);
        // Declares one include at slot 1 inside the view at slot 0, the root, using layout
        // ViewIds.m1 under the name title_bar_tool. mapBindings therefore puts a binding object,
        // not a view, in slot 1.
        includes.setIncludes(0, new String[]{"title_bar_tool"},
                new int[]{1}, new int[]{ViewIds.m1});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.B2, 2);
        viewsWithIds.put(ResourceIds.D2, 3);
        viewsWithIds.put(ResourceIds.C2, 4);
        viewsWithIds.put(ResourceIds.X2, 5);
        viewsWithIds.put(ResourceIds.W2, 6);
    }

    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1;

    public LottieBindingImpl(@NonNull DataBindingComponent bindingComponent,
                               @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private LottieBindingImpl(DataBindingComponent bindingComponent,
                                @NonNull View root,
                                @NonNull Object[] bindings) {
        // Slot 1 is cast to TitleBarBinding because the include table put a binding there; the
        // other slots are views from the id table.
        super(bindingComponent, root, 1
                , (TitleBarBinding) bindings[1]
                , (LottieAnimationView) bindings[2]
                , (LottieAnimationView) bindings[4]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
        );
        setContainedBinding(this.titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Runs after the flag is cleared and outside the lock, so the included title bar's pending
        // bindings execute in the same pass.
        ViewDataBinding.executeBindingsOn(titleBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The title bar is checked outside the lock, so this returns true while either binding
        // still has work.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        // Dirtying the title bar first means the rebind requested next also refreshes it through
        // executeBindingsOn.
        this.titleBar.invalidateAll();
        requestRebind();
    }

}
