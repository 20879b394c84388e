package com.torvinor.bauhinia.db.message

import com.google.gson.Gson
import com.torvinor.bauhinia.db.IMessage

/**
 * A text message body. Its extras are JSON of the kind extrasType names ("bot" for EBBot,
 * "orderReadySend" for EBOrderReadySend); they are parsed once and kept, so every read of a
 * message's extras gives the same object.
 */
class Text(
    val text: String? = null,
    val extras: String? = null,
    val extrasType: String? = null
) {
    /**
     * Transient keeps the cache out of Gson's reading and writing, so it never travels with the
     * message.
     */
    @Transient
    private var parsed: Any? = null

    companion object {
        private val gson = Gson()

        @JvmStatic
        fun checkIsTextAndExtraNotNull(msg: IMessage): Boolean =
            (msg.content as? Text)?.extras.isNullOrEmpty().not()

        @JvmStatic
        fun parserExtras(msg: IMessage): Any? {
            val text = msg.content as? Text ?: return null
            // Parses only while nothing is cached. An unknown extrasType caches null, so it is
            // tried again on every call.
            if (text.parsed == null && !text.extras.isNullOrEmpty()) {
                text.parsed = when (text.extrasType) {
                    "bot" -> gson.fromJson(text.extras, EBBot::class.java)
                    "orderReadySend" -> gson.fromJson(text.extras, EBOrderReadySend::class.java)
                    else -> null
                }
            }
            return text.parsed
        }

        /**
         * Null when the extras are of another type, for example asking for EBBot on an
         * orderReadySend message.
         */
        @JvmStatic
        fun <T> tryParseExtras(msg: IMessage, type: Class<T>): T? = type.cast(parserExtras(msg)?.takeIf { type.isInstance(it) })
    }
}
