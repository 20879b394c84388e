package com.scorpio.baselib.http.callback

import android.content.Context
import okhttp3.Call
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable

/**
 * What a request hands its outcome to, on the main thread. The data is parsed as the type
 * argument that the subclass gives.
 */
abstract class Callback<T>(val context: Context?, private val parser: ResponseParser) {

    abstract fun onError(call: Call, e: Exception, id: Int)

    /** Passes parsed data on to the subclass's onSucc. */
    abstract fun deliver(data: Any?, msg: String?, userMsg: String?, id: Int)

    open fun parse(body: String): ResponseParser.Parsed = parser.parse(body, dataType())

    /**
     * Walks up the superclasses to the first parameterized one and takes its first type argument.
     * For example, an anonymous subclass of Callback<List<Foo>> gives List<Foo>.
     */
    private fun dataType(): Type {
        var type: Type? = javaClass.genericSuperclass
        while (type !is ParameterizedType) {
            type = (type as? Class<*>)?.genericSuperclass ?: return Any::class.java
        }
        // An unresolved type variable, or a chain with no type arguments, falls back to Any, so
        // the data is parsed untyped.
        return type.actualTypeArguments[0].takeUnless { it is TypeVariable<*> } ?: Any::class.java
    }
}
