/*
 * Keeps an app-wide stack of live activities, fed by lifecycle callbacks: each created activity is
 * pushed and SwipeBackFacade is asked to attach swipe-back to it, and each destroyed one is
 * removed. register must run with the Application before activities are created, or earlier pages
 * never enter the stack. isSwipeBackEnable and getPreviousActivity read the stack to find the page
 * beneath the current one, while isProblemView checks views against the classes collected in
 * register.
 */
package cn.bingoogolapple.swipebacklayout

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.SurfaceView
import android.view.View
import android.webkit.WebView
import com.ch999.lib.view.swipeback.SwipeBackFacade
import java.util.Stack
import kotlin.jvm.JvmStatic

public object SwipeBackActivityTracker : Application.ActivityLifecycleCallbacks {
    /**
     * 整个app页面的管理栈（在ActivityLifecycle回调里面维护）
     */
    private val activityStack: Stack<Activity> = Stack<Activity>()

    /**
     * 滑动时需特殊处理的view类型
     */
    private val problemViewClassSet: MutableSet<Class<out View>> = LinkedHashSet()

    /***
     * 初始化：注册生命周期回调并记录问题view类型
     * @param application 当前application
     * @param problemViewClassList 额外的问题view类型，可为空
     */
    @JvmStatic
    public fun register(
        application: Application,
        problemViewClassList: List<Class<out View>>?
    ) {
        application.registerActivityLifecycleCallbacks(this)
        //添加已知问题view
        problemViewClassSet.add(WebView::class.java)
        problemViewClassSet.add(SurfaceView::class.java)
        // A null list just keeps the two built-in types.
        if (problemViewClassList != null) {
            problemViewClassSet.addAll(problemViewClassList)
        }
    }

    /***
     * 有上一页面可以返回的唯一条件
     */
    @JvmStatic
    public val isSwipeBackEnable: Boolean
        get() = activityStack.size > 1

    /***
     * 获取上一页面
     * @param currentActivity 当前页面
     * @return 上一页面，没有时为null
     */
    public fun getPreviousActivity(currentActivity: Activity): Activity? {
        val origin = activityStack
        try {
            // Fewer than two entries means there is no page below, so null is returned before
            // indexing.
            if (origin.size <= 1) {
                return null
            }
        } catch (e: Exception) {
            return null
        }
        var previous: Activity? = null
        try {
            // Second from the top, e.g. [A, B, C] yields B.
            previous = origin[origin.size - 2]
        } catch (e: Exception) {
            return previous
        }
        try {
            // Traced: with [A, B, C] and current B, index 1 gives A; with [A, B] and current A,
            // index 0 fails the first test and the size-2 branch returns the top, B.
            if (currentActivity == previous) {
                // 当前页面就是倒数第二个时，按其在栈中的位置重新定位上一页
                val index = origin.indexOf(currentActivity)
                if (index > 0) {
                    previous = origin[index - 1]
                } else if (origin.size == 2) {
                    previous = origin.lastElement()
                }
            }
        } catch (ignore: Exception) {
        }
        return previous
    }

    /***
     * 判断是否为滑动时需特殊处理的view
     *
     * @param view 待检查的view
     */
    public fun isProblemView(view: View): Boolean {
        // Uses the runtime class, so only classes added exactly in register match.
        return problemViewClassSet.contains(view.javaClass)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Pushing in creation order keeps the newest page on top, which getPreviousActivity relies
        // on.
        activityStack.add(activity)
        SwipeBackFacade.trySwipeBackAttachTo(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        // Removes the activity wherever it sits, not only from the top.
        activityStack.remove(activity)
    }

}
