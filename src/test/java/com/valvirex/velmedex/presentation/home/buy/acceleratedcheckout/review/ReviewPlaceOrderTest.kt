package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import app.result.Success
import backend.BagLine
import backend.BagTotals
import backend.SavedCard
import backend.ShippingAddress
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.presentation.error.ErrorFragment
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.adapter.MelteNexAdapter
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.NewOrderConfirmationFragment
import com.valvirex.velmedex.presentation.home.buy.tallavan.TallaVanActivity
import java.time.Duration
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

/** Jobs F9, G3, G14: signed in, checkout from the bag opens the review with the bag's total (its place-order button too); placing the order makes it in the backend (refused, with a line sold out since, the error screen shows and its refresh places it), empties the bag and opens its confirmation with the order's number and total; back from it closes checkout, and the bag shows empty, its tab without a count. */
@RunWith(RobolectricTestRunner::class)
class ReviewPlaceOrderTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    private fun idle() = repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25) }

    @Test
    fun reviewShowsTheBagTotalAndPlacesTheOrder() {
        val backend = StandInHost.backend
        val customer = backend.data.customer
        runBlocking {
            val container = VelmedexApp.getInstance().appContainer
            container.sessionServiceManager.getNewSession().first()
            val idToken = (container.authenticationServiceManager.getAccessToken(customer.email, customer.password, emptyMap()).first() as Success).value.second
            // As the sign-in screen stores the signed-in customer.
            UseCasesInjection.accountUseCase.createAccount(
                Account(idToken.firstName, idToken.lastName, idToken.user_type, idToken.email, idToken.sub,
                    userLoggedStatus = AccountLoggedStatus.AuthenticatedStatus)
            )
        }
        // The customer's address book and saved card, as the account screens keep them, and two of a SKU in the bag.
        val sku = backend.data.products.flatMap { it.skus }.first { it.stock > 2 }
        val total = synchronized(backend.state) {
            backend.state.addresses.getOrPut(customer.id) { mutableListOf() } +=
                ShippingAddress("addr-g3", customer.firstName, customer.lastName, "1 Main St", null, "Springfield", "IL", "62701", "5555550100", "US", "VERIFIED", true)
            backend.state.paymentMethods.getOrPut(customer.id) { mutableListOf() } +=
                SavedCard("card-g3", "1", "VISA", "1111", "12/2030", customer.firstName, customer.lastName, "1 Main St", null, "Springfield", "IL", "62701", "US", "5555550100", true)
            val bag = backend.state.bag("customer:${customer.id}")
            bag.lines += BagLine("li-g3", sku, 2)
            BagTotals(backend.data, bag.lines).total
        }

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.my_bag_dest
        idle()
        home.findViewById<View>(R.id.my_bag_checkout_button).performClick()
        idle()
        val started = shadowOf(home).nextStartedActivityForResult
        val checkout = Robolectric.buildActivity(TallaVanActivity::class.java, started.intent).setup().get()
        idle()

        val review = checkout.supportFragmentManager.findFragmentById(R.id.checkout_nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment
        assertTrue(review.toString(), review is MelteNexFragment)
        val list = review!!.requireView().findViewById<RecyclerView>(R.id.recycler_review_items)
        val totals = (list.adapter as MelteNexAdapter).currentList.filterIsInstance<MelteNexItem.OrderTotalWithSavingsBreakdownAcceleratedItem>().single()
        assertEquals(totals.toString(), "$%.2f".format(total), totals.totalCost)
        assertEquals(review.getString(R.string.text_order_summary_item_total, 2), totals.itemTotalDescription)
        // The totals row is further down the list, below the shipping methods.
        list.scrollToPosition((list.adapter as MelteNexAdapter).currentList.indexOf(totals))
        idle()
        assertTrue(texts(list).toString(), texts(list).any { totals.totalCost in it })

        val placeOrder = review.requireView().findViewById<TextView>(R.id.button_review_place_order)
        assertTrue(placeOrder.isEnabled)
        assertEquals("Place order · " + "$%.2f".format(total), placeOrder.text.toString())
        // The review shows the book's address and the saved card, which the order is placed with.
        val reviewRows = (list.adapter as MelteNexAdapter).currentList
        assertEquals("1 Main St", reviewRows.filterIsInstance<MelteNexItem.ShippingAddressAcceleratedItem>().single().address)
        // The card row names the saved card's type (the backend's code for Visa) beside its last four.
        val visa = checkout.getString(R.string.NAME_VISA)
        assertEquals("$visa 1111", reviewRows.filterIsInstance<MelteNexItem.PaymentMethodAcceleratedItem>().single().paymentMethodText)
        // The customer has no points yet: the rewards row tells how many more it takes to redeem.
        assertEquals("Earn 100 more points to redeem", reviewRows.filterIsInstance<MelteNexItem.RewardAcceleratedItem.RewardAcceleratedInactiveItem>().single().selectedItemLabel.toString())
        // A line sold out since it went in the bag has the order refused: the error screen shows, and its refresh
        // places the order once the line is gone.
        val bag = { synchronized(backend.state) { backend.state.bag("customer:${customer.id}").lines } }
        val soldOut = backend.data.products.flatMap { it.skus }.first { it.stock == 0 }
        synchronized(backend.state) { bag() += BagLine("li-g3-sold-out", soldOut, 1) }
        placeOrder.performClick()
        idle()
        val error = checkout.supportFragmentManager.findFragmentById(R.id.error_container) as ErrorFragment?
        assertTrue("no error screen", error?.view?.isShown == true)
        synchronized(backend.state) { bag().removeAll { it.id == "li-g3-sold-out" } }
        error!!.requireView().findViewById<View>(R.id.button_refresh).performClick()
        idle()
        val order = synchronized(backend.state) { backend.state.orders.last() }
        assertEquals("addr-g3", order.address?.id)
        assertEquals("1111", order.cardLastFour)
        assertEquals(customer.id, order.customerId)
        assertEquals(listOf(sku.id to 2), order.lines.map { it.sku.id to it.quantity })
        assertEquals(total, order.total, 0.001)
        assertTrue(synchronized(backend.state) { backend.state.bag("customer:${customer.id}").lines.isEmpty() })

        val confirmation = checkout.supportFragmentManager.findFragmentById(R.id.checkout_nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment
        assertTrue(confirmation.toString(), confirmation is NewOrderConfirmationFragment)
        val root = { composeRoot(confirmation!!.requireView())!!.semanticsOwner.unmergedRootSemanticsNode }
        assertTrue(texts(root()).toString(), "Order #${order.id}" in texts(root()) && texts(root()).any { it.startsWith("Thank you") })
        // The order's total is drawn in the summary further down the list (above the recommendations).
        val rows = nodes(root()).first { SemanticsActions.ScrollToIndex in it.config }
        val shown = (rows.config[SemanticsProperties.CollectionInfo].rowCount - 1 downTo 0).any { index ->
            nodes(root()).first { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!(index)
            idle()
            texts(root()).any { "$%.2f".format(total) in it }
        }
        assertTrue(texts(root()).toString(), shown)
        // Beside it, the card the order was paid with.
        assertTrue(texts(root()).toString(), texts(root()).any { it.equals("$visa 1111", ignoreCase = true) })
        // Last, the recommendations: a product's heart offers to add it to favorites, and once tapped says it is added.
        nodes(root()).first { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!(rows.config[SemanticsProperties.CollectionInfo].rowCount - 1)
        idle()
        val hearts = { said: String -> nodes(root()).filter { said in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
        val unselected = hearts("Add to favorites").size
        hearts("Add to favorites").first().config[SemanticsActions.OnClick].action!!()
        idle()
        assertEquals(unselected - 1, hearts("Add to favorites").size)
        assertEquals(1, hearts("Added to favorites").size)

        // Back closes checkout (the review of the order placed doesn't come back); its result reaches the bag it
        // started from (the launch went through the bag's fragment, so through the activity's result registry),
        // which shows empty, its tab without a count.
        @Suppress("DEPRECATION") checkout.onBackPressed()
        idle()
        assertTrue(checkout.isFinishing)
        home.activityResultRegistry.dispatchResult(started.requestCode, shadowOf(checkout).resultCode, shadowOf(checkout).resultIntent)
        idle()
        assertTrue(home.findViewById<View>(R.id.scroll_view_empty_bag).isShown)
        val tabs = home.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        val count = tabs.findViewById<ViewGroup>(R.id.my_bag_dest).allViews.filter { it is TextView && it.isShown && it.text.isNotEmpty() && it.text.all(Char::isDigit) }
        assertTrue(count.toList().toString(), count.none() && tabs.getBadge(R.id.my_bag_dest)?.isVisible != true)
    }

    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
