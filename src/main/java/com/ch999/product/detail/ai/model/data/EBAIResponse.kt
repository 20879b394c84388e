package com.ch999.product.detail.ai.model.data

/** One AI answer; likeStatus 1 liked, 2 disliked, 0 neither. */
class EBAIResponse {
    /**
     * The like handler keys its once-only check and its request on this id.
     */
    var id: String = ""
    var content: String? = null
    var likeStatus: Int = 0
}
