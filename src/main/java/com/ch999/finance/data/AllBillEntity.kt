/*
 * Mutable record of nullable month, amount and status strings, defaulting null.
 */
package com.ch999.finance.data

data class AllBillEntity(
    var month: String? = null,
    var amount: String? = null,
    var status: String? = null
)
