/*
 * A province's numeric id and name, both mutable, defaulting to 0 and null.
 */
package com.ch999.commonModel

data class ProvinceData(
    var id: Int = 0,
    var name: String? = null
)
