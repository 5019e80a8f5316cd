// Stand-in for the androidx data-binding runtime (androidx.databinding:databinding-runtime), which
// no registry here serves. Written from the app's callers: only what they use.
package androidx.databinding;

/**
 * The component handed to binding classes for binding adapters. The app declares no adapters, so
 * the type has no members; bindings are made with a null component by default.
 */
public interface DataBindingComponent {
}
