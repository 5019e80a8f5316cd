package app.home.tools;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.tools.box.FeedBackActivity;
import com.tools.box.ToolsWebViewActivity;

import app.consent.PolicyLinks;
import app.consent.R;
import ui.fragment.BaseViewFragment;

/**
 * “我的”页，也是设置页：意见反馈、用户协议、隐私政策和当前版本。
 */
public final class WdFragment extends BaseViewFragment {

    public static final Companion Companion = new Companion();

    /**
     * 新的一份：一个 Fragment 只能属于一个页面，主界面和设置页各用各的。
     */
    public static WdFragment create() {
        return new WdFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_wd;
    }

    @Override
    protected void initView() {
        requireView().findViewById(R.id.wd_feedback).setOnClickListener(view ->
                startActivity(new Intent(requireContext(), FeedBackActivity.class)));
        requireView().findViewById(R.id.wd_user_agreement).setOnClickListener(view ->
                openPolicy(getString(R.string.settings_user_agreement), PolicyLinks.getUserAgreementUrl()));
        requireView().findViewById(R.id.wd_privacy).setOnClickListener(view ->
                openPolicy(getString(R.string.settings_privacy), PolicyLinks.getPrivacyUrl()));
        String version;
        try {
            version = requireContext().getPackageManager()
                    .getPackageInfo(requireContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        ((TextView) requireView().findViewById(R.id.wd_version)).setText(getString(R.string.settings_version, version));
    }

    private void openPolicy(String title, String url) {
        startActivity(new Intent(requireContext(), ToolsWebViewActivity.class)
                .putExtra(ToolsWebViewActivity.Companion.getTitleKey(), title)
                .putExtra(ToolsWebViewActivity.Companion.getUrlKey(), url));
    }

    public static final class Companion {
        private WdFragment instance;

        private Companion() {
        }

        /**
         * 木鱼页“我的”标签每次显示的同一份。
         */
        public WdFragment getInstance() {
            if (instance == null) {
                instance = new WdFragment();
            }
            return instance;
        }
    }
}
