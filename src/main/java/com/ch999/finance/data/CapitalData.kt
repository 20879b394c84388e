/*
 * Mutable record of nullable id, title and amount strings, defaulting null.
 */
package com.ch999.finance.data

data class CapitalData(
    var id: String? = null,
    var title: String? = null,
    var amount: String? = null
)
