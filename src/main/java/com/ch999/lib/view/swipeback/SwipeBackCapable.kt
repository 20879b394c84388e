/*
 * Lets callers test any object, null included, for swipe-back capability: the marker interface, or
 * a bridge reporting swipe-back enabled.
 */
package com.ch999.lib.view.swipeback

/**
 * 可左滑返回的能力标识
 */
interface SwipeBackCapable {
    
    companion object {
        /**
         * 判断给定对象是否具有左滑返回能力
         * 包括直接实现 SwipeBackCapable 接口或 SwipeBackBridge 开启左滑返回的情况
         */
        fun isSwipeBackCapable(any: Any?): Boolean {
            return any is SwipeBackCapable || (any is SwipeBackBridge && any.isSwipeBackEnabled())
        }
    }
}
