/*
 * Checks that a points amount picked from the review's rewards row is redeemed. The customer gets
 * 450 in converted cash, and the review opens with one full-price product's SKU. The row's amount
 * field opens an AlertDialog listing PointsConversionItem options. After the second option is
 * picked and confirmed, the test asserts three things: a backend bag records its points and
 * amount, the row's points are marked applied, and the review total drops by that amount.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.domain.home.shared.rewards.model.PointsConversionItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem.RewardAcceleratedItem.RewardAcceleratedActiveItem
import com.valvirex.velmedex.presentation.home.buy.common.viewholder.RewardsViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Job G12 (points): at the review, the rewards row's amount offers the row's points amounts; the one chosen is redeemed on the checkout. */
@RunWith(RobolectricTestRunner::class)
class ReviewRewardsAmountTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    @Test
    fun chosenAmountIsRedeemed() {
        val backend = StandInHost.backend
        // first throws if no product in the seeded data has no sale price, a price of at least 20
        // and a SKU in stock.
        val product = backend.data.products.first { it.salePrice == null && it.price >= 20 && it.skus.any { sku -> sku.stock > 0 } }
        synchronized(backend.state) { backend.state.convertedCash[backend.data.customer.id to "pts-amount"] = 450 }
        val checkout = ReviewHost.openReview(product.skus.first { it.stock > 0 }, 1)
        // Re-reads the items on each call and parses the totals row's cost once the dollar sign is
        // dropped, so "$24.99" gives 24.99.
        val total = { ReviewHost.items(checkout).filterIsInstance<MelteNexItem.OrderTotalWithSavingsBreakdownAcceleratedItem>().single().totalCost.removePrefix("$").toDouble() }
        val before = total()
        val rewards = ReviewHost.items(checkout).filterIsInstance<RewardAcceleratedActiveItem>().single()
        ReviewHost.list(checkout).scrollToPosition(ReviewHost.items(checkout).indexOf(rewards))
        ReviewHost.idle()
        ReviewHost.row(checkout, RewardsViewHolder::class.java).findViewById<View>(R.id.text_input_amount).performClick()
        ReviewHost.idle()

        // last() takes the most recent AlertDialog shown.
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last()
        val options = dialog.listView
        // More than two options means at least one amount besides "none" and the preselected one.
        assertTrue(options.adapter.count > 2)
        // The smallest amount (after "none"), not the one the row preselects.
        val chosen = options.adapter.getItem(1) as PointsConversionItem
        assertTrue(chosen.points > 0 && chosen != rewards.preselection)
        // Clicking with the view built for position 1 selects it as a tap would; the positive
        // button then confirms it.
        options.performItemClick(options.adapter.getView(1, null, options), 1, options.adapter.getItemId(1))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ReviewHost.idle()

        // Every bag in the backend is checked, not only the one under the customer's key.
        assertTrue(synchronized(backend.state) { backend.state.bags.values.any { it.redeemedPoints == chosen.points && it.redeemedAmount == chosen.amount } })
        assertTrue(ReviewHost.items(checkout).filterIsInstance<RewardAcceleratedActiveItem>().single().arePointsApplied)
        // For example, a total of 30.00 before and a chosen amount of 5.0 must read 25.00, within
        // 0.001.
        assertEquals(before - chosen.amount, total(), 0.001)
    }
}
