package com.ch999.live.bean

/** A lottery the viewer may draw now. */
class LiveLotteryChanceBean {
    var batch: String? = null
    var type: String? = null
    /**
     * Draws left; the room shows this count, zero when not set.
     */
    var times = 0
}
