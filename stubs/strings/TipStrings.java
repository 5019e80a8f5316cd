// Stand-in for the Tencent Bugly upgrade SDK (Beta), whose update service cannot be had here.
// Written from the callers in beta/*: only what they use.
package strings;

/** Texts of the network tip shown before an upgrade downloads over mobile data. */
public final class TipStrings {
    public static String title = "网络提示";
    public static String message = "当前为非WiFi网络，是否继续下载新版本？";
    /** The first button, which closes the tip (code 2). */
    public static String positiveText = "取消";
    /** The second button, which goes on with the download (code 3). */
    public static String negativeText = "继续下载";

    private TipStrings() {
    }
}
