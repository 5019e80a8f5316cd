/*
 * Concrete binding behind ImageRowBinding. mapBindings fills an eight-slot array from the inflated
 * tree using the id-to-slot table. The private constructor casts the slots into the superclass
 * fields and keeps slot 0 as its own root reference. It then registers itself on the root and
 * requests the first bind. Nothing is observed, so a single dirty flag tracks whether a bind is
 * pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.consent.ResourceIds;

public class ImageRowBindingImpl extends app.binding.ImageRowBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slots interleave rows and images: ResourceIds.Q1 in slot 2 becomes rowFirst,
        // ResourceIds.N1 in slot 3 becomes imageFirst, and so on up to imageThird in slot 7.
        viewsWithIds.put(ResourceIds.Z1, 1);
        viewsWithIds.put(ResourceIds.Q1, 2);
        viewsWithIds.put(ResourceIds.N1, 3);
        viewsWithIds.put(ResourceIds.R1, 4);
        viewsWithIds.put(ResourceIds.O1, 5);
        viewsWithIds.put(ResourceIds.S1, 6);
        viewsWithIds.put(ResourceIds.P1, 7);
    }

    /**
     * The root LinearLayout, kept privately because the superclass has no field for it.
     */
    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1;

    public ImageRowBindingImpl(@NonNull DataBindingComponent bindingComponent,
                               @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private ImageRowBindingImpl(DataBindingComponent bindingComponent,
                                @NonNull View root,
                                @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (ImageView) bindings[5]
                , (ImageView) bindings[7]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[6]
                , (FrameLayout) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Its tag is cleared before setRootTag stores this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            // One dirty bit for the initial bind; requestRebind() schedules it.
            dirtyFlags = 1;
        }
        requestRebind();
    }

}
