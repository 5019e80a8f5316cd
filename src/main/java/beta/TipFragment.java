/*
 * Shows a tip dialog fragment with a message, a title and two buttons, filling the text from
 * TipStrings and giving each button its own TipAction. onCreateView either builds the message view
 * in code or looks it up by tag in a configured layout, and onDestroyView drops that view
 * reference.
 */
package beta;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import core.BetaConfig;
import core.TipAction;
import listener.TipListener;
import log.BetaLog;
import strings.TipStrings;

public class TipFragment extends BaseFragment {
    public TipListener listener;
    protected TextView tipMessageView;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false leaves every key event unhandled by this fragment.
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigned before the base call, so the configured layout id is already in place while the
        // base view is built.
        tipsLayoutId = BetaConfig.instance.tipsDialogLayoutId;

        View view = super.onCreateView(inflater, container, savedInstanceState);

        if (tipsLayoutId == 0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            tipMessageView = new TextView(context);
            tipMessageView.setLayoutParams(layoutParams);
            tipMessageView.setTextColor(Color.parseColor("#757575"));
            tipMessageView.setTextSize(16);
            // A custom layout must carry this same tag on its message view for the lookup in the
            // other branch to find it.
            tipMessageView.setTag("beta_tip_message");
            rootLayout.addView(tipMessageView);
        } else {
            if (null != view) {
                tipMessageView = view.findViewWithTag("beta_tip_message");
            }
        }

        try {
            tipMessageView.setText(TipStrings.message);
            titleView.setText(TipStrings.title);
            setButtons(TipStrings.positiveText, new TipAction(2, this),
                    TipStrings.negativeText, new TipAction(3, this, listener));
        } catch (Exception e) {
            // A custom layout with no view tagged beta_tip_message leaves tipMessageView null, so
            // setText throws and lands here; the log then points at the layout id.
            if (tipsLayoutId != 0) {
                BetaLog.error("please confirm your argument: [Beta.tipsDialogLayoutId] is correct");
            }
            if (!BetaLog.isSilentException(e)) {
                e.printStackTrace();
            }
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        tipMessageView = null;
    }
}
