// Stand-in for the androidx data-binding runtime (androidx.databinding:databinding-runtime), which
// no registry here serves. Written from the app's callers: only what they use.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Maps a layout id (or a root view's layout tag) to the binding class for that layout. A mapper
 * answers null or 0 for layouts it does not know, so that DataBindingUtil can ask the next one.
 */
public abstract class DataBinderMapper {

    /** A new binding over the layout's single root view, or null for a layout this mapper lacks. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /** A new binding over a layout with several roots (a merge layout), or null. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] views, int layoutId);

    /** The layout id for a root view's tag ("layout/name_0"), or 0 when unknown. */
    public abstract int getLayoutId(String tag);

    /** Mappers of libraries that this one builds on; they are asked too. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
