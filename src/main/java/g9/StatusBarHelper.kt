/*
 * Gives an activity a white status bar with dark icons, with content laid out below it.
 */
package g9

import android.app.Activity
import com.gyf.immersionbar.ImmersionBar

/**
 * 状态栏样式：白底深色文字，内容排在状态栏下方。
 */
class StatusBarHelper private constructor() {
    companion object {
        /**
         * Created on first use.
         */
        val instance by lazy { StatusBarHelper() }
    }

    fun apply(activity: Activity) {
        ImmersionBar.with(activity).fitsSystemWindows(true).statusBarColor(android.R.color.white)
            .statusBarDarkFont(true).init()
    }
}
