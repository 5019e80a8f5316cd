// Stand-in for the Tencent Bugly upgrade SDK (Beta), whose update service cannot be had here.
// Written from the callers in beta/*: only what they use.
package app;

/** What the SDK knows of the app: the top activity's class name, or "background". */
public final class BetaCore {
    private static final BetaCore INSTANCE = new BetaCore();

    public String topActivityName;

    private BetaCore() {
    }

    public static BetaCore instance() {
        return INSTANCE;
    }

    public boolean isInForeground() {
        return topActivityName != null && !"background".equals(topActivityName);
    }
}
