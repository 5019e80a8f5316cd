// Stand-in for the Tencent Bugly upgrade SDK (Beta), whose update service cannot be had here.
// Written from the callers in beta/*: only what they use.
package log;

import android.util.Log;

/** The SDK's log. */
public final class BetaLog {
    private BetaLog() {
    }

    public static void error(String message) {
        Log.e("Beta", message);
    }

    /** True for failures the SDK keeps quiet about; none here. */
    public static boolean isSilentException(Throwable throwable) {
        return false;
    }
}
