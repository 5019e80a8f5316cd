/*
 * Builds a themed input dialog whose content view is inflated in onCreate, when the dialog is
 * first shown. Both buttons dismiss the dialog and then call the listener: cancel with no
 * argument, and confirm with the field's text as it is at the moment of the click.
 */
package util;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import app.consent.R;

/**
 * 输入弹框: a text field with cancel and confirm; confirm hands the typed text to the listener.
 */
public class InputDialog extends Dialog {
    private InputListener listener;

    public InputDialog(Activity activity, int theme) {
        super(activity, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input);
        // Captured by the confirm lambda, so the text is read on each click and not when the
        // dialog is created.
        EditText input = findViewById(R.id.input_text);
        findViewById(R.id.cancel_button).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onCancel();
        });
        findViewById(R.id.confirm_button).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onConfirm(input.getText().toString());
        });
    }

    /**
     * The listener is read only when a button is clicked, so it may be set before or after show();
     * with none set, a click only dismisses.
     */
    public void setListener(InputListener listener) {
        this.listener = listener;
    }

    public interface InputListener {
        void onCancel();

        void onConfirm(String text);
    }
}
