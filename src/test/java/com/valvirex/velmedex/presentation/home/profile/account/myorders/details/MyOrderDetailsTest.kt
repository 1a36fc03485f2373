package com.valvirex.velmedex.presentation.home.profile.account.myorders.details

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.result.Success
import backend.BagLine
import backend.GiftCard
import backend.Order
import backend.ShippingAddress
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.presentation.error.ErrorFragment
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.profile.account.myorders.PurchaseHistoryFragment
import com.valvirex.velmedex.presentation.utils.BrandManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.valvirex.velmedex.presentation.home.profile.account.myorders.listTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job H2: tapping an order in the history opens its details: the items and the total the backend gives for it; an order paid with PayPal shows PayPal, one paid partly by gift card shows that card; an order's link opens its details over others. */
@RunWith(RobolectricTestRunner::class)
class MyOrderDetailsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    private val backend = StandInHost.backend

    @Test
    fun tappingAnOrderShowsItsItemsAndTotal() {
        val container = VelmedexApp.getInstance().appContainer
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
        val first = backend.data.products[0]
        val second = backend.data.products[1]
        // An older order, paid with PayPal, listed after the other.
        val paidByPayPal = Order("1V7000001", "owner", backend.data.customer.id, listOf(BagLine("line1", first.skus.first(), 1)),
            10.0, 0.0, 10.0, "2026-11-20T10:00:00Z", payment = "PAYPAL")
        synchronized(backend.state) { backend.state.orders += paidByPayPal }
        val giftCard = backend.data.products.first { it.giftCard }.skus.last()
        // A past order of the customer's: two products and a $250 gift card bought, shipped to their address and paid by card and, $10.00 of it, a gift card.
        val order = Order(
            "1V7000002", "owner", backend.data.customer.id,
            listOf(BagLine("line1", first.skus.first(), 1), BagLine("line2", second.skus.first(), 2), BagLine("line3", giftCard, 1)),
            37.5, 5.0, 42.5, "2026-12-01T10:00:00Z",
            address = ShippingAddress("addr-h2", "Jordan", "Tester", "1 Main St", null, "Springfield", "IL", "62701", "5555550100", "US", "VERIFIED", true),
            cardType = "1", cardLastFour = "4242", giftCards = listOf(Triple("gc-h2", GiftCard("6006490000008765", "1111", 0.0), 10.0)),
        )
        synchronized(backend.state) { backend.state.orders += order }

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.handleDeepLinkUri(Uri.parse("${BrandManager.INSTANCE.currentBrand.deepLinkScheme}://my-account/order-history"))
        var tapped = false
        var texts = emptyList<String>()
        for (attempt in 0 until 300) {
            idle()
            val screen = currentScreen(home)
            if (!tapped && screen is PurchaseHistoryFragment) {
                screen.view?.let { find(it, R.id.view_order_details_click_helper) }?.let { it.performClick(); tapped = true }
            }
            if (screen is MyOrderDetailsFragment) {
                texts = listTexts(screen.requireView())
                if (texts.any { it.contains(first.name, ignoreCase = true) } && texts.any { "42.50" in it }) break
            }
        }
        assertTrue(texts.toString(), texts.any { it.contains(first.name, ignoreCase = true) })
        assertTrue(texts.toString(), texts.any { it.contains(second.name, ignoreCase = true) })
        // The gift card's line is priced at its amount.
        assertTrue(texts.toString(), "$250.00" in texts)
        // The summary of charges shows the order's item total, shipping and total, each in its row.
        // The list scrolled down to the summary of charges.
        val list = find(currentScreen(home)!!.requireView(), R.id.recycler) as RecyclerView
        for (position in 0 until list.adapter!!.itemCount) { if (find(list, R.id.text_item_total_value) != null) break; list.scrollToPosition(position); idle() }
        val charge = { id: Int -> (currentScreen(home)?.view?.let { find(it, id) } as? TextView)?.text.toString() }
        assertEquals(listOf("$37.50", "$5.00", "$42.50"),
            listOf(R.id.text_item_total_value, R.id.text_shipping_value, R.id.text_order_total_value).map(charge))
        assertTrue(texts.toString(), texts.any { "1 Main St" in it } && texts.any { "4242" in it } && texts.any { "8765" in it })
        assertTrue(texts.toString(), texts.any { home.getString(R.string.NAME_VISA) in it })

        // Back on the history, the order paid with PayPal shows PayPal as its payment.
        home.onBackPressedDispatcher.onBackPressed()
        val payPal = home.getString(R.string.text_my_orders_paypal_payment_mode_type)
        tapped = false
        for (attempt in 0 until 300) {
            idle()
            val screen = currentScreen(home)
            if (!tapped && screen is PurchaseHistoryFragment) {
                screen.view?.let { findAll(it, R.id.view_order_details_click_helper) }?.getOrNull(1)?.let { it.performClick(); tapped = true }
            }
            texts = (screen as? MyOrderDetailsFragment)?.view?.let { listTexts(it) } ?: continue
            if (payPal in texts) break
        }
        assertTrue(texts.toString(), payPal in texts)

        // The other order's link, given while these details are open, opens that order's details.
        home.handleDeepLinkUri(Uri.parse("${BrandManager.INSTANCE.currentBrand.deepLinkScheme}://account/orders?id=${order.id}"))
        for (attempt in 0 until 300) {
            idle()
            texts = (currentScreen(home) as? MyOrderDetailsFragment)?.view?.let { listTexts(it) } ?: continue
            if (texts.any { "1 Main St" in it }) break
        }
        assertTrue(currentScreen(home).toString(), currentScreen(home) is MyOrderDetailsFragment && texts.any { "1 Main St" in it })

        // A link to an order the backend doesn't know (404), past the links' double-tap interval, brings up the error screen.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        home.handleDeepLinkUri(Uri.parse("${BrandManager.INSTANCE.currentBrand.deepLinkScheme}://account/orders?id=1V7999999"))
        val error = { home.supportFragmentManager.findFragmentById(R.id.error_container) as? ErrorFragment }
        for (attempt in 0 until 300) { idle(); if (error()?.view?.isShown == true) break }
        assertTrue("no error screen on ${currentScreen(home)}", error()?.view?.isShown == true)
    }

    private fun currentScreen(home: HomeActivity): Fragment? =
        home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment

    private fun idle() { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }

    private fun find(view: View, id: Int): View? = when {
        view.id == id -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), id) }
        else -> null
    }

    private fun findAll(view: View, id: Int): List<View> = when {
        view.id == id -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { findAll(view.getChildAt(it), id) }
        else -> emptyList()
    }
}
