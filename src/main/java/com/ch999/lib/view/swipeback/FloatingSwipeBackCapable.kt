/*
 * Lets callers test any object, null included, for floating-window capability: the marker
 * interface, or a bridge reporting floating enabled.
 */
package com.ch999.lib.view.swipeback

/**
 * 悬浮窗能力标识
 */
interface FloatingSwipeBackCapable {
    companion object {
        /**
         * 判断给定对象是否具有悬浮窗能力
         * 包括直接实现FloatingSwipeBackCapable接口或SwipeBackBridge开启悬浮窗的情况
         */
        fun isFloatingSwipeBackCapable(any: Any?): Boolean {
            return any is FloatingSwipeBackCapable || (any is SwipeBackBridge && any.isFloatingEnabled())
        }
    }
}
