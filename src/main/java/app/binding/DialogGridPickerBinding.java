package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.consent.R;

/**
 * View binding for the grid picker dialog: a title, the grid of choices and a confirm button.
 */
public final class DialogGridPickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView confirmButton;

    private DialogGridPickerBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.titleText = rootView.findViewById(R.id.grid_title_text);
        this.recyclerView = rootView.findViewById(R.id.grid_recycler_view);
        this.confirmButton = rootView.findViewById(R.id.grid_confirm_button);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGridPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return new DialogGridPickerBinding((LinearLayout) inflater.inflate(R.layout.dialog_grid_picker, null, false));
    }
}
