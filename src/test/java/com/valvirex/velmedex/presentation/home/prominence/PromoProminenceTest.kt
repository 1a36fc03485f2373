package com.valvirex.velmedex.presentation.home.prominence

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.navigation.findNavController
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

/** Job C5: with promo prominence on, the home feed's prominence banner opens the details sheet with the promotion's terms. */
@RunWith(RobolectricTestRunner::class)
class PromoProminenceTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun switchPromoProminenceOn() {
            synchronized(StandInHost.backend.state.featureFlags) { StandInHost.backend.state.featureFlags += "promo_prominence_enabled" }
        }
    }

    @Test
    fun bannerDetailsOpenTheSheetWithThePromotionsTerms() {
        runBlocking { VelmedexApp.getInstance().appContainer.sessionServiceManager.getNewSession().first() }
        val app = RuntimeEnvironment.getApplication()
        // The phone has been up a while: the home feed ignores a fetch within 2 s of the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        val navController = home.findNavController(R.id.nav_host_fragment)
        val banner = { home.findViewById<View>(R.id.promo_prominence_banner) }
        await { banner()?.isShown == true && banner().findViewById<View>(R.id.promo_detail) != null }

        // The first page is the first promotion; its details link opens the sheet.
        val promotion = StandInHost.backend.data.promotions.first()
        banner().findViewById<View>(R.id.promo_detail).performClick()
        await { navController.currentDestination?.id == R.id.promo_prominence_bottom_sheet_dest }
        assertEquals(promotion.legalTerms, navController.currentBackStackEntry?.arguments?.getString("productDescription"))

        val sheet = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.filterIsInstance<ProminenceDetailsBottomSheet>().single()
        await { sheet.view != null }
        val page = shadowOf(sheet.requireView().findViewById<WebView>(R.id.webView)).lastLoadData.data
        assertTrue(page, promotion.legalTerms in page)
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
