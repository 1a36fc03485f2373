package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.add

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.SavedCard
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.presentation.error.ErrorFragment
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.PaymentMethodSelectorBottomSheetDialogFragment
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.adapter.viewholder.AddCardPaymentMethodSelectorViewHolder
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.ReviewHost
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.viewholder.payments.PaymentMethodViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job G8: a new card is added from the review's payment selector: its add-card row opens the add-payment
 * sheet; the card saved with the shipping address as billing address is tokenized at the vault and added
 * to the checkout, the review pays with it and the selector, back on top, lists it (refused, when the same card
 * was saved meanwhile, the error screen shows and its refresh adds it).
 */
@RunWith(RobolectricTestRunner::class)
class AcceleratedAddPaymentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    @Test
    fun cardAddedFromTheReviewIsPaidWith() {
        val backend = StandInHost.backend
        val sku = backend.data.products.flatMap { it.skus }.first { it.stock > 0 }
        val checkout = ReviewHost.openReview(sku, 1)
        val payment = { ReviewHost.items(checkout).filterIsInstance<MelteNexItem.PaymentMethodSection>().single().paymentMethodText }
        assertTrue(payment(), "1111" in payment())

        ReviewHost.row(checkout, PaymentMethodViewHolder::class.java).findViewById<View>(R.id.button_edit).performClick()
        ReviewHost.idle()
        val selector = ReviewHost.navFragments(checkout).filterIsInstance<PaymentMethodSelectorBottomSheetDialogFragment>().single()
        val rows = selector.requireView().findViewById<RecyclerView>(R.id.recycler)
        (0 until rows.childCount).map { rows.getChildAt(it) }.single { rows.getChildViewHolder(it) is AddCardPaymentMethodSelectorViewHolder }.performClick()
        ReviewHost.idle()

        val sheet = ReviewHost.navFragments(checkout).filterIsInstance<AcceleratedAddPaymentBottomSheetDialogFragment>().single()
        val view = sheet.requireView()
        assertTrue(view.findViewById<CheckBox>(R.id.checkbox_use_shipping_address).isChecked)
        view.findViewById<TextView>(R.id.card_number_input_edit_text).text = "5555555555554444"
        view.findViewById<TextView>(R.id.card_date_input_edit_text).text = "11/31"
        view.findViewById<TextView>(R.id.card_cvv_input_edit_text).text = "123"
        ReviewHost.idle()
        // Saved meanwhile on another device, the same card is refused (409): the error screen shows, and with that
        // one gone its refresh adds this one.
        val customer = backend.data.customer
        val other = SavedCard("card-other", "2", "MASTERCARD", "4444", "11/31", customer.firstName, customer.lastName, "1 Main St", null, "Springfield", "IL", "62701", "US", "5555550100", false)
        synchronized(backend.state) { backend.state.paymentMethods.getValue(customer.id) += other }
        view.findViewById<View>(R.id.button_save).performClick()
        ReviewHost.idle()
        val error = checkout.supportFragmentManager.findFragmentById(R.id.error_container) as ErrorFragment?
        assertTrue("no error screen", error?.view?.isShown == true)
        synchronized(backend.state) { backend.state.paymentMethods.getValue(customer.id) -= other }
        error!!.requireView().findViewById<View>(R.id.button_refresh).performClick()
        ReviewHost.idle()

        assertTrue(ReviewHost.navFragments(checkout).none { it is AcceleratedAddPaymentBottomSheetDialogFragment })
        assertEquals("${checkout.getString(R.string.NAME_MASTERCARD)} 4444", payment())
        // The checkout the backend answered pays with it, at the expiry and billing address given.
        val added = androidx.lifecycle.ViewModelProvider(checkout)[com.valvirex.velmedex.presentation.home.buy.checkout.CheckoutSharedViewModel::class.java]
            .getCheckoutValue()!!.paymentMethods.orEmpty().single { it.selected }
        assertEquals(listOf("4444", "11", "2031", "1 Main St"), with(added) { listOf(card.lastFour, card.expirationMonth, card.expirationYear, billingAddress.address1) })
        val row = ReviewHost.row(checkout, PaymentMethodViewHolder::class.java)
        assertTrue(ReviewHost.texts(row).toString(), ReviewHost.texts(row).any { "4444" in it })
        val reopened = ReviewHost.navFragments(checkout).filterIsInstance<PaymentMethodSelectorBottomSheetDialogFragment>().single()
        assertTrue(ReviewHost.texts(reopened.requireView()).toString(), ReviewHost.texts(reopened.requireView()).any { "4444" in it })
    }
}
