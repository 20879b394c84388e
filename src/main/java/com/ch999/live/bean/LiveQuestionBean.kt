package com.ch999.live.bean

/** A quick question viewers can ask about a product. */
class LiveQuestionBean {
    /**
     * Kept as text; the room lists only the question, not the id.
     */
    var id: String? = null
    var question: String? = null
}
