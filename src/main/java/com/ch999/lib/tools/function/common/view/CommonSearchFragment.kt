/*
 * Provides a base search screen whose subclasses supply the image, the hint text and the fragment
 * that shows results. Both the keyboard's Go action and the search button go through
 * performSearch, which trims the input and then either submits it or shows the hint as a tip.
 * submitSearch swaps in the result fragment with the key as its argument and then hides the soft
 * keyboard.
 */
package com.ch999.lib.tools.function.common.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment

import com.ch999.lib.common.extension.FragmentExtension
import com.ch999.lib.tools.base.fragment.BaseViewBindingFragment
import com.ch999.lib.tools.base.fragment.CommonFragmentActivity
import com.ch999.lib.tools.function.databinding.FragmentCommonSearchBinding

abstract class CommonSearchFragment : BaseViewBindingFragment<FragmentCommonSearchBinding>() {
    /**
     * Called on each submitted search; the returned fragment gets the trimmed key attached through
     * FragmentExtension.withArgument.
     */
    abstract fun getResultFragment(): Fragment

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentCommonSearchBinding {
        return FragmentCommonSearchBinding.inflate(inflater, parent, false)
    }

    /**
     * Both resource ids are read in initView, so they must resolve to valid resources by then.
     */
    abstract val imageResId: Int
    abstract val etInputHintResId: Int

    override fun initView() {
        super.initView()
        binding.ivContent.setImageResource(imageResId)
        binding.etInput.hint = requireContext().getString(etInputHintResId)
        // Makes the keyboard show a Go key, which is the only action the listener below handles.
        binding.etInput.imeOptions = EditorInfo.IME_ACTION_GO
        binding.etInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                performSearch(v.text.toString())
                // Returning true consumes the Go action; any other action returns false so default
                // handling goes on.
                true
            } else {
                false
            }
        }
        binding.tvSearch.setOnClickListener {
            performSearch(binding.etInput.text.toString())
        }
    }

    protected open fun performSearch(rawKey: String) {
        // For example, "  phone " becomes "phone", while "   " becomes empty and falls through to
        // the tip branch.
        val key = rawKey.trim()
        if (key.isNotEmpty()) {
            submitSearch(key)
        } else {
            // Nothing typed: show the input hint as a tip
            showTip(binding.etInput.hint.toString())
        }
    }

    /**
     * The fragment is replaced only when the host is a CommonFragmentActivity; with any other host
     * the key is not shown, but the keyboard is still hidden.
     */
    protected open fun submitSearch(key: String) {
        (activity as? CommonFragmentActivity)?.replaceFragment(FragmentExtension.withArgument(getResultFragment(), key))
        val inputManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // Skipped when the context is null or the service is not an InputMethodManager.
        inputManager?.hideSoftInputFromWindow(binding.etInput.windowToken, 0)
    }
}
