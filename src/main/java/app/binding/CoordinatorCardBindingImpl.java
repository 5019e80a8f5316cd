/*
 * Concrete binding for the CoordinatorCardBinding layout. mapBindings walks the inflated tree into
 * an eight-slot array, the private constructor casts each slot to its field type for the
 * superclass, and then the binding registers itself on the root. With no variables and nothing
 * observed, its lifecycle is one dirty flag: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.consent.ResourceIds;

public class CoordinatorCardBindingImpl extends app.binding.CoordinatorCardBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array, and slot 0 is the root. For example, the
        // view with id ResourceIds.r1 lands in slot 7 and becomes mainTabMine, so any slot change
        // here must be mirrored in the constructor's casts.
        viewsWithIds.put(ResourceIds.P3, 1);
        viewsWithIds.put(ResourceIds.x0, 2);
        viewsWithIds.put(ResourceIds.K2, 3);
        viewsWithIds.put(ResourceIds.N, 4);
        viewsWithIds.put(ResourceIds.n1, 5);
        viewsWithIds.put(ResourceIds.s1, 6);
        viewsWithIds.put(ResourceIds.r1, 7);
    }


    private long dirtyFlags = -1;

    public CoordinatorCardBindingImpl(@NonNull DataBindingComponent bindingComponent,
                                @NonNull View root) {
        // 8 is the array size: the root plus the seven mapped ids.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private CoordinatorCardBindingImpl(DataBindingComponent bindingComponent,
                                 @NonNull View root,
                                 @NonNull Object[] bindings) {
        super(bindingComponent, root
                , 0
                , (FrameLayout) bindings[4]
                , (AppCompatImageView) bindings[2]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[6]
                , (CoordinatorLayout) bindings[0]
                , (CardView) bindings[3]
                , (LinearLayoutCompat) bindings[1]
        );
        // Clears the tag on the coordinator layout; setRootTag then stores this binding on root so
        // the binding can be retrieved from the view.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Runs last so every field is set before the first rebind is requested.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no variables, one dirty bit is enough, and requestRebind() queues the first bind.
            dirtyFlags = 1;
        }
        requestRebind();
    }

}
