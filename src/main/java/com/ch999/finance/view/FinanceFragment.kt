package com.ch999.finance.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * A finance screen in its plainest form: the inputs and buttons a subclass adds in [start], a
 * loading indicator, and the lines of what its presenter hands back.
 */
abstract class FinanceFragment : Fragment() {

    private lateinit var box: LinearLayout
    private lateinit var loading: ProgressBar
    lateinit var result: TextView

    /** Adds the screen's inputs and buttons, creates its presenter and starts it. */
    abstract fun start()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View {
        // The padding is in raw pixels, not dp.
        box = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL; setPadding(24, 24, 24, 24) }
        loading = ProgressBar(requireContext()).apply { visibility = View.GONE }
        result = TextView(requireContext()).apply { textSize = 15f }
        return ScrollView(requireContext()).apply { addView(box) }
    }

    override fun onViewCreated(view: View, state: Bundle?) {
        // start() runs before loading and result are added, so a subclass's fields and buttons sit
        // above them.
        start()
        box.addView(loading)
        box.addView(result)
    }

    /**
     * A missing key or missing arguments give the default, which is empty unless one is passed.
     */
    fun arg(key: String, default: String = "") = arguments?.getString(key) ?: default

    /**
     * Views are appended in call order, and only after onCreateView has created box.
     */
    fun field(hint: String, value: String = ""): EditText =
        EditText(requireContext()).apply { this.hint = hint; setText(value); box.addView(this) }

    fun button(label: String, action: () -> Unit) {
        box.addView(Button(requireContext()).apply { text = label; setOnClickListener { action() } })
    }

    /** Adds a line for each item shown; a list shows one line per element. */
    fun show(vararg items: Any?) {
        // A Collection prints one line per element, and null prints as the text "null". Output
        // only ever accumulates; nothing clears it.
        items.forEach { item -> (item as? Collection<*> ?: listOf(item)).forEach { result.append("$it\n") } }
    }

    fun showLoading() {
        loading.visibility = View.VISIBLE
    }

    fun hideLoading() {
        loading.visibility = View.GONE
    }

    fun showMessage(message: String?) = show(message)
}
