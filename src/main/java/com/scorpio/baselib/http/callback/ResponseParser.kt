/*
 * Parses the body as a JSON object and reads code, msg and userMsg as text. It then either throws
 * a ServerException or converts the data element to the requested type with one shared Gson.
 */
package com.scorpio.baselib.http.callback

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.lang.reflect.Type

/**
 * Reads the server's JSON envelope {code, msg, userMsg, data}: code 0 gives the data as the
 * requested type, any other code fails with the server's userMsg.
 */
open class ResponseParser {

    class Parsed(val data: Any?, val msg: String?, val userMsg: String?, val code: Int)

    class ServerException(val code: Int, message: String) : Exception(message)

    open fun parse(body: String, type: Type): Parsed {
        val envelope = JsonParser.parseString(body).asJsonObject
        /**
         * A code that is missing, null or not an integer, such as "0.0", fails with code -1.
         */
        val code = envelope.text("code")?.toIntOrNull() ?: throw ServerException(-1, "no code in the response")
        val msg = envelope.text("msg")
        val userMsg = envelope.text("userMsg")
        if (code != 0) throw ServerException(code, userMsg ?: msg ?: "code $code")
        return Parsed(convert(envelope.get("data"), type), msg, userMsg, code)
    }

    /**
     * asString throws when the field is an object or an array.
     */
    private fun JsonObject.text(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString

    private fun convert(data: JsonElement?, type: Type): Any? = when {
        data == null || data.isJsonNull -> null
        // For String, a primitive keeps its plain text and an object or array is written back out
        // as JSON.
        type == String::class.java -> if (data.isJsonPrimitive) data.asString else data.toString()
        else -> gson.fromJson<Any>(data, type)
    }

    private companion object {
        val gson = Gson()
    }
}
