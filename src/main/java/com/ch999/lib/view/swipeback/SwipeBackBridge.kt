package com.ch999.lib.view.swipeback

/**
 * For pages that switch swipe-back and the floating window on or off at run time.
 */
interface SwipeBackBridge {
    fun isSwipeBackEnabled(): Boolean
    /**
     * Separate from swipe-back, so a page can keep one and turn off the other.
     */
    fun isFloatingEnabled(): Boolean
}
