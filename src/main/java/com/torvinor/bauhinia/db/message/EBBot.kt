package com.torvinor.bauhinia.db.message

/** Extras of a smart-service (bot) answer: whether it was a text answer and how it was rated. */
class EBBot {
    /**
     * Gson fills these from the extras JSON; absent fields keep these defaults.
     */
    var isTextAnswer: Int = 0
    var resolvedState: Int = 0
    var isShouldShowResolvedState: Boolean = false
    var actions: List<ActionBean>? = null

    class ActionBean {
        var title: String? = null
        var link: String? = null
    }
}
