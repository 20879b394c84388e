package com.ch999.lib.view.activity

/**
 * One entry of the floating "recent pages" list. For type 1 the link is the Activity class name,
 * type 2 is a web path and type 3 a link.
 */
data class FloatingActivityData(
    val title: String?,
    val link: String?,
    val name: String?,
    val type: Int,
    val className: String?
)
