/*
 * Converts values to strings and back, so a string store can hold typed values.
 */
package app.cache.converter

import com.google.gson.Gson

/**
 * Turns values into strings and back, for TypedCacheStore.
 */
interface StringConverter {
    fun <T> serialize(value: T): String?
    fun <T> deserialize(value: String, classOfT: Class<T>): T?
}

/**
 * With no argument, it uses a Gson instance with default settings.
 */
class GsonStringConverter(private val gson: Gson = Gson()) : StringConverter {

    override fun <T> serialize(value: T): String? = gson.toJson(value)

    override fun <T> deserialize(value: String, classOfT: Class<T>): T? = gson.fromJson(value, classOfT)
}
