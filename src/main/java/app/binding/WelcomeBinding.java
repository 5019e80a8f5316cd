package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.consent.R;

/**
 * View binding for the splash screen (activity_welcome): the version text.
 */
public final class WelcomeBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView versionText;

    private WelcomeBinding(@NonNull LinearLayout rootView, @NonNull TextView versionText) {
        this.rootView = rootView;
        this.versionText = versionText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_welcome, null, false));
    }

    @NonNull
    public static WelcomeBinding bind(@NonNull View rootView) {
        TextView versionText = ViewBindings.findChildViewById(rootView, R.id.welcome_version);
        if (versionText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.welcome_version)));
        }
        return new WelcomeBinding((LinearLayout) rootView, versionText);
    }
}
