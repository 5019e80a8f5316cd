// Stand-in for the Tencent Bugly upgrade SDK (Beta), whose update service cannot be had here.
// Written from the callers in beta/*: only what they use.
package beta;

/** The upgrade dialog of a new version. */
public class TipTask extends BaseFragment {
    public final TaskInfo taskInfo = new TaskInfo();

    /** The upgrade: mode 2 is a forced upgrade. */
    public static final class TaskInfo {
        public int mode;
    }
}
