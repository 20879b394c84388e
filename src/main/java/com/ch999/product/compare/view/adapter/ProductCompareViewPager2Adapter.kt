/*
 * Gives ViewPager2 the screen's prebuilt fragments, one page per entry of the shared list.
 */
package com.ch999.product.compare.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The compare pages, one fragment each. */
class ProductCompareViewPager2Adapter(activity: FragmentActivity, private val fragments: MutableList<Fragment>) :
    FragmentStateAdapter(activity) {
    override fun getItemCount() = fragments.size

    /**
     * Returns the stored instance rather than building a new one.
     */
    override fun createFragment(position: Int) = fragments[position]
}
