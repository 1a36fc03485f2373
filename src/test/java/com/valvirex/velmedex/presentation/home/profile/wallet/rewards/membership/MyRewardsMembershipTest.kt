/*
 * Checks the my rewards membership link and the membership page built from the customer's spend.
 * Signed out, the link ends on the wallet; signed in with revoked grants, it ends on the wallet's
 * retry button, which loads the wallet once a new token exists. The test then opens rewards from
 * the wallet's row, polls the membership page's list and checks the tier tracker, the spend row,
 * the benefits and the text the spend row shows.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership

import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.result.Success
import backend.BagLine
import backend.Order
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.profile.wallet.ACTION_VIEW_REWARDS
import com.valvirex.velmedex.presentation.home.profile.wallet.WalletFragment
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.MyRewardsContainerFragment
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.model.MembershipItem
import com.valvirex.velmedex.presentation.utils.BrandManager
import java.time.Instant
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

/** Job K4: the wallet's rewards row opens my rewards on the membership card, whose tier tracker shows what the customer's orders spent; the my rewards link, its wallet refused, hands over to the wallet's error state. */
@RunWith(RobolectricTestRunner::class)
class MyRewardsMembershipTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    private val backend = StandInHost.backend

    private fun idle() { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }

    private fun HomeActivity.screen(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment

    @Test
    fun rewardsRowShowsTheMembershipTierTrackerOfTheCustomersSpend() {
        // Signed out, the my rewards link has no wallet to show: the wallet's signed-out state takes its place.
        val link = Uri.parse("${BrandManager.INSTANCE.currentBrand.deepLinkScheme}://wallet/rewards/membership")
        // Built before this test signs anyone in, so the deep link meets a signed-out app.
        val guest = Robolectric.buildActivity(HomeActivity::class.java).setup()
        idle()
        guest.get().handleDeepLinkUri(link)
        // Polls up to 200 rounds for the wallet to become the shown screen.
        for (attempt in 0 until 200) { idle(); if (guest.get().screen() is WalletFragment) break }
        // The shown screen's description is the failure message, so a wrong screen is named.
        assertTrue(guest.get().screen().toString(), guest.get().screen() is WalletFragment)
        // Torn down so the guest activity doesn't remain alongside the signed-in one built below.
        guest.pause().stop().destroy()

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
        val sku = backend.data.products.first().skus.first()
        // Ids 1V7500000 and 1V7500001; the totals add up to 195.50.
        val orders = listOf(120.0, 75.5).mapIndexed { index, total ->
            Order("1V750000$index", "owner", customer.id, listOf(BagLine("line", sku, 1)), total, 0.0, total, Instant.now().toString())
        }
        // Orders go in under the lock on backend.state.
        synchronized(backend.state) { backend.state.orders += orders }

        // The customer's sign-in revoked: the my rewards link can't load the wallet; the wallet shows its error state instead.
        synchronized(backend.state) { backend.state.grants.values.filter { it.customerId == customer.id } }.forEach { backend.state.revoke(it.accessToken) }
        // Built after the grants are revoked, so the wallet's first load fails.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.handleDeepLinkUri(link)
        // Looked up again on each call, since the wallet's view may not exist yet or may be
        // replaced; null until it is there.
        val retry = { (home.screen() as? WalletFragment)?.view?.findViewById<View>(R.id.button_resiliency) }
        // isShown is true only when the button and every ancestor are visible and attached.
        for (attempt in 0 until 200) { idle(); if (retry()?.isShown == true) break }
        assertTrue(home.screen().toString(), retry()?.isShown == true)
        // Signed in again, its retry loads the wallet.
        runBlocking { VelmedexApp.getInstance().appContainer.authenticationServiceManager.getAccessToken(customer.email, customer.password, emptyMap()).first() }
        // Pressed only after the new token above, so the reload runs signed in.
        retry()!!.performClick()
        for (attempt in 0 until 200) {
            idle()
            // Null at any step counts as 0; stops once the wallet lists more than three rows.
            if ((home.screen() as? WalletFragment)?.view?.findViewById<RecyclerView>(R.id.recycler)?.adapter?.itemCount ?: 0 > 3) break
        }
        (home.screen() as WalletFragment).onItemClick(ACTION_VIEW_REWARDS, null)

        var items = emptyList<MembershipItem>()
        for (attempt in 0 until 200) {
            idle()
            // continue skips rounds until the rewards container is the shown screen and has
            // created its membership page.
            val rewards = home.screen() as? MyRewardsContainerFragment ?: continue
            val page = rewards.childFragmentManager.fragments.filterIsInstance<MyRewardsMembershipFragment>().firstOrNull() ?: continue
            items = page.adapter.currentList
            // Stops at the first non-empty list; later rebuilds aren't waited for.
            if (items.isNotEmpty()) break
        }
        val pager = (home.screen() as MyRewardsContainerFragment).requireView().findViewById<ViewPager2>(R.id.view_pager_my_rewards)
        // Opened from the wallet's rewards row, the container's pager shows page 0, the membership
        // page.
        assertEquals(0, pager.currentItem)
        // $195.50 spent: a Core member on the way to Enthusiast.
        val tracker = items.filterIsInstance<MembershipItem.TierTrackerUiItem>().single()
        assertEquals("CORE", tracker.status)
        // The $ is escaped and the remaining amount may be any digits with commas, so only the
        // wording and the target tier are pinned, in any case.
        assertTrue(tracker.messageTier.toString(), tracker.messageTier.toString().matches(Regex("Spend \\$[0-9,]+ more to unlock enthusiast benefits.", RegexOption.IGNORE_CASE)))
        val spend = items.filterIsInstance<MembershipItem.TrackingEnthusiastItem>().single()
        // 195.50 spent shows as 195 on the progress bar.
        assertEquals(195, spend.progressBarSpent.currentValue)
        assertTrue(spend.valuesSpendText, spend.valuesSpendText.contains("195"))
        assertTrue(items.toString(), items.any { it is MembershipItem.FeaturedBenefitsItem })
        // The spend row as the page shows it.
        val page = (home.screen() as MyRewardsContainerFragment).childFragmentManager.fragments
            .filterIsInstance<MyRewardsMembershipFragment>().single()
        val recycler = page.requireView().findViewById<RecyclerView>(R.id.recycler)
        // The row's adapter position is the spend item's index in the list; the !! needs that view
        // holder bound.
        val row = recycler.findViewHolderForAdapterPosition(items.indexOf(spend))!!.itemView
        // The text bound on screen must equal the model's text.
        assertEquals(spend.valuesSpendText, row.findViewById<TextView>(R.id.text_tier_value).text.toString())
    }
}
