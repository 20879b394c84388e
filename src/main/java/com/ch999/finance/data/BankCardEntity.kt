/*
 * Card record: nullable id, bank name and number; isDefault starts false.
 */
package com.ch999.finance.data

data class BankCardEntity(
    var id: String? = null,
    var bankName: String? = null,
    var cardNo: String? = null,
    var isDefault: Boolean = false
)
