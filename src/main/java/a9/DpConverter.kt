package a9

import android.content.res.Resources

/**
 * dp 与像素换算（按系统屏幕密度）。
 */
object DpConverter {
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
