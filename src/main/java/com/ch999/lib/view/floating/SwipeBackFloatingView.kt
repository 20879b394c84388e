/*
 * Shows a view as an overlay window whose position comes from KeyValueCache or the defaults, kept
 * inside the screen minus the margins. The layout params are built once, on first use of lp: the
 * position is restored first, then the optional caller config runs. ensureAttached goes through
 * the inherited permission check, and onPermissionGranted adds the view. Cached position and show
 * state use keys suffixed with floatingTag, so instances sharing a tag share them.
 * saveCachedPosition stores whatever x and y lp holds at that moment.
 */
package com.ch999.lib.view.floating

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.ch999.lib.jiujicache.KeyValueCache

open class SwipeBackFloatingView(
    context: Context,
    final override val floatingView: View,
    private val floatingTag: String,
    private var layoutParamsConfig: (WindowManager.LayoutParams.() -> Unit)? = null
) : CheckPermissionFloatingViewHelper(context), FloatingViewContract {

    companion object {
        /**缓存位置key*/
        const val CACHE_KEY_FLOATING_VIEW_X_PREFIX = "floating_view_x_"
        const val CACHE_KEY_FLOATING_VIEW_Y_PREFIX = "floating_view_y_"
        /**缓存是否显示*/
        const val CACHE_KEY_FLOATING_VIEW_SHOW_PREFIX = "floating_view_show_"
    }

    /**是否缓存显示*/
    var needCacheShowState = false
    var marginLeft = 0
    var marginRight = 0
    var marginTop = 0
    var marginBottom = 0
    /**悬浮窗默认宽度*/
    var defaultWidth = 0
    /**悬浮窗默认高度*/
    var defaultHeight = 0
    /**悬浮窗默认初始位置 x*/
    var defaultX = 0
    /**悬浮窗默认初始位置 y*/
    var defaultY = 0

    /**
     * Read once on first use, so the bounds keep the screen size from that moment.
     */
    private val screenHeight by lazy { context.resources.displayMetrics.heightPixels }

    protected val screenWidth by lazy { context.resources.displayMetrics.widthPixels }

    val windowManager by lazy {
        ContextCompat.getSystemService(context, WindowManager::class.java)
    }

    /**
     * Built on first access, so margins, default size and default position must be set before
     * then. Later changes apply only through refreshPosition or clampPosition.
     */
    val lp by lazy {
        createLayoutParams()
    }

    protected open fun createLayoutParams(): WindowManager.LayoutParams {
        return WindowManager.LayoutParams().apply {
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            format = PixelFormat.TRANSPARENT
            // Android 8.0及以上版本使用TYPE_APPLICATION_OVERLAY
            type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                @Suppress("DEPRECATION")
                WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
            }
            gravity = Gravity.TOP or Gravity.START
            restorePosition(this)
            // Runs after restorePosition, so the config can override x and y without any clamping.
            layoutParamsConfig?.invoke(this)
        }
    }

    private val cacheKeyX get() = CACHE_KEY_FLOATING_VIEW_X_PREFIX + floatingTag
    private val cacheKeyY get() = CACHE_KEY_FLOATING_VIEW_Y_PREFIX + floatingTag
    private val cacheKeyShow get() = CACHE_KEY_FLOATING_VIEW_SHOW_PREFIX + floatingTag

    val leftmost get() = marginLeft
    /**
     * Example: screen 1080, defaultWidth 200, marginRight 16 gives 864. defaultWidth plus both
     * margins must not exceed the screen width, or coerceIn throws.
     */
    val rightmost get() = screenWidth - defaultWidth - marginRight
    val topmost get() = marginTop
    val bottommost get() = screenHeight - defaultHeight - marginBottom

    fun getCachedPosition() = KeyValueCache.getIntOrDefault(cacheKeyX, defaultX) to KeyValueCache.getIntOrDefault(cacheKeyY, defaultY)

    /**
     * Clearing both keys makes restorePosition fall back to defaultX and defaultY. The window is
     * updated only when the view is attached; without overlay permission, lp is left unchanged.
     */
    fun refreshPosition() {
        KeyValueCache.remove(cacheKeyX)
        KeyValueCache.remove(cacheKeyY)
        if (hasOverlayPermission()) {
            restorePosition(lp)
            if (isAttachedToWindow) {
                windowManager?.updateViewLayout(floatingView, lp)
            }
        }
    }

    protected fun saveCachedPosition() {
        KeyValueCache.putInt(cacheKeyX, lp.x)
        KeyValueCache.putInt(cacheKeyY, lp.y)
    }

    /**
     * Example: x = 2000 with rightmost 864 gives 864, and y = -5 with topmost 0 gives 0.
     */
    protected fun clampPosition(layoutParams: WindowManager.LayoutParams, x: Int, y: Int) {
        layoutParams.x = x.coerceIn(leftmost,rightmost)
        layoutParams.y = y.coerceIn(topmost, bottommost)
    }

    /**恢复缓存位置*/
    private fun restorePosition(layoutParams: WindowManager.LayoutParams) {
        val cachedX =KeyValueCache.getInt(cacheKeyX)
        val cachedY = KeyValueCache.getInt(cacheKeyY)
        // A stored position of exactly (0, 0) is treated like no cache, so the clamped default is
        // used instead.
        if (cachedX == 0 && cachedY == 0) {
            clampPosition(layoutParams, defaultX, defaultY)
        } else {
            clampPosition(layoutParams, cachedX, cachedY)
        }
    }

    var isAttachedToWindow = false
        private set
    var isHiddenTemporarily = false
        private set

    override fun ensureAttached() {
        if (!isAttachedToWindow) {
            checkPermission()
        }
    }

    override fun detach(isTemporarily: Boolean) {
        // Does nothing when not attached. Errors from removeView are ignored, and the view is
        // still marked detached.
        if (!isAttachedToWindow) return
        try {
            windowManager?.removeView(floatingView)
        } catch (_: Exception) {
        }
        isAttachedToWindow = false
        isHiddenTemporarily = isTemporarily
        // A temporary hide keeps the show flag, so restoreShowState can re-add the view later.
        if (!isTemporarily && needCacheShowState) {
            KeyValueCache.remove(cacheKeyShow)
        }
    }

    override fun onPermissionGranted() {
        if (isAttachedToWindow) return
        try {
            windowManager?.addView(floatingView, lp)
        } catch (_: Exception) {
            return
        }
        // A failed addView returns above, so the view stays unattached and ensureAttached retries.
        isAttachedToWindow = true
        isHiddenTemporarily = false
        if (needCacheShowState) {
            KeyValueCache.putBoolean(cacheKeyShow, true)
        }
    }

    fun restoreShowState() {
        // Re-adds the view directly without requesting permission, and only if the show flag was
        // cached and permission is already held.
        if (needCacheShowState && KeyValueCache.getBoolean(cacheKeyShow) && hasOverlayPermission()) {
            onPermissionGranted()
        }
    }
}
