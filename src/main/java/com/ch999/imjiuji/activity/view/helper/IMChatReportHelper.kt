/*
 * Sends chat reports: a consulted product is logged and passed to the repository inside a
 * coroutine on lifecycleScope, while a chat entrance becomes a statistics event sent directly,
 * with no coroutine.
 */
package com.ch999.imjiuji.activity.view.helper

import androidx.lifecycle.lifecycleScope
import com.ch999.im.util.ChatEntranceData
import com.ch999.im.util.ConsultProduct
import com.ch999.im.util.ImLog
import com.ch999.imjiuji.activity.ChatParamProvider
import com.ch999.lib.common.extension.TextExtensions
import com.ch999.lib.statistics.Statistics
import kotlinx.coroutines.launch

/**
 * 在线客服上报相关逻辑。
 */
class IMChatReportHelper(
    paramProvider: ChatParamProvider
) : IMChatBaseHelper(paramProvider) {

    fun reportProduct(productBean: ConsultProduct?) {
        // A null product is skipped, so nothing is logged or sent.
        productBean?.let {
            ImLog.log("上报咨询商品 fromType=${it.fromType}, fromId=${it.fromId}")
            lifecycleScope.launch {
                imRepository.sendProductReport(it.fromType, it.fromId)
            }
        }
    }

    fun reportChatEntrance(data: ChatEntranceData) {
        // A null or empty type is reported as "default", so type "" gives type=default.
        val reportKey = data.type.takeUnless { it.isNullOrEmpty() } ?: "default"
        Statistics.reportEvent(
            "chatEntrance",
            "",
            "进入在线客服",
            params = mapOf(
                "type" to reportKey,
                "id" to TextExtensions.toSafeString(data.id)
            )
        )
    }
}
