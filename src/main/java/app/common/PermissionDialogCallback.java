/*
 * Handles the buttons of the storage-permission explanation dialog; either button records the
 * dialog as shown, so later checks skip it.
 */
package app.common;

import android.content.Context;

import app.common.PermissionHelper.PermissionGate.PermissionListener;

/**
 * 权限对话框处理逻辑
 */
@SuppressWarnings("ALL")
public final class PermissionDialogCallback implements PrivacyDialog.PrivacyDialogListener {
    final Context context;
    final PermissionListener listener;

    PermissionDialogCallback(Context context, PermissionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onCancel() {
        PermissionHelper.PermissionGate.setDialogShown(PermissionHelper.instance, true);
        // Cancelling counts as a denial, and no system request is made.
        listener.onDenied();
    }

    @Override
    public void onConfirm() {
        // Confirm starts the real request, whose result reaches the listener later.
        PermissionHelper.PermissionGate.requestPermissions(PermissionHelper.instance, context, listener);
        PermissionHelper.PermissionGate.setDialogShown(PermissionHelper.instance, true);
    }


}
