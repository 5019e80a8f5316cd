// Stand-in for the Tencent Bugly upgrade SDK (Beta), whose update service cannot be had here.
// Written from the callers in beta/*: only what they use.
package listener;

/** Waits on the tip: told when the user chooses to go on. */
public interface TipListener {
    void onConfirm();
}
