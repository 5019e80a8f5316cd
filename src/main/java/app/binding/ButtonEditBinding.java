/*
 * Binds a ConstraintLayout-rooted layout to typed references: two buttons, a text input, a label
 * and a nested title-bar binding. Both inflate overloads end in bind, which can also take a root
 * inflated elsewhere. bind looks the children up by id in a fixed order and throws on the first
 * one that is absent. All fields are final, so the binding stays tied to the view tree it was
 * built from.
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

public final class ButtonEditBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final EditText input;
    @NonNull
    public final TitleBarBinding titleBar;
    @NonNull
    public final TextView label;

    private ButtonEditBinding(@NonNull ConstraintLayout rootView,
                              @NonNull Button firstButton,
                              @NonNull Button secondButton,
                              @NonNull EditText input,
                              @NonNull TitleBarBinding titleBar,
                              @NonNull TextView label) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.input = input;
        this.titleBar = titleBar;
        this.label = label;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonEditBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // The parent is passed with attach set to false, so it only shapes the root's layout
        // params. Attaching is done by hand just after, and bind runs on the new root either way.
        // The one-argument overload passes a null parent and never attaches.
        View root = inflater.inflate(ViewIds.G, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonEditBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with id still naming the missing view.
        int id;
        missingId: {
            id = ResourceIds.p;
            Button firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = ResourceIds.J;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = ResourceIds.X;
            EditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = ResourceIds.G0;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

            id = ResourceIds.x2;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // Reaching this line means all five lookups succeeded; the cast requires the root
            // itself to be a ConstraintLayout.
            return new ButtonEditBinding((ConstraintLayout) rootView, firstButton, secondButton,
                    input, binding_titleBar, label);
        }
        // For example, if the ResourceIds.J lookup returns null, id still holds ResourceIds.J here
        // and getResourceName expands it to its full resource name for the message. The button
        // already found is dropped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
