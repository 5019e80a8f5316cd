// Stand-in for the Tencent Bugly upgrade SDK (Beta), whose update service cannot be had here.
// Written from the callers in beta/*: only what they use.
package core;

import android.view.View;

import beta.BaseTask;
import listener.TipListener;

/**
 * A tip button's action: code 2 closes the tip; code 3 closes it and tells the listener (the
 * waiting download) to go on.
 */
public final class TipAction implements View.OnClickListener {
    private final int code;
    private final Object[] args;

    public TipAction(int code, Object... args) {
        this.code = code;
        this.args = args;
    }

    @Override
    public void onClick(View view) {
        ((BaseTask) args[0]).finish();
        if (code == 3 && args.length > 1 && args[1] != null) {
            ((TipListener) args[1]).onConfirm();
        }
    }
}
