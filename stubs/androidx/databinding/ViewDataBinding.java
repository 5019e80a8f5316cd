// Stand-in for the androidx data-binding runtime (androidx.databinding:databinding-runtime), which
// no registry here serves. Written from the app's callers: only what they use.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/**
 * Base of the generated-style binding classes (app.binding.*BindingImpl). A subclass maps its views
 * with mapBindings, keeps its own dirty flags, and runs executeBindings when they are set; a change
 * (invalidateAll) asks for a rebind, which runs on the main thread, or at once through
 * executePendingBindings. A binding of an included layout hands its rebinds to the binding that
 * contains it. Observable fields are not supported: none of the app's layouts declares one.
 */
public abstract class ViewDataBinding implements ViewBinding {
    /**
     * View-tag key under which a root view holds its binding. View.setTag(int, Object) wants an
     * application-style id (package byte 2 or more); package 0x7e is used by no resource here, so
     * the key clashes with no id of the app (0x7f) or of the framework (0x01).
     */
    private static final int BINDING_TAG_KEY = 0x7e000001;

    private final View root;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable rebind = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                rebindPending = false;
            }
            executePendingBindings();
        }
    };
    private ViewDataBinding containingBinding;
    private boolean rebindPending;
    private boolean executing;

    /**
     * @param bindingComponent the DataBindingComponent (or null) the binding was made with
     * @param localFieldCount  number of observed fields; accepted for the generated-style
     *                         constructors, unused since nothing is observed
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    /** The root view of the bound layout. */
    @Override
    public View getRoot() {
        return root;
    }

    /** Marks every binding of this class dirty and asks for a rebind. */
    public abstract void invalidateAll();

    /** True while some dirty flag is set. */
    public abstract boolean hasPendingBindings();

    /** Applies the bindings whose flags are dirty and clears the flags. */
    protected abstract void executeBindings();

    /**
     * Called when the observed field localFieldId changes. Nothing is observed in this runtime, so
     * nothing calls it; subclasses may override it.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false here; in androidx this method is abstract and each binding class implements
        // it.
        return false;
    }

    /** Sets a layout variable by its BR id; false when the layout has no such variable. */
    public boolean setVariable(int variableId, Object value) {
        // Always false unless a subclass overrides it; in androidx this is abstract and each
        // binding class answers for its own variables.
        return false;
    }

    /**
     * Runs the pending bindings now. A contained binding runs those of the binding that contains
     * it, which runs its children in its executeBindings.
     */
    public void executePendingBindings() {
        if (containingBinding != null) {
            containingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    private void executeBindingsInternal() {
        if (executing) {
            // A change made while bindings run is applied in a later pass.
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    /** Runs the pending bindings of a contained binding, from the container's executeBindings. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    /**
     * Asks for executePendingBindings on the main thread. One request is outstanding at a time; a
     * contained binding asks the binding that contains it.
     */
    protected void requestRebind() {
        if (containingBinding != null) {
            containingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (rebindPending) {
                return;
            }
            rebindPending = true;
        }
        // androidx posts the rebind as a Choreographer frame callback for the next frame; this
        // stub posts it to the main-thread Handler instead.
        mainHandler.post(rebind);
    }

    /** Makes this binding contain the binding of one of its included layouts. */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.containingBinding = this;
        }
    }

    /** Records this binding on its root view, so that binding that view again finds it. */
    protected void setRootTag(View view) {
        view.setTag(BINDING_TAG_KEY, this);
    }

    /** The binding recorded on the view by setRootTag, or null. */
    static ViewDataBinding boundTo(View view) {
        Object binding = view.getTag(BINDING_TAG_KEY);
        return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
    }

    /** Inflates a layout and makes its binding, for the binding classes' inflate methods. */
    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
            int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    /** The binding of a root view of the given layout, for the binding classes' bind methods. */
    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /**
     * Collects the views of an inflated layout into an array of numBindings slots: slot 0 is the
     * root; a view whose id is a key of viewsWithIds goes to that key's slot; the root of an
     * included layout (its tag is "layout/name_N" and includes lists that name) goes, bound to
     * its own binding class by the listed layout id, to the listed slot, and its views are left
     * to that binding. The first view found for a slot keeps it.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        mapChildren(bindingComponent, root, bindings, includes, viewsWithIds);
        return bindings;
    }

    private static void mapChildren(DataBindingComponent bindingComponent, View view,
            Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // androidx also places a view into the slot named by its "binding_N" tag; this stub
            // places views only by include tags and by ids.
            if (includes != null && includes.bindInclude(bindingComponent, child, bindings)) {
                continue;
            }
            if (viewsWithIds != null && child.getId() != View.NO_ID) {
                int slot = viewsWithIds.get(child.getId(), -1);
                if (slot >= 0 && bindings[slot] == null) {
                    bindings[slot] = child;
                }
            }
            mapChildren(bindingComponent, child, bindings, includes, viewsWithIds);
        }
    }

    /** The included layouts of a binding layout, listed by the slot of the view holding them. */
    public static final class IncludedLayouts {
        private final String[][] layouts;
        private final int[][] indexes;
        private final int[][] layoutIds;

        public IncludedLayouts(int numBindings) {
            layouts = new String[numBindings][];
            indexes = new int[numBindings][];
            layoutIds = new int[numBindings][];
        }

        /**
         * Lists the layouts included inside the view of slot index: their names (as in their
         * root tag), the slots their bindings take, and their layout ids. Any view may hold the
         * include when mapping, since a hand-written layout need not mark the holding view.
         */
        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }

        /** Binds view into the first free slot listed for its layout name; false if none. */
        boolean bindInclude(DataBindingComponent bindingComponent, View view, Object[] bindings) {
            String name = layoutName(view.getTag());
            if (name == null) {
                return false;
            }
            for (int holder = 0; holder < layouts.length; holder++) {
                String[] names = layouts[holder];
                for (int j = 0; names != null && j < names.length; j++) {
                    int slot = indexes[holder][j];
                    if (name.equals(names[j]) && bindings[slot] == null) {
                        bindings[slot] = DataBindingUtil.bind(bindingComponent, view, layoutIds[holder][j]);
                        return true;
                    }
                }
            }
            return false;
        }

        /** "title_bar_tool" for a root tag "layout/title_bar_tool_0" (or "layout-land/..."). */
        private static String layoutName(Object tag) {
            if (!(tag instanceof String) || !((String) tag).startsWith("layout")) {
                return null;
            }
            String text = (String) tag;
            int slash = text.indexOf('/');
            int underscore = text.lastIndexOf('_');
            return slash >= 0 && underscore > slash ? text.substring(slash + 1, underscore) : null;
        }
    }
}
