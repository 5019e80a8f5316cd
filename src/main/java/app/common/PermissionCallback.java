/*
 * Adapts the permission library's result callback to the app's two-method PermissionListener,
 * forwarding a grant or denial without the permission list.
 */
package app.common;

import app.common.PermissionHelper.PermissionGate.PermissionListener;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

/**
 * 权限回调接口
 */
@SuppressWarnings("ALL")
public final class PermissionCallback implements OnPermissionCallback {
    final PermissionListener listener;

    PermissionCallback(PermissionListener listener) {
        this.listener = listener;
    }

    /**
     * Reports granted even when only some of the permissions were granted.
     */
    @Override
    public void onGranted(List<String> permissions, boolean all) {
        listener.onGranted();
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        // The interface's default denial handling runs first, and then the listener is told.
        OnPermissionCallback.super.onDenied(permissions, never);
        listener.onDenied();
    }
}
