/*
 * Declares how a like status for an AI response is submitted and reset.
 */
package com.ch999.product.detail.ai.view.helper

import com.ch999.product.detail.ai.model.data.EBAIResponse

/**
 * 通过此接口的实现类选择处理点赞策略。
 */
interface AIResponseLikeHandler {
    fun submitLikeStatus(
        item: EBAIResponse,
        likeStatus: Int,
        onSuccess: () -> Unit
    )

    fun reset()
}
