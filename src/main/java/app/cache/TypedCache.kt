/*
 * Declares a cache that stores and returns typed values under string keys.
 */
package app.cache

interface TypedCache {
    fun clear()
    fun <T> put(key: String, value: T?)
    fun remove(key: String)
    fun <T> get(key: String, classOfT: Class<T>): T?
}
