package com.ch999.live.bean

/** A notice on the live room's board. */
class LiveNoticeBean {
    /**
     * The board joins every notice's content into one line.
     */
    var content: String? = null
}
