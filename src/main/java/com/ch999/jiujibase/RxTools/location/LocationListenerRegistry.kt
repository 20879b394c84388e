/*
 * Contract for objects that accept a possibly null LocationListener.
 */
package com.ch999.jiujibase.RxTools.location

interface LocationListenerRegistry {
    fun registerListener(locationListener: LocationListener?)
}
