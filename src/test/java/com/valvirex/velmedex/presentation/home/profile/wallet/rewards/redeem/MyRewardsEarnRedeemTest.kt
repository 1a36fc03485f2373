/*
 * Checks the earn and redeem page and the promo rewards screen reached from it, against orders
 * written into the backend's state. The first test opens the earn-redeem link while holding the
 * backend's state lock, checks my rewards stays, then checks the brand cash, its barcode, the
 * conversion of expired cash to points and two codes entered on promo rewards. The second opens
 * the points link, moves the pager to earn and redeem, goes to promo rewards and back, and checks
 * the page kept.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem

import android.net.Uri
import android.os.Looper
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
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactory.Companion.PromoRewardsScenario
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.MyRewardsContainerFragment
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.model.MyRewardsEarnAndRedeemItem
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

/** Job K2: the wallet/rewards/earn-redeem link opens my rewards on the earn and redeem page, which shows the customer's brand cash with its in-store code and converts their expired cash to points; its add-code row opens the promo rewards screen for an expired cash code, which shows the backend's refusal of a code that isn't the customer's. */
@RunWith(RobolectricTestRunner::class)
class MyRewardsEarnRedeemTest {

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

    @Test
    fun earnRedeemPageShowsBrandCashAndConvertsExpiredCash() {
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
        // A recent $120 order earns $20 of brand cash; a $60 order 40 days ago earned $10 that has expired.
        val sku = backend.data.products.first().skus.first()
        // Timestamps are one hour earlier than daysAgo: the first order is an hour old, the second
        // 40 days and an hour; ids are 1V7700000 and 1V7700001.
        val orders = listOf(120.0 to 0L, 60.0 to 40L).mapIndexed { index, (total, daysAgo) ->
            Order("1V770000$index", "owner", customer.id, listOf(BagLine("line", sku, 1)), total, 0.0, total,
                Instant.now().minusSeconds(86400L * daysAgo + 3600).toString())
        }
        synchronized(backend.state) { backend.state.orders += orders }

        // The link opens my rewards before the wallet has loaded (the backend answers once this block ends): my rewards stays.
        val home = synchronized(backend.state) {
            val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            idle()
            home.handleDeepLinkUri(Uri.parse("${BrandManager.INSTANCE.currentBrand.deepLinkScheme}://wallet/rewards/earn-redeem"))
            // Ten rounds, about a quarter second, for the navigation to settle.
            repeat(10) { idle() }
            assertTrue(home.screen().toString(), home.screen() is MyRewardsContainerFragment)
            home
        }
        var items = emptyList<Any>()
        for (attempt in 0 until 300) {
            idle()
            items = home.page()?.adapter?.currentList.orEmpty()
            // The expired cash item is what the test needs next, so its arrival ends the wait.
            if (items.any { it is MyRewardsEarnAndRedeemItem.ExpiredCashItem }) break
        }
        val pager = (home.screen() as MyRewardsContainerFragment).requireView().findViewById<ViewPager2>(R.id.view_pager_my_rewards)
        // The earn-redeem link selects page 2 of the container's pager.
        assertEquals(2, pager.currentItem)
        val reward = items.filterIsInstance<MyRewardsEarnAndRedeemItem.RewardItem>().single()
        assertTrue(reward.amountValue, reward.amountValue.contains("20"))
        val expired = items.filterIsInstance<MyRewardsEarnAndRedeemItem.ExpiredCashItem>().single()
        // The $10 of expired cash is offered as 1000 points.
        assertEquals(1000, expired.points)

        val page = home.page()!!
        val recycler = page.requireView().findViewById<RecyclerView>(R.id.recycler)
        // Measuring, then laying out 1080 by 20000 pixels makes the list bind view holders far
        // down the page.
        recycler.measure(0, 0); recycler.layout(0, 0, 1080, 20000)
        // The reward's code for the store: the barcode dialog with its code.
        recycler.findViewHolderForAdapterPosition(items.indexOf(reward))!!.itemView
            .findViewById<android.view.View>(R.id.button_code_action).performClick()
        idle()
        val dialog = home.supportFragmentManager.fragments.filterIsInstance<MyRewardsEarnsAndRedeemBarcodeDialogFragment>().single()
        val code = dialog.requireView().findViewById<android.widget.TextView>(R.id.text_code).text.toString()
        // CASH followed by the recent order's id, the code of its $20 of brand cash.
        assertTrue(code, code.contains("CASH1V7700000"))
        // Removed at once, so the later fragment lookups and clicks don't meet it.
        dialog.dismissNow()

        // The expired cash row's convert button, as the page shows it.
        val row = recycler.findViewHolderForAdapterPosition(items.indexOf(expired))!!.itemView
        row.findViewById<android.view.View>(R.id.button_convert_points).performClick()
        for (attempt in 0 until 300) {
            idle()
            items = home.page()?.adapter?.currentList.orEmpty()
            // The non-empty check keeps an empty list during a reload from ending the wait early.
            if (items.isNotEmpty() && items.none { it is MyRewardsEarnAndRedeemItem.ExpiredCashItem }) break
        }
        assertTrue(items.none { it is MyRewardsEarnAndRedeemItem.ExpiredCashItem })
        // 180 points from the orders and 1,000 from the converted cash.
        val points = items.filterIsInstance<MyRewardsEarnAndRedeemItem.LoyaltyRewardItem>().single()
        // 120 + 60 points from the orders plus 1,000 converted gives 1,180, shown with a comma.
        assertTrue(points.activePoints, points.activePoints.contains("1,180"))

        // The earnings' add-code row opens the promo rewards screen for an expired cash code.
        val addCode = items.indexOfFirst { it is MyRewardsEarnAndRedeemItem.ExpiredCashAddCodeActionItem }
        // Scrolling, then laying out again binds the add-code row's view holder before it is
        // looked up.
        recycler.scrollToPosition(addCode); recycler.measure(0, 0); recycler.layout(0, 0, 1080, 20000)
        recycler.findViewHolderForAdapterPosition(addCode)!!.itemView.performClick()
        for (attempt in 0 until 100) { idle(); if (home.screen() is PromoRewardsFragment) break }
        val promo = home.screen() as PromoRewardsFragment
        // The scenario comes from the fragment's navigation arguments.
        assertEquals(PromoRewardsScenario.PROMO_ADD_EXPIRED_CASH_CODE, PromoRewardsFragmentArgs.fromBundle(promo.requireArguments()).scenario)

        // A code that isn't the customer's brand cash: the screen shows the backend's refusal.
        promo.requireView().findViewById<android.widget.TextView>(R.id.promo_code_text_field_edit_text).text = "CASH1V7709999"
        // The code typed above matches no order of the customer.
        promo.requireView().findViewById<android.view.View>(R.id.button_enter).performClick()
        // Looked up once before the wait; only its text changes afterwards.
        val refusal = promo.requireView().findViewById<android.view.View>(R.id.dropdown_message_promo_codes).findViewById<android.widget.TextView>(R.id.message_text)
        // An empty text means no answer yet.
        for (attempt in 0 until 300) { idle(); if (refusal.text.isNotEmpty()) break }
        assertEquals("This code isn't one of your brand cash rewards.", refusal.text.toString())
        assertTrue(refusal.isShown)

        // An expired cash code typed there (a $60 order 45 days ago earned it) becomes points at the backend.
        val later = Order("1V7700009", "owner", customer.id, listOf(BagLine("line", sku, 1)), 60.0, 0.0, 60.0,
            Instant.now().minusSeconds(86400L * 45).toString())
        // Added only now, so this code exists at the backend only for the second entry.
        synchronized(backend.state) { backend.state.orders += later }
        promo.requireView().findViewById<android.widget.TextView>(R.id.promo_code_text_field_edit_text).text = "CASH1V7700009"
        promo.requireView().findViewById<android.view.View>(R.id.button_enter).performClick()
        // The backend's converted amount for this customer and code, read under the lock; null
        // until the conversion happens.
        val converted = { synchronized(backend.state) { backend.state.convertedCash[customer.id to "CASH1V7700009"] } }
        for (attempt in 0 until 300) { idle(); if (converted() != null) break }
        // 1000 points, the same rate as for the earlier expired $10.
        assertEquals(1000, converted())
    }

    @Test
    fun tabChosenByUserStaysAfterBackFromPromoRewards() {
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
        // This test adds no orders itself.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        // Opened on the points page, the user moves to earn and redeem.
        home.handleDeepLinkUri(Uri.parse("${BrandManager.INSTANCE.currentBrand.deepLinkScheme}://wallet/rewards/points"))
        // Looked up again on each call, since the container's view may not exist yet or may be
        // replaced; null until the container is shown.
        fun pager() = (home.screen() as? MyRewardsContainerFragment)?.view?.findViewById<ViewPager2>(R.id.view_pager_my_rewards)
        // A set adapter means the pager's pages exist and can be switched.
        for (attempt in 0 until 300) { idle(); if (pager()?.adapter != null) break }
        // false switches to page 2 without a smooth scroll.
        pager()!!.setCurrentItem(2, false)
        var items = emptyList<Any>()
        for (attempt in 0 until 300) {
            idle()
            items = home.page()?.adapter?.currentList.orEmpty()
            // Waits until the add-code row is listed, so its index below is valid.
            if (items.any { it is MyRewardsEarnAndRedeemItem.ExpiredCashAddCodeActionItem }) break
        }
        // Its add-code row opens promo rewards; back from there, earn and redeem is still the page shown.
        val recycler = home.page()!!.requireView().findViewById<RecyclerView>(R.id.recycler)
        val addCode = items.indexOfFirst { it is MyRewardsEarnAndRedeemItem.ExpiredCashAddCodeActionItem }
        // Scrolling, then laying out again binds the add-code row's view holder before it is
        // clicked.
        recycler.scrollToPosition(addCode); recycler.measure(0, 0); recycler.layout(0, 0, 1080, 20000)
        recycler.findViewHolderForAdapterPosition(addCode)!!.itemView.performClick()
        // Waits up to 100 rounds for promo rewards to be the shown screen.
        for (attempt in 0 until 100) { idle(); if (home.screen() is PromoRewardsFragment) break }
        home.onBackPressedDispatcher.onBackPressed()
        // The container's view is found again on return; the wait ends once its pager has an
        // adapter.
        for (attempt in 0 until 100) { idle(); if (pager()?.adapter != null) break }
        assertEquals(2, pager()!!.currentItem)
    }
}
