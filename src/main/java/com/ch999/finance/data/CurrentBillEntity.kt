/*
 * Mutable record of nullable month, amount and dueDate strings, defaulting null.
 */
package com.ch999.finance.data

data class CurrentBillEntity(
    var month: String? = null,
    var amount: String? = null,
    var dueDate: String? = null
)
