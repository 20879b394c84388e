/*
 * Owns one lazily created helper and view for a floating overlay, plus a temporarily-hidden flag.
 * show() clears the flag and creates the helper on first use, then shows it. setHiddenTemporarily
 * forwards the state to the helper. With false, it also drops both references, so the next show()
 * builds a new helper and view.
 */
package com.ch999.lib.view.floating

import android.content.Context
import android.view.View
import com.ch999.lib.common.provider.PririlixContextProvider

/**
 * 悬浮视图托管基类。
 *
 * 统一管理 Helper、View、临时隐藏状态以及显示流程。
 */
abstract class FloatingViewHost<Helper : FloatingViewContract, V : View> {

    /**
     * Set by ensureFloatingViewHelper or setFloatingViewHelper; null until first show and after a
     * release.
     */
    private var floatingViewHelper: Helper? = null
    private var floatingView: V? = null
    /**
     * Changed by show() and setHiddenTemporarily; never read by the helper directly.
     */
    private var hiddenTemporarily = false

    /**
     * Subclasses may override; the default is the application context.
     */
    protected open fun getContext(): Context = PririlixContextProvider.getApplication()
    protected fun getFloatingView(): V? = floatingView
    protected fun getFloatingViewHelper(): Helper? = floatingViewHelper
    protected fun setFloatingView(view: V?) {
        floatingView = view
    }
    protected fun setFloatingViewHelper(helper: Helper?) {
        floatingViewHelper = helper
    }

    /**
     * 确保悬浮视图已经创建。
     */
    protected fun ensureFloatingView(): V {
        // Creates the view once and reuses it until setHiddenTemporarily(false) or
        // setFloatingView(null) clears it.
        return floatingView ?: createFloatingView().also { floatingView = it }
    }

    /**
     * 确保悬浮辅助类已经创建。
     */
    protected fun ensureFloatingViewHelper(): Helper {
        return floatingViewHelper ?: createFloatingViewHelper().also {
            floatingViewHelper = it
            // Runs only for a new helper and after the field is set, so getFloatingViewHelper
            // already returns it here.
            onBindHelper(it)
        }
    }

    /**
     * 设置临时隐藏状态；取消临时隐藏时释放 Helper 与 View。
     */
    protected fun setHiddenTemporarily(hidden: Boolean) {
        hiddenTemporarily = hidden
        // The state is forwarded before the release below, so the outgoing helper still receives
        // false; nothing is forwarded when no helper exists.
        floatingViewHelper?.setTemporarilyHidden(hidden)
        if (!hidden) {
            floatingViewHelper = null
            floatingView = null
        }
    }

    /**
     * 当前是否处于临时隐藏状态。
     */
    protected fun isHiddenTemporarily(): Boolean = hiddenTemporarily

    /**
     * 创建悬浮视图。
     */
    protected abstract fun createFloatingView(): V

    /**
     * 创建悬浮辅助类。
     */
    protected abstract fun createFloatingViewHelper(): Helper

    /**
     * Helper 创建完成后的补充绑定。
     */
    protected open fun onBindHelper(helper: Helper) {}

    /**
     * 显示悬浮视图。
     */
    protected fun show() {
        // Only the flag is reset here; the helper's own temporarily-hidden state is left as it
        // was.
        hiddenTemporarily = false
        ensureFloatingViewHelper().show()
    }
}
