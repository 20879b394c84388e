package com.ch999.live.bean

/** Viewer and like counts of a live room. */
class LiveOnlineCount {
    /**
     * Both default to zero and are shown as plain numbers.
     */
    var onlineCount = 0
    var likeCount = 0
}
