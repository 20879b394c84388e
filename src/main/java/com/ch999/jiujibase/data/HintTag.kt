package com.ch999.jiujibase.data

/** A short hint shown on a list item, such as "近期热卖". */
class HintTag {
    /**
     * Null until set, so a tag can arrive with no text.
     */
    var text: String? = null
}
