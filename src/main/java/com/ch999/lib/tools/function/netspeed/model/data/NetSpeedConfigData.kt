package com.ch999.lib.tools.function.netspeed.model.data

/** One speed-test node. */
data class NetSpeedConfigData(
    val id: Int = 0,
    val name: String? = null,
    val host: String? = null,
    val location: String? = null
)
