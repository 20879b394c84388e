/*
 * Callback that receives the FloatingActivityData entries found for the list.
 */
package com.ch999.lib.view.activity

/**
 * Activity浮动列表刷新接口
 */
interface FloatingActivityListener {
    fun onActivitiesFound(activities: List<FloatingActivityData>)
}
