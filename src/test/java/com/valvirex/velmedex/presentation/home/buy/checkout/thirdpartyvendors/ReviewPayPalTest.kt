package com.valvirex.velmedex.presentation.home.buy.checkout.thirdpartyvendors

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.PaymentMethodSelectorBottomSheetDialogFragment
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.ReviewHost
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.viewholder.payments.PaymentMethodViewHolder
import com.valvirex.velmedex.presentation.home.buy.checkout.CheckoutSharedViewModel
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.NewOrderConfirmationFragment
import com.valvirex.velmedex.presentation.home.buy.tallavan.TallaVanActivity
import com.valvirex.velmedex.presentation.session.profile.SessionActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job G9: PayPal chosen in the review's payment selector is the review's payment; place order opens PayPal (Braintree) from checkout, the approval returns to checkout, and its draft order is placed with PayPal. */
@RunWith(RobolectricTestRunner::class)
class ReviewPayPalTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            val backend = StandInHost.backend
            synchronized(backend.state.featureFlags) { backend.state.featureFlags += listOf("paypalConfiguration", "enableV2PaypalMigration") }
        }
    }

    @Test
    fun payPalPickedAtTheReviewIsApprovedAndPlaced() {
        val backend = StandInHost.backend
        val sku = backend.data.products.flatMap { it.skus }.first { it.stock > 0 }
        val checkout = ReviewHost.openReview(sku, 1)

        returnTo(checkout, approve(checkout))

        val vendors = ViewModelProvider(checkout)[CheckoutSharedViewModel::class.java].getCheckoutValue()?.appliedVendorPayments.orEmpty().map { it.vendor }
        assertEquals(listOf("PAYPAL"), vendors)
        val order = synchronized(backend.state) { backend.state.orders.last() }
        assertEquals(listOf(sku.id), order.lines.map { it.sku.id })
        // Paid by the PayPal of the draft order, though place order names no payment.
        assertEquals("PAYPAL", order.payment)
        assertTrue(ReviewHost.navFragments(checkout).any { it is NewOrderConfirmationFragment })
    }

    /** G9: the customer's sign-in lapsed to recognized while PayPal approved (as the app's token refresher leaves it): the draft order, a
     *  protected call, needs the customer's sign-in, and the review asks for it instead of doing nothing. */
    @Test
    fun lapsedSignInAsksToSignInAgain() {
        val checkout = ReviewHost.openReview(StandInHost.backend.data.products.flatMap { it.skus }.first { it.stock > 0 }, 1)
        val back = approve(checkout)
        runBlocking {
            val account = UseCasesInjection.accountUseCase.getAccountInfo()!!
            UseCasesInjection.accountUseCase.createAccount(account.copy(userLoggedStatus = AccountLoggedStatus.RecognizedAuthenticatedStatus))
        }
        returnTo(checkout, back)

        assertEquals(SessionActivity::class.java.name, shadowOf(checkout).nextStartedActivityForResult?.intent?.component?.className)
    }

    /** Picks PayPal in the review's payment selector and places the order: Braintree opens PayPal's approval page from checkout; the page
     *  approves and redirects to checkout's return scheme, returned. */
    private fun approve(checkout: TallaVanActivity): String {
        ReviewHost.row(checkout, PaymentMethodViewHolder::class.java).findViewById<View>(R.id.button_edit).performClick()
        ReviewHost.idle()
        val sheet = ReviewHost.navFragments(checkout).filterIsInstance<PaymentMethodSelectorBottomSheetDialogFragment>().single()
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.recycler)
        val all = (0 until rows.childCount).map { rows.getChildAt(it) }
        val payPal = all.singleOrNull { row -> row.findViewById<TextView>(R.id.vendor_name_payment)?.text?.contains("PayPal", ignoreCase = true) == true }
        assertTrue(all.map { ReviewHost.texts(it) }.toString(), payPal != null)
        payPal!!.findViewById<View>(R.id.container).performClick()
        ReviewHost.idle()

        val payment = ReviewHost.texts(ReviewHost.row(checkout, PaymentMethodViewHolder::class.java))
        assertTrue(payment.toString(), payment.any { "paypal" in it.lowercase() } && payment.none { "1111" in it })
        ReviewHost.review(checkout).requireView().findViewById<View>(R.id.button_review_place_order).performClick()
        ReviewHost.idle()

        // Braintree opens PayPal's approval page from checkout; the page approves and redirects to checkout's return scheme.
        val approval = generateSequence { shadowOf(checkout).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
        assertTrue("no approval page opened from checkout", approval != null)
        return ReviewHost.approvedReturn(approval!!, "org.example.storeapp.checkout.braintree")
    }

    private fun returnTo(checkout: TallaVanActivity, back: String) {
        with(InstrumentationRegistry.getInstrumentation()) {
            callActivityOnPause(checkout)
            callActivityOnNewIntent(checkout, Intent(Intent.ACTION_VIEW, Uri.parse(back)))
            callActivityOnResume(checkout)
        }
        ReviewHost.idle()
    }
}
