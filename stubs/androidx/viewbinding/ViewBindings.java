// Stand-in for the androidx view-binding runtime (androidx.databinding:viewbinding), which no
// registry here serves. Written from the app's binding classes: only what they use.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/** Child lookup for the view-binding classes' bind(View). */
public final class ViewBindings {
    private ViewBindings() {
    }

    /**
     * The first view with the given id below rootView (the root itself is not a candidate), or null
     * when there is none or rootView has no children.
     */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            T found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
