package com.ch999.live.bean

import com.ch999.jiujibase.model.DialogBean

/** The room's coupons, with the prompt the server asks to show beside them, if any. */
class LiveCouponDataBean {
    /**
     * Null when there is no prompt; the room then shows only the coupon names.
     */
    var dialog: DialogBean? = null
    var data: List<LiveCouponBean>? = null
}
