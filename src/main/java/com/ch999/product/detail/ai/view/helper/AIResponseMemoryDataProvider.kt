/*
 * Caches AI answers for the whole process, keyed by the param's cacheKey. The map sits in a
 * singleton, so answers last until the process ends, and a later save under the same key replaces
 * the earlier one. Loading an unknown key returns null.
 */
package com.ch999.product.detail.ai.view.helper

import com.ch999.product.detail.ai.model.data.AIResponseData
import com.ch999.product.detail.ai.view.dialog.AIResponseDialogFragmentParam

/** Keeps the answers of this run, by the param's cache key. */
object AIResponseMemoryDataProvider : AIResponseDataProvider {
    private val answers = mutableMapOf<String, AIResponseData>()

    override fun loadResponseData(param: AIResponseDialogFragmentParam): AIResponseData? = answers[param.cacheKey]

    override fun saveResponseData(param: AIResponseDialogFragmentParam, data: AIResponseData) {
        answers[param.cacheKey] = data
    }
}
