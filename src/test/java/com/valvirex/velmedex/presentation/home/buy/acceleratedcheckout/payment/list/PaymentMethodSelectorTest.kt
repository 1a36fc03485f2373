package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.SavedCard
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.add.AcceleratedAddPaymentBottomSheetDialogFragment
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.ReviewHost
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.viewholder.payments.PaymentMethodViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job G8: the review's payment edit opens the payment method selector with the customer's saved cards; picking the other card selects it in the checkout, and the review shows it (gated products on, for the card-member items' banner). */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodSelectorTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            val state = StandInHost.backend.state
            synchronized(state.featureFlags) { state.featureFlags += listOf("gated_products_experience", "paypalConfiguration") }
        }
    }

    @Test
    fun pickedSavedCardShowsInTheReview() {
        val backend = StandInHost.backend
        val customer = backend.data.customer
        synchronized(backend.state) {
            backend.state.paymentMethods.getOrPut(customer.id) { mutableListOf() } +=
                SavedCard("card-g8", "2", "MASTERCARD", "4444", "11/2031", customer.firstName, customer.lastName, "1 Main St", null, "Springfield", "IL", "62701", "US", "5555550100", false)
        }
        val sku = backend.data.products.flatMap { it.skus }.first { it.stock > 0 }
        val checkout = ReviewHost.openReview(sku, 1)
        val payment = { ReviewHost.items(checkout).filterIsInstance<MelteNexItem.PaymentMethodSection>().single().paymentMethodText }
        assertTrue(payment(), "1111" in payment())

        ReviewHost.row(checkout, PaymentMethodViewHolder::class.java).findViewById<View>(R.id.button_edit).performClick()
        ReviewHost.idle()
        val sheet = ReviewHost.navFragments(checkout).filterIsInstance<PaymentMethodSelectorBottomSheetDialogFragment>().single()
        val cards = sheet.requireView().findViewById<RecyclerView>(R.id.recycler)
        val other = (0 until cards.childCount).map { cards.getChildAt(it) }
            .single { row -> row.findViewById<TextView>(R.id.card_info)?.text?.contains("4444") == true }
        other.findViewById<View>(R.id.container).performClick()
        ReviewHost.idle()

        assertTrue(ReviewHost.navFragments(checkout).none { it is PaymentMethodSelectorBottomSheetDialogFragment })
        assertTrue(payment(), "4444" in payment())
        // The checkout the backend answered has it selected.
        val selected = androidx.lifecycle.ViewModelProvider(checkout)[com.valvirex.velmedex.presentation.home.buy.checkout.CheckoutSharedViewModel::class.java]
            .getCheckoutValue()!!.paymentMethods.orEmpty().filter { it.selected }
        assertEquals(listOf("card-g8"), selected.map { it.card.id })
        val row = ReviewHost.row(checkout, PaymentMethodViewHolder::class.java)
        assertTrue(ReviewHost.texts(row).toString(), ReviewHost.texts(row).any { "4444" in it })
    }

    /** G8: three saved cards and PayPal picked: the selector, opened again, shows two cards and the row that shows them all, which
     *  reaches the third. */
    @Test
    fun payPalPickedLeavesEverySavedCardReachable() {
        val backend = StandInHost.backend
        val customer = backend.data.customer
        val added = listOf("2222", "3333").map { last4 ->
            SavedCard("card-g8-$last4", "2", "MASTERCARD", last4, "11/2031", customer.firstName, customer.lastName, "1 Main St", null, "Springfield", "IL", "62701", "US", "5555550100", false)
        }
        synchronized(backend.state) { backend.state.paymentMethods.getOrPut(customer.id) { mutableListOf() } += added }
        val checkout = ReviewHost.openReview(backend.data.products.flatMap { it.skus }.first { it.stock > 0 }, 1)
        val list = { ReviewHost.navFragments(checkout).filterIsInstance<PaymentMethodSelectorBottomSheetDialogFragment>().single().requireView().findViewById<RecyclerView>(R.id.recycler) }
        // Rows past the sheet's height are laid out only once scrolled to.
        val row = { position: Int -> list().run { scrollToPosition(position); shadowOf(Looper.getMainLooper()).idle(); findViewHolderForAdapterPosition(position)!!.itemView } }
        val texts = { (0 until list().adapter!!.itemCount).map { ReviewHost.texts(row(it)) } }
        val tap = { text: String ->
            row(texts().indexOfFirst { row -> row.any { it.contains(text, ignoreCase = true) } }).findViewById<View>(R.id.container).performClick()
            ReviewHost.idle()
        }
        val openSelector = {
            ReviewHost.row(checkout, PaymentMethodViewHolder::class.java).findViewById<View>(R.id.button_edit).performClick()
            ReviewHost.idle()
        }
        openSelector()
        tap("PayPal")

        openSelector()
        val showAll = checkout.getString(R.string.text_checkout_payment_accelerated_payment_method_show_all_cards, 4)
        assertTrue(texts().toString(), texts().any { showAll in it })
        tap(showAll)
        val shown = texts().flatten()
        assertTrue(shown.toString(), listOf("1111", "2222", "3333").all { last4 -> shown.any { last4 in it } })

        // Back to the saved card, for the class's other cases.
        tap("1111")
        synchronized(backend.state) { backend.state.paymentMethods.getValue(customer.id) -= added }
    }

    /** G8: a card-members' exclusive item in the bag (gated products on) paid with a card that isn't the store card: the review's banner
     *  says so and offers to add a card, which opens the add card sheet. */
    @Test
    fun cardMemberExclusiveItemAsksForTheStoreCard() {
        val sku = StandInHost.backend.data.products.first { it.gatedFor == "cardmember" }.skus.first { it.stock > 0 }
        val checkout = ReviewHost.openReview(sku, 1)
        val banner = ReviewHost.review(checkout).requireView().findViewById<View>(R.id.banner_with_action)
        val message = banner.findViewById<TextView>(R.id.message_text)
        assertEquals(checkout.getString(R.string.text_add_card_member_exclusive_banner_message), message.text?.toString())
        assertTrue(message.visibility == View.VISIBLE && banner.visibility == View.VISIBLE)

        banner.findViewById<View>(R.id.action_button).performClick()
        ReviewHost.idle()
        assertTrue(ReviewHost.navFragments(checkout).any { it is AcceleratedAddPaymentBottomSheetDialogFragment })
    }
}
