package com.ch999.live.bean

/** What a lottery draw won. */
class LiveLotteryResultBean {
    /**
     * The room shows the prize name only when this is true.
     */
    var win = false
    var prizeName: String? = null
}
