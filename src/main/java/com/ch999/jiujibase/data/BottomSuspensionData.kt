package com.ch999.jiujibase.data

/** The bar shown above a page's bottom buttons: an icon text, an HTML description, a button and a link. */
data class BottomSuspensionData(
    var desc: String? = null,
    var iconText: String? = null,
    var iconTextColor: String? = null,
    var iconBgColor: String? = null,
    var buttonText: String? = null,
    var buttonTextColor: String? = null,
    var buttonBgColor: String? = null,
    var background: String? = null,
    var link: String? = null,
    var type: Int = 0,
)
