package com.valvirex.velmedex.presentation.home.buy.rewards

import android.widget.CheckBox
import android.widget.TextView
import app.result.Success
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.ReviewHost
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem.RewardAcceleratedItem.RewardAcceleratedActiveItem
import com.valvirex.velmedex.presentation.home.buy.common.viewholder.RewardsViewHolder
import com.valvirex.velmedex.presentation.home.buy.tallavan.TallaVanActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Job G12 (points): a customer with points redeems them at the review through the rewards row; the points go on the checkout at the backend and the review's total drops by their amount; unticking the row takes them off; the order placed with them is charged less and they leave the customer's points. */
@RunWith(RobolectricTestRunner::class)
class CheckoutPointsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    @Test
    fun pointsRedeemedAtTheReviewLowerTheTotal() {
        val backend = StandInHost.backend
        val product = backend.data.products.first { it.salePrice == null && it.price >= 20 && it.skus.any { sku -> sku.stock > 0 } }
        // 450 points to spend (expired brand cash the customer converted).
        synchronized(backend.state) { backend.state.convertedCash[backend.data.customer.id to "pts-test"] = 450 }
        val checkout = ReviewHost.openReview(product.skus.first { it.stock > 0 }, 1)
        val before = total(checkout)
        val rewards = ReviewHost.items(checkout).filterIsInstance<RewardAcceleratedActiveItem>().single()
        assertTrue(rewards.isRedeemSelectorEnabled)
        val chosen = rewards.preselection

        ReviewHost.list(checkout).scrollToPosition(ReviewHost.items(checkout).indexOf(rewards))
        ReviewHost.idle()
        val redeem = ReviewHost.row(checkout, RewardsViewHolder::class.java).findViewById<CheckBox>(R.id.checkbox_redeem_my_rewards)
        redeem.isPressed = true
        redeem.performClick()
        ReviewHost.idle()

        assertEquals(400, chosen.points)
        assertTrue(synchronized(backend.state) { backend.state.bags.values.any { it.redeemedPoints == chosen.points && it.redeemedAmount == chosen.amount } })
        assertEquals("$%.2f".format(before.removePrefix("$").toDouble() - chosen.amount), total(checkout))
        assertTrue(ReviewHost.items(checkout).filterIsInstance<RewardAcceleratedActiveItem>().single().arePointsApplied)

        // Unticking the row takes the points off the checkout again.
        val applied = ReviewHost.row(checkout, RewardsViewHolder::class.java).findViewById<CheckBox>(R.id.checkbox_redeem_my_rewards)
        applied.isPressed = true
        applied.performClick()
        ReviewHost.idle()
        assertTrue(synchronized(backend.state) { backend.state.bags.values.all { it.redeemedPoints == 0 } })
        assertEquals(before, total(checkout))

        // Ticked again, the points go on the order placed: its total is charged less their amount, and the wallet's balance
        // drops by them (less what the order itself earns, a point a dollar spent), and they leave the bag.
        ReviewHost.row(checkout, RewardsViewHolder::class.java).findViewById<CheckBox>(R.id.checkbox_redeem_my_rewards).apply { isPressed = true; performClick() }
        ReviewHost.idle()
        val spent = { synchronized(backend.state) { backend.state.orders.filter { it.customerId == backend.data.customer.id }.sumOf { it.total } }.toInt() }
        val points = { runBlocking { (VelmedexApp.getInstance().appContainer.walletUseCase.getWalletInformation() as Success).value.mtl.points.activePoints } }
        val (pointsBefore, spentBefore) = points() to spent()
        ReviewHost.review(checkout).requireView().findViewById<TextView>(R.id.button_review_place_order).performClick()
        ReviewHost.idle()
        val order = synchronized(backend.state) { backend.state.orders.last() }
        assertEquals(before.removePrefix("$").toDouble() - chosen.amount, order.total, 0.001)
        assertEquals(pointsBefore - chosen.points + (spent() - spentBefore), points())
        assertTrue(synchronized(backend.state) { backend.state.bags.values.all { it.redeemedPoints == 0 && it.redeemedAmount == 0.0 } })
    }

    /** G12 (points): the row offers the tiers the bag was given; points spent since then leave fewer than it asks, the backend refuses and the review shows the app's error, the total unchanged. */
    @Test
    fun pointsOverTheBalanceAreRefused() {
        val backend = StandInHost.backend
        val product = backend.data.products.first { it.salePrice == null && it.price >= 20 && it.skus.any { sku -> sku.stock > 0 } }
        val key = backend.data.customer.id to "pts-test"
        synchronized(backend.state) { backend.state.convertedCash[key] = 450 }
        val checkout = ReviewHost.openReview(product.skus.first { it.stock > 0 }, 1)
        val before = total(checkout)
        val rewards = ReviewHost.items(checkout).filterIsInstance<RewardAcceleratedActiveItem>().single()
        assertEquals(400, rewards.preselection.points)
        // Spent elsewhere after the review listed its tiers.
        synchronized(backend.state) { backend.state.convertedCash[key] = 250 }

        ReviewHost.list(checkout).scrollToPosition(ReviewHost.items(checkout).indexOf(rewards))
        ReviewHost.idle()
        val redeem = ReviewHost.row(checkout, RewardsViewHolder::class.java).findViewById<CheckBox>(R.id.checkbox_redeem_my_rewards)
        redeem.isPressed = true
        redeem.performClick()
        ReviewHost.idle()

        assertTrue(synchronized(backend.state) { backend.state.bags.values.all { it.redeemedPoints == 0 } })
        assertEquals(checkout.getString(R.string.text_checkout_payment_redeeming_points_error), ShadowToast.getTextOfLatestToast())
        assertEquals(before, total(checkout))
    }

    private fun total(checkout: TallaVanActivity): String =
        ReviewHost.items(checkout).filterIsInstance<MelteNexItem.OrderTotalWithSavingsBreakdownAcceleratedItem>().single().totalCost
}
