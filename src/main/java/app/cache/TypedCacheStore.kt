/*
 * Stores typed values in a string cache by turning each value into a string with the converter on
 * put and back into an object on get. A null put becomes a removal, and an empty stored string
 * reads back as null.
 */
package app.cache

import app.cache.converter.StringConverter
import app.cache.storage.StringCache

class TypedCacheStore(
    private val stringCache: StringCache,
    private val stringConverter: StringConverter
) : TypedCache {

    override fun clear() {
        stringCache.clear()
    }

    override fun <T> put(key: String, value: T?) {
        if (value == null) {
            remove(key)
            return
        }
        stringConverter.serialize(value).let {
            // A null result from the converter is stored as an empty string, which get then
            // reports as missing.
            stringCache.putString(key, it ?: "")
        }
    }

    override fun remove(key: String) {
        stringCache.remove(key)
    }

    override fun <T> get(key: String, classOfT: Class<T>): T? {
        // A missing key falls back to an empty string, so both missing and empty entries return
        // null without calling the converter.
        stringCache.getString(key, "").takeIf { it.isNotEmpty() }?.let {
            return stringConverter.deserialize(it, classOfT)
        }
        return null
    }
}
