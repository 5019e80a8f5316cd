// Stand-in for the androidx view-binding runtime (androidx.databinding:viewbinding), which no
// registry here serves. Written from the app's binding classes: only what they use.
package androidx.viewbinding;

import android.view.View;

/** A binding class over one inflated layout. */
public interface ViewBinding {
    /** The root view of the bound layout. */
    View getRoot();
}
