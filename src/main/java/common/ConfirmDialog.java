/*
 * A modal yes/no dialog whose two buttons both close it and then report the choice to an optional
 * listener set by the caller.
 */
package common;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import app.consent.ResourceIds;
import app.consent.ViewIds;

/**
 * Asks the user yes or no: confirm and cancel each close the dialog and tell the listener.
 */
public class ConfirmDialog extends Dialog {
    private ConfirmListener confirmListener;

    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }

    public ConfirmDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ViewIds.dialogConfirm);
        // Back and outside taps don't close it, so the buttons are how the user ends it.
        setCancelable(false);
        findViewById(ResourceIds.confirmOk).setOnClickListener(v -> {
            // Dismissed first, so the dialog is already closing when the callback runs.
            dismiss();
            // Without a listener, the button just closes the dialog.
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        });
        findViewById(ResourceIds.confirmCancel).setOnClickListener(v -> {
            dismiss();
            if (confirmListener != null) {
                confirmListener.onCancel();
            }
        });
    }

    public void setConfirmListener(ConfirmListener listener) {
        this.confirmListener = listener;
    }
}
