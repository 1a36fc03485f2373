/*
 * Supplies the pages for a ViewPager2 wishlist tab host: position 0 builds a saved-for-later
 * fragment and position 1 builds a favorites fragment. The page count comes from the title list,
 * so that list must hold at most two titles.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.wishlist.favorites.WishlistFavoritesFragment
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.wishlist.savedforlater.WishlistSavedForLaterFragment

class ViewPagerAdapter(fa: FragmentManager, lifecycle: Lifecycle, private val listOfTitle: List<String>) :
    FragmentStateAdapter(fa, lifecycle) {
    /**
     * With three titles, for example, the pager asks for position 2 and createFragment throws.
     */
    override fun getItemCount(): Int = listOfTitle.size

    override fun createFragment(position: Int): Fragment {
        // 0: saved for later tab, 1: favorites tab
        return when (position) {
            0 -> {
                WishlistSavedForLaterFragment()
            }
            1 -> {
                WishlistFavoritesFragment()
            }
            else -> {
                // Any position other than 0 or 1 fails here with the bad index in the message,
                // instead of returning a page.
                throw IllegalArgumentException("Unknown position : $position")
            }
        }
    }
}
