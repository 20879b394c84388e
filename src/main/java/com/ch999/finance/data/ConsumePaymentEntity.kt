/*
 * Mutable record of nullable orderId, amount and status strings, defaulting null.
 */
package com.ch999.finance.data

data class ConsumePaymentEntity(
    var orderId: String? = null,
    var amount: String? = null,
    var status: String? = null
)
