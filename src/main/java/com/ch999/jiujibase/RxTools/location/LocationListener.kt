/*
 * Callback that receives a location result, which may be null.
 */
package com.ch999.jiujibase.RxTools.location

import com.scorpio.mylib.utils.LocationData

interface LocationListener {
    fun onLocation(gps: LocationData?)
}
