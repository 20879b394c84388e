package com.ch999.jiujibase.dependency

import java.util.concurrent.CopyOnWriteArrayList

/**
 * What a page hands to the base library to hear of a change of the user's area (the county id
 * kept under "cityid" in BaseInfo).
 */
interface OnAreaChangedListener {

    fun onAreaChanged(areaId: String?)

    companion object {
        // Copy-on-write, so a listener can unregister itself inside onAreaChanged without breaking
        // the loop.
        private val listeners = CopyOnWriteArrayList<OnAreaChangedListener>()

        @JvmStatic
        fun register(listener: OnAreaChangedListener) {
            // Registering twice keeps one entry, so each change is heard once.
            listeners.addIfAbsent(listener)
        }

        @JvmStatic
        fun unregister(listener: OnAreaChangedListener) {
            listeners.remove(listener)
        }

        /** Tells every registered listener of the new area. */
        @JvmStatic
        fun notifyAreaChanged(areaId: String?) {
            listeners.forEach { it.onAreaChanged(areaId) }
        }
    }
}
