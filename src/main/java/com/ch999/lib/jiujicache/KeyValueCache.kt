/*
 * Keeps two stores under one key space: an in-memory map for objects, and the shared preferences
 * file for ints and booleans; remove clears a key from both.
 */
package com.ch999.lib.jiujicache

import android.content.Context
import android.content.SharedPreferences
import com.ch999.lib.common.provider.PririlixContextProvider

/**
 * Small typed values kept across starts (shared preferences "jiuji_cache"); objects put with
 * put are kept for the run of the app.
 */
object KeyValueCache {

    private val values = HashMap<String, Any?>()

    /**
     * Looks up the preferences on each access, so PririlixContextProvider must be installed first,
     * or getApplication throws.
     */
    private val prefs: SharedPreferences
        get() = PririlixContextProvider.getApplication()
            .getSharedPreferences("jiuji_cache", Context.MODE_PRIVATE)

    /**
     * The cast is unchecked: a value of another type fails only where the caller uses it as T.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String): T? = values[key] as T?

    @JvmStatic
    fun put(key: String, value: Any?) {
        values[key] = value
    }

    fun getInt(key: String): Int = prefs.getInt(key, 0)

    fun getIntOrDefault(key: String, default: Int): Int = prefs.getInt(key, default)

    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    fun getBoolean(key: String): Boolean = prefs.getBoolean(key, false)

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun remove(key: String) {
        values.remove(key)
        prefs.edit().remove(key).apply()
    }
}
