package com.valvirex.velmedex.presentation.home.browse.nativepromodrawer

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.view.allViews
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.presentation.home.HomeActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job C4: with the native promo drawer on, home's promo button opens the drawer listing the backend's promotions. */
@RunWith(RobolectricTestRunner::class)
class PromoDrawerTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun switchPromoDrawerOn() {
            synchronized(StandInHost.backend.state.featureFlags) { StandInHost.backend.state.featureFlags += "enableHomeNativePeldeTo" }
        }
    }

    @Test
    fun promoButtonOpensTheDrawerWithTheBackendsPromotions() {
        runBlocking { VelmedexApp.getInstance().appContainer.sessionServiceManager.getNewSession().first() }
        val app = RuntimeEnvironment.getApplication()
        // The phone has been up a while: the home feed ignores a fetch within 2 s of the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        val navController = home.findNavController(R.id.nav_host_fragment)
        // The home feed shows, and with it the header's promo button.
        await { (home.findViewById<RecyclerView>(R.id.recycler)?.childCount ?: 0) > 0 }
        val promoButton = home.findViewById<View>(R.id.image_button_promo)
        assertTrue(promoButton.isShown)
        promoButton.performClick()
        await { navController.currentDestination?.id == R.id.native_promo_drawer_dest }

        val drawer = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.filterIsInstance<NativePeldeToFragment>().single()
        val rows = drawer.requireView().findViewById<RecyclerView>(R.id.recycler_view_native_promo_drawer)
        await { rows.childCount == StandInHost.backend.data.promotions.size }
        assertEquals(StandInHost.backend.data.promotions.map { "${it.name}. ${it.description}" },
            (0 until rows.childCount).map { rows.getChildAt(it).contentDescription.toString() })

        // A promotion's hotspot leads to its category's products.
        val promotion = StandInHost.backend.data.promotions.first { it.categoryId != null }
        rows.allViews.first { it.contentDescription == "Shop ${promotion.name}" }.performClick()
        await { navController.currentDestination?.id == R.id.product_list_dest }
        assertEquals(promotion.categoryId, navController.currentBackStackEntry?.arguments?.getString("categoryId"))
    }

    /** Lets the main looper and the app's threads run until [done] holds (10 s at most). */
    private fun await(done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        assertTrue("timed out", done())
    }
}
