package com.ch999.imjiuji.model

/** One conversation in the user's chat history. */
class IMMyConversation {
    /**
     * Every field may be null; the chat list shows a missing last message as empty.
     */
    var id: String? = null
    var name: String? = null
    var lastMessage: String? = null
}
