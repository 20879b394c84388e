/*
 * Mutable record of nullable creditLimit, available and status strings, defaulting null.
 */
package com.ch999.finance.data

data class CreditData(
    var creditLimit: String? = null,
    var available: String? = null,
    var status: String? = null
)
