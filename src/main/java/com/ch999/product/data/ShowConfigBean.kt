package com.ch999.product.data

/** Whether the floor under [key] shows (0 hides it). */
class ShowConfigBean {
    var key: String? = null
    /**
     * Nullable, so an absent value stays distinct from 0, and only 0 is documented as hiding.
     */
    var show: Int? = null
}
