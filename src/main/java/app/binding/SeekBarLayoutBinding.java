/*
 * Concrete binding that supplies the FrameLayout, Button and SeekBar that SeekBarBinding's
 * constructor takes, from a LinearLayout-rooted layout. Construction maps the tree into a
 * four-slot array, casts slots 1 to 3 for the superclass and keeps slot 0 as the root. It then
 * registers on the root and requests the first bind; one dirty flag then tracks whether a bind is
 * pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.consent.ResourceIds;

public class SeekBarLayoutBinding extends SeekBarBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slot numbers match the casts in the private constructor: ResourceIds.v goes to slot 1
        // and is passed as the FrameLayout, and ResourceIds.O2 goes to slot 3 as the SeekBar.
        viewsWithIds.put(ResourceIds.v, 1);
        viewsWithIds.put(ResourceIds.w, 2);
        viewsWithIds.put(ResourceIds.O2, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1;

    public SeekBarLayoutBinding(@NonNull DataBindingComponent bindingComponent,
                                @NonNull View root) {
        // Four slots: the root plus three mapped ids.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private SeekBarLayoutBinding(DataBindingComponent bindingComponent,
                                @NonNull View root,
                                @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
                , (Button) bindings[2]
                , (SeekBar) bindings[3]
        );
        // Slot 0 must be a LinearLayout for this cast to succeed.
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
            // Marks everything dirty and schedules a rebind through requestRebind(), so a fresh instance
            // always binds once.
            dirtyFlags = 1;
        }
        requestRebind();
    }

}
