package config

import com.blankj.utilcode.util.SPUtils

/** Settings the server hands down, kept in the app's preferences. */
object AppConfig {
    @JvmStatic
    fun getString(key: String, def: String): String = SPUtils.getInstance("app_config").getString(key, def)

    @JvmStatic
    fun getInt(key: String, def: Int): Int = SPUtils.getInstance("app_config").getInt(key, def)
}
