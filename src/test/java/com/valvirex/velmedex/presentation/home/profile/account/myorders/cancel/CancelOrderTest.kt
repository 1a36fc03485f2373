package com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.result.Success
import backend.BagLine
import backend.Order
import backend.Shipment
import com.valvirex.common.ui.dialogs.bottomSheet.GenericBottomSheetDialog
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.databinding.BottomSheetReasonForCancellationBinding
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.presentation.error.ErrorFragment
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.browse.shop.featured.FeaturedFragment
import com.valvirex.velmedex.presentation.home.profile.account.myorders.MyOrdersHistoryFragment
import com.valvirex.velmedex.presentation.home.profile.account.myorders.PurchaseHistoryFragment
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.MyOrderDetailsFragment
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
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/** Job H4: from an order's details, one item is chosen with a reason and cancelled (refused while it is sent); the backend keeps the other; the order's details, asked for again from the history (refused once, the error screen's refresh asks again), show the item left, the cancelled one under Cancelled and the lower total; the rest, cancelled as the entire order, leaves none, and back from the history then leaves the orders. */
@RunWith(RobolectricTestRunner::class)
class CancelOrderTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    private val backend = StandInHost.backend

    @Test
    fun choosingAnItemAndConfirmingCancelsIt() {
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
        // An order placed a moment ago, so it can still be cancelled: two products.
        val first = backend.data.products[0]
        val second = backend.data.products[1]
        val placed = OffsetDateTime.now(ZoneOffset.UTC).withNano(0).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        val order = Order(
            "1V7000003", "owner", backend.data.customer.id,
            listOf(BagLine("line1", first.skus.first(), 1), BagLine("line2", second.skus.first(), 1)),
            50.0, 5.0, 55.0, placed
        )
        synchronized(backend.state) { backend.state.orders += order }

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.handleDeepLinkUri(Uri.parse("${BrandManager.INSTANCE.currentBrand.deepLinkScheme}://my-account/order-history"))
        var step = 0
        for (attempt in 0 until 400) {
            idle()
            val screen = currentScreen(home)
            val view = screen?.view ?: continue
            when {
                step == 0 && screen is PurchaseHistoryFragment ->
                    find(view, R.id.view_order_details_click_helper)?.let { it.performClick(); step = 1 }
                // Its Cancel link reads so.
                step == 1 && screen is MyOrderDetailsFragment ->
                    find(view, R.id.text_cancel)?.takeIf { it is TextView && it.text.toString() == home.getString(R.string.text_cancel) }?.let { it.performClick(); step = 2 }
                step == 2 && screen is CancelItemsFragment ->
                    // The first item's check box asks for a reason.
                    find(view, R.id.checkbox_cancel_item)?.let { it.performClick(); step = 3 }
                step == 3 || step == 9 -> {
                    @Suppress("UNCHECKED_CAST")
                    val sheet = home.supportFragmentManager.findFragmentByTag("ModalBottomSheet") as? GenericBottomSheetDialog<BottomSheetReasonForCancellationBinding>
                    val list = sheet?.view?.let { findList(it) } ?: continue
                    list.performItemClick(list, 0, 0)
                    sheet.binding!!.button.performClick()
                    step = if (step == 3) 4 else 10
                }
                step == 4 && screen is CancelItemsFragment ->
                    find(view, R.id.button_cancel_selected_items)?.takeIf { it.isEnabled }?.let { it.performClick(); step = 5 }
                // Sent meanwhile, the item is refused and the screen says so; with the parcel called back, confirming again cancels it.
                step == 5 && screen is CancelOrderFragment -> find(view, R.id.button_confirm_cancel)?.let {
                    synchronized(backend.state) { order.shipments += Shipment("1ZH4", listOf("line1")) }
                    it.performClick(); step = 55
                }
                step == 55 && screen is CancelOrderFragment && home.getString(R.string.text_cancel_order_failed) in texts(view) && "Items selected: 1" in texts(view) -> {
                    synchronized(backend.state) { order.shipments.clear() }
                    find(view, R.id.button_confirm_cancel)?.let { it.performClick(); step = 6 }
                }
                // The history lists the order with its cancelled item under "Cancelled", as its details do.
                // Its details refused at first (the order gone meanwhile), the error screen shows, and its refresh asks again.
                step == 6 && screen is MyOrdersHistoryFragment && texts(view).any { it.equals("Cancelled", ignoreCase = true) } ->
                    find(view, R.id.view_order_details_click_helper)?.let { synchronized(backend.state) { backend.state.orders -= order }; it.performClick(); step = 65 }
                step == 65 -> (home.supportFragmentManager.findFragmentById(R.id.error_container) as? ErrorFragment)?.view?.takeIf { it.isShown }?.let {
                    synchronized(backend.state) { backend.state.orders += order }
                    it.findViewById<View>(R.id.button_refresh).performClick(); step = 7
                }
                // The order's details, asked for again, hold the item left and, last, under "Cancelled", the one cancelled.
                step == 7 && screen is MyOrderDetailsFragment && listTexts(view).any { it.contains(second.name, ignoreCase = true) } -> {
                    val texts = listTexts(view)
                    val cancelled = texts.indexOfFirst { it.equals("Cancelled", ignoreCase = true) }
                    assertTrue(texts.toString(), cancelled > texts.indexOfFirst { it.contains(second.name, ignoreCase = true) })
                    assertTrue(texts.toString(), texts.indexOfFirst { it.contains(first.name, ignoreCase = true) } > cancelled)
                    // The total the backend left after the cancellation.
                    assertTrue(texts.toString(), "$%.2f".format(synchronized(backend.state) { order.total }) in texts)
                    assertTrue("total ${order.total}", order.total < 55.0)
                    find(view, R.id.text_cancel)?.let { it.performClick(); step = 8 }
                }
                // The rest cancelled as the entire order: its reason's Next goes on to the cancel order screen.
                step == 8 && screen is CancelItemsFragment ->
                    find(view, R.id.button_cancel_entire_order)?.let { it.performClick(); step = 9 }
                step == 10 && screen is CancelOrderFragment -> find(view, R.id.button_confirm_cancel)?.let { it.performClick(); step = 11 }
                step == 11 && screen is MyOrdersHistoryFragment -> step = 12
            }
            if (step == 12) break
        }
        assertEquals("reached step on ${currentScreen(home)}: ${currentScreen(home)?.view?.let { texts(it) }}", 12, step)
        synchronized(backend.state) {
            assertEquals(emptyList<String>(), order.lines.map { it.id })
            assertEquals(listOf("line1", "line2"), order.cancelled.map { it.line.id })
            // Each item went with the first reason the sheet offers, as a shopper reads it.
            assertEquals(listOf("Ordered by mistake", "Ordered by mistake"), order.cancelled.map { it.reason })
        }
        // Back from that history leaves the orders: no cancel screen, details or history from before the cancellation.
        home.onBackPressedDispatcher.onBackPressed()
        for (attempt in 0 until 100) { idle(); if (currentScreen(home) !is MyOrdersHistoryFragment) break }
        assertTrue(currentScreen(home).toString(), currentScreen(home) is FeaturedFragment)
    }

    private fun currentScreen(home: HomeActivity): Fragment? =
        home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment

    private fun idle() { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }

    private fun find(view: View, id: Int): View? = when {
        view.id == id -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), id) }
        else -> null
    }


    private fun texts(view: View): List<String> = when (view) {
        is android.widget.TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun findList(view: View): ListView? = when (view) {
        is ListView -> view.takeIf { it.adapter != null && it.adapter.count > 0 }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
        else -> null
    }
}
