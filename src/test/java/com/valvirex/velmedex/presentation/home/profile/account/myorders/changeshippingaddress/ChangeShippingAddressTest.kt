package com.valvirex.velmedex.presentation.home.profile.account.myorders.changeshippingaddress

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.result.Success
import backend.BagLine
import backend.Order
import backend.ShippingAddress
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.profile.account.myorders.PurchaseHistoryFragment
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.MyOrderDetailsFragment
import com.valvirex.velmedex.presentation.utils.BrandManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.valvirex.velmedex.presentation.home.profile.account.myorders.listTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * Job H5: from an order's details, Change shipping address lists the saved addresses; another one
 * chosen and updated, the backend ships the order there (refused, the screen says so). Once the
 * order's change window has passed, Update leads to the out-of-time screen instead and the order
 * keeps its address.
 */
@RunWith(RobolectricTestRunner::class)
class ChangeShippingAddressTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            synchronized(StandInHost.backend.state.featureFlags) { StandInHost.backend.state.featureFlags += "changeShippingAddressEnabled" }
        }
    }

    private val backend = StandInHost.backend

    @Test
    fun choosingAnotherSavedAddressMovesTheOrder() {
        // An order placed a moment ago, so its address can still be changed.
        val (activity, order) = openChangeShippingAddress("1V7000005") { OffsetDateTime.now(ZoneOffset.UTC) }
        var step = 0
        awaitSteps(activity) { screen, view ->
            when {
                // Refused at first (the address changed meanwhile), the screen says so; updated again, the change goes through.
                (step == 0 || step == 11) && screen is ChangeShippingAddressFragment -> {
                    val list = find(view, R.id.addresses_recycler) as RecyclerView
                    val row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "2 Elm St" in texts(it) }
                    row?.performClick()
                    find(view, R.id.btn_update_shipping)!!.takeIf { row != null && it.isEnabled }?.let {
                        if (step == 0) synchronized(backend.state) { order.shippingAddressId = "addr-1" }
                        it.performClick(); step = if (step == 0) 10 else 1
                    }
                }
                step == 10 && screen is ChangeShippingAddressFragment && activity.getString(R.string.text_error_server_subtitle) in texts(view) -> {
                    synchronized(backend.state) { order.shippingAddressId = null }
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the rows take a tap again after their debounce
                    step = 11
                }
                step == 1 && screen is MyOrderDetailsFragment -> step = 2
            }
            step == 2
        }
        assertEquals("reached step on ${currentScreen(activity)}: ${currentScreen(activity)?.view?.let { texts(it) }}", 2, step)
        synchronized(backend.state) { assertEquals("addr-2", order.shippingAddressId) }
        // The details the change answered with show the order's new address (read as the list is scrolled through).
        awaitSteps(activity) { screen, view -> screen is MyOrderDetailsFragment && "2 Elm St" in listTexts(view).joinToString() }
        assertTrue(listTexts(currentScreen(activity)!!.requireView()).toString(), "2 Elm St" in listTexts(currentScreen(activity)!!.requireView()).joinToString())
    }

    @Test
    fun updatingAfterTheChangeWindowShowsOutOfTime() {
        // The change window (a day from the order) closes 30 s after the order's details are asked
        // for: still open while its details and the change screen open, closed when Update is tapped.
        val (activity, order) = openChangeShippingAddress("1V7000006") { OffsetDateTime.now(ZoneOffset.UTC).plusSeconds(30).minusDays(1) }
        val windowEnd = OffsetDateTime.parse(order.createdAt).plusDays(1)
        var update: View? = null
        awaitSteps(activity) { screen, view ->
            update = find(view, R.id.btn_update_shipping)?.takeIf { screen is ChangeShippingAddressFragment && it.isEnabled }
            update != null
        }
        assertTrue("the change screen opened before the window closed, on ${currentScreen(activity)}",
            update != null && OffsetDateTime.now(ZoneOffset.UTC) < windowEnd)
        while (OffsetDateTime.now(ZoneOffset.UTC) <= windowEnd.plusSeconds(1)) idle()
        update!!.performClick()
        awaitSteps(activity) { screen, _ -> screen is ChangeShippingOutOfTimeFragment }
        val outOfTime = currentScreen(activity)
        assertTrue("on $outOfTime", outOfTime is ChangeShippingOutOfTimeFragment)
        assertTrue(texts(outOfTime!!.requireView()).toString(), "${backend.data.customer.firstName} ${backend.data.customer.lastName}" in texts(outOfTime.requireView()))
        synchronized(backend.state) { assertNull(order.shippingAddressId) }
    }

    /**
     * Signed in with two saved addresses, an order opened from the order history, then its Change
     * shipping address. The order is placed at [placedAt] again just before its details are asked for.
     */
    private fun openChangeShippingAddress(orderId: String, placedAt: () -> OffsetDateTime): Pair<HomeActivity, Order> {
        val container = VelmedexApp.getInstance().appContainer
        val customer = backend.data.customer
        runBlocking {
            container.sessionServiceManager.getNewSession().first()
            val signIn = container.authenticationServiceManager.getAccessToken(customer.email, customer.password, emptyMap()).first()
            val idToken = (signIn as Success).value.second
            UseCasesInjection.accountUseCase.createAccount(
                Account(idToken.firstName, idToken.lastName, idToken.user_type, idToken.email, idToken.sub,
                    userLoggedStatus = AccountLoggedStatus.AuthenticatedStatus)
            )
        }
        val home = ShippingAddress("addr-1", customer.firstName, customer.lastName, "12 Harbor St", null, "Austin", "TX", "78701",
            "5125550100", "US", "VERIFIED", true)
        val office = ShippingAddress("addr-2", customer.firstName, customer.lastName, "2 Elm St", null, "Dallas", "TX", "75201",
            "5125550100", "US", "VERIFIED", false)
        fun place() = Order(orderId, "owner", customer.id, listOf(BagLine("line1", backend.data.products[0].skus.first(), 1)),
            25.0, 5.0, 30.0, placedAt().withNano(0).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)).also { order ->
            synchronized(backend.state) {
                backend.state.orders.removeAll { it.customerId == customer.id }
                backend.state.orders += order
            }
        }
        synchronized(backend.state) { backend.state.addresses[customer.id] = mutableListOf(home, office) }
        var order = place()

        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        activity.handleDeepLinkUri(Uri.parse("${BrandManager.INSTANCE.currentBrand.deepLinkScheme}://my-account/order-history"))
        var step = 0
        awaitSteps(activity) { screen, view ->
            when {
                step == 0 && screen is PurchaseHistoryFragment ->
                    find(view, R.id.view_order_details_click_helper)?.let { order = place(); it.performClick(); step = 1 }
                step == 1 && screen is MyOrderDetailsFragment ->
                    find(view, R.id.text_change_shipping_address)?.takeIf { it.isShown && (it as TextView).text.toString() == "Change shipping address" }
                        ?.let { it.performClick(); step = 2 }
            }
            step == 2
        }
        assertEquals("reached step on ${currentScreen(activity)}: ${currentScreen(activity)?.view?.let { texts(it) }}", 2, step)
        return activity to order
    }

    private fun currentScreen(home: HomeActivity): Fragment? =
        home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment

    /** Runs the main looper until [done] holds for the screen shown and its view, for up to 60 s of wall-clock time. */
    private fun awaitSteps(home: HomeActivity, done: (Fragment, View) -> Boolean) {
        val end = System.nanoTime() + Duration.ofSeconds(60).toNanos()
        while (System.nanoTime() < end) {
            idle()
            val screen = currentScreen(home) ?: continue
            if (done(screen, screen.view ?: continue)) return
        }
    }

    private fun idle() { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }

    private fun find(view: View, id: Int): View? = when {
        view.id == id -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), id) }
        else -> null
    }


    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
