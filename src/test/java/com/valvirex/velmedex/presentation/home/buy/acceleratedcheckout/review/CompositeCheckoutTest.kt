/*
 * Runs the review against the composite checkout services, which are switched on for the class by
 * a feature flag and an experiment. The long test goes through opening the draft order, Express
 * shipping, a promo code, redeeming points and placing the order. After each step it compares the
 * review's total with a BagTotals recomputed from the backend bag, formatted as "$%.2f". The
 * second test binds a shipping view holder directly, outside any activity, to check what happens
 * when the holder is reused. The private helpers read the total item and the text of the Compose
 * confirmation.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import backend.BagLine
import backend.BagTotals
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.databinding.ItemReviewShippingAcceleratedBinding
import com.valvirex.velmedex.di.DataSourcesInjection
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutGroup
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem.RewardAcceleratedItem.RewardAcceleratedActiveItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.viewholder.promos.PromosViewHolder
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.viewholder.shipping.ShippingProductDetailsViewHolder
import com.valvirex.velmedex.presentation.home.buy.checkout.CheckoutSharedViewModel
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.NewOrderConfirmationFragment
import com.valvirex.velmedex.presentation.home.buy.common.viewholder.RewardsViewHolder
import com.valvirex.velmedex.presentation.home.buy.rewards.PromoBonusCashBottomSheetDialogFragment
import com.valvirex.velmedex.presentation.home.buy.tallavan.TallaVanActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs G1, G3, G12 (composite checkout): with the composite services switched on, the review opens the draft order with the bag's lines (a gift card at its amount) and totals, Express shipping, a promo code and reward points go on it, placing the order makes it from the bag at those and the confirmation shows it. */
@RunWith(RobolectricTestRunner::class)
class CompositeCheckoutTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun switchCompositeOn() {
            val state = StandInHost.backend.state
            synchronized(state.featureFlags) { state.featureFlags += "enable_composite_checkout_services" }
            // Registers both variations of the experiment with the backend; the test below forces
            // the enabled one.
            synchronized(state.experiments) { state.experiments["composite_ab_test"] = listOf("disable_composite_api", "enable_composite_api") }
        }
    }

    @Test
    fun draftOrderTakesShippingPromoCodeAndPointsAndIsPlaced() {
        // Forces this run into the composite variation, so the review goes through the draft-order
        // calls.
        VelmedexApp.getInstance().appContainer.featureFlagService.setOptimizelyForcedVariation("composite_ab_test", "enable_composite_api")
        val backend = StandInHost.backend
        val customer = backend.data.customer
        // A product with no sale price and more than two in stock, so two units can be ordered.
        val product = backend.data.products.first { it.salePrice == null && it.skus.any { sku -> sku.stock > 2 } }
        val sku = product.skus.first { it.stock > 2 }
        // Only a promotion with a code and a positive percent off, so applying it must lower the
        // total, as checked after the promo is applied.
        val promotion = backend.data.promotions.first { it.code != null && it.percentOff > 0 }
        // 450 points to spend (expired brand cash the customer converted).
        synchronized(backend.state) { backend.state.convertedCash[customer.id to "pts-composite"] = 450 }
        // A $250 gift card in the bag too, its line priced at its amount.
        val giftCard = backend.data.products.first { it.giftCard }.skus.last()
        // The gift card goes into the bag before the review opens, so the draft order carries it
        // as the first line, ahead of the sku that openReview adds.
        synchronized(backend.state) { backend.state.bag("customer:${customer.id}").lines += BagLine("li-gift", giftCard, 1) }
        val checkout = ReviewHost.openReview(sku, 2)
        val lines = ViewModelProvider(checkout)[CheckoutSharedViewModel::class.java].checkout.value!!.cartItems!!
        // Line totals in bag order: the gift card at 250.0, then the product at quantity times
        // price; an effectivePrice of 20.0 would give 40.0.
        assertEquals(listOf(250.0, product.effectivePrice * 2), lines.map { it.totalPrice })

        // The review is the composite draft order's: its id is kept for the later calls.
        val draftOrderId = runBlocking { DataSourcesInjection.compositeOrderDataStore.getDraftOrderId() }
        // The id kept in the data store must start with "do-"; orEmpty() keeps a null id from
        // throwing and shows it as empty in the failure message.
        assertTrue(draftOrderId.orEmpty(), draftOrderId.orEmpty().startsWith("do-"))
        // The same two lines are rebuilt for the expected totals; their "x" ids don't affect the
        // sums. A total of 123.4 formats as "$123.40".
        val before = BagTotals(backend.data, listOf(BagLine("x", giftCard, 1), BagLine("x", sku, 2)))
        assertEquals("$%.2f".format(before.total), total(checkout))
        // The bag object is kept, and its later reads under the lock rely on the backend updating
        // this same instance.
        val bag = synchronized(backend.state) { backend.state.bag("customer:${customer.id}") }
        // Express's flat price instead of the bag's standard shipping.
        val byExpress = { totals: BagTotals -> totals.total - totals.shipping + 15.0 }

        // Scrolls the shipping row into view so it is laid out before ReviewHost.row looks it up.
        ReviewHost.list(checkout).scrollToPosition(ReviewHost.items(checkout).indexOfFirst { it is MelteNexItem.ShippingProductDetailsAcceleratedItem })
        ReviewHost.idle()
        val methods = ReviewHost.row(checkout, ShippingProductDetailsViewHolder::class.java).findViewById<RecyclerView>(R.id.recycler_shipping_methods)
        // single() fails if no method row, or more than one, mentions express.
        val express = (0 until methods.childCount).map { methods.getChildAt(it) }.single { row -> ReviewHost.texts(row).any { it.contains("express", ignoreCase = true) } }
        // The row reads the speed's delivery time beside its name.
        assertTrue(ReviewHost.texts(express).toString(), "2-day delivery · express" in ReviewHost.texts(express))
        express.performClick()
        ReviewHost.idle()
        // The click must have reached the backend, whose bag now names the express method.
        assertEquals("express", synchronized(backend.state) { bag.shippingMethodId })
        assertEquals("$%.2f".format(byExpress(before)), total(checkout))

        ReviewHost.list(checkout).scrollToPosition(ReviewHost.items(checkout).indexOfFirst { it is MelteNexItem.PromoAcceleratedItem })
        ReviewHost.idle()
        ReviewHost.row(checkout, PromosViewHolder::class.java).findViewById<View>(R.id.button_add_or_edit).performClick()
        ReviewHost.idle()
        val sheet = ReviewHost.navFragments(checkout).filterIsInstance<PromoBonusCashBottomSheetDialogFragment>().single()
        sheet.requireView().findViewById<TextView>(R.id.promo_code_text_field_edit_text).text = promotion.code
        sheet.requireView().findViewById<View>(R.id.bonus_cash_apply_button).performClick()
        ReviewHost.idle()
        assertTrue(synchronized(backend.state) { bag.promotions.any { it.code == promotion.code } })
        // Recomputed from the bag's current lines and promotions, then moved to Express pricing as
        // before.
        val discounted = synchronized(backend.state) { byExpress(BagTotals(backend.data, bag.lines, bag.promotions)) }
        assertTrue(discounted < byExpress(before))
        assertEquals("$%.2f".format(discounted), total(checkout))
        // Dismisses the promo sheet so it doesn't stay over the review while the rewards row is
        // used.
        sheet.dismiss()
        ReviewHost.idle()

        val rewards = ReviewHost.items(checkout).filterIsInstance<RewardAcceleratedActiveItem>().single()
        ReviewHost.list(checkout).scrollToPosition(ReviewHost.items(checkout).indexOf(rewards))
        ReviewHost.idle()
        // The box is marked pressed before the click, as it would be for a user's tap.
        ReviewHost.row(checkout, RewardsViewHolder::class.java).findViewById<CheckBox>(R.id.checkbox_redeem_my_rewards).apply { isPressed = true; performClick() }
        ReviewHost.idle()
        // The points and amount the rewards item offers are what the bag must record as redeemed.
        val redeemed = rewards.preselection
        assertTrue(synchronized(backend.state) { bag.redeemedPoints == redeemed.points && bag.redeemedAmount == redeemed.amount })
        // Redemption comes off the discounted total; 80.00 less 4.50 shows as "$75.50".
        assertEquals("$%.2f".format(discounted - redeemed.amount), total(checkout))

        ReviewHost.review(checkout).requireView().findViewById<TextView>(R.id.button_review_place_order).performClick()
        ReviewHost.idle()
        // The last stored order is the one just placed.
        val order = synchronized(backend.state) { backend.state.orders.last() }
        assertEquals(customer.id, order.customerId)
        assertEquals(listOf(giftCard.id to 1, sku.id to 2), order.lines.map { it.sku.id to it.quantity })
        assertEquals(discounted - redeemed.amount, order.total, 0.001)
        assertEquals(redeemed.points, order.redeemedPoints)
        assertEquals(15.0, order.shipping, 0.001)
        // Placing the order empties the bag and clears the stored draft-order id.
        assertTrue(synchronized(backend.state) { bag.lines.isEmpty() })
        assertEquals("", runBlocking { DataSourcesInjection.compositeOrderDataStore.getDraftOrderId() }.orEmpty())

        val confirmation = ReviewHost.navFragments(checkout).filterIsInstance<NewOrderConfirmationFragment>().single()
        // The confirmation is drawn with Compose, so its text is read from the semantics tree
        // under the fragment's view.
        val texts = texts(composeRoot(confirmation.requireView())!!.semanticsOwner.unmergedRootSemanticsNode)
        assertTrue(texts.toString(), texts.any { order.id in it })
    }

    @Test
    fun aRecycledShippingRowAskingForAnAddressShowsNoMethods() {
        val context = VelmedexApp.getInstance()
        // Built straight from an inflated binding with a no-op listener, with no activity or
        // review list.
        val holder = ShippingProductDetailsViewHolder(ItemReviewShippingAcceleratedBinding.inflate(LayoutInflater.from(context), FrameLayout(context), false)) { _, _ -> }
        // Each method uses its id for every text field, and only "standard" is marked selected.
        val method = { id: String -> MelteNexItem.ShippingAcceleratedItem.ShipmentMethodAcceleratedItem(id, id, "$0.00", id, name = id, selected = id == "standard") }
        val shipment = { group: String, askForAddress: Boolean ->
            MelteNexItem.ShippingProductDetailsAcceleratedItem(CheckoutGroup("SHIP", group, null, null, null, null, null), emptyList(),
                listOf(method("standard"), method("express")), 1, "1 item", askForAddress)
        }
        // The first bind, for a shipment that has an address, lists both methods.
        holder.bind(shipment("g1", false))
        ReviewHost.idle()
        val methods = holder.itemView.findViewById<RecyclerView>(R.id.recycler_shipping_methods)
        assertEquals(2, methods.adapter!!.itemCount)
        // The holder reused for a shipment that waits for an address shows the prompt and none of
        // the last shipment's methods.
        holder.bind(shipment("g2", true))
        ReviewHost.idle()
        assertEquals(View.VISIBLE, holder.itemView.findViewById<View>(R.id.tv_add_address_for_shipping_options_msg).visibility)
        // The reused holder's method list must now be empty, not left with the previous shipment's
        // two rows.
        assertEquals(0, methods.adapter!!.itemCount)
    }

    /**
     * The one order-total item's formatted cost; single() fails if there is none or more than one.
     */
    private fun total(checkout: TallaVanActivity): String =
        ReviewHost.items(checkout).filterIsInstance<MelteNexItem.OrderTotalWithSavingsBreakdownAcceleratedItem>().single().totalCost

    /**
     * Depth-first search that returns the first ViewRootForTest at or below the view, or null if
     * there is none.
     */
    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    /**
     * Pre-order walk of the unmerged semantics tree: the node's own text values, then each
     * child's.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
