/*
 * One shared tracker, created lazily on first use, records registered pages by weak reference, so
 * registering a page never keeps it alive.
 */
package v4

import java.lang.ref.WeakReference

/**
 * 记下注册过的页面（弱引用，不妨碍页面回收）。
 */
class EventTracker private constructor() {
    companion object {
        val instance by lazy { EventTracker() }
    }

    private val pages = ArrayList<WeakReference<Any>>()

    fun register(page: Any) {
        pages.add(WeakReference(page))
    }
}
