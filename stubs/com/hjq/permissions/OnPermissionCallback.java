// Stand-in for XXPermissions (com.github.getActivity:XXPermissions), which no registry here serves.
// Written from the app's callers: only what they use.
package com.hjq.permissions;

import java.util.List;

/** Told which of the requested permissions were granted and which denied. */
public interface OnPermissionCallback {

    /** Some were granted; all is true when every requested permission was. */
    void onGranted(List<String> permissions, boolean all);

    /** Some were denied; never is true when the system will not ask again. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
