/*
 * Opens the signed-in bag, waits for the rewards row's info icon to be shown and taps the first
 * shown one. It then checks that navigation reached the rewards processing sheet destination with
 * a dialog showing, and that the dialog's shown text holds the rewards processing string.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import android.view.View
import androidx.navigation.findNavController
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Job F4 (rewards in the bag): a signed-in customer with points sees the bag's rewards row; its info icon opens the rewards processing sheet. */
@RunWith(RobolectricTestRunner::class)
class BagRewardsInfoTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    private val backend = StandInHost.backend

    @Test
    fun rewardsInfoIconOpensTheRewardsProcessingSheet() {
        val activity = BagRewardsHost.openSignedInBag(backend, "li-k2-info")
        val list = activity.findViewById<View>(R.id.recycler_bag_star_items)
        // The list can hold views that are not shown, so the wait and the tap consider only a
        // shown icon.
        BagRewardsHost.await { BagRewardsHost.views(list, R.id.image_info_icon).any { it.isShown } }
        BagRewardsHost.views(list, R.id.image_info_icon).first { it.isShown }.performClick()

        val nav = activity.findNavController(R.id.nav_host_fragment)
        BagRewardsHost.await { nav.currentDestination?.id == R.id.rewards_processing_bottom_sheet_dialog_fragment_dest && ShadowDialog.getLatestDialog()?.isShowing == true }
        // The text is checked in its own wait, after the dialog shows, reading only shown text in
        // the dialog's window.
        BagRewardsHost.await { activity.getString(R.string.text_rewards_processing) in BagRewardsHost.texts(ShadowDialog.getLatestDialog().window!!.decorView) }
    }
}
