/*
 * Mutable record of nullable title, amount and time strings, defaulting null.
 */
package com.ch999.finance.data

data class PaymentRecordEntity(
    var title: String? = null,
    var amount: String? = null,
    var time: String? = null
)
