package com.ch999.product.compare.view.widget

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Links the compare tabs to the pages; [configure] sets up each tab. */
class TabLayoutMediators(
    tabLayout: TabLayout,
    viewPager: ViewPager2,
    configure: (TabLayout.Tab, Int) -> Unit
) {
    private val mediator = TabLayoutMediator(tabLayout, viewPager) { tab, position -> configure(tab, position) }

    /**
     * Attach only after the pager has its adapter, or the mediator throws; the tabs follow the
     * adapter's count.
     */
    fun attach() = mediator.attach()
}
