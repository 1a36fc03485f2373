/*
 * Drives the accelerated checkout review with the collapsed shipping section forced on, and checks
 * that picking Express from the edit sheet reaches both the backend and the review. The class
 * setup registers the experiment's two variations at the backend. The test forces the challenger
 * variation, opens the review for one in-stock SKU, clicks edit on the collapsed shipping row,
 * finds the Express row in the sheet's chooser list and clicks it. It then reads the customer's
 * bag under the backend state's lock, and checks the rebuilt review items against a total
 * recomputed with BagTotals.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.shipping

import androidx.recyclerview.widget.RecyclerView
import backend.BagTotals
import backend.BagLine
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.ReviewHost
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.viewholder.shipping.ShippingProductDetailsCollapsedViewHolder
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.ChooserListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job G5: in the review's collapsed shipping section (the speed and its price), edit opens the shipping speed sheet (each speed's price); picking Express sends it to the checkout, and the review shows Express (in its totals too, by name) and the total with its price. */
@RunWith(RobolectricTestRunner::class)
class EditShippingMethodTest {

    /**
     * The experiments map is shared backend state, so it is written under its own lock; the
     * variation the test forces must match one of these names exactly.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun runExperiment() {
            val experiments = StandInHost.backend.state.experiments
            synchronized(experiments) {
                experiments["collapse_shipping_section_in_checkout"] = listOf("control_expanded_shipping_section", "challenger_collapsed_shipping_section")
            }
        }
    }

    @Test
    fun pickedShippingMethodReachesTheReview() {
        // Forcing the challenger variation makes the review render
        // ShippingProductDetailsCollapsedViewHolder; without it, the row lookup below finds no
        // collapsed row.
        VelmedexApp.getInstance().appContainer.featureFlagService
            .setOptimizelyForcedVariation("collapse_shipping_section_in_checkout", "challenger_collapsed_shipping_section")
        val backend = StandInHost.backend
        val sku = backend.data.products.flatMap { it.skus }.first { it.stock > 0 }
        val checkout = ReviewHost.openReview(sku, 1)
        // Computes totals for the same single line with the bag's default shipping, then swaps
        // that shipping for Express's 15.0. For example, a total of 64.99 with 5.00 shipping is
        // expected to become "$74.99".
        val standard = BagTotals(backend.data, listOf(BagLine("x", sku, 1)))
        val expressTotal = "$%.2f".format(standard.total - standard.shipping + 15.0)

        // Every click is followed by idle(), so that navigation posted to the main looper has
        // finished before the next lookup.
        ReviewHost.row(checkout, ShippingProductDetailsCollapsedViewHolder::class.java).findViewById<android.view.View>(R.id.button_edit).performClick()
        ReviewHost.idle()
        // single() fails the test if the sheet is not open, or if it is open twice.
        val sheet = ReviewHost.navFragments(checkout).filterIsInstance<EditShippingMethodBottomSheetDialogFragment>().single()
        val methods = sheet.childFragmentManager.fragments.filterIsInstance<ChooserListFragment>().single().requireView() as RecyclerView
        // Rows are matched by their text, so the list's order is not assumed; single() also
        // requires exactly one laid-out row mentioning Express.
        val express = (0 until methods.childCount).map { methods.getChildAt(it) }.single { row -> ReviewHost.texts(row).any { it.contains("Express") } }
        assertTrue(ReviewHost.texts(express).toString(), "$15.00" in ReviewHost.texts(express))
        express.performClick()
        ReviewHost.idle()

        // The bag is keyed by "customer:" followed by the customer id.
        val bag = synchronized(backend.state) { backend.state.bag("customer:${backend.data.customer.id}") }
        assertEquals("express", bag.shippingMethodId)
        // Picking a speed must also dismiss the sheet.
        assertTrue(ReviewHost.navFragments(checkout).none { it is EditShippingMethodBottomSheetDialogFragment })
        val items = ReviewHost.items(checkout)
        val shipping = items.filterIsInstance<MelteNexItem.ShippingProductDetailsCollapsedAcceleratedItem>().single()
        // The collapsed row joins the delivery time, the speed's name and its price with " · ".
        assertEquals("2-day delivery · Express · $15.00", shipping.selectedShippingMethodText)
        val totals = items.filterIsInstance<MelteNexItem.OrderTotalWithSavingsBreakdownAcceleratedItem>().single()
        assertEquals(totals.toString(), "$15.00", totals.shippingCost)
        // The totals name the speed beside its price.
        assertTrue(totals.toString(), "express" in totals.shippingOption.orEmpty().lowercase())
        // The grand total must reflect the new price, not only the shipping line.
        assertEquals(totals.toString(), expressTotal, totals.totalCost)
    }
}
