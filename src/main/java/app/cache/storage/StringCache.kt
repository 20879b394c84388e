/*
 * Stores strings under keys; one implementation sits on SharedPreferences.
 */
package app.cache.storage

import android.content.SharedPreferences

/**
 * String storage under string keys, the backing store of TypedCacheStore.
 */
interface StringCache {
    fun clear()
    fun putString(key: String, value: String)
    fun remove(key: String)
    fun getString(key: String, defaultValue: String): String
}

class PreferencesStringCache(private val preferences: SharedPreferences) : StringCache {

    override fun clear() {
        // apply() updates memory at once and writes to disk in the background.
        preferences.edit().clear().apply()
    }

    override fun putString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    override fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }

    /**
     * The platform getString result is nullable, so the elvis operator keeps this method's result
     * non-null.
     */
    override fun getString(key: String, defaultValue: String): String =
        preferences.getString(key, defaultValue) ?: defaultValue
}
