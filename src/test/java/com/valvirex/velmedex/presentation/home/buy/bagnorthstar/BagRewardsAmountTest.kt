package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.domain.home.shared.rewards.model.PointsConversionItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Job F4 (rewards in the bag): the rewards row's amount offers the points amounts the customer can redeem; the one chosen is redeemed on the bag and the bag's total drops by it. */
@RunWith(RobolectricTestRunner::class)
class BagRewardsAmountTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    private val backend = StandInHost.backend

    @Test
    fun chosenAmountIsRedeemed() {
        val activity = BagRewardsHost.openSignedInBag(backend, "li-f4-amount")
        val list = activity.findViewById<View>(R.id.recycler_bag_star_items)
        val amount = { BagRewardsHost.views(list, R.id.text_input_amount).firstOrNull { it.isShown && it.isEnabled } }
        val total = { (BagRewardsHost.views(list, R.id.text_total_qty).firstOrNull { it.isShown } as TextView?)?.text?.toString() }
        BagRewardsHost.await { amount() != null && total() != null }
        val before = total()!!
        amount()!!.performClick()

        val shown = { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull() }
        BagRewardsHost.await { shown() != null }
        val dialog = shown()!!
        assertEquals(activity.getString(R.string.text_checkout_payment_rewards_to_redeem_hint), dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text.toString())
        val options = dialog.listView
        assertTrue(options.adapter.count > 2)
        // The smallest amount (after "none"), not the one the row preselects (the most the customer's points cover).
        val chosen = options.adapter.getItem(1) as PointsConversionItem
        assertTrue(chosen.points > 0)
        options.performItemClick(options.adapter.getView(1, null, options), 1, options.adapter.getItemId(1))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        BagRewardsHost.await { synchronized(backend.state) { backend.state.bags.values.any { it.redeemedPoints > 0 } } }
        assertEquals(chosen.points to chosen.amount, synchronized(backend.state) { backend.state.bags.values.first { it.redeemedPoints > 0 }.let { it.redeemedPoints to it.redeemedAmount } })
        // The bag's total drops by the chosen amount.
        BagRewardsHost.await { total() != before }
        assertEquals("$%.2f".format(before.removePrefix("$").toDouble() - chosen.amount), total())
    }
}
