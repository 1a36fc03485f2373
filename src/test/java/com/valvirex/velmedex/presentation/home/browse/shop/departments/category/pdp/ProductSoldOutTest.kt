/*
 * Opens a product deep link for an id the backend has no product for, waits for the product page's
 * sold-out panel, then follows the customer service link in that panel's text. A session is
 * fetched before HomeActivity is built, and the link uses the current brand's deep link scheme.
 * Each wait goes through await, which advances the main looper in 50 ms steps and sleeps between
 * them so the app's other threads can progress.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.profile.account.customer.CustomerServiceFragment
import com.valvirex.velmedex.presentation.utils.BrandManager
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job E11: a product link to a style the catalogue no longer sells shows the sold-out panel, whose customer service link opens customer service. */
@RunWith(RobolectricTestRunner::class)
class ProductSoldOutTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    /**
     * 40 rounds of 50 ms looper time plus a 25 ms real sleep give 2 s of looper time and about 1 s
     * of wall time.
     */
    private fun idle() = repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25) }

    @Test
    fun soldOutPanelLinksToCustomerService() {
        val gone = "999999"
        // Precondition: the id must be unknown to the backend, or the page would show a product.
        assertNull(StandInHost.backend.data.product(gone))
        // Blocks until the first session is emitted, before any screen asks for one.
        runBlocking { VelmedexApp.getInstance().appContainer.sessionServiceManager.getNewSession().first() }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.findNavController(R.id.nav_host_fragment)
            .navigate(Uri.parse("${BrandManager.INSTANCE.currentBrand.deepLinkScheme}://products/$gone"))
        // A lambda, so each call reads the screen shown at that moment; a fragment without a view
        // counts as not sold out.
        val soldOut = { screen(home).view?.findViewById<View>(R.id.product_detail_out_of_stock)?.visibility == View.VISIBLE }
        await(soldOut)

        val page = screen(home)
        assertTrue(page.toString(), page is ProductDetailFragment && soldOut())
        // While the panel shows, the normal product content is hidden.
        assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.product_detail_scroll_container).visibility)
        val disclaimer = page.requireView().findViewById<TextView>(R.id.text_out_of_stock_customer_service).text as Spanned
        val title = home.getString(R.string.option_customer_service)
        // single fails unless exactly one clickable span covers exactly the customer service
        // title.
        val link = disclaimer.getSpans(0, disclaimer.length, ClickableSpan::class.java)
            .single { disclaimer.substring(disclaimer.getSpanStart(it), disclaimer.getSpanEnd(it)) == title }

        // The span's onClick is invoked directly, with the page's view as the widget.
        link.onClick(page.requireView())
        await { screen(home) is CustomerServiceFragment }
        assertTrue(screen(home).toString(), screen(home) is CustomerServiceFragment)
    }

    /** Lets the main looper and the app's threads run until [done] holds (30 s at most: the backend's calls are slow under load). */
    private fun await(done: () -> Boolean) {
        // The loop returns quietly on time-out; the assertions that follow then report the
        // failure.
        repeat(600) { if (done()) return; shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25) }
    }

    /**
     * The nav host's primary navigation fragment is the screen on top; the !! fails if either is
     * missing.
     */
    private fun screen(home: HomeActivity): Fragment =
        home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
}
