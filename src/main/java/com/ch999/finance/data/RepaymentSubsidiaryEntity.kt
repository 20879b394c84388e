/*
 * Mutable record of nullable period, principal and fee strings, defaulting null.
 */
package com.ch999.finance.data

data class RepaymentSubsidiaryEntity(
    var period: String? = null,
    var principal: String? = null,
    var fee: String? = null
)
