package a9

/**
 * 接收窗口上下边距（状态栏、导航栏、软键盘）变化的页面。
 */
interface InsetListener {
    fun onInsetChanged(top: Int, bottom: Int)
}
