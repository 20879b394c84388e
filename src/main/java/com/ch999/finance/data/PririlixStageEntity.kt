/*
 * Nullable total and monthly strings around a stages count that defaults 0.
 */
package com.ch999.finance.data

data class PririlixStageEntity(
    var total: String? = null,
    var stages: Int = 0,
    var monthly: String? = null
)
