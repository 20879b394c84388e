/*
 * A single app-wide entry point for swipe-back and floating-window features. It holds one instance
 * of each component and forwards every interface call to the matching one: attaching swipe-back,
 * the activity stack, the floating button, the floating layout and configuration. All
 * configuration properties, including the floating data handler, live in one shared
 * ActivityConfig. The FloatingActivityHandler calls are forwarded to that configured handler and
 * do nothing, or return null, while none is set. initialize sets things up once, applies the
 * caller's configuration, then installs the lifecycle registrar.
 */
package com.ch999.lib.view.swipeback

import android.app.Activity
import android.app.Application
import android.view.WindowManager
import androidx.annotation.LayoutRes
import com.ch999.lib.view.activity.ActivityConfig
import com.ch999.lib.view.activity.ActivityLifecycleRegistrar
import com.ch999.lib.view.activity.ActivityStackHandler
import com.ch999.lib.view.activity.ActivityStackHelper
import com.ch999.lib.view.activity.FloatingActivityData
import com.ch999.lib.view.activity.FloatingActivityHandler
import com.ch999.lib.view.activity.FloatingActivityListener
import com.ch999.lib.view.activity.SwipeBackConfigurable
import com.ch999.lib.view.floating.FloatingActivityHost
import com.ch999.lib.view.floating.FloatingButtonController
import com.ch999.lib.view.floating.FloatingLayoutController
import com.ch999.lib.view.floating.FloatingManager
import java.util.concurrent.atomic.AtomicBoolean

object SwipeBackFacade : 
    SwipeBackManager, 
    ActivityStackHandler, 
    FloatingButtonController,
    FloatingLayoutController,
    SwipeBackConfigurable,
    FloatingActivityHandler {

    /**
     * Records whether initialize has run. getAndSet is atomic, so among concurrent first calls
     * only one proceeds.
     */
    private val initialized = AtomicBoolean(false)
    
    // 组件实例
    private val swipeBackManager = DefaultSwipeBackManager()
    private val activityHelper = ActivityStackHelper()
    private val floatingManager = FloatingManager()
    private val floatingLayoutManager = FloatingActivityHost()
    
    /**
     * The only store for all SwipeBackConfigurable properties and for floatingActivityDataHelper.
     * The getters and setters below read and write it directly, with no validation or copying.
     */
    private val activityConfig = ActivityConfig()

    @JvmStatic
    fun initialize(
        application: Application,
        configuration: (SwipeBackConfigurable.() -> Unit)? = null
    ) {
        // getAndSet returns the previous value. The first call sees false and continues; later
        // calls return at once, and their configuration block is ignored.
        if (initialized.getAndSet(true)) {
            return
        }
        // Setup runs before configuration, and the registrar is installed last. Values set in the
        // block are therefore already in activityConfig when install is called.
        setup(application)
        // The block's receiver is this facade, so property assignments inside it go through the
        // setters below into activityConfig.
        configuration?.invoke(this)
        
        ActivityLifecycleRegistrar.install(application)
    }

    /**
     * 实现 SwipeBackManager 接口
     */
    override fun setup(application: Application) {
        swipeBackManager.setup(application)
    }

    /**
     * Callers may omit addOnBackCallback, because the default of true declared in SwipeBackManager
     * applies to this override.
     */
    override fun trySwipeBackAttachTo(activity: Activity, addOnBackCallback: Boolean) {
        swipeBackManager.trySwipeBackAttachTo(activity, addOnBackCallback)
    }

    /**
     * 实现 SwipeBackConfigurable 接口
     */
    override var homeActivityClassName: String?
        get() = activityConfig.homeActivityClassName
        set(value) { activityConfig.homeActivityClassName = value }

    override var tryUseSeparatedTask: Boolean
        get() = activityConfig.tryUseSeparatedTask
        set(value) { activityConfig.tryUseSeparatedTask = value }

    override var longPressScaleUp: Boolean
        get() = activityConfig.longPressScaleUp
        set(value) { activityConfig.longPressScaleUp = value }

    override var allowDuplicate: Boolean
        get() = activityConfig.allowDuplicate
        set(value) { activityConfig.allowDuplicate = value }

    override var maxActivityCount: Int
        get() = activityConfig.maxActivityCount
        set(value) { activityConfig.maxActivityCount = value }

    override var longPressAddActivityTimeout: Long
        get() = activityConfig.longPressAddActivityTimeout
        set(value) { activityConfig.longPressAddActivityTimeout = value }

    override var longPressStartThreshold: Long
        get() = activityConfig.longPressStartThreshold
        set(value) { activityConfig.longPressStartThreshold = value }

    override var emptyViewResId: Int
        get() = activityConfig.emptyViewResId
        set(@LayoutRes value) { activityConfig.emptyViewResId = value }

    override var checkCachedShowStateTargetActivity: String?
        get() = activityConfig.checkCachedShowStateTargetActivity
        set(value) { activityConfig.checkCachedShowStateTargetActivity = value }

    override var floatingActivityLayoutMaxShowItemCount: Int
        get() = activityConfig.floatingActivityLayoutMaxShowItemCount
        set(value) { activityConfig.floatingActivityLayoutMaxShowItemCount = value }

    override var floatingActivityLayoutMaxHeightRatio: Float
        get() = activityConfig.floatingActivityLayoutMaxHeightRatio
        set(value) { activityConfig.floatingActivityLayoutMaxHeightRatio = value }

    override var floatingActivityLayoutMaxWidthRatio: Float
        get() = activityConfig.floatingActivityLayoutMaxWidthRatio
        set(value) { activityConfig.floatingActivityLayoutMaxWidthRatio = value }

    override var animationDuration: Long
        get() = activityConfig.animationDuration
        set(value) { activityConfig.animationDuration = value }

    /**
     * Only a getter is exposed, but the set itself is mutable. Callers add or remove class names
     * on it directly, and activityConfig sees the changes.
     */
    override val excludedActivityClassNames: MutableSet<String>
        get() = activityConfig.excludedActivityClassNames

    /**
     * 实现 ActivityStackHandler 接口
     */
    override fun addListener(listener: FloatingActivityListener) {
        activityHelper.addListener(listener)
    }

    override fun removeListener(listener: FloatingActivityListener) {
        activityHelper.removeListener(listener)
    }

    /**
     * Nullable data is forwarded unchanged; the helper decides what null means here and in
     * removeFloatingActivity.
     */
    override fun addFloatingActivity(data: FloatingActivityData?) {
        activityHelper.addFloatingActivity(data)
    }

    override fun removeFloatingActivity(data: FloatingActivityData?) {
        activityHelper.removeFloatingActivity(data)
    }

    /**
     * Stored in activityConfig rather than in activityHelper. Every FloatingActivityHandler method
     * at the end of this object reads it again on each call.
     */
    override var floatingActivityDataHelper: FloatingActivityHandler?
        get() = activityConfig.floatingActivityDataHelper
        set(value) { activityConfig.floatingActivityDataHelper = value }

    override fun clearActivities() {
        activityHelper.clearActivities()
    }

    override fun resetActivities() {
        activityHelper.resetActivities()
    }

    override fun attachActivity(activity: Activity?) {
        activityHelper.attachActivity(activity)
    }

    override fun getFloatingActivities(): List<FloatingActivityData> {
        return activityHelper.getFloatingActivities()
    }

    /**
     * 实现 FloatingButtonController 接口
     */
    override val isFloatingButtonShowing: Boolean
        get() = floatingManager.isFloatingButtonShowing

    /**
     * Button calls go to floatingManager, while layout calls further down go to
     * floatingLayoutManager; the two hold separate state.
     */
    override fun dismissFloatingWindow() {
        floatingManager.dismissFloatingWindow()
    }

    override fun showFloatingButtonFor(activity: Activity) {
        floatingManager.showFloatingButtonFor(activity)
    }

    override fun showFloatingButton() {
        floatingManager.showFloatingButton()
    }

    override fun setFloatingTemporarily(isTemporarily: Boolean) {
        floatingManager.setFloatingTemporarily(isTemporarily)
    }

    override val floatingButtonLayoutParams: WindowManager.LayoutParams
        get() = floatingManager.floatingButtonLayoutParams

    /**
     * 实现 FloatingLayoutController 接口
     */
    override val isFloatingLayoutShowing: Boolean
        get() = floatingLayoutManager.isFloatingLayoutShowing

    override fun hideFloatingLayout() {
        floatingLayoutManager.hideFloatingLayout()
    }

    override fun resetFloating() {
        floatingLayoutManager.resetFloating()
    }

    /**
     * The expression body returns whatever the host returns, so this signature follows the host's
     * return type.
     */
    override fun showLayout() = floatingLayoutManager.showLayout()

    override fun hideLayout() = floatingLayoutManager.hideLayout()

    /**
     * 实现 FloatingActivityHandler 接口
     */
    override fun refreshActivities() {
        // The safe call makes this and the other forwarded handler methods no-ops until a handler
        // has been configured.
        floatingActivityDataHelper?.refreshActivities()
    }

    override fun getFloatingActivityData(activity: Activity?): FloatingActivityData? {
        // Only swipe-back-capable activities reach the handler. For example, a null activity fails
        // both type checks and returns null without consulting the handler. A capable activity
        // with no handler set also yields null.
        if (SwipeBackCapable.isSwipeBackCapable(activity)) {
            return floatingActivityDataHelper?.getFloatingActivityData(activity)
        }
        return null
    }

    override fun openPreviousActivity() {
        floatingActivityDataHelper?.openPreviousActivity()
    }

    /**
     * Unlike getFloatingActivityData, this forwards any activity, including null, without the
     * swipe-back capability check.
     */
    override fun createActivityData(activity: Activity?): FloatingActivityData? =
        floatingActivityDataHelper?.createActivityData(activity)

    override fun dispatch(data: FloatingActivityData?) {
        floatingActivityDataHelper?.dispatch(data)
    }

    /**
     * Forwarded like dispatch; with no handler configured, the update is dropped silently.
     */
    override fun updateFloatingData(data: FloatingActivityData?) {
        floatingActivityDataHelper?.updateFloatingData(data)
    }
}
