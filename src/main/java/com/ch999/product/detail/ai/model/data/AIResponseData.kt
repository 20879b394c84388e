package com.ch999.product.detail.ai.model.data

/** The AI's answers to one question. */
class AIResponseData {
    /**
     * Empty by default, so showing it gives empty text and nothing to like.
     */
    var list: List<EBAIResponse> = emptyList()
}
