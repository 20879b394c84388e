package com.ch999.lib.view.activity

import android.app.Activity

/**
 * 浮动列表事件处理类
 */
interface FloatingActivityHandler {
    /**
     * 打开上一次退出的Activity
     */
    fun openPreviousActivity()

    /**
     * 自定义指定Activity生成 FloatingActivityData
     *
     * @param activity 指定Activity
     * @return Activity对应的FloatingActivityData
     */
    fun createActivityData(activity: Activity?): FloatingActivityData?

    /**
     * 自定义浮动列表点击事件处理类
     *
     * @param data Activity的FloatingActivityData
     */
    fun dispatch(data: FloatingActivityData?)

    /** Builds the list entry of a page. */
    fun getFloatingActivityData(activity: Activity?): FloatingActivityData? = createActivityData(activity)

    /** Hook: the list asks for fresh entries. */
    fun refreshActivities() {}

    /** Hook: an entry of the list changed. */
    fun updateFloatingData(data: FloatingActivityData?) {}
}
