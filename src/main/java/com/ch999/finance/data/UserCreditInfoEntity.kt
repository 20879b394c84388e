/*
 * Nullable realName, address and isNewCar, all strings, all defaulting null.
 */
package com.ch999.finance.data

data class UserCreditInfoEntity(
    var realName: String? = null,
    var address: String? = null,
    var isNewCar: String? = null
)
