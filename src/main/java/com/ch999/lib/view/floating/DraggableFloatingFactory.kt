/*
 * Abstract host that wraps its floating view and tag in a DraggableFloatingView, passing
 * onCreateLayoutParams as the window layout-params configuration hook.
 */
package com.ch999.lib.view.floating

import android.view.View
import android.view.WindowManager

abstract class DraggableFloatingFactory<V: View>(
  protected val floatingTag: String
): FloatingViewHost<DraggableFloatingView, V>() {


  override fun createFloatingViewHelper(): DraggableFloatingView {
    return DraggableFloatingView(getContext(), ensureFloatingView(), floatingTag, ::onCreateLayoutParams)
  }

  protected open fun onCreateLayoutParams(lp: WindowManager.LayoutParams) {}
}
