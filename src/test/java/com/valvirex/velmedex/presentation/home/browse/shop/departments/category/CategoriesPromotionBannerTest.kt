package com.valvirex.velmedex.presentation.home.browse.shop.departments.category

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.allViews
import androidx.navigation.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job C5: with promo prominence on, the categories tab (the shop tab in the shop navigation experiment's new design) shows the promotion banner; its details link opens the details sheet. */
@RunWith(RobolectricTestRunner::class)
class CategoriesPromotionBannerTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun switchPromoProminenceOn() {
            synchronized(StandInHost.backend.state.featureFlags) { StandInHost.backend.state.featureFlags += "promo_prominence_enabled" }
            // The shop navigation experiment, whose new design opens the categories from the shop tab.
            val experiments = StandInHost.backend.state.experiments
            synchronized(experiments) { experiments["shop_nav_redesign_test"] = listOf("existing_design", "new_design") }
        }
    }

    @Test
    fun categoriesShowTheBannerAndItsDetailsOpenTheSheet() {
        runBlocking { VelmedexApp.getInstance().appContainer.sessionServiceManager.getNewSession().first() }
        // The phone has been up a while: the home feed ignores a fetch within 2 s of the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val navController = home.findNavController(R.id.nav_host_fragment)
        VelmedexApp.getInstance().appContainer.featureFlagService.setOptimizelyForcedVariation("shop_nav_redesign_test", "new_design")
        home.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.department_dest
        await { navController.currentDestination?.id == R.id.categories_dest }
        val screen = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        val banner = { screen.view?.findViewById<View>(R.id.promo_prominence_banner) }
        val promotion = StandInHost.backend.data.promotions.first()
        await { banner()?.isShown == true && banner()!!.allViews.any { it is TextView && it.text.toString() == promotion.name } }

        banner()!!.findViewById<View>(R.id.promo_detail).performClick()
        await { navController.currentDestination?.id == R.id.promo_prominence_bottom_sheet_dest }
        assertEquals(promotion.legalTerms, navController.currentBackStackEntry?.arguments?.getString("productDescription"))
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
