package com.ch999.live.bean

/** A limited-time coupon offered in the live room. */
class LiveLimitCouponBean {
    /**
     * Identifies the coupon's rule; the room shows only the name.
     */
    var ruleCode: String? = null
    var name: String? = null
}
