/*
 * Binds a ConstraintLayout-rooted layout with one button, a text input, three text views and a
 * nested title-bar binding. Inflating through either overload and calling bind directly on an
 * existing root both run the same ordered lookups. The first missing child aborts with a
 * NullPointerException naming its resource. The resulting fields are final references into that
 * one view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.consent.ResourceIds;
import app.consent.ViewIds;

public final class ButtonTextBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Button button;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final EditText input;
    @NonNull
    public final TextView secondText;
    /**
     * Built by passing the child found under ResourceIds.G0 to TitleBarBinding.bind, so this is a
     * binding object whose views belong to the included title bar.
     */
    @NonNull
    public final TitleBarBinding titleBar;
    @NonNull
    public final TextView thirdText;

    private ButtonTextBinding(@NonNull ConstraintLayout rootView,
                              @NonNull Button button,
                              @NonNull TextView firstText,
                              @NonNull EditText input,
                              @NonNull TextView secondText,
                              @NonNull TitleBarBinding titleBar,
                              @NonNull TextView thirdText) {
        this.rootView = rootView;
        this.button = button;
        this.firstText = firstText;
        this.input = input;
        this.secondText = secondText;
        this.titleBar = titleBar;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonTextBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Inflates layout ViewIds.O with attach set to false, so a non-null parent only supplies
        // layout params. The view is added to parent afterwards, and only when attachToParent is
        // true.
        View root = inflater.inflate(ViewIds.O, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonTextBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with id still naming the missing view.
        int id;
        missingId: {
            // ResourceIds.p, X and G0 are the same ids ButtonEditBinding looks up for its first
            // button, input and title bar, so both layouts use these ids for those children.
            id = ResourceIds.p;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = ResourceIds.E;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = ResourceIds.X;
            EditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = ResourceIds.v0;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = ResourceIds.G0;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

            id = ResourceIds.g6;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            // All six lookups passed; the root cast fails with a ClassCastException if the root is
            // not a ConstraintLayout.
            return new ButtonTextBinding((ConstraintLayout) rootView, button, firstText, input,
                    secondText, binding_titleBar, thirdText);
        }
        // Only reached through a break, with id naming the failed lookup. For example, it holds
        // ResourceIds.v0 if the second text view is absent, and getResourceName turns that into
        // the readable name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
