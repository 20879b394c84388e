package com.ch999.live.bean

/** A coupon handed out in the live room. */
class LiveCouponBean {
    var name: String? = null
    /**
     * Kept as text; nothing here parses it into a number.
     */
    var amount: String? = null
}
