/*
 * Walks the edit path for an expired saved card under Robolectric, end to end. It seeds that card
 * into the shared backend state, opens the review for one unit of an in-stock sku, then clicks the
 * payment row's edit, the card row's edit link and the sheet's save in that order. Each click is
 * followed by ReviewHost.idle(), so queued main-looper work and backend replies finish before the
 * next view lookup. Results are checked in three places: the review's item model, the bound
 * payment row, and the backend state read under its lock.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.edit

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.SavedCard
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.PaymentMethodSelectorBottomSheetDialogFragment
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.ReviewHost
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.viewholder.payments.PaymentMethodViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job G8: a saved card that has expired is edited from the review's payment selector: its Edit opens the
 * edit-card sheet filled with its expiry; saved with a new expiry (billing as shipping), the sheet closes,
 * the backend keeps the new expiry and the review pays with that card, no longer flagged expired.
 */
@RunWith(RobolectricTestRunner::class)
class AcceleratedEditPaymentTest {

    /**
     * Reading StandInHost.backend once before any test runs starts the backend for the whole
     * class; the value itself is discarded.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    @Test
    fun expiredCardEditedFromTheReviewIsPaidWith() {
        val backend = StandInHost.backend
        val customer = backend.data.customer
        // The backend's request handling shares this state, so it is changed only under its lock;
        // getOrPut creates the customer's card list on first use, so += never meets a missing key.
        synchronized(backend.state) {
            backend.state.paymentMethods.getOrPut(customer.id) { mutableListOf() } +=
                SavedCard("card-old", "2", "MASTERCARD", "4444", "01/24", customer.firstName, customer.lastName, "1 Main St", null, "Springfield", "IL", "62701", "US", "5555550100", false)
        }
        val sku = backend.data.products.flatMap { it.skus }.first { it.stock > 0 }
        val checkout = ReviewHost.openReview(sku, 1)
        // A lambda, so each call rereads the current review items after a refresh; single() fails
        // if there is no payment section or more than one.
        val section = { ReviewHost.items(checkout).filterIsInstance<MelteNexItem.PaymentMethodSection>().single() }
        // Before anything is edited, the review must still pay with the card ending 1111 and not
        // the seeded one; the text is passed as the failure message.
        assertTrue(section().paymentMethodText, "1111" in section().paymentMethodText)

        ReviewHost.row(checkout, PaymentMethodViewHolder::class.java).findViewById<View>(R.id.button_edit).performClick()
        ReviewHost.idle()
        val selector = ReviewHost.navFragments(checkout).filterIsInstance<PaymentMethodSelectorBottomSheetDialogFragment>().single()
        // Only laid-out children are scanned, so the card row must be visible without scrolling;
        // single() fails if no row, or more than one, shows 4444.
        val cards = selector.requireView().findViewById<RecyclerView>(R.id.recycler)
        (0 until cards.childCount).map { cards.getChildAt(it) }
            .single { row -> row.findViewById<TextView>(R.id.card_info)?.text?.contains("4444") == true }
            .findViewById<View>(R.id.tv_edit_card).performClick()
        ReviewHost.idle()

        val sheet = ReviewHost.navFragments(checkout).filterIsInstance<AcceleratedEditPaymentBottomSheetDialogFragment>().single()
        val view = sheet.requireView()
        val date = view.findViewById<TextView>(R.id.card_date_input_edit_text)
        // The edit sheet opens prefilled with the expiry the backend holds for the card.
        assertEquals("01/24", date.text.toString())
        date.text = "11/31"
        view.findViewById<TextView>(R.id.card_cvv_input_edit_text).text = "123"
        view.findViewById<CheckBox>(R.id.checkbox_use_shipping_address).isChecked = true
        // Lets the sheet's field listeners run on the new entries before save is pressed.
        ReviewHost.idle()
        view.findViewById<View>(R.id.button_save).performClick()
        ReviewHost.idle()

        // The sheet being gone from the nav stack is how a successful save shows here.
        assertTrue(ReviewHost.navFragments(checkout).none { it is AcceleratedEditPaymentBottomSheetDialogFragment })
        // single() on the id also fails if the save added a second card instead of updating this
        // one.
        val saved = synchronized(backend.state) { backend.state.paymentMethods[customer.id].orEmpty().single { it.id == "card-old" } }
        assertEquals("11/31", saved.expirationDate)
        assertTrue(section().paymentMethodText, "4444" in section().paymentMethodText)
        // A null notification means the review no longer flags the selected card as expired.
        assertNull(section().creditCardNotification)
        val row = ReviewHost.row(checkout, PaymentMethodViewHolder::class.java)
        assertTrue(ReviewHost.texts(row).toString(), ReviewHost.texts(row).any { "4444" in it })
    }
}
