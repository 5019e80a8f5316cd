// Stand-in for the Tencent Bugly upgrade SDK (Beta), whose update service cannot be had here.
// Written from the callers in beta/*: only what they use.
package beta;

import log.BetaLog;

/** Offers an upgrade in the notification bar when no dialog may show; here it keeps the last one. */
public final class TipNotifier {
    public static final TipNotifier instance = new TipNotifier();

    public TipTask notified;

    private TipNotifier() {
    }

    public void showNotification(TipTask tipTask, BaseTask task) {
        notified = tipTask;
        BetaLog.error("新版本可用");
    }
}
