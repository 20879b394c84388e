/*
 * A nullable total and a nullable list of RepaymentSubsidiaryEntity rows.
 */
package com.ch999.finance.data

data class RepaymentsEntity(
    var total: String? = null,
    var records: List<RepaymentSubsidiaryEntity>? = null
)
