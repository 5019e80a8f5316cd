package app.common;

import app.common.PermissionHelper.PermissionGate.PermissionListener;

import java.util.List;

/**
 * 权限回调接口
 */
@SuppressWarnings("ALL")
public final class PermissionCallback implements y7.d_2 {
    final PermissionListener listener;

    PermissionCallback(PermissionListener listener) {
        this.listener = listener;
    }

    /**
     * Reports granted whatever the flag says.
     */
    @Override
    public void a(List<String> list, boolean flag) {
        listener.onGranted();
    }

    @Override
    public void b(List<String> list, boolean flag) {
        // Runs before onDenied, so the listener is told only after this call returns.
        y7.c_2.a(this, list, flag);
        listener.onDenied();
    }
}
