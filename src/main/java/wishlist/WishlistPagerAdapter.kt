/*
 * Pages the wishlist sections. The item count follows the size of the title list. Position 0
 * creates the saved-for-later fragment, position 1 the favorites fragment, and any other position
 * throws IllegalArgumentException, so the title list must not hold more than two entries.
 */
package wishlist

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.wishlist.favorites.WishlistFavoritesFragment
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.wishlist.savedforlater.WishlistSavedForLaterFragment
import pager.FragmentPageAdapter

class WishlistPagerAdapter(
    fa: FragmentManager,
    lifecycle: Lifecycle,
    private val listOfTitle: List<String>,
) : FragmentPageAdapter(fa, lifecycle) {

    override fun getItemCount() = listOfTitle.size

    /**
     * Each call builds a new fragment instance for the requested position.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> WishlistSavedForLaterFragment()
        1 -> WishlistFavoritesFragment()
        else -> throw IllegalArgumentException("Unknown position : $position")
    }
}
