// Stand-in for the Tencent Bugly upgrade SDK (Beta), whose update service cannot be had here.
// Written from the callers in beta/*: only what they use.
package manager;

import beta.TipTask;

/** The upgrade waiting to be offered. */
public final class BetaManager {
    public static final BetaManager instance = new BetaManager();

    public PendingInfo pendingInfo;

    private BetaManager() {
    }

    /** An upgrade found by the update service, with its dialog. */
    public static final class PendingInfo {
        public TipTask tipTask;
    }
}
