package com.ch999.lib.view.swipeback

import android.app.Activity
import android.app.Application

/**
 * 左滑返回管理器接口，负责管理左滑返回功能。
 */
interface SwipeBackManager {
    /**
     * Called once from SwipeBackFacade.initialize, before any configuration is applied or
     * lifecycle callbacks are installed.
     */
    fun setup(application: Application)
    
    /**
     * 尝试为指定Activity设置左滑返回功能
     *
     * @param activity 要设置的Activity
     * @param addOnBackCallback 是否添加返回回调
     */
    fun trySwipeBackAttachTo(activity: Activity, addOnBackCallback: Boolean = true)
}
