package com.ch999.lib.jiujicache

/** Values kept under string keys for the run of the app. */
object KeyValueCache {
    private val values = HashMap<String, Any?>()

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String): T? = values[key] as T?

    @JvmStatic
    fun put(key: String, value: Any?) {
        values[key] = value
    }
}
