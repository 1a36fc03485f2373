package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.adapters.MyBagNorthStarAdapter
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job F1: with the bag_scarcity_message flag on, the bag shows the scarcity banner from the home content's key values; its close button takes it off the bag. */
@RunWith(RobolectricTestRunner::class)
class BagScarcityBannerTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun switchOnScarcityMessage() {
            val flags = StandInHost.backend.state.featureFlags
            synchronized(flags) { flags += "bag_scarcity_message" }
        }
    }

    @Test
    fun closingTheScarcityBannerRemovesIt() {
        val activity = BagRewardsHost.openSignedInBag(StandInHost.backend, "li-f1-scarcity")
        val list = { activity.findViewById<View>(R.id.recycler_bag_star_items) }
        val banner = { BagRewardsHost.views(list(), R.id.scarcity_banner_message_text).firstOrNull { it.isShown } as TextView? }
        // The banner's text is the home content's, kept once the home feed has loaded: back to home and to the bag again.
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        val nav = activity.findNavController(R.id.nav_host_fragment)
        tabs.selectedItemId = R.id.featured_dest
        BagRewardsHost.await { nav.currentDestination?.id == R.id.featured_dest }
        repeat(80) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        tabs.selectedItemId = R.id.my_bag_dest
        // The banner row comes in above the rows shown: scroll to the top, as the customer would.
        BagRewardsHost.await { ((list() as RecyclerView).adapter as MyBagNorthStarAdapter).currentList.firstOrNull() is MyBagUIModel.MyBagScarcityBannerMessageItem }
        (list() as RecyclerView).scrollToPosition(0)
        BagRewardsHost.await { banner() != null }
        assertTrue(banner()!!.text.startsWith("Items in your bag are selling fast"))

        BagRewardsHost.views(list(), R.id.scarcity_banner_close_icon).first { it.isShown }.performClick()
        BagRewardsHost.await { banner() == null }
        // Closed, it stays off the bag when the bag comes again.
        tabs.selectedItemId = R.id.featured_dest
        BagRewardsHost.await { nav.currentDestination?.id == R.id.featured_dest }
        tabs.selectedItemId = R.id.my_bag_dest
        BagRewardsHost.await { ((list() as RecyclerView).adapter as MyBagNorthStarAdapter).currentList.isNotEmpty() }
        assertTrue(((list() as RecyclerView).adapter as MyBagNorthStarAdapter).currentList.none { it is MyBagUIModel.MyBagScarcityBannerMessageItem })
        // The summary's row lies below the rows shown: scroll to it.
        val items = ((list() as RecyclerView).adapter as MyBagNorthStarAdapter).currentList
        (list() as RecyclerView).scrollToPosition(items.indexOfFirst { it is MyBagUIModel.MyBagUITotalWithSavingsBreakdown || it is MyBagUIModel.MyBagTenderShiftUITotalWithSavingsBreakdown })
        repeat(4) { shadowOf(Looper.getMainLooper()).idle() }
        assertTrue(BagRewardsHost.views(list(), R.id.text_total_qty).any { it.isShown })
    }
}
