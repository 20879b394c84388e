/*
 * Nullable title plus a nullable list of privilege strings, both defaulting null.
 */
package com.ch999.finance.data

data class CreditPrivilegesData(
    var title: String? = null,
    var privileges: List<String>? = null
)
