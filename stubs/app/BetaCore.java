// Stand-in for the Tencent Bugly upgrade SDK (Beta), whose update service cannot be had here.
// Written from the callers in beta/*: only what they use.
package app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import core.BetaConfig;

/** What the SDK knows of the app: the top activity's class name, or "background". */
public final class BetaCore {
    private static final BetaCore INSTANCE = new BetaCore();

    public String topActivityName;

    private BetaCore() {
    }

    public static BetaCore instance() {
        return INSTANCE;
    }

    /** The SDK's start with the app: keeps its context and follows the activity on top. */
    public static void init(Application app) {
        BetaConfig.instance.context = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                INSTANCE.topActivityName = activity.getClass().getName();
            }

            @Override
            public void onActivityPaused(Activity activity) {
                INSTANCE.topActivityName = "background";
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public boolean isInForeground() {
        return topActivityName != null && !"background".equals(topActivityName);
    }
}
