/*
 * Opens the review for a customer seeded with 450 in converted cash, scrolls the rewards row into
 * view and taps its info icon. It then checks two things: the checkout's nav controller has moved
 * to the rewards processing bottom sheet, and the text on the latest dialog includes the rewards
 * processing string.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import androidx.navigation.fragment.NavHostFragment
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem.RewardAcceleratedItem.RewardAcceleratedActiveItem
import com.valvirex.velmedex.presentation.home.buy.common.viewholder.RewardsViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Job G12 (rewards at checkout): a customer with points sees the review's rewards row; its info icon opens the rewards processing sheet. */
@RunWith(RobolectricTestRunner::class)
class ReviewRewardsInfoTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    @Test
    fun rewardsInfoIconOpensTheRewardsProcessingSheet() {
        val backend = StandInHost.backend
        val product = backend.data.products.first { it.salePrice == null && it.price >= 20 && it.skus.any { sku -> sku.stock > 0 } }
        // Seeded under its own label, apart from the amount test's entry.
        synchronized(backend.state) { backend.state.convertedCash[backend.data.customer.id to "pts-info"] = 450 }
        val checkout = ReviewHost.openReview(product.skus.first { it.stock > 0 }, 1)
        // single() throws unless exactly one active rewards item is in the list, so the row must
        // show in its active form.
        val rewards = ReviewHost.items(checkout).filterIsInstance<RewardAcceleratedActiveItem>().single()
        ReviewHost.list(checkout).scrollToPosition(ReviewHost.items(checkout).indexOf(rewards))
        ReviewHost.idle()

        ReviewHost.row(checkout, RewardsViewHolder::class.java).findViewById<android.view.View>(R.id.image_info_icon).performClick()
        ReviewHost.idle()

        // The cast throws if the container does not hold a NavHostFragment.
        val nav = (checkout.supportFragmentManager.findFragmentById(R.id.checkout_nav_host_fragment) as NavHostFragment).navController
        assertEquals(R.id.rewards_processing_bottom_sheet_dialog_fragment_dest, nav.currentDestination?.id)
        // The bottom sheet is a dialog, so its texts are read from the latest dialog's decor view
        // rather than from the activity.
        assertTrue(checkout.getString(R.string.text_rewards_processing) in ReviewHost.texts(ShadowDialog.getLatestDialog().window!!.decorView))
    }
}
