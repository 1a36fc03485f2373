/*
 * Checks the earn and redeem page's offers and its points donation row against orders, offers and
 * grants changed straight in the backend's state. After sign-in, one order and two offers are
 * added and the earn-redeem link is opened; the test waits for the donations item and checks the
 * balance and the one running offer. With grants revoked, the organisation row's tap must toast a
 * refusal; signed in again, it opens a dialog of the backend's charities, then an amount is chosen
 * and applied. The test waits for the new balance and checks the toast, the row's text and the
 * backend's donation record.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem

import android.net.Uri
import android.os.Looper
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.result.Success
import backend.BagLine
import backend.MultiTenderOffer
import backend.Order
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.MyRewardsContainerFragment
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.model.MyRewardsEarnAndRedeemItem
import com.valvirex.velmedex.presentation.utils.BrandManager
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Job K2: my rewards' earn and redeem page lists the offers running and gives points to a charity: the customer picks an organisation from the backend's list (a refused list says why) and an amount, donates, and the page shows the points left. */
@RunWith(RobolectricTestRunner::class)
class MyRewardsDonationTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    /**
     * The same backend the companion started; its state is changed directly to set up each case.
     */
    private val backend = StandInHost.backend

    /**
     * Runs what is queued on the main looper, then gives other threads 25 ms to post before the
     * next check.
     */
    private fun idle() { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }

    private fun HomeActivity.screen(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment

    /**
     * The earn and redeem page among the container's child fragments; null until the container is
     * shown and has created it.
     */
    private fun HomeActivity.page(): MyRewardsEarnsAndRedeemFragment? =
        (screen() as? MyRewardsContainerFragment)?.childFragmentManager?.fragments
            ?.filterIsInstance<MyRewardsEarnsAndRedeemFragment>()?.firstOrNull()

    /**
     * The first donations item in the page's list, or null while the list has none.
     */
    private fun HomeActivity.donations(): MyRewardsEarnAndRedeemItem.DonationsItem? =
        page()?.adapter?.currentList.orEmpty().filterIsInstance<MyRewardsEarnAndRedeemItem.DonationsItem>().firstOrNull()

    /**
     * Requires the page to exist; the !! throws otherwise.
     */
    private fun HomeActivity.donationsRow(): android.view.View {
        val page = page()!!
        val recycler = page.requireView().findViewById<RecyclerView>(R.id.recycler)
        // Measuring, then laying out 1080 by 20000 pixels makes the list bind view holders far
        // down, so the donations row has one to find.
        recycler.measure(0, 0); recycler.layout(0, 0, 1080, 20000)
        // indexOf gives -1 if donations() is null, and then no holder is found and the !! throws.
        return recycler.findViewHolderForAdapterPosition(page.adapter.currentList.indexOf(donations()))!!.itemView
    }

    @Test
    fun listsRunningOffersAndDonatesPointsToTheChosenOrganisation() {
        val customer = backend.data.customer
        runBlocking {
            val container = VelmedexApp.getInstance().appContainer
            container.sessionServiceManager.getNewSession().first()
            val idToken = (container.authenticationServiceManager.getAccessToken(customer.email, customer.password, emptyMap()).first() as Success).value.second
            UseCasesInjection.accountUseCase.createAccount(
                Account(idToken.firstName, idToken.lastName, idToken.user_type, idToken.email, idToken.sub,
                    userLoggedStatus = AccountLoggedStatus.AuthenticatedStatus)
            )
        }
        // A $350 order earns 350 points.
        val sku = backend.data.products.first().skus.first()
        // One lock covers the order and both offers, so none of them appears to the backend alone.
        synchronized(backend.state) {
            // 350.0 in both amount positions, the source of the 350-point balance.
            backend.state.orders += Order("1V7710000", "owner", customer.id, listOf(BagLine("line", sku, 1)), 350.0, 0.0, 350.0, Instant.now().toString())
            val now = LocalDateTime.now(ZoneOffset.UTC)
            // Runs from a day ago to six days ahead, so it is current now.
            backend.state.multiTenderOffers += MultiTenderOffer("TWICE", "Double points", "Double points on denim", now.minusDays(1), now.plusDays(6))
            // Ended two days ago, so it shouldn't be listed.
            backend.state.multiTenderOffers += MultiTenderOffer("OVER", "Spring points", "Spring points", now.minusDays(30), now.minusDays(2))
        }

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.handleDeepLinkUri(Uri.parse("${BrandManager.INSTANCE.currentBrand.deepLinkScheme}://wallet/rewards/earn-redeem"))
        // Up to 300 rounds for the donations item to appear.
        for (attempt in 0 until 300) { idle(); if (home.donations() != null) break }
        assertEquals(350, home.donations()!!.pointsBalance)
        // Of the offers, the running one is under earn more, with the customer's code.
        val offer = home.page()!!.adapter.currentList.filterIsInstance<MyRewardsEarnAndRedeemItem.MultiTenderOfferItem>().single()
        assertEquals("Double points on denim", offer.description)
        // Only containment is checked, so text around the code doesn't matter.
        assertTrue(offer.promoCode.toString(), offer.promoCode.contains("TWICE10000001"))

        // The customer's sign-in revoked meanwhile: the organisation row shows the backend's refusal.
        val grants = synchronized(backend.state) { backend.state.grants.values.filter { it.customerId == customer.id } }
        // Every grant held by the customer is revoked, so the next request made with their token
        // is refused.
        grants.forEach { backend.state.revoke(it.accessToken) }
        home.donationsRow().findViewById<android.view.View>(R.id.container_select_organization).performClick()
        // The latest toast text stays null until some toast is shown, which ends the wait.
        for (attempt in 0 until 100) { idle(); if (ShadowToast.getTextOfLatestToast() != null) break }
        assertEquals("Sign in to donate your points.", ShadowToast.getTextOfLatestToast())
        // Signed in again, once the row takes taps again.
        runBlocking { VelmedexApp.getInstance().appContainer.authenticationServiceManager.getAccessToken(customer.email, customer.password, emptyMap()).first() }
        // idleFor advances the looper's clock by a second instead of sleeping, so work delayed up
        // to then runs now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // The organisation row lists the backend's organisations; the customer picks one.
        home.donationsRow().findViewById<android.view.View>(R.id.container_select_organization).performClick()
        // Waits up to 100 rounds for the latest dialog to be showing.
        for (attempt in 0 until 100) { idle(); if (ShadowDialog.getLatestDialog()?.isShowing == true) break }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val names = (0 until dialog.listView.adapter.count).map { dialog.listView.adapter.getItem(it).toString() }
        // Same names in the same order as the backend's charity list.
        assertEquals(backend.state.charities.map { it.name }, names)
        // Position 1 picks the second organisation; the name asserted below is the one expected
        // there.
        dialog.listView.performItemClick(null, 1, 1L)
        idle()
        // Looked up again after the pick, since the list may have rebound the row.
        val row = home.donationsRow()
        assertEquals("Books for Every Child", row.findViewById<TextView>(R.id.text_organization_name).text.toString())

        // 200 points of the amounts the points allow, then donate.
        val amount = home.donations()!!.amountsList.single { it.points == 200 }
        // false stops the text change from filtering and showing the dropdown.
        row.findViewById<AutoCompleteTextView>(R.id.auto_complete_donate_amount).setText(amount.label, false)
        row.findViewById<android.view.View>(R.id.button_apply).performClick()
        // 350 − 200 = 150, the balance that ends the wait.
        for (attempt in 0 until 300) { idle(); if (home.donations()?.pointsBalance == 150) break }

        assertEquals("You donated 200 points to Books for Every Child.", ShadowToast.getTextOfLatestToast())
        val balance = home.donationsRow().findViewById<TextView>(R.id.text_points_balance_value).text.toString()
        assertEquals("150 points", balance)
        // The backend holds one donation, to the chosen charity, recorded with amount 2 for the
        // 200 points.
        assertEquals(listOf("Books for Every Child" to 2), backend.state.donations.map { it.charity to it.amount })
    }
}
