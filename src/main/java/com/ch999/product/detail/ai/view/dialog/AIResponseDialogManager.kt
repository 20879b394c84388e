package com.ch999.product.detail.ai.view.dialog

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.ch999.lib.common.provider.PririlixContextProvider
import com.ch999.lib.statistics.StatisticsHelper

/**
 * AI 响应弹窗管理器（支持可选缓存复用）
 *
 * 特点：
 * - 支持 [activityProvider] 动态获取当前 FragmentActivity
 * - 可通过 [cacheDialog] 控制是否缓存弹窗实例
 * - 支持多 type 并存，按 `AIResponseDialogFragment-${param.cacheKey}` 作为 key 隔离
 *
 * @param activityProvider 提供宿主 FragmentActivity，建议通过 lambda 动态传入
 * @param cacheDialog 是否缓存 AIResponseDialogFragment，默认不缓存
 */
class AIResponseDialogManager(
    private val activityProvider: () -> FragmentActivity?,
    private val cacheDialog: Boolean = false
) {

    /**
     * 弹窗缓存池，仅在 [cacheDialog] 为 true 时启用。
     *
     * Key 格式为 "AIResponseDialogFragment-${param.cacheKey}"，
     * 通过 cacheKey 可实现不同类型内容之间的缓存隔离。
     * <br>
     * 注意：若 cacheKey 不稳定（如传入毫秒时间戳），将导致每次都创建新的实例，从而破坏缓存复用效果。
     */
    private val cachedDialogFragmentMap = mutableMapOf<String, AIResponseDialogFragment>()

    /**
     * 显示 AI 响应弹窗
     *
     * @param param 弹窗参数（需包含 cacheKey、type 等字段）
     */
    fun show(param: DefaultAIResponseDialogFragmentParam) {
        // Falls back to the current activity only when it is an AppCompatActivity; if neither
        // gives an activity, nothing is reported or shown.
        val activity = activityProvider()
            ?: (PririlixContextProvider.getCurrentActivity() as? AppCompatActivity)
            ?: return

        StatisticsHelper.reportEvent(
            "aiSuggestPopup",
            param.type.toString(),
            "触发AI购买建议弹窗",
            extra = param
        )

        // Dialogs with the same cacheKey share this tag, in the fragment manager and in the cache
        // map.
        val tag = "${AIResponseDialogFragment::class.java.simpleName}-${param.cacheKey}"

        if (cacheDialog) {
            val cachedFragment = cachedDialogFragmentMap[tag]
            // Reuse needs both the same tag and an equal param; otherwise a new fragment replaces
            // the cached one under this tag.
            if (cachedFragment != null && param == cachedFragment.param) {
                // 若参数未变更，直接复用弹窗
                // A fragment still added (a quick second tap) is left as it is.
                if (!cachedFragment.isAdded) cachedFragment.show(activity.supportFragmentManager, tag)
                return
            }
        }

        val newFragment = AIResponseDialogFragment(param)
        if (cacheDialog) {
            // The map keeps only the newest fragment per tag and is never cleared here.
            cachedDialogFragmentMap[tag] = newFragment
        }
        newFragment.show(activity.supportFragmentManager, tag)
    }


}
