/*
 * Follows the bag's checkout into TallaVanActivity for a signed-out shopper with two units in the
 * bag. It checks the preview's order summary against the backend's own figures, then scrolls the
 * compose list to its end and reads the drawn texts. Next it signs the customer in through the
 * app's services and feeds the checkout a successful sign-in result. It checks that this moves on
 * to the review, and that two Backs return to the preview and then close checkout. idle follows
 * each action because the work spans the main looper and background threads.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import app.result.Success
import backend.BagLine
import backend.BagTotals
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.model.CheckoutPreviewItem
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

/** Jobs F9, G1, G2: the bag's checkout starts TallaVanActivity, whose checkout preview shows the bag's total from the backend. */
@RunWith(RobolectricTestRunner::class)
class CheckoutPreviewTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    /**
     * Forty rounds, each moving the main looper's clock on 50 ms and sleeping 25 ms of real time.
     */
    private fun idle() = repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25) }

    @Test
    fun bagCheckoutOpensThePreviewWithTheBagTotal() {
        val backend = StandInHost.backend
        // A signed-out shopper's session, as the splash screen starts it, and a line in its bag.
        runBlocking { VelmedexApp.getInstance().appContainer.sessionServiceManager.getNewSession().first() }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        val tabs = home.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        tabs.selectedItemId = R.id.my_bag_dest
        idle()
        // Stock above 2, so a line of two units is in stock.
        val sku = backend.data.products.flatMap { it.skus }.first { it.stock > 2 }
        // Every bag gets a line of quantity two, since the app's bag key is not known here.
        synchronized(backend.state) { backend.state.bags.values.forEach { it.lines += BagLine("li-g2", sku, 2) } }
        // Switching away and back makes the bag screen load again and show the line.
        tabs.selectedItemId = R.id.featured_dest
        idle()
        tabs.selectedItemId = R.id.my_bag_dest
        idle()
        // Confirms the reload ended on the bag tab before its checkout button is looked up.
        assertEquals(R.id.my_bag_dest, home.findNavController(R.id.nav_host_fragment).currentDestination?.id)

        home.findViewById<View>(R.id.my_bag_checkout_button).performClick()
        idle()
        // Robolectric records the start instead of running it; the check is on the class name in
        // the intent's component.
        val started = shadowOf(home).nextStartedActivityForResult
        assertEquals(TallaVanActivity::class.java.name, started?.intent?.component?.className)

        // The checkout activity is built from that recorded intent.
        val checkout = Robolectric.buildActivity(TallaVanActivity::class.java, started.intent).setup().get()
        idle()
        val preview = checkout.supportFragmentManager.findFragmentById(R.id.checkout_nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment
        // The type is asserted before the cast on the next line, so a wrong destination fails with
        // a readable message.
        assertTrue(preview.toString(), preview is CheckoutPreviewFragment)
        // This is the state the screen renders at this moment.
        val items = ViewModelProvider(preview!!)[CheckoutPreviewViewModel::class.java].uiState.value.checkoutPreviewItems
        // single() fails unless exactly one summary item is present.
        val summary = items.filterIsInstance<CheckoutPreviewItem.CheckoutPreviewOrderSummarySavingsBreakdownItem>().single()
            .totalsContainerSavingsBreakdownItem
        // The backend's bag: two of the SKU at the price paid; its estimated total adds shipping.
        val subTotal = "$%.2f".format(backend.data.product(sku.styleId)!!.effectivePrice * 2)
        assertEquals(summary.toString(), subTotal, summary.subTotal)
        // The description must come from the app's item-total string filled in with the count, 2.
        assertEquals(preview.getString(R.string.text_order_summary_item_total, 2), summary.itemTotalDescription)
        // The expected total is the backend's own BagTotals for the same two-unit line.
        assertEquals(summary.toString(), "$%.2f".format(BagTotals(backend.data, listOf(BagLine("x", sku, 2))).total), summary.totalCost)
        // The screen draws them at the end of its list.
        val root = { composeRoot(preview.requireView())!!.semanticsOwner.unmergedRootSemanticsNode }
        // The first node with a ScrollToIndex action is taken to be the screen's list.
        val list = nodes(root()).first { SemanticsActions.ScrollToIndex in it.config }
        // Scrolls to the last item so the summary at the end of the list is composed and present
        // in the tree.
        list.config[SemanticsActions.ScrollToIndex].action!!(items.lastIndex)
        idle()
        val shown = texts(root())
        // Substring checks, since the drawn texts may add words around the amounts.
        assertTrue(shown.toString(), shown.any { subTotal in it } && shown.any { summary.totalCost in it })
        // Its toolbar is titled Checkout, with no format placeholder left in it.
        assertTrue(shown.toString(), "Checkout" in shown && shown.none { "%1\$s" in it })

        // Its sign-in link (the event its tap sends) opens the sign-in screen; signed in there, the checkout goes on to the review.
        val customer = backend.data.customer
        // Gets tokens with the customer's credentials and stores an authenticated Account built
        // from the id token, so a signed-in account exists when the sign-in result arrives. The
        // cast to Success fails the test if the call failed.
        runBlocking {
            val container = VelmedexApp.getInstance().appContainer
            val idToken = (container.authenticationServiceManager.getAccessToken(customer.email, customer.password, emptyMap()).first() as Success).value.second
            UseCasesInjection.accountUseCase.createAccount(
                Account(idToken.firstName, idToken.lastName, idToken.user_type, idToken.email, idToken.sub,
                    userLoggedStatus = AccountLoggedStatus.AuthenticatedStatus)
            )
        }
        // The signed-in customer's bag, keyed "customer:<id>", gets a line so it is not empty
        // after the sign-in.
        synchronized(backend.state) { backend.state.bag("customer:${customer.id}").lines += BagLine("li-g1", sku, 1) }
        // The event goes straight to the view model instead of through a tap on the link.
        ViewModelProvider(preview)[CheckoutPreviewViewModel::class.java].onEvent(CheckoutPreviewEvent.OnSignInClick)
        idle()
        val signIn = shadowOf(checkout).nextStartedActivityForResult
        // Delivers RESULT_OK with the extra value the checkout reads as a successful sign-in, in
        // place of the sign-in screen that was only recorded.
        shadowOf(checkout).receiveResult(signIn.intent, Activity.RESULT_OK, Intent().putExtra("REGULAR_SIGN_IN_RESULT_ARG", "REGULAR_SIGN_IN_SUCCESS"))
        idle()
        val nav = checkout.findNavController(R.id.checkout_nav_host_fragment)
        assertEquals(R.id.accelerated_review_dest, nav.currentDestination?.id)
        // Back from the review shows the preview, not the review again; Back there leaves checkout.
        @Suppress("DEPRECATION") checkout.onBackPressed()
        idle()
        assertEquals(R.id.checkout_preview_dest, nav.currentDestination?.id)
        // A second Back, from the preview, finishes the checkout activity.
        @Suppress("DEPRECATION") checkout.onBackPressed()
        assertTrue(checkout.isFinishing)
    }

    /**
     * Searches depth first and returns the first ViewRootForTest, which is the compose view's
     * root, or null if there is none.
     */
    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    /**
     * Flattens the unmerged semantics tree in pre-order, each node before its children.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Collects each node's Text values, then its children's, in pre-order; nodes without text add
     * nothing.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
