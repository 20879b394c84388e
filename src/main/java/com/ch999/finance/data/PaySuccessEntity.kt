/*
 * Mutable record of nullable orderId, amount and tip strings, defaulting null.
 */
package com.ch999.finance.data

data class PaySuccessEntity(
    var orderId: String? = null,
    var amount: String? = null,
    var tip: String? = null
)
