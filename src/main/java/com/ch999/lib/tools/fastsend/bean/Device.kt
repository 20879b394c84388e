package com.ch999.lib.tools.fastsend.bean

/** A peer device on the local network. */
data class Device(val id: String, val name: String)
