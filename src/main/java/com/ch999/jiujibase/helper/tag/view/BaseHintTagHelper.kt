package com.ch999.jiujibase.helper.tag.view

import com.ch999.jiujibase.data.HintTag

/**
 * Hint tags of list items, loaded apart from the items and kept by each item's key: binding a
 * list hands each item the tags loaded for its key.
 */
abstract class BaseHintTagHelper<T> {
    /**
     * Tags stay until a put brings the same key; nothing here removes them.
     */
    private val loadedTags = HashMap<String, List<HintTag>>()

    abstract fun getTagKey(item: T): String?

    abstract fun applyHintTags(item: T, loadedHintTags: List<HintTag>)

    /** Keeps the loaded tags, by key; a key loaded again takes the new tags. */
    fun putHintTags(tags: Map<String, List<HintTag>>) {
        loadedTags.putAll(tags)
    }

    /** Hands each item of [items] the tags loaded for its key; items with no key or no tags are left alone. */
    fun bindHintTags(items: List<T>) {
        for (item in items) {
            // Items with equal keys are handed the same list.
            val tags = getTagKey(item)?.let { loadedTags[it] } ?: continue
            applyHintTags(item, tags)
        }
    }
}
