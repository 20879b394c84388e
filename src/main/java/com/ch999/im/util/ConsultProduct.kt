package com.ch999.im.util

/** The product a chat asks about. */
data class ConsultProduct(val fromType: String? = null, val fromId: String? = null)
