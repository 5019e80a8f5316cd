// Stand-in for the Tencent Bugly upgrade SDK (Beta), whose update service cannot be had here.
// Written from the callers in beta/*: only what they use.
package core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** The SDK's settings: the tip dialog's layout, where tips may show, and the app context. */
public final class BetaConfig {
    public static final BetaConfig instance = new BetaConfig();

    /** A layout of the app's own for the tip dialog; 0 for the built-in one. */
    public int tipsDialogLayoutId;
    /** When not empty, tips show only over these activities. */
    public final List<Class<?>> includedActivities = new ArrayList<>();
    /** Tips never show over these activities. */
    public final List<Class<?>> excludedActivities = new ArrayList<>();
    public Context context;

    private BetaConfig() {
    }
}
