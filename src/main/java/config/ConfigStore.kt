/*
 * Reads and writes strings in the private config preferences file; puts go through apply, which
 * saves to disk in the background.
 */
package config

import android.content.Context
import com.ch999.lib.common.provider.PririlixContextProvider

/**
 * The app's settings (shared preferences "config").
 */
object ConfigStore {

    private val prefs
        get() = PririlixContextProvider.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE)

    /**
     * Falls back to def when the stored value is null.
     */
    @JvmStatic
    fun getString(key: String, def: String): String = prefs.getString(key, def) ?: def

    @JvmStatic
    fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()
}
