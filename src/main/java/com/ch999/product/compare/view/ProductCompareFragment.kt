/*
 * Shows one compare page: MarkdownHelper renders the markdown from the fragment's arguments into a
 * padded TextView, which sits inside a ScrollView.
 */
package com.ch999.product.compare.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ch999.lib.view.markdown.MarkdownHelper

/** One compared product's content, in markdown. */
class ProductCompareFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val text = TextView(requireContext()).apply { setPadding(32, 32, 32, 32); textSize = 14f }
        // requireArguments throws when the fragment was made without a bundle, as newInstance
        // always supplies.
        MarkdownHelper.setMarkdown(text, requireArguments().getString("content").orEmpty())
        return ScrollView(requireContext()).apply { addView(text) }
    }

    companion object {
        /**
         * The content travels in the arguments bundle, which Android restores when it recreates
         * the fragment. A missing value renders as empty text.
         */
        fun newInstance(content: String) = ProductCompareFragment().apply { arguments = Bundle().apply { putString("content", content) } }
    }
}
