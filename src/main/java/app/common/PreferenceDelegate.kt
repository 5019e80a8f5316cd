package app.common

import android.content.Context
import android.content.SharedPreferences
import kotlin.reflect.KProperty

/**
 * 以 key 存取一个偏好值的属性委托（SharedPreferences，支持 Boolean、Int、Long、Float、String），
 * 未存过时读出 default。使用前须调用 Companion.init（应用启动时由 PolicyLinks.init 调用）。
 */
class PreferenceDelegate<T>(private val key: String, private val default: T) {

    companion object {
        private lateinit var preferences: SharedPreferences

        fun init(context: Context) {
            preferences = context.getSharedPreferences("tools_box", Context.MODE_PRIVATE)
        }
    }

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = with(preferences) {
        when (default) {
            is Boolean -> getBoolean(key, default)
            is Int -> getInt(key, default)
            is Long -> getLong(key, default)
            is Float -> getFloat(key, default)
            else -> getString(key, default as String?)
        } as T
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val editor = preferences.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value as String?)
        }
        editor.apply()
    }
}
