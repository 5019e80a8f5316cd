/*
 * Binds a ConstraintLayout-rooted layout whose one required child is a FrameLayout. Both inflate
 * overloads inflate layout ViewIds.k0 and then call bind. bind finds the frame by id and throws a
 * NullPointerException naming the resource if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.consent.ResourceIds;
import app.consent.ViewIds;

public final class FrameBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout frame;

    private FrameBinding(@NonNull ConstraintLayout rootView,
                         @NonNull FrameLayout frame) {
        this.rootView = rootView;
        this.frame = frame;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameBinding inflate(@NonNull LayoutInflater inflater,
                                       @Nullable ViewGroup parent,
                                       boolean attachToParent) {
        // Attach is always false in this call, so a non-null parent only provides layout params;
        // the explicit addView below does the attaching when requested.
        View root = inflater.inflate(ViewIds.k0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameBinding bind(@NonNull View rootView) {
        // With a single required view there is no labeled block: the check and the throw sit
        // inline.
        int id = ResourceIds.N;
        FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
        if (frame == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the root to be a ConstraintLayout.
        return new FrameBinding((ConstraintLayout) rootView, frame);
    }
}
