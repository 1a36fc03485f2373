package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BagLine
import backend.ShippingAddress
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.ReviewHost
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.viewholder.payments.PaymentMethodViewHolder
import com.valvirex.velmedex.presentation.home.buy.checkout.CheckoutSharedViewModel
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.NewOrderConfirmationFragment
import com.valvirex.velmedex.presentation.home.buy.tallavan.TallaVanActivity
import com.valvirex.velmedex.presentation.session.profile.SessionActivity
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
import org.robolectric.android.controller.ActivityController

/** Jobs F8, G9: the bag's PayPal button gets a token for the bag (refused for a bag emptied meanwhile, its snackbar says so), PayPal (Braintree) approves, and checkout opens on the review with PayPal as the payment; the review's PayPal button places the order and its confirmation opens; its close ends checkout and brings the home it started from forward. */
@RunWith(RobolectricTestRunner::class)
class PayPalExpressTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            val backend = StandInHost.backend
            synchronized(backend.state.featureFlags) { backend.state.featureFlags += listOf("paypalConfiguration", "enableV2PaypalMigration") }
        }
    }

    @Test
    fun approvedPayPalOpensTheReviewWithPayPal() {
        val backend = StandInHost.backend
        val customer = backend.data.customer
        val sku = backend.data.products.flatMap { it.skus }.first { it.stock > 0 }
        val controller = openBag()
        val home = controller.get()
        val payPal = { home.findViewById<View>(R.id.button_paypal_payment) }
        // With the bag emptied elsewhere meanwhile, PayPal's token is refused: the bag says so in its snackbar and
        // opens no approval page; with the line back, PayPal goes on.
        val bag = { backend.state.bag("customer:${customer.id}").lines }
        val line = synchronized(backend.state) { bag().removeAt(0) }
        payPal()!!.performClick()
        val snackbar = { home.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() }
        await { snackbar() == home.getString(R.string.text_place_order_popup_error_pay_pal_body) }
        assertNull(shadowOf(home).nextStartedActivity)
        synchronized(backend.state) { bag() += line }
        controller.pause().newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(approve(home)))).resume()

        var started: Intent? = null
        await { (started ?: shadowOf(home).nextStartedActivity?.takeIf { it.component?.className == TallaVanActivity::class.java.name }.also { started = it }) != null }
        val checkout = Robolectric.buildActivity(TallaVanActivity::class.java, started).setup().get()
        ReviewHost.idle()
        val vendors = androidx.lifecycle.ViewModelProvider(checkout)[CheckoutSharedViewModel::class.java]
            .getCheckoutValue()?.appliedVendorPayments.orEmpty().map { it.vendor }
        assertEquals(listOf("PAYPAL"), vendors)
        val payment = ReviewHost.texts(ReviewHost.row(checkout, PaymentMethodViewHolder::class.java))
        assertTrue(payment.toString(), payment.any { "paypal" in it.lowercase() })

        // The review's PayPal button places the order with the PayPal the checkout carries.
        ReviewHost.review(checkout).requireView().findViewById<View>(R.id.button_review_place_order).performClick()
        await { ReviewHost.navFragments(checkout).any { it is NewOrderConfirmationFragment } }
        val order = synchronized(backend.state) { backend.state.orders.last() }
        assertEquals(listOf(sku.id), order.lines.map { it.sku.id })
        assertEquals("PAYPAL", order.payment)

        // The confirmation's close ends checkout and starts home with goToShop, which only onNewIntent reads: the system
        // hands it to the home under checkout, rather than starting a second home, only if home's launch mode or the
        // intent's flags reuse that home.
        val closeText = home.getString(R.string.text_order_confirmation_close_button_description)
        val confirmation = ReviewHost.navFragments(checkout).filterIsInstance<NewOrderConfirmationFragment>().single()
        val close = { nodes(confirmation.requireView()).firstOrNull { closeText in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
        await { close() != null }
        close()!!.config[SemanticsActions.OnClick].action!!()
        ReviewHost.idle()
        assertTrue(checkout.isFinishing)
        val toHome = generateSequence { shadowOf(checkout).nextStartedActivity }.first { it.component?.className == HomeActivity::class.java.name }
        val mode = home.packageManager.getActivityInfo(toHome.component!!, 0).launchMode
        assertTrue("a second home over the first", mode == ActivityInfo.LAUNCH_SINGLE_TASK || toHome.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        controller.pause().newIntent(toHome).resume()
        ReviewHost.idle()
        assertTrue(home.findViewById<View>(R.id.bottom_nav_view).isShown)
    }

    /** F8: the customer's sign-in lapsed to recognized while PayPal approved (as the app's token refresher leaves it): the draft order, a
     *  protected call, needs the customer's sign-in, and the bag asks for it instead of doing nothing. */
    @Test
    fun lapsedSignInAsksToSignInAgain() {
        val controller = openBag()
        val back = approve(controller.get())
        runBlocking {
            val account = UseCasesInjection.accountUseCase.getAccountInfo()!!
            UseCasesInjection.accountUseCase.createAccount(account.copy(userLoggedStatus = AccountLoggedStatus.RecognizedAuthenticatedStatus))
        }
        controller.pause().newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(back))).resume()

        var started: Intent? = null
        await { (started ?: shadowOf(controller.get()).nextStartedActivity?.also { started = it }) != null }
        assertEquals(SessionActivity::class.java.name, started?.component?.className)
    }

    /** The customer signed in with an address and one line in the bag, the bag open with its PayPal button. */
    private fun openBag(): ActivityController<HomeActivity> {
        val backend = StandInHost.backend
        val customer = backend.data.customer
        ReviewHost.signIn()
        val sku = backend.data.products.flatMap { it.skus }.first { it.stock > 0 }
        synchronized(backend.state) {
            val addresses = backend.state.addresses.getOrPut(customer.id) { mutableListOf() }
            if (addresses.none { it.id == "addr-pp" }) addresses +=
                ShippingAddress("addr-pp", customer.firstName, customer.lastName, "1 Main St", null, "Springfield", "IL", "62701", "5555550100", "US", "VERIFIED", true)
            backend.state.bag("customer:${customer.id}").lines.apply { clear(); add(BagLine("li-pp", sku, 1)) }
        }
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = controller.get()
        await { true }
        home.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.my_bag_dest
        await { home.findViewById<View>(R.id.button_paypal_payment)?.visibility == View.VISIBLE }
        return controller
    }

    /** Taps PayPal: Braintree opens PayPal's approval page in the browser; the page approves and redirects to the app's return URL, returned. */
    private fun approve(home: HomeActivity): String {
        home.findViewById<View>(R.id.button_paypal_payment).performClick()
        var approval: Intent? = null
        await { (approval ?: shadowOf(home).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }.also { approval = it }) != null }
        return ReviewHost.approvedReturn(approval!!, "org.example.storeapp.home.braintree")
    }

    private fun nodes(view: View): List<SemanticsNode> = (view as? ViewRootForTest)?.let { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { nodes(group.getChildAt(it)) } }.orEmpty()

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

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
