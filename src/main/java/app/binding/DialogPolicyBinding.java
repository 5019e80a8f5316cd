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
 * View binding for the consent dialog (dialog_policy): title, welcome line, policy text with its
 * links, and the agree and disagree buttons.
 */
public final class DialogPolicyBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView welcomeText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView agreeButton;
    @NonNull
    public final TextView disagreeButton;

    private DialogPolicyBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
                                @NonNull TextView welcomeText, @NonNull TextView contentText,
                                @NonNull TextView agreeButton, @NonNull TextView disagreeButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.welcomeText = welcomeText;
        this.contentText = contentText;
        this.agreeButton = agreeButton;
        this.disagreeButton = disagreeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_policy, null, false));
    }

    @NonNull
    public static DialogPolicyBinding bind(@NonNull View rootView) {
        int[] ids = {R.id.policy_title, R.id.policy_welcome, R.id.policy_content, R.id.policy_agree,
                R.id.policy_disagree};
        TextView[] views = new TextView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new DialogPolicyBinding((LinearLayout) rootView, views[0], views[1], views[2], views[3],
                views[4]);
    }
}
