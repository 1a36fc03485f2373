/*
 * Opens the rewards marketplace from the loyalty hub under Robolectric and checks the listed
 * rewards, the active points and a re-sort. The customer is signed in through the app container
 * and given one order totalling 1250.0. HomeActivity is then driven by sending events to the hub
 * and marketplace view models. awaitRewards polls the navigation host's screen until the
 * marketplace shows its model and a given condition on that model holds. It is called again after
 * the sort, so the check reads the re-fetched list.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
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
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyFragment
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyHeaderUiState
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyUiState
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyViewModel
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyViewModel.AccountLoyaltyNavigation.NavigateToDestination
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyViewModel.AccountLoyaltyUpstreamEvent.OptionTapped
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.MarketplaceViewModel.MarketplaceUiState.ShowMarketPlaceUiModel
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.MarketplaceViewModel.MarketplaceUpstreamEvent
import com.valvirex.profile.loyalty.domain.model.filter.SortOrder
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

/** Job J4: the loyalty hub's rewards marketplace card opens the marketplace, which lists the rewards and the customer's points, sorted as chosen. */
@RunWith(RobolectricTestRunner::class)
class MarketplaceTest {

    /**
     * startBackend only reads StandInHost.backend, once per class, before the first test.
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
     * 40 rounds of running due main-looper work, each followed by a 25 ms sleep for background
     * work.
     */
    private fun idle() = repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }

    private fun HomeActivity.screen(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    @Test
    fun marketplaceListsTheRewardsSorted() {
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
        // $1,250 spent: 1,250 points.
        val sku = backend.data.products.first().skus.first()
        // 5 of the first SKU, totalling 1250.0. The points check below looks for "1,250" in the
        // active points text.
        val order = Order("1V7300002", "owner", customer.id, listOf(BagLine("line", sku, 5)), 1250.0, 0.0, 1250.0, Instant.now().toString())
        synchronized(backend.state) { backend.state.orders += order }

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_account_loyalty)
        // Waits up to 100 rounds for the hub to greet the signed-in customer before its options
        // are read.
        var hub: AccountLoyaltyViewModel? = null
        for (attempt in 0 until 100) {
            idle()
            hub = (home.screen() as? AccountLoyaltyFragment)?.let { ViewModelProvider(it)[AccountLoyaltyViewModel::class.java] }
            if (hub?.onHeaderState?.value is AccountLoyaltyHeaderUiState.ShowWelcomeUser) break
        }
        // The hub's marketplace card, tapped as the screen sends it.
        val card = (hub!!.uiState.value as AccountLoyaltyUiState.Idle).options
            .single { it.destination == NavigateToDestination(R.id.action_account_loyalty_to_loyalty_marketplace_dest) }
        hub.onUpstreamEvent(OptionTapped(card.destination))

        // A condition of true accepts any marketplace model that is shown.
        val marketplace = awaitRewards(home) { true }
        assertTrue(home.screen().toString(), home.screen() is MarketplaceFragment)
        val featured = (marketplace.uiState.value as ShowMarketPlaceUiModel).uiModel
        // activePoints is text, and the message shows it when "1,250" is missing.
        assertTrue(featured.activePoints, featured.activePoints.contains("1,250"))
        // The featured order the backend answers with. The third reward carries the first
        // product's name.
        assertEquals(
            listOf("Win a weekend in the city", "A private styling session", backend.data.products.first().name, "Donate to Clean Oceans", "Three months of music"),
            featured.marketplaceItems.map { it.name }
        )
        assertEquals("Sweepstakes", featured.marketplaceItems.first().rewardType)

        // Sorting by points, highest first, asks the backend again in that order.
        marketplace.onUpstreamEvent(MarketplaceUpstreamEvent.OnSortDropDownSelectedItem(SortOrder.PointsHighToLow))
        // Waits for the model to report the new sort order, so the items read next come from the
        // re-sorted answer and not the earlier list.
        val sorted = awaitRewards(home) { it.selectedSortOrder == SortOrder.PointsHighToLow }
        val items = (sorted.uiState.value as ShowMarketPlaceUiModel).uiModel.marketplaceItems
        // Points descend, with a tie at 100, across five items: the same count as the featured
        // list.
        assertEquals(listOf(500, 300, 250, 100, 100), items.map { it.pointsRequired })
    }

    /**
     * Polls up to 100 idle rounds. It returns the last marketplace view model found even when done
     * never held, so the caller's casts and assertions report the failure. It throws only if the
     * marketplace screen never appeared.
     */
    private fun awaitRewards(home: HomeActivity, done: (com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.model.MarketplaceUiModel) -> Boolean): MarketplaceViewModel {
        var marketplace: MarketplaceViewModel? = null
        for (attempt in 0 until 100) {
            idle()
            marketplace = (home.screen() as? MarketplaceFragment)?.let { ViewModelProvider(it)[MarketplaceViewModel::class.java] }
            val state = marketplace?.uiState?.value
            if (state is ShowMarketPlaceUiModel && done(state.uiModel)) break
        }
        return marketplace!!
    }
}
