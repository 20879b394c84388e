package com.torvinor.bauhinia.db

/** A chat message; its content is one of the message content types. */
class IMessage {
    @JvmField
    var content: Any? = null
}
