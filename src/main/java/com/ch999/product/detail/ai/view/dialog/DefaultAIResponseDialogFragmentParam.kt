package com.ch999.product.detail.ai.view.dialog

/** An AI answer of [type] for the session [sessionCode]; [markdown] is an answer already at hand. */
data class DefaultAIResponseDialogFragmentParam(
    override val type: Int,
    override val cacheKey: String,
    val sessionCode: String? = null,
    val markdown: String? = null
) : AIResponseDialogFragmentParam
