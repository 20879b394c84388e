/*
 * A mutable data holder for one IM message. @JvmField lets Java code read and write the fields
 * directly.
 */
package com.torvinor.im

class IMMessage {
    @JvmField
    var sender: Long = 0
    @JvmField
    var receiver: Long = 0
    @JvmField
    var timestamp: Long = 0
    @JvmField
    var msgLocalID: Long = 0
    @JvmField
    var content: String? = null

    //是否是自己发送的消息 消息发件箱
    @JvmField
    var isSelf: Boolean = false

    //是否是加密消息
    @JvmField
    var secret: Boolean = false
    var plainContent: String? = null
}
