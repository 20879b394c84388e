/*
 * Renders markdown into a TextView, creating a new Markwon instance on each call.
 */
package com.ch999.lib.view.markdown

import android.widget.TextView
import io.noties.markwon.Markwon

/** Shows markdown text. */
object MarkdownHelper {
    fun setMarkdown(textView: TextView, markdown: String) = Markwon.create(textView.context).setMarkdown(textView, markdown)
}
