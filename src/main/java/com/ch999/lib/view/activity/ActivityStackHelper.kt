/*
 * Holds the floating pages, oldest first, together with a list of listeners. Every change to the
 * pages ends in notifyChanged, which hands each listener a copy of the list. resetActivities is
 * the exception: it drops both pages and listeners without notifying anyone.
 */
package com.ch999.lib.view.activity

import android.app.Activity
import com.ch999.lib.view.swipeback.SwipeBackFacade

/**
 * Keeps the floating pages, newest last, within SwipeBackFacade.maxActivityCount, and tells the
 * listeners after every change.
 */
class ActivityStackHelper : ActivityStackHandler {

    private val activities = mutableListOf<FloatingActivityData>()
    private val listeners = mutableListOf<FloatingActivityListener>()

    override fun addListener(listener: FloatingActivityListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
        // This runs even for a listener that is already registered, so every listener starts out
        // with the current list.
        listener.onActivitiesFound(getFloatingActivities())
    }

    override fun removeListener(listener: FloatingActivityListener) {
        listeners.remove(listener)
    }

    override fun addFloatingActivity(data: FloatingActivityData?) {
        if (data == null) return
        // Uses data class equality. With duplicates off, showing a page again moves it to the end
        // instead of adding a second entry.
        if (!SwipeBackFacade.allowDuplicate) activities.remove(data)
        activities.add(data)
        // Drops the oldest pages. With a maximum of 10 and 10 pages held, adding one removes index
        // 0. A maximum of 0 or less keeps 1 page.
        while (activities.size > SwipeBackFacade.maxActivityCount.coerceAtLeast(1)) {
            activities.removeAt(0)
        }
        notifyChanged()
    }

    override fun removeFloatingActivity(data: FloatingActivityData?) {
        // Listeners are not notified when the page was not in the list.
        if (activities.remove(data)) notifyChanged()
    }

    override fun clearActivities() {
        activities.clear()
        notifyChanged()
    }

    override fun resetActivities() {
        activities.clear()
        listeners.clear()
    }

    /**
     * Records a shown page, unless it is the home page or excluded.
     */
    override fun attachActivity(activity: Activity?) {
        if (activity == null) return
        val className = activity.javaClass.name
        if (className == SwipeBackFacade.homeActivityClassName ||
            SwipeBackFacade.excludedActivityClassNames.contains(className)) return
        // A null result from getFloatingActivityData is dropped by addFloatingActivity.
        addFloatingActivity(SwipeBackFacade.getFloatingActivityData(activity))
    }

    override fun getFloatingActivities(): List<FloatingActivityData> = activities.toList()

    private fun notifyChanged() {
        val list = getFloatingActivities()
        // Listeners are iterated over a copy, so a listener may remove itself during its callback.
        listeners.toList().forEach { it.onActivitiesFound(list) }
    }
}
