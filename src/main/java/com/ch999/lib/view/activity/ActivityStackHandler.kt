/*
 * Contract of the floating pages list, implemented by ActivityStackHelper: pages are added,
 * removed or cleared, and registered listeners receive the list after changes.
 */
package com.ch999.lib.view.activity

import android.app.Activity

/**
 * The floating "recent pages" list.
 */
interface ActivityStackHandler {
    fun addListener(listener: FloatingActivityListener)
    fun removeListener(listener: FloatingActivityListener)
    fun addFloatingActivity(data: FloatingActivityData?)
    fun removeFloatingActivity(data: FloatingActivityData?)
    fun clearActivities()
    fun resetActivities()
    fun attachActivity(activity: Activity?)
    fun getFloatingActivities(): List<FloatingActivityData>
}
