package com.ch999.lib.view.activity

import androidx.annotation.LayoutRes

/**
 * Setter-style configuration of the floating activity list, as an app hands it to
 * SwipeBackFacade.initialize.
 */
interface FloatingActivityConfiguration {
    fun setEmptyViewLayout(@LayoutRes layoutResId: Int)
    /**
     * In SwipeBackConfigurable the ratio sets only the height limit.
     */
    fun setSizeRatio(ratio: Float)
    /**
     * Ints here; SwipeBackConfigurable widens them to Long.
     */
    fun setAnimationDuration(duration: Int)
    fun setDelayTime(delay: Int)
    fun setMaxCount(count: Int)
    fun setHomeActivity(className: String)
    fun addExcludedActivity(className: String)
    fun setHandler(handler: FloatingActivityHandler)
}
