package com.ch999.product.data

import com.ch999.lib.common.extension.dp

/**
 * One floor of the product detail list: its type, its data and whether it shows, with the shared
 * styling (margins left, top, right, bottom; background; corner radii top-left, top-right,
 * bottom-right, bottom-left).
 */
class ProDetailFloorBean(val itemType: Int, var data: Any?, var visible: Boolean = true) {
    /**
     * Order left, top, right, bottom: 10 dp on three sides, none below.
     */
    var margin: IntArray = intArrayOf(10.dp, 10.dp, 10.dp, 0)
    var bgColor: Int = 0xFFFFFFFF.toInt()
    /**
     * All four corners start at 8 dp.
     */
    var connerRadius: FloatArray = FloatArray(4) { 8.dp.toFloat() }
    var ppid: String = ""
}
