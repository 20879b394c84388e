/*
 * Wraps an inflated container layout in a ViewBinding lambda, and puts the first fragment into
 * fragmentContainer once init ends.
 */
package com.ch999.lib.tools.base.fragment

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.ch999.lib.tools.base.BaseViewBindingActivity
import com.ch999.lib.tools.function.R

/**
 * A titled tools screen that shows one fragment ([createFragment]); [replaceFragment] swaps in
 * another, which Back leaves again.
 */
abstract class CommonFragmentActivity : BaseViewBindingActivity<ViewBinding>() {

    abstract fun createFragment(): Fragment

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        val root = inflater.inflate(R.layout.activity_common_fragment, null)
        return ViewBinding { root }
    }

    fun setActivityTitle(title: String) {
        activityTitle = title
    }

    override fun onPostInit() {
        super.onPostInit()
        // Adds the first fragment only when the container is empty, so after a recreate the
        // restored fragment is kept and not doubled.
        if (supportFragmentManager.findFragmentById(R.id.fragmentContainer) == null) {
            // commitNow runs the transaction before onPostInit returns, so code after this finds
            // the fragment in place.
            supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, createFragment()).commitNow()
        }
    }

    /**
     * Uses commit, so the swap runs later on the main thread, not at once.
     */
    fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .addToBackStack(null)
            .commit()
    }
}
