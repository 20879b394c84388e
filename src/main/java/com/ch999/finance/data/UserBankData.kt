/*
 * Nullable realName and mobile plus a nullable list of BankCardEntity cards.
 */
package com.ch999.finance.data

data class UserBankData(
    var realName: String? = null,
    var mobile: String? = null,
    var cards: List<BankCardEntity>? = null
)
