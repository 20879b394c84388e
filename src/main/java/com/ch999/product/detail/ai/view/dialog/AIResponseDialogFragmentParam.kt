package com.ch999.product.detail.ai.view.dialog

import java.io.Serializable

/** What an AI answer dialog answers: its type (1 review, 3 and 5 compare) and its cache key. */
interface AIResponseDialogFragmentParam : Serializable {
    val type: Int
    /**
     * Answers are saved and requested under this key, so params with equal keys share one saved
     * answer.
     */
    val cacheKey: String
}
