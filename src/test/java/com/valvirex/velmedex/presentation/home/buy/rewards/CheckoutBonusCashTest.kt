/*
 * Checks that brand cash earned by a past order is offered in the checkout's promo sheet and that
 * applying it lowers the review's total. The test seeds an earlier order for the customer directly
 * into the backend state, then opens a review with one unit of an in-stock SKU. It reads the total
 * shown, opens the promos sheet from its row, and applies the single bonus cash card. Finally it
 * checks the backend bag's promotion code and the new total.
 */
package com.valvirex.velmedex.presentation.home.buy.rewards

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BagLine
import backend.Order
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.ReviewHost
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.viewholder.promos.PromosViewHolder
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job G12: at checkout the promos sheet offers the brand cash the customer's orders earned, from the wallet the checkout loaded; applying it takes its amount off the review's total. */
@RunWith(RobolectricTestRunner::class)
class CheckoutBonusCashTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    @Test
    fun brandCashAppliedFromTheSheetLowersTheOrderTotal() {
        val backend = StandInHost.backend
        val sku = backend.data.products.flatMap { it.skus }.first { it.stock > 0 }
        // A $60 order earns $10 of brand cash (and fewer points than one reward).
        synchronized(backend.state) {
            // The seeded order's id is the one that the promotion code checked at the end carries
            // after "CASH".
            backend.state.orders += Order("1V7400012", "owner", backend.data.customer.id, listOf(BagLine("line", sku, 1)), 60.0, 0.0, 60.0, Instant.now().toString())
        }
        val checkout = ReviewHost.openReview(sku, 1)
        val total = { ReviewHost.items(checkout).filterIsInstance<MelteNexItem.OrderTotalWithSavingsBreakdownAcceleratedItem>().single().totalCost }
        // The total is shown as a "$" string and is parsed to a number so it can be compared after
        // the cash is applied.
        val before = total().removePrefix("$").toDouble()

        // Scrolls the promo row into view so it is laid out before ReviewHost.row() looks for it.
        ReviewHost.list(checkout).scrollToPosition(ReviewHost.items(checkout).indexOfFirst { it is MelteNexItem.PromoAcceleratedItem })
        ReviewHost.idle()
        ReviewHost.row(checkout, PromosViewHolder::class.java).findViewById<View>(R.id.button_add_or_edit).performClick()
        ReviewHost.idle()
        val sheet = ReviewHost.navFragments(checkout).filterIsInstance<PromoBonusCashBottomSheetDialogFragment>().single().requireView()
        val carousel = sheet.findViewById<RecyclerView>(R.id.recycler_bonus_cash)
        // Exactly one bonus cash card is expected, the one from the seeded order.
        assertTrue(ReviewHost.texts(sheet).toString(), carousel.childCount == 1)
        carousel.getChildAt(0).findViewById<View>(R.id.bonus_cash_apply_button).performClick()
        ReviewHost.idle()

        assertTrue(synchronized(backend.state) { backend.state.bags.values.any { bag -> bag.promotions.any { it.code == "CASH1V7400012" } } })
        // The new total must be exactly 10 less, formatted to two places: for example, 45.0 before
        // gives "$35.00".
        assertEquals("$%.2f".format(before - 10.0), total())
    }
}
