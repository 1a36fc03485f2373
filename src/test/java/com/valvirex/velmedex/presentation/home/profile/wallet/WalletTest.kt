package com.valvirex.velmedex.presentation.home.profile.wallet

import android.net.Uri
import android.os.Looper
import androidx.fragment.app.Fragment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import com.valvirex.velmedex.presentation.home.shared.viewmodel.WalletSharedViewModel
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
import com.valvirex.velmedex.presentation.home.profile.wallet.adapter.WalletAdapter
import com.valvirex.velmedex.presentation.home.shared.WalletItem
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.wallet.barclays.StoreCardHolder
import com.valvirex.wallet.barclays.app.presentation.main.MainActivity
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

/** Job K1: the wallet link opens the signed-in customer's wallet: the store-card tile, their rewards tier and the brand cash rows; the tile opens the store-card flow, a failed refresh shows the error state whose retry loads the wallet again, and back on the wallet later that error stays gone. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {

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
    fun walletLinkShowsTheCustomersTierAndCashAndOpensTheCardFlow() {
        val customer = backend.data.customer
        runBlocking {
            val container = VelmedexApp.getInstance().appContainer
            container.sessionServiceManager.getNewSession().first()
            val idToken = (container.authenticationServiceManager.getAccessToken(customer.email, customer.password, emptyMap()).first() as Success).value.second
            // As the sign-in screen stores the signed-in customer.
            UseCasesInjection.accountUseCase.createAccount(
                Account(idToken.firstName, idToken.lastName, idToken.user_type, idToken.email, idToken.sub,
                    userLoggedStatus = AccountLoggedStatus.AuthenticatedStatus)
            )
        }
        // An order that paid $612.30: past the $500 that makes an Enthusiast.
        val sku = backend.data.products.first().skus.first()
        val order = Order("1V7300001", "owner", customer.id, listOf(BagLine("line", sku, 3)), 612.30, 0.0, 612.30, Instant.now().toString())
        synchronized(backend.state) { backend.state.orders += order }

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.handleDeepLinkUri(Uri.parse("${BrandManager.INSTANCE.currentBrand.deepLinkScheme}://wallet"))
        var rows = emptyList<WalletItem>()
        for (attempt in 0 until 200) {
            idle()
            val screen = home.screen() as? WalletFragment ?: continue
            rows = (screen.requireView().findViewById<RecyclerView>(R.id.recycler).adapter as WalletAdapter).currentList
            if (rows.any { it is WalletItem.SimpleOption && it.actionCode == ACTION_VIEW_MEMBERSHIP }) break
        }
        assertTrue(home.screen().toString(), home.screen() is WalletFragment)
        assertTrue("no back arrow", (home.screen() as WalletFragment).requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).navigationIcon != null)
        // No card account is signed in: the store-card tile offers to manage the cards.
        assertEquals(WalletItem.ManageGapIncCardsOption(ACTION_VIEW_BARCLAYS_FLOW), rows.first())
        val membership = rows.filterIsInstance<WalletItem.SimpleOption>().single { it.actionCode == ACTION_VIEW_MEMBERSHIP }
        assertTrue(membership.toString(), membership.subtitle.orEmpty().contains(home.getString(R.string.loyalty_tier_name_enthusiast), ignoreCase = true))
        val cash = rows.filterIsInstance<WalletItem.RewardOption>()
        assertEquals(listOf(ACTION_VIEW_GAP_CASH, ACTION_VIEW_SUPER_CASH), cash.map { it.actionCode })
        // The order earned $120 of brand cash ($10 for every $50), and no super cash.
        assertEquals(listOf("$120", "$0"), cash.map { it.amount })

        // The tile, tapped as its view holder sends it, opens the store-card module.
        val screen = home.screen() as WalletFragment
        screen.requireView().findViewById<RecyclerView>(R.id.recycler).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.card_call_to_action).performClick()
        idle()
        assertEquals(MainActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)

        // A refresh the service can't answer swaps the list for the wallet's error state; its retry loads the wallet again.
        val port = Uri.parse(backend.baseUrl).port
        backend.stop()
        var retry: View? = null
        try {
            // The pull to refresh, as the screen's listener sends it (no card account signed in).
            ViewModelProvider(home)[WalletSharedViewModel::class.java].onSwipeToRefreshCalled(false)
            for (attempt in 0 until 200) {
                idle()
                retry = screen.requireView().findViewById(R.id.button_resiliency)
                if (retry?.isShown == true) break
            }
            assertTrue(retry?.isShown == true)
        } finally {
            backend.start(port)
        }
        // Meanwhile a $100 order earned $20 more brand cash.
        val next = Order("1V7300002", "owner", customer.id, listOf(BagLine("line", sku, 1)), 100.0, 0.0, 100.0, Instant.now().toString())
        synchronized(backend.state) { backend.state.orders += next }
        retry!!.performClick()
        val list = screen.requireView().findViewById<RecyclerView>(R.id.recycler)
        val brandCash = { (list.adapter as WalletAdapter).currentList.filterIsInstance<WalletItem.RewardOption>().firstOrNull()?.amount }
        for (attempt in 0 until 200) {
            idle()
            if (brandCash() == "$140") break
        }
        assertTrue(list.isShown && !retry.isShown)
        assertEquals("$140", brandCash())

        // Back from the brand cash rows, the wallet shows its list, not the error it got over.
        screen.onItemClick(ACTION_VIEW_GAP_CASH, null)
        for (attempt in 0 until 100) { idle(); if (home.screen() !is WalletFragment) break }
        home.onBackPressedDispatcher.onBackPressed()
        for (attempt in 0 until 100) { idle(); if (screen.view != null) break }
        repeat(20) { idle() }
        assertTrue(screen.requireView().findViewById<View>(R.id.recycler).isShown)

        // Signed in to the store card, a refresh shows the card's tile (the card module's peek) in place of managing the cards.
        StoreCardHolder.signIn(VelmedexApp.getInstance())
        ViewModelProvider(home)[WalletSharedViewModel::class.java].onSwipeToRefreshCalled(true)
        val tiles = { (screen.requireView().findViewById<RecyclerView>(R.id.recycler).adapter as WalletAdapter).currentList.filterIsInstance<WalletItem.BarclaysCardItem>() }
        for (attempt in 0 until 200) { idle(); if (tiles().isNotEmpty()) break }
        assertEquals("SC-" + customer.id, tiles().single().accountId)
    }
}
