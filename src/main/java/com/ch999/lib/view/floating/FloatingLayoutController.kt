package com.ch999.lib.view.floating

/**
 * The full-screen list of floating pages.
 */
interface FloatingLayoutController {
    val isFloatingLayoutShowing: Boolean
    fun showLayout()
    fun hideLayout()
    /**
     * Both defaults just call hideLayout unless an implementation overrides them.
     */
    fun hideFloatingLayout() = hideLayout()
    fun resetFloating() = hideLayout()
}
