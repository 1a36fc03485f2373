package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.giftcard

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.GiftCard
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.ReviewHost
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.viewholder.giftcard.GiftCardViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job G10: at the review, a gift card with a wrong PIN is refused; with its PIN it is added, the gift card list shows it and the amount due drops by its balance (the totals' gift cards line shows what it pays); removing it from the list brings the amount due back; placing the order spends what it paid of its balance. */
@RunWith(RobolectricTestRunner::class)
class GiftCardTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    @Test
    fun addedGiftCardPaysPartOfTheOrderAndIsRemoved() {
        val backend = StandInHost.backend
        synchronized(backend.state) { backend.state.giftCards += GiftCard("6006490000004321", "2468", 20.0) }
        val product = backend.data.products.first { (it.salePrice ?: it.price) > 20.0 && it.skus.any { sku -> sku.stock > 0 } }
        val checkout = ReviewHost.openReview(product.skus.first { it.stock > 0 }, 1)
        val due = { ReviewHost.items(checkout).filterIsInstance<MelteNexItem.OrderTotalWithSavingsBreakdownAcceleratedItem>().single().totalCost }
        val before = due()
        val applied = { ReviewHost.items(checkout).filterIsInstance<MelteNexItem.GiftCardAcceleratedItem>().single().giftCardList }

        val list = ReviewHost.list(checkout)
        list.scrollToPosition(ReviewHost.items(checkout).indexOfFirst { it is MelteNexItem.GiftCardAcceleratedItem })
        ReviewHost.idle()
        ReviewHost.row(checkout, GiftCardViewHolder::class.java).findViewById<View>(R.id.button_add_or_edit).performClick()
        ReviewHost.idle()
        val add = ReviewHost.navFragments(checkout).filterIsInstance<AddGiftCardBottomSheetDialogFragment>().single()
        // Its two fields are named, each marked required.
        assertEquals(listOf("Gift card number*", "PIN*"), listOf(R.id.gift_card_input_layout, R.id.gift_card_pin_input_layout)
            .map { add.requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(it).hint.toString() })
        fun submit(pin: String, form: AddGiftCardBottomSheetDialogFragment = add) {
            form.requireView().findViewById<EditText>(R.id.gift_card_input_edit_text).setText("6006-4900-0000-4321")
            form.requireView().findViewById<EditText>(R.id.gift_card_pin_input_edit_text).setText(pin)
            form.requireView().findViewById<View>(R.id.save_gift_card_button).performClick()
            ReviewHost.idle()
        }
        submit("1357")
        assertTrue(ReviewHost.navFragments(checkout).contains(add))
        val refused = ReviewHost.texts(add.requireView().findViewById(R.id.dropdown_message))
        assertTrue(refused.toString(), add.getString(R.string.text_gift_card_server_error) in refused)
        assertEquals(before, due())

        submit("2468")
        val sheet = ReviewHost.navFragments(checkout).filterIsInstance<GiftCardListBottomSheetDialogFragment>().single()
        assertTrue(ReviewHost.navFragments(checkout).none { it is AddGiftCardBottomSheetDialogFragment })
        val cards = sheet.requireView().findViewById<RecyclerView>(R.id.gift_cards_content)
        val row = (0 until cards.childCount).map { cards.getChildAt(it) }.single { it.findViewById<View>(R.id.button_remove) != null }
        assertTrue(ReviewHost.texts(row).toString(), ReviewHost.texts(row).any { "4321" in it } && "$20.00" in ReviewHost.texts(row))
        assertEquals("$%.2f".format(before.removePrefix("$").toDouble() - 20.0), due())
        assertTrue(applied().toString(), applied().single().giftCardText.endsWith("4321"))
        // The totals name the gift cards' line (no format placeholder) beside what they pay.
        val totals = ReviewHost.items(checkout).filterIsInstance<MelteNexItem.OrderTotalWithSavingsBreakdownAcceleratedItem>().single()
        assertTrue(totals.toString(), totals.giftCardAmount == "-$20.00" && "%" !in totals.giftCardDescription)

        row.findViewById<View>(R.id.button_remove).performClick()
        ReviewHost.idle()
        assertTrue(ReviewHost.navFragments(checkout).none { it is GiftCardListBottomSheetDialogFragment })
        assertEquals(before, due())
        assertTrue(applied().toString(), applied().isEmpty())

        // Added again, it pays its $20.00 of the order placed, which spends that much of its balance.
        ReviewHost.row(checkout, GiftCardViewHolder::class.java).findViewById<View>(R.id.button_add_or_edit).performClick()
        ReviewHost.idle()
        submit("2468", ReviewHost.navFragments(checkout).filterIsInstance<AddGiftCardBottomSheetDialogFragment>().single())
        ReviewHost.navFragments(checkout).filterIsInstance<GiftCardListBottomSheetDialogFragment>().single().requireView()
            .findViewById<View>(R.id.view_header).findViewById<View>(R.id.imageView).performClick()
        ReviewHost.idle()
        ReviewHost.review(checkout).requireView().findViewById<View>(R.id.button_review_place_order).performClick()
        ReviewHost.idle()
        assertEquals(0.0, synchronized(backend.state) { backend.state.giftCards.single { it.number == "6006490000004321" }.balance }, 0.001)
    }

    /** Asking for another gift card from the gift card list, then cancelling the add sheet without adding one, closes it and leaves the review showing rather than reopening the gift card list. */
    @Test
    fun cancellingAnotherGiftCardStaysAtTheReview() {
        val backend = StandInHost.backend
        synchronized(backend.state) { backend.state.giftCards += GiftCard("6006490000008765", "1357", 20.0) }
        val product = backend.data.products.first { (it.salePrice ?: it.price) > 20.0 && it.skus.any { sku -> sku.stock > 0 } }
        val checkout = ReviewHost.openReview(product.skus.first { it.stock > 0 }, 1)
        ReviewHost.list(checkout).scrollToPosition(ReviewHost.items(checkout).indexOfFirst { it is MelteNexItem.GiftCardAcceleratedItem })
        ReviewHost.idle()
        ReviewHost.row(checkout, GiftCardViewHolder::class.java).findViewById<View>(R.id.button_add_or_edit).performClick()
        ReviewHost.idle()
        val first = ReviewHost.navFragments(checkout).filterIsInstance<AddGiftCardBottomSheetDialogFragment>().single().requireView()
        first.findViewById<EditText>(R.id.gift_card_input_edit_text).setText("6006-4900-0000-8765")
        first.findViewById<EditText>(R.id.gift_card_pin_input_edit_text).setText("1357")
        first.findViewById<View>(R.id.save_gift_card_button).performClick()
        ReviewHost.idle()
        // From the gift card list the user asks to add another card, then cancels that sheet.
        ReviewHost.navFragments(checkout).filterIsInstance<GiftCardListBottomSheetDialogFragment>().single().requireView()
            .findViewById<View>(R.id.add_gift_card).performClick()
        ReviewHost.idle()
        ReviewHost.navFragments(checkout).filterIsInstance<AddGiftCardBottomSheetDialogFragment>().single().requireView()
            .findViewById<View>(R.id.cancel_gift_card_button).performClick()
        ReviewHost.idle()
        val shown = ReviewHost.navFragments(checkout).toList()
        // Checked last: first the card is removed from the gift card list (opened from the review unless showing), leaving none applied for the next case.
        if (shown.none { it is GiftCardListBottomSheetDialogFragment }) {
            ReviewHost.row(checkout, GiftCardViewHolder::class.java).findViewById<View>(R.id.button_add_or_edit).performClick()
            ReviewHost.idle()
        }
        val cards = ReviewHost.navFragments(checkout).filterIsInstance<GiftCardListBottomSheetDialogFragment>().single().requireView().findViewById<RecyclerView>(R.id.gift_cards_content)
        (0 until cards.childCount).mapNotNull { cards.getChildAt(it).findViewById<View>(R.id.button_remove) }.single().performClick()
        ReviewHost.idle()
        assertTrue(shown.toString(), shown.none { it is AddGiftCardBottomSheetDialogFragment || it is GiftCardListBottomSheetDialogFragment })
    }
}
