package com.ch999.im.util

/** Where the chat was entered from. */
data class ChatEntranceData(val type: String? = null, val id: Any? = null)
