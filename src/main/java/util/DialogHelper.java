package util;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The one loading dialog: show() opens it and keeps it in {@link #dialog}, which the caller
 * dismisses when its work ends.
 */
public final class DialogHelper {
    public static ProgressDialog dialog;

    private DialogHelper() {
    }

    public static void show(Activity activity) {
        dialog = new ProgressDialog(activity);
        dialog.setMessage("请稍候...");
        // Back cannot close it; only the caller's dismiss() does.
        dialog.setCancelable(false);
        dialog.show();
    }
}
