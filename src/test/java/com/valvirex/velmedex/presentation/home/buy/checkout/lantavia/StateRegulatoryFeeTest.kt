/*
 * Opens the accelerated review through ReviewHost for one unit of an in-stock SKU shipped to "CO".
 * It checks the fee and total first on the review's totals item, then on the view holder drawn for
 * it. Tapping that row's info icon must open exactly one state regulatory fee sheet among the
 * navigation fragments. ReviewHost.idle runs after each action so the UI has settled before the
 * next lookup.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.lantavia

import android.view.View
import android.widget.TextView
import backend.BagLine
import backend.BagTotals
import com.valvirex.common.ui.view.BottomSheetDialogFragmentHeader
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.ReviewHost
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.viewholder.totals.OrderTotalWithSavingsBreakdownViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job G13: shipping to Colorado, the review's totals carry the state's retail delivery fee, and its info icon opens the state regulatory fee sheet. */
@RunWith(RobolectricTestRunner::class)
class StateRegulatoryFeeTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    @Test
    fun feeShowsAndItsIconOpensTheSheet() {
        val backend = StandInHost.backend
        // The first SKU with stock, across all products in catalogue order.
        val sku = backend.data.products.flatMap { it.skus }.first { it.stock > 0 }
        val checkout = ReviewHost.openReview(sku, 1, addressState = "CO")
        val totals = ReviewHost.items(checkout).filterIsInstance<MelteNexItem.OrderTotalWithSavingsBreakdownAcceleratedItem>().single()
        // The item's toString is the failure message, so a mismatch prints the whole item.
        assertEquals(totals.toString(), "$0.28", totals.lantaViaFee)
        // The expected total is the backend's own BagTotals for the same single line plus the fee,
        // to two decimals; a total of 40.00 would give "$40.28".
        assertEquals(totals.toString(), "$%.2f".format(BagTotals(backend.data, listOf(BagLine("x", sku, 1))).total + 0.28), totals.totalCost)

        val list = ReviewHost.list(checkout)
        // Scrolling to the item's index gets its view holder bound before row looks it up.
        list.scrollToPosition(ReviewHost.items(checkout).indexOf(totals))
        ReviewHost.idle()
        val row = ReviewHost.row(checkout, OrderTotalWithSavingsBreakdownViewHolder::class.java)
        assertEquals("$0.28", row.findViewById<TextView>(R.id.text_state_regulatory_fee_qty).text.toString())
        row.findViewById<View>(R.id.icon_state_regulatory_fee).performClick()
        ReviewHost.idle()

        // single() fails if no sheet or more than one is open.
        val sheet = ReviewHost.navFragments(checkout).filterIsInstance<LantaViaBottomSheetDialogFragment>().single()
        val header = sheet.requireView().findViewById<BottomSheetDialogFragmentHeader>(R.id.state_regulatory_header)
        // The title comes from the app's string resource, so the check follows the app's own text.
        val title = checkout.getString(R.string.text_my_bag_totals_state_regulatory_fee)
        assertTrue(ReviewHost.texts(header).toString(), title in ReviewHost.texts(header))
    }
}
