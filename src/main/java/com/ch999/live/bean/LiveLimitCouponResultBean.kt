package com.ch999.live.bean

/** The outcome of claiming a limited-time coupon. */
class LiveLimitCouponResultBean {
    /**
     * False by default; the room shows only the message, whatever this holds.
     */
    var success = false
    var message: String? = null
}
