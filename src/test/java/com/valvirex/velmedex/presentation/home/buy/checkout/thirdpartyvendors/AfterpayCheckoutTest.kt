package com.valvirex.velmedex.presentation.home.buy.checkout.thirdpartyvendors

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afterpay.android.view.AfterpayCheckoutActivity
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.add.AcceleratedAddPaymentBottomSheetDialogFragment
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.PaymentMethodSelectorBottomSheetDialogFragment
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.ReviewHost
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.viewholder.payments.PaymentMethodViewHolder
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
import org.robolectric.shadows.ShadowToast

/** Job G9: Afterpay chosen in the review's payment selector; the place-order button starts Afterpay (a payment_initiations token), its checkout's confirm returns the token, and the draft order puts Afterpay on the checkout (a refused token: the review shows why; cancelled or refused, Afterpay stays the review's payment). */
@RunWith(RobolectricTestRunner::class)
class AfterpayCheckoutTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            val backend = StandInHost.backend
            synchronized(backend.state.featureFlags) { backend.state.featureFlags += "afterpayConfiguration" }
            synchronized(backend.state.featureVariables) {
                backend.state.featureVariables["afterpayConfiguration"] = mapOf("minimumAmount" to "1", "maximumAmount" to "2000", "currency" to "USD")
            }
        }
    }

    @Test
    fun confirmedAfterpayBecomesTheCheckoutPayment() {
        val backend = StandInHost.backend
        val sku = backend.data.products.flatMap { it.skus }.first { it.stock > 0 }
        val checkout = ReviewHost.openReview(sku, 1)
        pickAfterpay(checkout)

        val started = shadowOf(checkout).nextStartedActivityForResult
        assertEquals(AfterpayCheckoutActivity::class.java.name, started.intent.component?.className)
        val sdk = Robolectric.buildActivity(AfterpayCheckoutActivity::class.java, started.intent).setup().get()
        buttons(sdk.findViewById(android.R.id.content)).single { it.text == "Confirm" }.performClick()
        val result = shadowOf(sdk)
        shadowOf(checkout).receiveResult(started.intent, result.resultCode, result.resultIntent)
        ReviewHost.idle()

        val vendors = androidx.lifecycle.ViewModelProvider(checkout)[com.valvirex.velmedex.presentation.home.buy.checkout.CheckoutSharedViewModel::class.java]
            .getCheckoutValue()?.appliedVendorPayments.orEmpty().map { it.vendor }
        assertEquals(listOf("AFTERPAY"), vendors)
        val payment = ReviewHost.texts(ReviewHost.row(checkout, PaymentMethodViewHolder::class.java))
        assertTrue(payment.toString(), payment.any { "afterpay" in it.lowercase() } && payment.none { "1111" in it })

        // Place order now places it, paid with Afterpay.
        ReviewHost.review(checkout).requireView().findViewById<View>(R.id.button_review_place_order).performClick()
        ReviewHost.idle()
        val order = synchronized(backend.state) { backend.state.orders.last() }
        assertEquals(listOf(backend.data.customer.id, "AFTERPAY"), listOf(order.customerId, order.payment))
        assertEquals(listOf(sku.id), order.lines.map { it.sku.id })
    }

    /** G9: the bag emptied meanwhile on another device, payment_initiations refuses Afterpay's token: the review says so in words (it showed a web address) and no Afterpay checkout opens. */
    @Test
    fun refusedAfterpayTokenShowsThePaymentError() {
        val backend = StandInHost.backend
        val checkout = openFreshReview()
        synchronized(backend.state) { backend.state.bag("customer:${backend.data.customer.id}").lines.clear() }
        pickAfterpay(checkout)

        assertNull(shadowOf(checkout).nextStartedActivityForResult)
        assertEquals("Afterpay is not available right now. Please try again.", ShadowToast.getTextOfLatestToast())
        assertTrue(ReviewHost.texts(ReviewHost.row(checkout, PaymentMethodViewHolder::class.java)).any { "afterpay" in it.lowercase() })
    }

    /** G9: Afterpay's checkout cancelled: Afterpay stays the review's payment (the selector took the card off), and place order opens Afterpay's checkout again, not the add-card sheet. */
    @Test
    fun cancelledAfterpayStaysTheReviewPayment() {
        val checkout = openFreshReview()
        pickAfterpay(checkout)
        cancelAfterpay(checkout)

        val payment = ReviewHost.texts(ReviewHost.row(checkout, PaymentMethodViewHolder::class.java))
        assertTrue(payment.toString(), payment.any { "afterpay" in it.lowercase() })
        ReviewHost.review(checkout).requireView().findViewById<View>(R.id.button_review_place_order).performClick()
        ReviewHost.idle()
        assertEquals(AfterpayCheckoutActivity::class.java.name, shadowOf(checkout).nextStartedActivityForResult?.intent?.component?.className)
        assertTrue(ReviewHost.navFragments(checkout).none { it is AcceleratedAddPaymentBottomSheetDialogFragment })
    }

    /** G9: cancelled, and the customer's sign-in lapsed to recognized meanwhile (as the app's token refresher leaves it): place order asks for
     *  Afterpay's token, a protected call that needs the customer's sign-in, and the review asks for it instead of opening Afterpay's checkout. */
    @Test
    fun lapsedSignInAsksToSignInAgain() {
        val checkout = openFreshReview()
        pickAfterpay(checkout)
        cancelAfterpay(checkout)
        runBlocking {
            val account = UseCasesInjection.accountUseCase.getAccountInfo()!!
            UseCasesInjection.accountUseCase.createAccount(account.copy(userLoggedStatus = AccountLoggedStatus.RecognizedAuthenticatedStatus))
        }
        ReviewHost.review(checkout).requireView().findViewById<View>(R.id.button_review_place_order).performClick()
        ReviewHost.idle()

        assertEquals(SessionActivity::class.java.name, shadowOf(checkout).nextStartedActivityForResult?.intent?.component?.className)
    }

    private fun cancelAfterpay(checkout: TallaVanActivity) {
        val started = shadowOf(checkout).nextStartedActivityForResult
        val sdk = Robolectric.buildActivity(AfterpayCheckoutActivity::class.java, started.intent).setup().get()
        buttons(sdk.findViewById(android.R.id.content)).single { it.text == "Cancel" }.performClick()
        shadowOf(checkout).receiveResult(started.intent, shadowOf(sdk).resultCode, shadowOf(sdk).resultIntent)
        ReviewHost.idle()
    }

    /** The review of one item in stock. The Afterpay another case picked stays in the selector's preferences; a fresh checkout has none. */
    private fun openFreshReview(): TallaVanActivity {
        UseCasesInjection.localSelectedPaymentMethodIdUseCase.clearLocalSelectedPaymentMethodId()
        return ReviewHost.openReview(StandInHost.backend.data.products.flatMap { it.skus }.first { it.stock > 0 }, 1)
    }

    private fun buttons(v: View): List<Button> = when (v) {
        is Button -> listOf(v)
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { buttons(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun pickAfterpay(checkout: TallaVanActivity) {
        ReviewHost.row(checkout, PaymentMethodViewHolder::class.java).findViewById<View>(R.id.button_edit).performClick()
        ReviewHost.idle()
        val sheet = ReviewHost.navFragments(checkout).filterIsInstance<PaymentMethodSelectorBottomSheetDialogFragment>().single()
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.recycler)
        val all = (0 until rows.childCount).map { rows.getChildAt(it) }
        val afterpay = all.singleOrNull { row -> row.findViewById<TextView>(R.id.vendor_name_payment)?.text?.contains("Afterpay", ignoreCase = true) == true }
        assertTrue(all.map { ReviewHost.texts(it) }.toString(), afterpay != null)
        afterpay!!.findViewById<View>(R.id.container).performClick()
        ReviewHost.idle()
    }
}
