package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

class TabPagerSyncListener internal constructor(private val pager: ViewPager2) : TabLayout.d_2 {
    override fun a(tab: TabLayout.f_2) {
        // Jumps to the page without smooth scrolling, then asks the pager's parent to lay out
        // again.
        pager.setCurrentItem(tab.g(), false)
        pager.parent.requestLayout()
    }

    // Only a selected tab moves the pager.
    override fun b(tab: TabLayout.f_2) {
    }

    override fun c(tab: TabLayout.f_2) {
    }
}
