/*
 * Mutable record of nullable name, address and distance strings, defaulting null.
 */
package com.ch999.finance.data

data class NearShopData(
    var name: String? = null,
    var address: String? = null,
    var distance: String? = null
)
