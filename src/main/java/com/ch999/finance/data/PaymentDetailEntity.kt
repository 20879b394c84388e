/*
 * Mutable record of nullable repayId, amount and time strings, defaulting null.
 */
package com.ch999.finance.data

data class PaymentDetailEntity(
    var repayId: String? = null,
    var amount: String? = null,
    var time: String? = null
)
