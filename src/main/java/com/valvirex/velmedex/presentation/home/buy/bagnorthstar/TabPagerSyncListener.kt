/*
 * Keeps a ViewPager2 in step with a TabLayout by moving the pager to the page whose index matches
 * the selected tab's position.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

class TabPagerSyncListener internal constructor(private val pager: ViewPager2) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // Passing false jumps straight to the page without a smooth scroll.
        pager.setCurrentItem(tab.position, false)
        pager.parent.requestLayout()
    }

    // Only a selected tab moves the pager.
    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    /**
     * Reselecting the current tab leaves the pager where it is.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
