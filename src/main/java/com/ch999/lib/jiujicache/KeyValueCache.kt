package com.ch999.lib.jiujicache

import android.content.Context
import android.content.SharedPreferences
import com.ch999.lib.common.provider.PririlixContextProvider

/**
 * Small typed values kept across starts (shared preferences "jiuji_cache").
 */
object KeyValueCache {

    private val prefs: SharedPreferences
        get() = PririlixContextProvider.getApplication()
            .getSharedPreferences("jiuji_cache", Context.MODE_PRIVATE)

    fun getInt(key: String): Int = prefs.getInt(key, 0)

    fun getIntOrDefault(key: String, default: Int): Int = prefs.getInt(key, default)

    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    fun getBoolean(key: String): Boolean = prefs.getBoolean(key, false)

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun remove(key: String) = prefs.edit().remove(key).apply()
}
