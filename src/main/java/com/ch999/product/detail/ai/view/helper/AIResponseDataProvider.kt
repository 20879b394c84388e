/*
 * Declares how AI response data, keyed by a dialog param, is loaded and saved.
 */
package com.ch999.product.detail.ai.view.helper

import com.ch999.product.detail.ai.model.data.AIResponseData
import com.ch999.product.detail.ai.view.dialog.AIResponseDialogFragmentParam

/**
 * AI 响应数据的加载与保存桥接接口。
 */
interface AIResponseDataProvider {
    /**
     * A null result means no data is available for this param.
     */
    fun loadResponseData(param: AIResponseDialogFragmentParam): AIResponseData?
    fun saveResponseData(param: AIResponseDialogFragmentParam, data: AIResponseData)
}
