/*
 * Default FloatingActivityHandler that builds list entries from activities and handles taps on
 * them. createActivityData prefers values from the activity's provider interfaces and falls back
 * to overridable getters. dispatch stops if the tapped entry equals one built for the current
 * activity, then lets ActivityTaskHelper skip or bring an existing separated task forward. Only
 * otherwise does it start the entry's link as a class name. Context comes from
 * PririlixContextProvider: the current activity, or the application when there is none.
 */
package com.ch999.lib.view.activity

import android.app.Activity
import android.content.Intent
import com.ch999.lib.common.extension.startActivitySafely
import com.ch999.lib.common.provider.PririlixContextProvider
import com.ch999.lib.view.swipeback.SwipeBackFacade

/**
 * 默认实现
 */
open class DefaultFloatingActivityHandler : FloatingActivityHandler {
    /**
     * Does nothing when homeActivityClassName is null; with CLEAR_TOP an existing instance of that
     * class gets the intent and the activities above it are finished.
     */
    override fun openPreviousActivity() {
        SwipeBackFacade.homeActivityClassName?.let { className ->
            val context = PririlixContextProvider.getCurrentActivity() ?: PririlixContextProvider.getApplication()
            context.startActivitySafely(
                Intent()
                    .setClassName(context, className)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
        }
    }

    /**
     * 指定Activity生成 FloatingActivityData
     *
     * @param activity 指定Activity
     * @return Activity对应的FloatingActivityData
     */
    override fun createActivityData(activity: Activity?): FloatingActivityData? {
        if (activity == null) {
            return null
        }
        // An empty provider value falls back the same way as null: a TitleProvider returning ""
        // yields activity.title.
        val title = (activity as? TitleProvider)?.title().takeIf { !it.isNullOrEmpty() }
            ?: getActivityTitle(activity)
        val link = (activity as? LinkProvider)?.link().takeIf { !it.isNullOrEmpty() }
            ?: getActivityLink(activity)
        val name = (activity as? NameProvider)?.name().takeIf { !it.isNullOrEmpty() }
            ?: getActivityClassName(activity)
        val type = (activity as? TypeProvider)?.type() ?: getDefaultType(activity)
        val className = activity.javaClass.name
        // Without a provider link the class name is the link, which a type-1 page relaunches.
        return FloatingActivityData(title.toString(), link ?: className, name, type, className)
    }

    protected open fun getActivityClassName(activity: Activity): String {
        return activity.javaClass.name
    }
    protected open fun getActivityTitle(activity: Activity): String {
        return activity.title?.toString() ?: ""
    }
    protected open fun getActivityLink(activity: Activity): String? {
        return null
    }
    protected open fun getDefaultType(activity: Activity): Int {
        // Type 1 makes startLinkedActivity read the link as an activity class name.
        return 1
    }

    /**
     * 分发浮动列表点击事件
     *
     * @param data Activity的FloatingActivityData
     */
    override fun dispatch(data: FloatingActivityData?) {
        if (matchesCurrentActivity(data)) {
            return
        }
        if (ActivityTaskHelper.shouldSkipLaunch(data)) {
            return
        }
        if (ActivityTaskHelper.bringTaskToFrontByClassName(data)) {
            return
        }
        startLinkedActivity(data)
    }

    /**
     * Rebuilds the current activity's entry through the overridable createActivityData and
     * compares it with ==, so overrides change what counts as the same page; returns false for
     * null data or no current activity.
     */
    protected open fun matchesCurrentActivity(data: FloatingActivityData?): Boolean {
        if (data == null) {
            return false
        }
        val activity = PririlixContextProvider.getCurrentActivity() ?: return false

        val currentData = createActivityData(activity)
        return data == currentData
    }

    /**
     * Only type 1 with a non-empty link starts anything; any other type or null data does nothing.
     */
    protected open fun startLinkedActivity(data: FloatingActivityData?) {
        val appContext = PririlixContextProvider.getCurrentActivity() ?: PririlixContextProvider.getApplication()
        // 类型为1时，link为Activity类名
        if (data != null && data.type == 1) {
            val activityName = data.link
            if (activityName != null && activityName.isNotEmpty()) {
                appContext.startActivitySafely(
                    Intent().setClassName(appContext, activityName)
                )
            }
        }
    }
}
