/*
 * Signs the backend's customer in and stores the account, seeds twelve orders and places a
 * thirteenth through the app's checkout data source, then opens the purchase history by deep link.
 * A polling loop scrolls the list until the oldest order shows, while keeping the first page's
 * texts for the order checks. The test then taps the newest order's Cancel and waits for the
 * cancel items screen. Every write to backend.state is made under its lock.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.result.Success
import backend.BagLine
import backend.Order
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.di.DataSourcesInjection
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.CheckoutPlaceOrderBody
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel.CancelItemsFragment
import com.valvirex.velmedex.presentation.utils.BrandManager
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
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

/** Job H1: the order history link opens the purchase history, which lists the signed-in customer's orders from the backend, newest first, the older on its second page. */
@RunWith(RobolectricTestRunner::class)
class PurchaseHistoryTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Only reads the shared backend, so it is set up before any test body runs.
            StandInHost.backend
        }
    }

    private val backend = StandInHost.backend

    @Test
    fun orderHistoryLinkListsTheCustomersOrders() {
        val container = VelmedexApp.getInstance().appContainer
        // The session is opened before the token request; if sign-in does not return Success, the
        // cast fails the test.
        runBlocking {
            container.sessionServiceManager.getNewSession().first()
            val customer = backend.data.customer
            val signIn = container.authenticationServiceManager.getAccessToken(customer.email, customer.password, emptyMap()).first()
            // The second value of the sign-in result is the id token whose fields fill the stored
            // Account.
            val idToken = (signIn as Success).value.second
            // As the sign-in screen stores the signed-in customer.
            UseCasesInjection.accountUseCase.createAccount(
                Account(idToken.firstName, idToken.lastName, idToken.user_type, idToken.email, idToken.sub,
                    userLoggedStatus = AccountLoggedStatus.AuthenticatedStatus)
            )
        }
        // A past order of the customer's.
        val sku = backend.data.products.first().skus.first()
        // Dated the first day of the month, so it is older than every other seeded order.
        val order = Order("1V7000001", "owner", backend.data.customer.id, listOf(BagLine("line", sku, 1)), 10.0, 0.0, 10.0, "2026-12-01T10:00:00Z")
        synchronized(backend.state) { backend.state.orders += order }
        // Eleven later orders put it on the history's second page (ten orders a page), listed once scrolled to.
        val later = (2..12).map { Order("1V70000%02d".format(it), "owner", backend.data.customer.id, listOf(BagLine("line", sku, 1)), 10.0, 0.0, 10.0, "2026-12-%02dT10:00:00Z".format(it)) }
        // The %02d format gives later ids and days 02 to 12, so later.last() is the newest seeded
        // order, on day 12.
        synchronized(backend.state) { backend.state.orders += later }
        // One bought today through the app's place order, the newest.
        synchronized(backend.state) { backend.state.bag("customer:${backend.data.customer.id}").lines += BagLine("line-h1", sku, 1) }
        // Places the bag just filled with line-h1, with empty headers and all body fields null;
        // the !! fails the test if no id comes back.
        val placed = DataSourcesInjection.checkoutPlaceOrderDataSource.placeOrder(emptyMap(), CheckoutPlaceOrderBody(null, null, null, null))
        val placedId = ((placed as Success).value.id)!!

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        // The deep link is built from the current brand's scheme, so it matches whatever brand the
        // app runs as.
        home.handleDeepLinkUri(Uri.parse("${BrandManager.INSTANCE.currentBrand.deepLinkScheme}://my-account/order-history"))
        var texts = emptyList<String>()
        var top = emptyList<String>()
        // Up to 200 rounds, each running the main looper and then sleeping 25 ms.
        for (attempt in 0 until 200) {
            idle()
            val screen = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment
            if (screen is PurchaseHistoryFragment) {
                val recycler = screen.requireView().findViewById<RecyclerView>(R.id.recycler)
                // The first page is read only until it holds an order row; after that, top keeps
                // that view of the list.
                if (top.none { "1V70000" in it }) top = texts(recycler)
                // Scrolling to the last row makes the list load its second page; the takeIf skips
                // this while the list is empty.
                recycler.adapter?.itemCount?.takeIf { it > 0 }?.let { recycler.scrollToPosition(it - 1) }
                texts = texts(recycler)
                if (texts.any { order.id in it }) break
            }
        }
        assertTrue(texts.toString(), texts.any { order.id in it })
        // The first page opens the list, newest first.
        assertTrue(top.toString(), top.first { "1V70000" in it }.contains(later.last().id))
        // The order placed today heads the list, under today's date with its details link, and may still be cancelled; the older ones no longer.
        val today = LocalDate.now().format(DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US))
        val cancel = home.getString(R.string.text_cancel)
        // The first four texts of the first page: the date, the details link, the id behind "#",
        // and Cancel.
        assertEquals(listOf(today, home.getString(R.string.text_my_order_details_title), "#$placedId", cancel), top.take(4))
        // No row after the first one offers Cancel.
        assertTrue(top.toString(), cancel !in top.drop(4))
        // Its Cancel opens the cancel items screen for it.
        val history = { home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment }
        // Back at the top, the first row is laid out, so findViewById finds its button first.
        history()!!.requireView().findViewById<RecyclerView>(R.id.recycler).scrollToPosition(0)
        idle()
        history()!!.requireView().findViewById<View>(R.id.button_negative_action).performClick()
        for (attempt in 0 until 200) { idle(); if (history() is CancelItemsFragment) break }
        assertTrue(history().toString(), history() is CancelItemsFragment)
    }

    /**
     * Runs the main looper's pending tasks, then gives the app's background threads 25 ms.
     */
    private fun idle() { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }

    /**
     * Hidden views are skipped, so texts of collapsed parts do not count.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
