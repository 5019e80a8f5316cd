/*
 * Gates storage-permission requests behind a one-time explanation dialog. A stored boolean records
 * whether that dialog has been shown. checkStoragePermission reads the flag and, if it is set,
 * reports the current read-storage state at once. If it is not set, it shows the dialog. The
 * dialog's callback then sets the flag and, on confirm, requests read and write storage
 * permissions. The single PermissionGate instance and the flag are shared by every caller.
 */
package app.common;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.hjq.permissions.XXPermissions;

import app.consent.PluralIds;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * 权限管理辅助类
 */
@SuppressWarnings({"WeakerAccess", "ConstantConditions"})
public final class PermissionHelper {

    // Single shared gate; the dialog callback reaches the gate through this field.
    public static final PermissionGate instance = new PermissionGate();
    /**
     * 【布尔】是否已弹过权限提示对话框
     */
    private static final PreferenceDelegate<Boolean> dialogShownFlag
            = new PreferenceDelegate<>("is_bt_premiss", false);

    /**
     * 存储权限申请入口
     */
    public static final class PermissionGate {

        /**
         * Property descriptor passed to the preference delegate on every read and write;
         * isDialogShown and updateDialogShown both use index 0.
         */
        static final kotlin.reflect.KProperty<?>[] properties = {
                Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(PermissionGate.class), "isDialogShown", "isDialogShown()Z"))
        };

        private PermissionGate() {
        }

        /**
         * Static bridge that lets the dialog callback update the flag on a given gate.
         */
        public static void setDialogShown(PermissionGate gate, boolean shown) {
            gate.updateDialogShown(shown);
        }

        public static void requestPermissions(PermissionGate gate, Context context,
                                              PermissionListener listener) {
            gate.requestStoragePermissions(context, listener);
        }

        /**
         * 根据kv存储的内容，判断是否弹过权限提示对话框
         *
         * @return true表示已弹过
         */
        private boolean isDialogShown() {
            return (Boolean) PermissionHelper.getDialogShownFlag().getValue(this, properties[0]);
        }

        /**
         * 更新是否弹过
         *
         * @param shown 是否已弹过
         */
        private void updateDialogShown(boolean shown) {
            PermissionHelper.getDialogShownFlag().setValue(this, properties[0], shown);
        }

        /**
         * 直接申请读\写存储权限
         */
        private void requestStoragePermissions(final Context context,
                                               final PermissionListener listener) {
            // Read and write are requested together, and the outcome reaches the listener through
            // PermissionCallback.
            XXPermissions.with(context)
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request(new PermissionCallback(listener));
        }

        /**
         * 检查读存储权限，首次则先弹出提示对话框
         */
        public void checkStoragePermission(final Context context,
                                           final PermissionListener listener) {
            // Each argument throws if null, before the flag is read.
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(listener, "premissListener");

            if (isDialogShown()) {
                // Only read permission is checked here, even though the request asks for both read
                // and write.
                if (androidx.core.content.ContextCompat.checkSelfPermission(context,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    // Reported synchronously, with no dialog and no system prompt.
                    listener.onGranted();
                } else {
                    listener.onDenied();
                }
            } else {
                PrivacyDialog dialog = new PrivacyDialog(context, PluralIds.privacyDialogTheme);
                dialog.show();
                // The listener is attached after show(); both dialog buttons report through
                // PermissionDialogCallback.
                dialog.setListener(new PermissionDialogCallback(context, listener));
            }
        }

        /**
         * 权限结果回调接口
         */
        public interface PermissionListener {
            void onGranted();

            void onDenied();
        }
    }

    // Returned as a raw type, so isDialogShown casts the value it reads back to Boolean.
    public static PreferenceDelegate getDialogShownFlag() {
        return dialogShownFlag;
    }
}
