package com.ch999.lib.view.floating

import android.view.View

/**
 * An overlay view that can be attached to and detached from the window.
 */
interface FloatingViewContract {
    val floatingView: View
    fun ensureAttached()
    fun detach(isTemporarily: Boolean)
    /**
     * Showing only attaches, so an implementation that overrides ensureAttached changes show as
     * well.
     */
    fun show() = ensureAttached()
    /** true hides until shown again; false removes the view for good. */
    fun setTemporarilyHidden(hidden: Boolean) = detach(hidden)
}
