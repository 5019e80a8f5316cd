package app.common;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import app.consent.ResourceIds;
import app.consent.StringIds;
import common.ConfirmDialog;

/**
 * The yes/no dialog that explains, before the first request, why storage access is asked for.
 */
public class PrivacyDialog extends ConfirmDialog {

    public interface PrivacyDialogListener {
        void onCancel();

        void onConfirm();
    }

    public PrivacyDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(ResourceIds.confirmMessage)).setText(StringIds.privacy_storage_message);
        ((TextView) findViewById(ResourceIds.confirmOk)).setText(StringIds.privacy_agree);
        ((TextView) findViewById(ResourceIds.confirmCancel)).setText(StringIds.privacy_disagree);
    }

    public void setListener(final PrivacyDialogListener listener) {
        setConfirmListener(new ConfirmListener() {
            @Override
            public void onConfirm() {
                listener.onConfirm();
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }
        });
    }
}
