package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import backend.Donation
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.presentation.error.ErrorFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job F4 (rewards in the bag): ticking the bag's rewards row redeems the customer's points on the bag, and the bag's summary shows them and a total less their amount; unticking takes them off again. With the points given away meanwhile, ticking is refused and the error screen shows. */
@RunWith(RobolectricTestRunner::class)
class BagRedeemPointsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    private val backend = StandInHost.backend

    @Test
    fun redeemingPointsInTheBagLowersItsTotal() {
        val activity = BagRewardsHost.openSignedInBag(backend, "li-k2-redeem")
        val list = activity.findViewById<View>(R.id.recycler_bag_star_items)
        val shown = { id: Int -> BagRewardsHost.views(list, id).firstOrNull { it.isShown } }
        val total = { (shown(R.id.text_total_qty) as TextView?)?.text?.toString() }
        BagRewardsHost.await { shown(R.id.checkbox_redeem_my_rewards)?.isEnabled == true && total() != null }
        val before = total()!!
        val rewards = { (shown(R.id.text_rewards_qty) as TextView?)?.text?.toString() }
        val rewardsBefore = rewards()

        (shown(R.id.checkbox_redeem_my_rewards) as CheckBox).apply { isPressed = true; performClick() }
        BagRewardsHost.await { total() != before }
        val (points, amount) = synchronized(backend.state) { backend.state.bags.values.first { it.redeemedPoints > 0 }.let { it.redeemedPoints to it.redeemedAmount } }
        assertEquals(400, points)
        assertEquals("$%.2f".format(before.removePrefix("$").toDouble() - amount), total())
        assertTrue(rewards().toString(), "%.2f".format(amount) in rewards().orEmpty())
        assertTrue((shown(R.id.checkbox_redeem_my_rewards) as CheckBox).isChecked)

        (shown(R.id.checkbox_redeem_my_rewards) as CheckBox).apply { isPressed = true; performClick() }
        BagRewardsHost.await { total() == before && rewards() == rewardsBefore }
        assertTrue(synchronized(backend.state) { backend.state.bags.values.all { it.redeemedPoints == 0 } })

        // The points go to a charity meanwhile: ticking again is refused and the error screen shows; with the donation
        // gone, its refresh redeems them.
        synchronized(backend.state) { backend.state.donations += Donation("don-f4", backend.data.customer.id, "charity", 450, 4) }
        (shown(R.id.checkbox_redeem_my_rewards) as CheckBox).apply { isPressed = true; performClick() }
        val error = { activity.supportFragmentManager.findFragmentById(R.id.error_container) as ErrorFragment? }
        BagRewardsHost.await { error()?.view?.isShown == true }
        assertEquals(before, total())
        synchronized(backend.state) { backend.state.donations.removeAll { it.id == "don-f4" } }
        error()!!.requireView().findViewById<View>(R.id.button_refresh).performClick()
        BagRewardsHost.await { total() != before }
        assertEquals(400, synchronized(backend.state) { backend.state.bags.values.maxOf { it.redeemedPoints } })
    }
}
