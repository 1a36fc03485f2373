/*
 * Checks the expiry-update dialog that opens when an expired saved card is tapped in the payment
 * selector. The tap goes on the row's container, not its edit link, and it raises a plain Dialog
 * rather than a nav fragment, so the test takes the dialog from ShadowDialog.getLatestDialog. A
 * first submit with bad entries must leave the dialog open with errors on both TextInputLayouts. A
 * second submit with good entries must close it. The backend may record the new expiry after the
 * dialog has already closed, so the final check polls for it.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.SavedCard
import com.google.android.material.textfield.TextInputLayout
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.ReviewHost
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.viewholder.payments.PaymentMethodViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Job G8: picking an expired saved card in the review's payment selector asks for its new expiry and CVV;
 * wrong entries show their errors on the date and CVV fields and keep the dialog open, right ones close it and the card keeps them.
 */
@RunWith(RobolectricTestRunner::class)
class ExpiredCardUpdateTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    @Test
    fun expiredCardAsksForItsNewExpiry() {
        val backend = StandInHost.backend
        val customer = backend.data.customer
        synchronized(backend.state) {
            backend.state.paymentMethods.getOrPut(customer.id) { mutableListOf() } +=
                SavedCard("card-expired", "2", "MASTERCARD", "4444", "01/24", customer.firstName, customer.lastName, "1 Main St", null, "Springfield", "IL", "62701", "US", "5555550100", false)
        }
        val sku = backend.data.products.flatMap { it.skus }.first { it.stock > 0 }
        val checkout = ReviewHost.openReview(sku, 1)
        ReviewHost.row(checkout, PaymentMethodViewHolder::class.java).findViewById<View>(R.id.button_edit).performClick()
        ReviewHost.idle()
        val selector = ReviewHost.navFragments(checkout).filterIsInstance<PaymentMethodSelectorBottomSheetDialogFragment>().single()
        val cards = selector.requireView().findViewById<RecyclerView>(R.id.recycler)
        (0 until cards.childCount).map { cards.getChildAt(it) }
            .single { row -> row.findViewById<TextView>(R.id.card_info)?.text?.contains("4444") == true }
            .findViewById<View>(R.id.container).performClick()
        ReviewHost.idle()

        // The latest dialog shown in the process; the cast fails if none was shown.
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        assertTrue(dialog.isShowing)
        val date = dialog.findViewById<TextView>(R.id.edit_text_exp_date_input)
        val cvv = dialog.findViewById<TextView>(R.id.edit_text_cvv_input)
        val dateField = dialog.findViewById<TextInputLayout>(R.id.edit_text_exp_date)
        val cvvField = dialog.findViewById<TextInputLayout>(R.id.edit_text_cvv)
        // Each box is its field's own, so the field's error and hint belong to the box.
        assertSame(date, dateField.editText)
        assertSame(cvv, cvvField.editText)

        // Month 13 and a two-digit CVV must both be refused by the update button.
        date.text = "13/2"
        cvv.text = "12"
        dialog.findViewById<View>(R.id.button_update).performClick()
        ReviewHost.idle()
        // A refused submit keeps the dialog showing, so the user can correct the entries.
        assertTrue(dialog.isShowing)
        assertEquals(checkout.getString(R.string.text_checkout_update_exp_date_error), dateField.error?.toString())
        assertEquals(checkout.getString(R.string.text_checkout_update_exp_date_cvv_error), cvvField.error?.toString())

        date.text = "11/31"
        cvv.text = "123"
        // Both errors clear as soon as the text changes, before the button is pressed again.
        assertNull(dateField.error)
        assertNull(cvvField.error)
        dialog.findViewById<View>(R.id.button_update).performClick()
        ReviewHost.idle()
        // The dialog closes once both entries are accepted.
        assertFalse(dialog.isShowing)
        // The card keeps its new expiry at the backend.
        val expiry = { synchronized(backend.state) { backend.state.paymentMethods[customer.id]!!.single { it.id == "card-expired" }.expirationDate } }
        // Up to ten extra idles, each taken only while the backend still holds the old expiry; the
        // assertion below then fails if it never changed.
        repeat(10) { if (expiry() != "11/31") ReviewHost.idle() }
        assertEquals("11/31", expiry())
    }
}
