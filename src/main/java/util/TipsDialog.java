/*
 * Builds a themed dialog that shows a stored tip text with cancel and confirm buttons. The text is
 * copied into the view once, in onCreate, when the dialog is first shown. Each button dismisses
 * the dialog and then notifies the listener; confirm passes the stored text back.
 */
package util;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import app.consent.R;

/**
 * 提示弹框: shows a text with cancel and confirm; confirm hands the shown text to the listener.
 */
public class TipsDialog extends Dialog {
    private TipsListener listener;
    private String tipText;

    public TipsDialog(Activity activity, int theme) {
        super(activity, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tips);
        ((TextView) findViewById(R.id.tip_text)).setText(tipText);
        findViewById(R.id.cancel_button).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onCancel();
        });
        findViewById(R.id.confirm_button).setOnClickListener(v -> {
            dismiss();
            // Passes the field, not the view's text, so a value set after the first show reaches
            // the listener without being displayed.
            if (listener != null) listener.onConfirm(tipText);
        });
    }

    /**
     * Call this before the first show(), because onCreate copies the text into the view only once.
     */
    public void setTipText(String tipText) {
        this.tipText = tipText;
    }

    public void setListener(TipsListener listener) {
        this.listener = listener;
    }

    public interface TipsListener {
        void onCancel();

        void onConfirm(String txt);
    }
}
