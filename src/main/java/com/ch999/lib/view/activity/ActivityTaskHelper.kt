/*
 * Finds the app's own task that holds exactly one activity of a given class and acts on it through
 * ActivityManager.AppTask. finishOrMoveToBack uses that lookup to tell whether an activity runs
 * alone in a singleTask task with its own affinity. In that case it hides the task from recents
 * and sends it to the back instead of pressing back. bringTaskToFrontByClassName later finds such
 * a task by class name, starts the class again and shows the task in recents.
 */
package com.ch999.lib.view.activity

import android.app.Activity
import android.app.ActivityManager
import android.app.ActivityManager.AppTask
import android.app.ActivityManager.RecentTaskInfo
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import androidx.core.content.ContextCompat
import com.ch999.lib.common.extension.startActivitySafely
import com.ch999.lib.common.provider.PririlixContextProvider
import com.ch999.lib.view.swipeback.SwipeBackFacade

object ActivityTaskHelper {

    /**
     * Takes the first entry of appTasks whose info has one activity, with that top activity in
     * this package and named className; a null taskId accepts any task. On a match it runs
     * onFoundTaskInfo, then onFoundAppTask, and returns true; otherwise, or below API 23, it
     * returns false. Example: a two-activity task is skipped even if className is on top.
     */
    private fun findTaskAndRun(
        context: Context,
        taskId: Int?,
        className: String?,
        onFoundTaskInfo: (RecentTaskInfo.() -> Unit)? = null,
        onFoundAppTask: AppTask.() -> Unit
    ): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val am = ContextCompat.getSystemService(context, ActivityManager::class.java) ?: return false
            val tasks = am.appTasks ?: return false
            for (it in tasks) {
                val taskInfo = it?.taskInfo ?: continue
                if (taskId != null && taskId != taskInfo.getTaskIdCompat()) continue
                if (taskInfo.numActivities == 1 && context.packageName == taskInfo.topActivity?.packageName && className == taskInfo.topActivity?.className) {
                    onFoundTaskInfo?.invoke(taskInfo)
                    onFoundAppTask(it)
                    return true
                }
            }
        }
        return false
    }

    private fun RecentTaskInfo.getTaskIdCompat(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            this.taskId
        } else {
            this.id
        }
    }

    fun finishOrMoveToBack(activity: Activity?) {
        if (activity == null) return
        var isInSeparatedTask = false

        if (SwipeBackFacade.tryUseSeparatedTask) {
            try {
                // getActivityInfo can throw when the component is unknown; the catch then leaves
                // isInSeparatedTask false, so back is pressed.
                val info = activity.packageManager.getActivityInfo(
                    ComponentName(activity, activity.javaClass),
                    0
                )
                // 如果activity的启动模式是singleTask，并且指定了taskAffinity，即独立任务栈
                if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                    && info.taskAffinity != activity.packageName
                ) {
                    // The trailing lambda is the onFoundAppTask callback, so the flag is set only
                    // when the activity's own task is found and holds just this one activity.
                    findTaskAndRun(activity, activity.taskId, activity.javaClass.name) {
                        isInSeparatedTask = true
                    }
                }
            } catch (e: Exception) {
                // 获取失败时按非独立任务栈处理
            }
        }

        if (isInSeparatedTask) {
            // 在独立任务栈中，从最近任务列表隐藏并置后台
            excludeFromRecents(activity, true)
            activity.moveTaskToBack(true)
        } else {
            // 正常退出
            activity.onBackPressed()
        }
    }

    fun excludeFromRecents(activity: Activity?, exclude: Boolean): Boolean {
        if (activity == null) return false
        return findTaskAndRun(activity, activity.taskId, activity.javaClass.name, null) {
            setExcludeFromRecents(exclude)
        }
    }


    /**
     * 是否监测Activity栈，如需监测，自行实现，
     * @return 是否跳过当前启动动作
     */
    fun shouldSkipLaunch(data: FloatingActivityData?): Boolean {
        return false
    }

    fun bringTaskToFrontByClassName(data: FloatingActivityData?): Boolean {
        if (data == null) {
            return false
        }
        if (!SwipeBackFacade.tryUseSeparatedTask) {
            return false
        }
        val applicationContext = PririlixContextProvider.getApplication()

        var result = false

        val className = data.className
        if (className != null) {
            // This runs with the application context and accepts any task id, and starting from
            // that context needs FLAG_ACTIVITY_NEW_TASK.
            findTaskAndRun(applicationContext, null, className) {
                applicationContext.startActivitySafely(
                    Intent()
                        .setClassName(applicationContext, className)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
                // 恢复在最近任务列表中显示
                setExcludeFromRecents(false)
                result = true
            }
        }
        return result
    }

}
