// Stand-in for the Tencent Bugly upgrade SDK (Beta), whose update service cannot be had here.
// Written from the callers in beta/*: only what they use.
package core;

import android.content.Intent;

import com.tencent.bugly.beta.ui.BetaActivity;

import java.util.Map;

import beta.BaseTask;
import beta.TipScheduler;

/**
 * A deferred step of the scheduler: codes 11 and 15 schedule the task again (15 as a retry, for
 * a forced upgrade); code 17 shows the task in a BetaActivity.
 */
public final class TaskRunnable implements Runnable {
    private final int code;
    private final Object[] args;

    public TaskRunnable(int code, Object... args) {
        this.code = code;
        this.args = args;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (code == 11 || code == 15) {
            TipScheduler.scheduleTip((BaseTask) args[0], (Boolean) args[1], code == 15 || (Boolean) args[2], (Long) args[3]);
        } else if (code == 17) {
            ((Map<Integer, BaseTask>) args[0]).put((Integer) args[1], (BaseTask) args[2]);
            Intent intent = new Intent(BetaConfig.instance.context, BetaActivity.class)
                    .putExtra(BetaActivity.EXTRA_TASK, (Integer) args[1])
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BetaConfig.instance.context.startActivity(intent);
        }
    }
}
