/*
 * Opens a digital partner reward's details from the rewards marketplace under Robolectric. The
 * backend from StandInHost first refuses the load, then serves it after the error screen's
 * refresh. The test signs the customer in through the app container, seeds an order, and moves
 * HomeActivity to the hub and then the marketplace by sending events to their view models. It
 * polls each screen's view model until its state is ready. It checks the loaded details in the
 * view model and, through composeRoot and nodes, in the details screen's Compose semantics tree.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import app.result.Success
import backend.BagLine
import backend.Order
import com.valvirex.profile.loyalty.domain.model.filter.SortOrder
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.presentation.error.ErrorFragment
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyFragment
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyHeaderUiState
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyViewModel
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyViewModel.AccountLoyaltyNavigation.NavigateToDestination
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyViewModel.AccountLoyaltyUpstreamEvent.OptionTapped
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.MarketplaceViewModel.MarketplaceUiState.ShowMarketPlaceUiModel
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.MarketplaceViewModel.MarketplaceUpstreamEvent
import java.time.Duration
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

/** Job J5: a digital partner reward tapped in the rewards marketplace opens its details, loaded from the backend
 *  (refused, the error screen shows and its refresh loads them). */
@RunWith(RobolectricTestRunner::class)
class MarketplaceDetailsTest {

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
     * Each round advances the main looper's clock by 50 ms, so delayed posts run as well as those
     * already due. 40 rounds move the clock 2 s, with a 25 ms real sleep per round for background
     * work.
     */
    private fun idle() = repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25) }

    private fun HomeActivity.screen(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    @Test
    fun aTappedRewardShowsItsDetails() {
        val customer = backend.data.customer
        runBlocking {
            val container = VelmedexApp.getInstance().appContainer
            container.sessionServiceManager.getNewSession().first()
            // The cast to Success throws if sign-in fails.
            val idToken = (container.authenticationServiceManager.getAccessToken(customer.email, customer.password, emptyMap()).first() as Success).value.second
            // As the sign-in screen stores the signed-in customer.
            UseCasesInjection.accountUseCase.createAccount(
                Account(idToken.firstName, idToken.lastName, idToken.user_type, idToken.email, idToken.sub,
                    userLoggedStatus = AccountLoggedStatus.AuthenticatedStatus)
            )
        }
        val sku = backend.data.products.first().skus.first()
        // An order of 2 of the first SKU, total 500.0, dated now, added to this customer's backend
        // orders.
        val order = Order("1V7300005", "owner", customer.id, listOf(BagLine("line", sku, 2)), 500.0, 0.0, 500.0, Instant.now().toString())
        synchronized(backend.state) { backend.state.orders += order }

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_account_loyalty)
        // Waits up to 100 rounds for the hub to greet the signed-in customer, so the tap below
        // reaches a hub whose account has loaded.
        var hub: AccountLoyaltyViewModel? = null
        for (attempt in 0 until 100) {
            idle()
            hub = (home.screen() as? AccountLoyaltyFragment)?.let { ViewModelProvider(it)[AccountLoyaltyViewModel::class.java] }
            if (hub?.onHeaderState?.value is AccountLoyaltyHeaderUiState.ShowWelcomeUser) break
        }
        // The marketplace destination is sent directly rather than looked up among the hub's
        // options.
        hub!!.onUpstreamEvent(OptionTapped(NavigateToDestination(R.id.action_account_loyalty_to_loyalty_marketplace_dest)))
        // Polls until the marketplace shows its model. If it never does, the !! below fails the
        // test.
        var marketplace: MarketplaceViewModel? = null
        for (attempt in 0 until 100) {
            idle()
            marketplace = (home.screen() as? MarketplaceFragment)?.let { ViewModelProvider(it)[MarketplaceViewModel::class.java] }
            if (marketplace?.uiState?.value is ShowMarketPlaceUiModel) break
        }
        // Sorted by points, low to high (the details load in the featured order), the marketplace's digital partner
        // reward, tapped as the screen sends it.
        marketplace!!.onUpstreamEvent(MarketplaceUpstreamEvent.OnSortDropDownSelectedItem(SortOrder.PointsLowToHigh))
        // Re-reads the current state on each call. It gives an empty list while the marketplace is
        // not showing its model.
        val items = { (marketplace.uiState.value as? ShowMarketPlaceUiModel)?.uiModel?.marketplaceItems.orEmpty() }
        // The sort counts as applied once the list is non-empty and its points already ascend. For
        // example, [100, 100, 250] passes and [250, 100] does not.
        for (attempt in 0 until 100) { idle(); if (items().map { it.pointsRequired }.let { it.isNotEmpty() && it == it.sorted() }) break }
        // Exactly one digital partner reward must be listed, or single throws.
        val music = items().single { it.rewardType == "DigitalPartnerReward" }
        // While the backend doesn't know the customer, the reward's details are refused (404): the error screen shows,
        // and with the customer back its refresh loads them.
        val known = synchronized(backend.state) { backend.state.customers.single { it.id == customer.id }.also { backend.state.customers -= it } }
        marketplace.onUpstreamEvent(MarketplaceUpstreamEvent.OnRewardSelectedItem(music))
        idle()
        // The error screen sits in its own container, not in the navigation host.
        val error = home.supportFragmentManager.findFragmentById(R.id.error_container) as ErrorFragment?
        synchronized(backend.state) { backend.state.customers += known }
        assertTrue("no error screen", error?.view?.isShown == true)
        // The refresh retries the details load, which now finds the customer.
        error!!.requireView().findViewById<View>(R.id.button_refresh).performClick()

        // Polls up to 100 rounds until the details screen's view model holds a loaded reward.
        var details: MarketplaceDetailsViewModel? = null
        for (attempt in 0 until 100) {
            idle()
            details = (home.screen() as? MarketplaceDetailsFragment)?.let { ViewModelProvider(it)[MarketplaceDetailsViewModel::class.java] }
            if (details?.uiState?.value?.marketPlaceItemUiModel != null) break
        }
        assertTrue(home.screen().toString(), home.screen() is MarketplaceDetailsFragment)
        val reward = details!!.uiState.value.marketPlaceItemUiModel!!
        assertEquals("Three months of music", reward.name)
        assertEquals(250, reward.pointsRequired)
        assertEquals("DPR-MUSIC", reward.rewardProgramCode)
        // The first Compose root found in the details screen's view tree.
        val root = composeRoot(home.screen()!!.requireView())!!
        // The screen shows its name, laid out as a frame would lay out the loaded list.
        root.measureAndLayoutForTest()
        // Reads the unmerged tree, so every Text value is listed node by node, including text held
        // in merged children.
        val texts = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        assertTrue(texts.toString(), texts.contains("Three months of music"))
    }

    /**
     * Depth-first search: it returns the view itself if it is a Compose root, otherwise the first
     * root found among its children in order. It returns null when no root exists below the view.
     */
    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    /**
     * Flattens the semantics tree in pre-order: the node first, then each child's subtree.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
}
