package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.trackpoints

import android.net.Uri
import android.os.Looper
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
import com.valvirex.velmedex.presentation.home.profile.wallet.ACTION_VIEW_TRACK_POINTS
import com.valvirex.velmedex.presentation.home.profile.wallet.WalletFragment
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.MyRewardsContainerFragment
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.trackpoints.model.MyRewardsTrackPointsItem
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

/** Job K3: the wallet's points row opens my rewards on the points page, which lists the customer's points and what each order earned, newest first. */
@RunWith(RobolectricTestRunner::class)
class MyRewardsTrackPointsTest {

    /**
     * Only reads StandInHost.backend, so whatever its first access sets up is done before any test
     * in the class runs.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    private val backend = StandInHost.backend

    /**
     * Runs all queued main-looper work, then sleeps 25 ms so the app's other threads can post
     * results; each polling loop below calls it up to 200 times, at least 5 s in all.
     */
    private fun idle() { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }

    /**
     * The fragment the nav host shows now, taken as its child manager's primary navigation
     * fragment; null before the nav host fragment exists.
     */
    private fun HomeActivity.screen(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment

    @Test
    fun pointsRowListsWhatEachOrderEarned() {
        val customer = backend.data.customer
        // The session must exist before the token request; the cast fails the test on any result
        // but Success, and .value.second holds the ID token claims that the stored Account is
        // built from.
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
        // Index 0 makes 1V7600000 for 120.0, stamped two hours ago; index 1 makes 1V7600001 for
        // 75.5, one hour ago, so 1V7600001 is the newer one.
        val orders = listOf(120.0, 75.5).mapIndexed { index, total ->
            Order("1V760000$index", "owner", customer.id, listOf(BagLine("line", sku, 1)), total, 0.0, total,
                Instant.now().minusSeconds(3600L * (2 - index)).toString())
        }
        synchronized(backend.state) { backend.state.orders += orders }

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.handleDeepLinkUri(Uri.parse("${BrandManager.INSTANCE.currentBrand.deepLinkScheme}://wallet"))
        // Waits until the wallet's list has more than three items; if it never does, the cast to
        // WalletFragment below throws.
        for (attempt in 0 until 200) {
            idle()
            if ((home.screen() as? WalletFragment)?.view?.findViewById<RecyclerView>(R.id.recycler)?.adapter?.itemCount ?: 0 > 3) break
        }
        (home.screen() as WalletFragment).onItemClick(ACTION_VIEW_TRACK_POINTS, null)

        var page: MyRewardsTrackPointsFragment? = null
        var rows = emptyList<MyRewardsTrackPointsItem.MyRewardsTrackPointsOrder>()
        // continue skips a pass while the container or its points page is missing; rows keeps the
        // order items of the last pass, and page stays null if no page is ever found, so page!!
        // below throws.
        for (attempt in 0 until 200) {
            idle()
            val rewards = home.screen() as? MyRewardsContainerFragment ?: continue
            page = rewards.childFragmentManager.fragments.filterIsInstance<MyRewardsTrackPointsFragment>().firstOrNull() ?: continue
            rows = page.adapter.currentList.filterIsInstance<MyRewardsTrackPointsItem.MyRewardsTrackPointsOrder>()
            if (rows.isNotEmpty()) break
        }
        val pager = (home.screen() as MyRewardsContainerFragment).requireView().findViewById<ViewPager2>(R.id.view_pager_my_rewards)
        // Index 1 is the second page of the pager, the points page, not the first.
        assertEquals(1, pager.currentItem)
        // 195 points: one for each whole dollar of the two orders, the newer first.
        val header = page!!.adapter.currentList.filterIsInstance<MyRewardsTrackPointsItem.MyRewardsTrackPointsHeader>().single()
        assertTrue(header.currentPoints, header.currentPoints.contains("195"))
        assertEquals(listOf("+75", "+120"), rows.map { it.points })
        // rows[0] is the newer order, so its number must end with 1V7600001; endsWith allows text
        // before the id.
        assertTrue(rows[0].orderNumber.orEmpty(), rows[0].orderNumber.orEmpty().endsWith("1V7600001"))

        // The newest order's row as the page shows it.
        val recycler = page.requireView().findViewById<RecyclerView>(R.id.recycler)
        // RecyclerView only has view holders for laid-out rows, so the row is scrolled into view
        // first; otherwise the lookup below can return null.
        recycler.scrollToPosition(page.adapter.currentList.indexOf(rows[0])); idle()
        val row = recycler.findViewHolderForAdapterPosition(page.adapter.currentList.indexOf(rows[0]))!!.itemView
        assertEquals("+75", row.findViewById<TextView>(R.id.text_points_earned).text.toString())
        // The orders' title row heads them.
        val title = page.adapter.currentList.indexOfFirst { it is MyRewardsTrackPointsItem.MyRewardsTrackPointsOrderTitle }
        recycler.scrollToPosition(title); idle()
        assertEquals("Date and order", recycler.findViewHolderForAdapterPosition(title)!!.itemView.findViewById<TextView>(R.id.text_date_order).text.toString())

        // My rewards' toolbar names it, and its back arrow returns to the wallet.
        val toolbar = (home.screen() as MyRewardsContainerFragment).requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        assertEquals(home.getString(R.string.text_wallet_my_rewards_header), toolbar.findViewById<TextView>(R.id.toolbar_title).text.toString())
        (0 until toolbar.childCount).map(toolbar::getChildAt).single { it is android.widget.ImageButton }.performClick()
        // One idle lets the back navigation finish; the failure message shows which fragment is on
        // screen instead.
        idle()
        assertTrue(home.screen().toString(), home.screen() is WalletFragment)
    }
}
