/*
 * Binds a RelativeLayout-rooted layout with two text views and four image views. Both inflate
 * overloads inflate layout ViewIds.J and end in bind, which can also take a root inflated
 * elsewhere. bind looks up the five required children by id in a fixed order, stops at the first
 * one missing and throws a NullPointerException naming it. Otherwise it builds the binding with
 * every field final.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.consent.ResourceIds;
import app.consent.ViewIds;

public final class RelativeImageBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView fishImage;
    /**
     * Not a child: this is the root view itself, so container and getRoot() return the same
     * object.
     */
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView meritText;
    @NonNull
    public final ImageView resetImage;
    @NonNull
    public final ImageView audioImage;
    @NonNull
    public final ImageView settingsImage;
    @NonNull
    public final TextView fishLabel;

    private RelativeImageBinding(@NonNull RelativeLayout rootView,
                                 @NonNull ImageView fishImage,
                                 @NonNull RelativeLayout container,
                                 @NonNull TextView meritText,
                                 @NonNull ImageView resetImage,
                                 @NonNull ImageView audioImage,
                                 @NonNull ImageView settingsImage,
                                 @NonNull TextView fishLabel) {
        this.rootView = rootView;
        this.fishImage = fishImage;
        this.container = container;
        this.meritText = meritText;
        this.resetImage = resetImage;
        this.audioImage = audioImage;
        this.settingsImage = settingsImage;
        this.fishLabel = fishLabel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RelativeImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RelativeImageBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // A non-null parent only supplies layout params during inflation; the addView below
        // attaches the view only when attachToParent is true.
        View root = inflater.inflate(ViewIds.J, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RelativeImageBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with id still naming the missing view.
        int id;
        missingId: {
            id = ResourceIds.O0;
            ImageView fishImage = ViewBindings.findChildViewById(rootView, id);
            if (fishImage == null) {
                break missingId;
            }

            // Taken from the root by cast, with no lookup, so it can never be the cause of the
            // missing-view exception.
            RelativeLayout container = (RelativeLayout) rootView;

            id = ResourceIds.V3;
            TextView meritText = ViewBindings.findChildViewById(rootView, id);
            if (meritText == null) {
                break missingId;
            }

            id = ResourceIds.g4;
            ImageView resetImage = ViewBindings.findChildViewById(rootView, id);
            if (resetImage == null) {
                break missingId;
            }

            id = ResourceIds.K4;
            ImageView audioImage = ViewBindings.findChildViewById(rootView, id);
            if (audioImage == null) {
                break missingId;
            }

            id = ResourceIds.g5;
            ImageView settingsImage = ViewBindings.findChildViewById(rootView, id);
            if (settingsImage == null) {
                break missingId;
            }

            id = ResourceIds.i5;
            TextView fishLabel = ViewBindings.findChildViewById(rootView, id);
            if (fishLabel == null) {
                break missingId;
            }

            // The root is cast twice, once above for container and once here; either cast fails
            // with a ClassCastException if the root is not a RelativeLayout.
            return new RelativeImageBinding((RelativeLayout) rootView, fishImage, container,
                    meritText, resetImage, audioImage, settingsImage, fishLabel);
        }
        // For example, if the ResourceIds.g4 lookup returns null, id still holds ResourceIds.g4
        // and the message carries its full resource name. The image and text views found before it
        // are dropped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
