/*
 * Gives typed access to a web-view screen's children. Both inflate overloads inflate layout
 * ViewIds.V and then call bind. bind searches the root's descendants for the icon, the title-bar
 * container, the title text and the web view, in that order. The first lookup that returns null
 * ends the search, and a NullPointerException names that view's resource; otherwise every field is
 * set and final.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.consent.ResourceIds;
import app.consent.ViewIds;

/**
 * View binding for the web view screen; four required children under a ConstraintLayout root.
 * The title bar's icon and title are bound directly here, not through TitleBarBinding as in
 * WebViewBinding.
 */
public final class WebViewFlatBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView icon;
    /**
     * Found by id ResourceIds.G0, the id the button bindings wrap with TitleBarBinding.bind; here
     * the same id is taken as a plain ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final WebView webView;

    private WebViewFlatBinding(@NonNull ConstraintLayout rootView,
                            @NonNull ImageView icon,
                            @NonNull ConstraintLayout container,
                            @NonNull TextView titleText,
                            @NonNull WebView webView) {
        this.rootView = rootView;
        this.icon = icon;
        this.container = container;
        this.titleText = titleText;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebViewFlatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebViewFlatBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // Attach is false in this call, so a non-null parent only provides layout params;
        // attaching happens afterwards, and only when requested.
        View root = inflater.inflate(ViewIds.V, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebViewFlatBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with id still naming the missing view.
        int id;
        missingId: {
            // ResourceIds.i and ResourceIds.F3 match the ids ImageTextBinding maps for its image
            // and text views.
            id = ResourceIds.i;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = ResourceIds.G0;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = ResourceIds.F3;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.W5;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // All four lookups succeeded; the root cast requires a ConstraintLayout root.
            return new WebViewFlatBinding((ConstraintLayout) rootView, icon, container, titleText,
                    webView);
        }
        // If the web view is absent, for example, id still holds ResourceIds.W5, and
        // getResourceName gives the full name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
