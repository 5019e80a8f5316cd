// Stand-in for the Tencent Bugly upgrade SDK (Beta), whose update service cannot be had here.
// Written from the callers in beta/*: only what they use.
package beta;

import androidx.fragment.app.Fragment;

/** A piece of the SDK's UI, shown in a BetaActivity; finishing it closes that activity. */
public abstract class BaseTask extends Fragment {
    private boolean finishing;

    public boolean isFinishing() {
        return finishing;
    }

    public void finish() {
        finishing = true;
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
