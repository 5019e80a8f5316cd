/*
 * Shows a consent dialog the user cannot cancel. Its text carries two clickable links, and each
 * opens ToolsWebViewActivity with a title and a URL from PolicyLinks. The agree and disagree
 * buttons pass true or false to the AgreementListener, if one is set, and then dismiss the dialog.
 * The listener field is the state that the setter and the static click handlers share. The
 * handlers read it at click time, so it only has to be set before a click.
 */
package app.consent;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import base.BaseDialog;
import app.binding.DialogPolicyBinding;

import com.tools.box.ToolsWebViewActivity;

import kotlin.jvm.internal.Intrinsics;
import app.common.SpanBuilder;

public final class PolicyDialogFragment extends BaseDialog<DialogPolicyBinding> {
    private PolicyDialogFragment.AgreementListener listener;
    /**
     * Attached to the agreement segment in setupViews; a click builds the web view intent with the
     * agreement title and URL.
     */
    private ClickableSpan userAgreementSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            Intrinsics.checkNotNullParameter(widget, "widget");
            // getContext() may return null. The Intent is still built, but startActivity below is skipped
            // in that case, so a click then opens nothing.
            Intent intent = new Intent(getContext(), ToolsWebViewActivity.class);
            ToolsWebViewActivity.Companion companion = ToolsWebViewActivity.Companion;
            // The title and URL are passed under the key names that ToolsWebViewActivity supplies,
            // so both sides agree on the extras.
            intent.putExtra(companion.getTitleKey(), "用户协议");
            intent.putExtra(companion.getUrlKey(), PolicyLinks.Companion.getUserAgreementUrl());
            Context context = getContext();
            if (context != null) {
                context.startActivity(intent);
            }

            ((TextView) widget).setHighlightColor(getResources().getColor(android.R.color.transparent));
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            Intrinsics.checkNotNullParameter(ds, "ds");
            // Not calling super skips ClickableSpan's default styling, which would set the link
            // color and an underline; here only the underline is turned off.
            ds.setUnderlineText(false);
        }
    };

    /**
     * Same flow as userAgreementSpan, differing only in the privacy title and PolicyLinks' privacy
     * URL.
     */
    private ClickableSpan privacySpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            Intrinsics.checkNotNullParameter(widget, "widget");
            Intent intent = new Intent(getContext(), ToolsWebViewActivity.class);
            ToolsWebViewActivity.Companion companion = ToolsWebViewActivity.Companion;
            intent.putExtra(companion.getTitleKey(), "隐私政策");
            intent.putExtra(companion.getUrlKey(), PolicyLinks.Companion.getPrivacyUrl());
            Context context = getContext();
            if (context != null) {
                context.startActivity(intent);
            }

            ((TextView) widget).setHighlightColor(getResources().getColor(android.R.color.transparent));
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            Intrinsics.checkNotNullParameter(ds, "ds");
            ds.setUnderlineText(false);
        }
    };

    /**
     * A null listener is rejected here. Without a call to this method, though, listener stays null
     * and the button clicks only run dismiss.
     */
    public final void setAgreementListener(PolicyDialogFragment.AgreementListener onCheckedListener) {
        Intrinsics.checkNotNullParameter(onCheckedListener, "onCheckedListener");
        listener = onCheckedListener;
    }

    @Override
    public DialogPolicyBinding createBinding() {
        DialogPolicyBinding binding = DialogPolicyBinding.inflate(getLayoutInflater());
        // Throws at once if inflate returns null, rather than handing a null binding on.
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        return binding;
    }

    @Override
    public void bindListeners() {
        // Each lambda passes this dialog to a static handler, which reads the listener field at
        // click time rather than at binding time.
        binding.agreeButton.setOnClickListener((view) -> {
            onAgreeClick(this, view);
        });
        binding.disagreeButton.setOnClickListener((view) -> {
            onDisagreeClick(this, view);
        });
    }

    @Override
    public void setupViews() {
        // Back presses and outside taps do not close the dialog, so a choice is expected through
        // the two button handlers, which each call dismiss.
        setCancelable(false);
        binding.titleText.setText("温馨提示");
        // The app name comes from the StringIds.APP_NAME string resource and is followed by an
        // exclamation mark.
        binding.welcomeText.setText("欢迎使用" + getResources().getString(StringIds.APP_NAME) + '!');
        // Without LinkMovementMethod the spans still draw, but taps on them never reach their
        // onClick.
        binding.contentText.setMovementMethod(LinkMovementMethod.getInstance());
        // Segments are set in reading order: intro text, agreement link, privacy link, then the
        // closing sentence.
        SpanBuilder builder = (new SpanBuilder()).setText("您可阅读完整的");
        int bodyColor = ColorRes.BODY_TEXT;
        // Agreement and privacy links are colored and clickable; surrounding text uses the body color
        binding.contentText.setText(builder.setForegroundColor(getResources().getColor(bodyColor)).setText("《用户服务协议》").setClickSpan(this.userAgreementSpan).setForegroundColor(getResources().getColor(ColorRes.LINK_TEXT)).setText("《隐私政策》").setClickSpan(this.privacySpan).setForegroundColor(getResources().getColor(ColorRes.LINK_TEXT)).setText("各条款信息，来了解详细内容。如您同意，请点击“同意”开始接受我们的服务。").setForegroundColor(getResources().getColor(bodyColor)).build());
    }

    public PolicyDialogFragment() {
        super(0.9F, 0.0F);
    }

    /**
     * With no listener set, a click on agree only dismisses the dialog.
     */
    private static final void onAgreeClick(PolicyDialogFragment dialog, View it) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        PolicyDialogFragment.AgreementListener listener = dialog.listener;
        if (listener != null) {
            // true is reported for agree and false for disagree, and dismiss runs in both cases. The
            // listener is therefore notified before dismiss.
            listener.onAgreementChecked(true);
        }

        dialog.dismiss();
    }

    /**
     * Mirrors onAgreeClick but reports false.
     */
    private static final void onDisagreeClick(PolicyDialogFragment dialog, View it) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        PolicyDialogFragment.AgreementListener listener = dialog.listener;
        if (listener != null) {
            listener.onAgreementChecked(false);
        }

        dialog.dismiss();
    }

    /**
     * Passed in through setAgreementListener; agreed is true from the agree button and false from
     * the disagree button.
     */
    public interface AgreementListener {
        void onAgreementChecked(boolean agreed);
    }
}
