/*
 * Mutable record of nullable title, amount and desc strings, defaulting null.
 */
package com.ch999.finance.data

data class CapitalDetailData(
    var title: String? = null,
    var amount: String? = null,
    var desc: String? = null
)
