package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.consent.R;

/**
 * View binding for the 睿知工具 page: the title bar, the page background and its six buttons.
 */
public final class ToolsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout background;
    @NonNull
    public final TitleBarBinding toolbar;
    @NonNull
    public final View eatButton;
    @NonNull
    public final View drawButton;
    @NonNull
    public final View inputButton;
    @NonNull
    public final View tipButton;
    @NonNull
    public final View calculatorButton;
    @NonNull
    public final View pickImageButton;

    private ToolsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.background = rootView;
        this.toolbar = TitleBarBinding.bind(rootView.findViewById(R.id.tools_toolbar));
        this.eatButton = rootView.findViewById(R.id.eat_button);
        this.drawButton = rootView.findViewById(R.id.draw_button);
        this.inputButton = rootView.findViewById(R.id.input_button);
        this.tipButton = rootView.findViewById(R.id.tip_button);
        this.calculatorButton = rootView.findViewById(R.id.calculator_button);
        this.pickImageButton = rootView.findViewById(R.id.pick_image_button);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolsBinding inflate(@NonNull LayoutInflater inflater) {
        return new ToolsBinding((LinearLayout) inflater.inflate(R.layout.fragment_tools, null, false));
    }
}
