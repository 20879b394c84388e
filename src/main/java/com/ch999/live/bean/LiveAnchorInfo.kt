package com.ch999.live.bean

/** An anchor of the live room. */
class LiveAnchorInfo {
    /**
     * The id and fan count default to zero, and the nickname to null.
     */
    var staffId = 0
    var nickName: String? = null
    var fansCount = 0
}
