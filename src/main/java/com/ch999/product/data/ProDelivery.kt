package com.ch999.product.data

/** The delivery floor. */
class ProDelivery {
    /**
     * Logistics show unless the answer turns this off.
     */
    var showLogistics: Boolean = true
}
