package com.valvirex.velmedex.presentation.home.profile.account.myorders.details

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.result.Success
import backend.BagLine
import backend.Order
import backend.Shipment
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.profile.account.myorders.PurchaseHistoryFragment
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.webview.WebViewActivity
import org.junit.Assert.assertEquals
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job H3: an order's details offer the tracking of a parcel sent, which opens the carrier's page in the web view. */
@RunWith(RobolectricTestRunner::class)
class OrderTrackingTest {

    /**
     * The hook only reads StandInHost.backend, so whatever its initialization does happens before
     * the test runs.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    /**
     * The backend is shared with the app under test, so every change to its state is made inside
     * synchronized(backend.state).
     */
    private val backend = StandInHost.backend

    @Test
    fun trackingAParcelOpensTheCarriersPage() {
        val container = VelmedexApp.getInstance().appContainer
        // This gets a new session, signs in with the customer's credentials and stores the id
        // token's fields as an authenticated account. If sign-in does not return Success, the cast
        // throws.
        runBlocking {
            container.sessionServiceManager.getNewSession().first()
            val customer = backend.data.customer
            val signIn = container.authenticationServiceManager.getAccessToken(customer.email, customer.password, emptyMap()).first()
            val idToken = (signIn as Success).value.second
            UseCasesInjection.accountUseCase.createAccount(
                Account(idToken.firstName, idToken.lastName, idToken.user_type, idToken.email, idToken.sub,
                    userLoggedStatus = AccountLoggedStatus.AuthenticatedStatus)
            )
        }
        // A past order of the customer's, one of its two lines sent.
        val order = Order(
            "1V7000003", "owner", backend.data.customer.id,
            listOf(BagLine("line1", backend.data.products[0].skus.first(), 1), BagLine("line2", backend.data.products[1].skus.first(), 1)),
            30.0, 0.0, 30.0, "2026-12-01T10:00:00Z", mutableListOf(Shipment("SP1000001", listOf("line1")))
        )
        // Shipment SP1000001 lists only line1, so the tracking page should name products[0] and
        // not products[1].
        synchronized(backend.state) { backend.state.orders += order }

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.handleDeepLinkUri(Uri.parse("${BrandManager.INSTANCE.currentBrand.deepLinkScheme}://my-account/order-history"))
        var opened = false
        var tracked = false
        // The loop makes at most 300 passes. The opened flag stops the history row from being
        // tapped twice, and the loop breaks right after the track button is clicked.
        for (attempt in 0 until 300) {
            idle()
            val screen = currentScreen(home)
            if (!opened && screen is PurchaseHistoryFragment) {
                screen.view?.let { find(it, R.id.view_order_details_click_helper) }?.let { it.performClick(); opened = true }
            }
            if (screen is MyOrderDetailsFragment) {
                // isShown requires the button and its ancestors to be visible, not merely present
                // in the view tree.
                val button = find(screen.requireView(), R.id.button_track_order)?.takeIf { it.isShown }
                if (button != null) { button.performClick(); tracked = true; idle(); break }
            }
        }
        assertTrue("no track button on the order's details", tracked)
        assertEquals("Carrier: UPS ground", (find(currentScreen(home)!!.requireView(), R.id.text_service_tracking) as TextView).text.toString())
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component?.className)
        val page = intent.getStringExtra("url")!!
        assertTrue(page, page.endsWith("carrier/track/SP1000001"))
        // This blocks while fetching the page from the URL the app was given.
        val html = java.net.URL(page).readText()
        assertTrue(html, backend.data.products[0].name in html && backend.data.products[1].name !in html)
    }

    /**
     * Returns null when the nav host or its primary fragment is missing, which callers treat as
     * "not there yet".
     */
    private fun currentScreen(home: HomeActivity): Fragment? =
        home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment

    /**
     * Runs the main looper's pending tasks, then sleeps 25 ms so work on other threads can post
     * its results.
     */
    private fun idle() { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }

    /**
     * Searches depth first in child order, starting with the view itself, and returns the first
     * view whose id matches.
     */
    private fun find(view: View, id: Int): View? = when {
        view.id == id -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), id) }
        else -> null
    }

}
