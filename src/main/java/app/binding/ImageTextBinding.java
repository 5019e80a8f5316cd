/*
 * Concrete binding that fills the two views TitleBarBinding's constructor takes, an ImageView and
 * a TextView, from a ConstraintLayout-rooted layout. Construction maps the tree into a three-slot
 * array, casts slots 1 and 2 for the superclass and keeps slot 0 as the root. It then registers on
 * the root and requests the first bind; afterwards one dirty flag tracks whether a bind is
 * pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.consent.ResourceIds;

public class ImageTextBinding extends TitleBarBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // ResourceIds.i and ResourceIds.F3 are the same ids WebViewFlatBinding looks up for its
        // icon and title text.
        viewsWithIds.put(ResourceIds.i, 1);
        viewsWithIds.put(ResourceIds.F3, 2);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    public ImageTextBinding(@NonNull DataBindingComponent bindingComponent,
                                @NonNull View root) {
        // Three slots: the root plus the two mapped ids.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private ImageTextBinding(DataBindingComponent bindingComponent,
                                @NonNull View root,
                                @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        // Slot 0 is cast to ConstraintLayout, so the layout's root must be one.
        this.rootLayout = (ConstraintLayout) bindings[0];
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
            // Flag 1 is the only dirty bit because there are no variables; invalidateAll() always forces a
            // rebind.
            dirtyFlags = 1;
        }
        requestRebind();
    }

}
