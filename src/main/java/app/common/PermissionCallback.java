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
     * Reports granted whatever the flag says.
     */
    @Override
    public void onGranted(List<String> list, boolean flag) {
        listener.onGranted();
    }

    @Override
    public void onDenied(List<String> list, boolean flag) {
        // Runs before onDenied, so the listener is told only after this call returns.
        OnPermissionCallback.super.onDenied(list, flag);
        listener.onDenied();
    }
}
