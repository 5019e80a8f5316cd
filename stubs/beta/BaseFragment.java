// Stand-in for the Tencent Bugly upgrade SDK (Beta), whose update service cannot be had here.
// Written from the callers in beta/*: only what they use.
package beta;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog-like task: a title, a content area and two buttons. A layout of the app's own
 * (tipsLayoutId) is used when set, its views found by the tags beta_title, beta_cancel_button and
 * beta_confirm_button; otherwise the views are built here.
 */
public abstract class BaseFragment extends BaseTask {
    protected int tipsLayoutId;
    protected Context context;
    protected ViewGroup rootLayout;
    protected TextView titleView;
    private Button firstButton;
    private Button secondButton;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (tipsLayoutId != 0) {
            View view = inflater.inflate(tipsLayoutId, container, false);
            rootLayout = (ViewGroup) view;
            titleView = view.findViewWithTag("beta_title");
            firstButton = view.findViewWithTag("beta_cancel_button");
            secondButton = view.findViewWithTag("beta_confirm_button");
            return view;
        }
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        titleView.setTextSize(18);
        page.addView(titleView);
        rootLayout = new LinearLayout(context);
        ((LinearLayout) rootLayout).setOrientation(LinearLayout.VERTICAL);
        page.addView(rootLayout);
        LinearLayout buttons = new LinearLayout(context);
        firstButton = new Button(context);
        secondButton = new Button(context);
        buttons.addView(firstButton);
        buttons.addView(secondButton);
        page.addView(buttons);
        return page;
    }

    /** Names the two buttons and what each does. */
    protected void setButtons(String firstText, View.OnClickListener first, String secondText,
            View.OnClickListener second) {
        firstButton.setText(firstText);
        firstButton.setOnClickListener(first);
        secondButton.setText(secondText);
        secondButton.setOnClickListener(second);
    }

    /** A key pressed while the task shows; true when it is handled here. */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
