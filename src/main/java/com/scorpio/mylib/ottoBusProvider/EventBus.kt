/*
 * One lazily created Otto bus for the whole process; ThreadEnforcer.ANY lets events be posted and
 * handlers registered from any thread.
 */
package com.scorpio.mylib.ottoBusProvider

import com.squareup.otto.Bus
import com.squareup.otto.ThreadEnforcer

/** The app's one event bus. */
class EventBus private constructor() : Bus(ThreadEnforcer.ANY) {
    companion object {
        private val bus by lazy { EventBus() }

        @JvmStatic
        fun getInstance(): EventBus = bus
    }
}
