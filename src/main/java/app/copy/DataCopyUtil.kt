/*
 * Makes independent copies of objects by encoding them, either to a JSON string with Gson or to
 * Java serialized bytes in memory, and decoding the result back.
 */
package app.copy

import com.google.gson.Gson
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

object DataCopyUtil {

    inline fun <reified T> copyWithGson(obj: T): T {
        val gson = Gson()
        val source = Gson().toJson(obj)
        return gson.fromJson(source, T::class.java)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Serializable> deepCopySerializable(data: T): T? {
        return try {
            ByteArrayOutputStream().use { byteArrayOutputStream ->
                ObjectOutputStream(byteArrayOutputStream).use { objectOutputStream ->
                    objectOutputStream.writeObject(data)
                }
                // The object stream is closed first so its buffered bytes reach the array before
                // it is read.
                ByteArrayInputStream(byteArrayOutputStream.toByteArray()).use { byteArrayInputStream ->
                    ObjectInputStream(byteArrayInputStream).use { objectInputStream ->
                        objectInputStream.readObject() as T
                    }
                }
            }
        } catch (e: Exception) {
            null
        }
    }
}
