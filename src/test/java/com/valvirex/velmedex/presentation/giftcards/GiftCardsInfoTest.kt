package com.valvirex.velmedex.presentation.giftcards

import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.findNavController
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.browse.search.SearchFragment
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job D9: the giftcards link opens the gift cards page, whose balance link opens the brand's page in the web view, whose gift card opens its product and whose search opens search. */
@RunWith(RobolectricTestRunner::class)
class GiftCardsInfoTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    @Test
    fun giftCardsLinkOpensThePageAndItsLinks() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val brand = BrandManager.INSTANCE.currentBrand
        val screen = { home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment }
        idle()
        home.handleDeepLinkUri(Uri.parse("${brand.deepLinkScheme}://giftcards"))
        await { screen() is GiftCardsInfoFragment }
        val page = screen()!!.requireView()
        val balance = page.findViewById<View>(R.id.text_gift_card_info_1)
        assertEquals(home.getString(R.string.text_check_gift_card_balance), balance.findViewById<TextView>(R.id.text_gift_card_info).text.toString())

        balance.performClick()
        idle()
        val web = shadowOf(home).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component?.className)
        assertEquals(home.getString(brand.getGiftCardBalanceUrl()), web.getStringExtra("url"))

        // The gift card's give button opens the brand's gift card product.
        page.findViewById<View>(R.id.layout_give_gift_card_2).findViewById<View>(R.id.btn_give_gift_card).performClick()
        await { screen() !is GiftCardsInfoFragment }
        val navController = home.findNavController(R.id.nav_host_fragment)
        assertEquals(R.id.product_detail_dest, navController.currentDestination?.id)
        assertEquals(Uri.parse(brand.getGiftCardDeeplinkUri()).lastPathSegment, navController.currentBackStackEntry?.arguments?.getString("productId"))
        navController.popBackStack()
        await { screen() is GiftCardsInfoFragment }

        assertTrue(screen()!!.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_search_gift_cards, 0))
        await { screen() is SearchFragment }
        assertEquals(R.id.search_dest, home.findNavController(R.id.nav_host_fragment).currentDestination?.id)
    }

    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }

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
