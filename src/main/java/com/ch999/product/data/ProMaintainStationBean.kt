package com.ch999.product.data

/** The repair site floor. */
class ProMaintainStationBean(val brandServiceBo2: String? = null, val maintainStation: String? = null)
