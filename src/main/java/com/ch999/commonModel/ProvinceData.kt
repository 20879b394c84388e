package com.ch999.commonModel

/** A province, city or district of the address picker. */
class ProvinceData {
    var id: Int = 0
    var name: String? = null
}
