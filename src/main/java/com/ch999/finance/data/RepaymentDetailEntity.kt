/*
 * Four nullable strings, stagingId, status, amount and dueDate, all defaulting null.
 */
package com.ch999.finance.data

data class RepaymentDetailEntity(
    var stagingId: String? = null,
    var status: String? = null,
    var amount: String? = null,
    var dueDate: String? = null
)
