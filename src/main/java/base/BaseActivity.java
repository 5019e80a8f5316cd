package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 页面基类：欢迎页、主界面和工具页共用的 AppCompatActivity。
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * 初始化视图；子类按需覆盖，主界面在 onCreate 中调用。
     */
    protected void initView() {
    }
}
