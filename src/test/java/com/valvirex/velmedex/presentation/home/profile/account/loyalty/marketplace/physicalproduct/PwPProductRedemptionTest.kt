/*
 * Runs the points-for-product reward end to end under Robolectric. A signed-in customer with 400
 * points reaches the product screen through the hub and the marketplace, with each hop polled
 * until that screen has loaded. After the sign-in lapses, a first refresh moves the app to a
 * recognized status and a second one starts SessionActivity; signing in again and returning
 * RESULT_OK reloads the product. Add to bag then puts the reward's SKU in the backend bag and
 * turns the footer to view bag, which navigates to the bag screen, whose rendered line names are
 * searched for the product. texts and awaitProduct serve these checks.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.physicalproduct

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.core.view.allViews
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import backend.BagLine
import backend.Order
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.MyBagNorthStarFragment
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyFragment
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyHeaderUiState
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyViewModel
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyViewModel.AccountLoyaltyNavigation.NavigateToDestination
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyViewModel.AccountLoyaltyUpstreamEvent.OptionTapped
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.lapseSignIn
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.signInCustomer
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.MarketplaceFragment
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.MarketplaceViewModel
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.MarketplaceViewModel.MarketplaceUiState.ShowMarketPlaceUiModel
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.model.RewardRedemptionBottomSheetContent
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.physicalproduct.model.PwPProductCTAState
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.physicalproduct.model.PwPProductRedemptionUiState
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.withFramesOnTheClock
import com.valvirex.velmedex.presentation.session.profile.SessionActivity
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

/** Job J7: the rewards marketplace's product for points goes in the customer's bag, and view bag opens the bag
 *  (the sign-in expired, the product's reload opens the sign-in prompt and, signed in again, the product shows). */
@RunWith(RobolectricTestRunner::class)
class PwPProductRedemptionTest {

    /**
     * Reading StandInHost.backend once before any test runs its first-access setup before
     * HomeActivity is built.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    /**
     * The backend the app calls; the test seeds orders into it and reads the bag back from its
     * state.
     */
    private val backend = StandInHost.backend

    /**
     * About 2 s of main-looper time per call (40 rounds of 50 ms), with short real sleeps so other
     * threads can post back to the main looper.
     */
    private fun idle() = repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25) }

    /**
     * The top fragment in the nav host's child fragment manager, or null while there is none.
     */
    private fun HomeActivity.screen(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    @Test
    fun productForPointsGoesInTheBag() {
        val customer = backend.data.customer
        backend.signInCustomer()
        // $400 spent: 400 points, enough for the 300-point product.
        val sku = backend.data.products.first().skus.first()
        val order = Order("1V7300005", "owner", customer.id, listOf(BagLine("line", sku, 1)), 400.0, 0.0, 400.0, Instant.now().toString())
        // Appended under the state's monitor, as the other writes to backend.state in these tests
        // are.
        synchronized(backend.state) { backend.state.orders += order }

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_account_loyalty)
        var hub: AccountLoyaltyViewModel? = null
        // Waits, at most 100 polls, for the hub header to greet the signed-in customer.
        for (attempt in 0 until 100) {
            idle()
            hub = (home.screen() as? AccountLoyaltyFragment)?.let { ViewModelProvider(it)[AccountLoyaltyViewModel::class.java] }
            if (hub?.onHeaderState?.value is AccountLoyaltyHeaderUiState.ShowWelcomeUser) break
        }
        hub!!.onUpstreamEvent(OptionTapped(NavigateToDestination(R.id.action_account_loyalty_to_loyalty_marketplace_dest)))
        var marketplace: MarketplaceViewModel? = null
        for (attempt in 0 until 100) {
            idle()
            // Waits for the marketplace's loaded state so its items can be read.
            marketplace = (home.screen() as? MarketplaceFragment)?.let { ViewModelProvider(it)[MarketplaceViewModel::class.java] }
            if (marketplace?.uiState?.value is ShowMarketPlaceUiModel) break
        }
        // The marketplace's product for points, tapped as the screen sends it.
        val product = (marketplace!!.uiState.value as ShowMarketPlaceUiModel).uiModel.marketplaceItems.single { it.rewardType == "PwPProduct" }
        // single above throws unless exactly one item has the PwPProduct type; selecting it opens
        // the product screen.
        marketplace.onUpstreamEvent(MarketplaceViewModel.MarketplaceUpstreamEvent.OnRewardSelectedItem(product))

        // The result is discarded: this only waits for the first load to finish.
        awaitProduct(home) { true }
        assertTrue(home.screen().toString(), home.screen() is PwPProductRedemptionFragment)

        // The sign-in expires (its tokens and the sign-in session behind its cookie): the refresh goes on with the customer
        // recognized, and the product's reload asks for the sign-in; signed in again, its retry shows the product.
        backend.lapseSignIn(customer.id)
        // Till the retry the load's shimmer runs on: frames come with the clock (paused), or idling never ends.
        val redemption = withFramesOnTheClock {
            // The same refresh event is sent twice. The first reload moves the status to
            // recognized, which the loop below waits for; the second reload is the one expected to
            // start the sign-in prompt.
            val refresh = PwPProductRewardUpStreamEvent.OnScreenRefreshed(product.rewardProgramCode)
            // The view model is looked up from the current top fragment each time rather than
            // kept, so it is always the one on screen.
            ViewModelProvider(home.screen()!!)[PwPProductRedemptionViewModel::class.java].onUpstreamEvent(refresh)
            val signedIn = VelmedexApp.getInstance().appContainer.signedInStatusUseCase
            for (attempt in 0 until 100) { idle(); if (runBlocking { signedIn.getStatus() } == AccountLoggedStatus.RecognizedAuthenticatedStatus) break }
            ViewModelProvider(home.screen()!!)[PwPProductRedemptionViewModel::class.java].onUpstreamEvent(refresh)
            var prompt: Intent? = null
            for (attempt in 0 until 100) {
                idle()
                // nextStartedActivity pops each start; after 100 empty tries prompt stays null and
                // the assert fails.
                prompt = shadowOf(home).nextStartedActivity ?: continue
                break
            }
            assertEquals(SessionActivity::class.java.name, prompt?.component?.className)
            // The backend must accept the customer again before RESULT_OK triggers the reload.
            backend.signInCustomer()
            shadowOf(home).receiveResult(prompt, Activity.RESULT_OK, Intent())
            // The block's last value, the loaded view model, becomes redemption.
            awaitProduct(home) { true }
        }
        val model = redemption.uiState.value.productRewardUiModel!!
        assertEquals(backend.data.products.first().name, model.rewardName)
        // An enabled footer shows the 400 points cover the product.
        assertTrue(model.rewardFooter!!.button.enabled)

        // Add to bag: the product's SKU lands in the customer's bag, and the footer turns to view bag.
        redemption.onUpstreamEvent(PwPProductRewardUpStreamEvent.OnAddToBagButtonClicked)
        // Waits until the footer's state is ViewBag; the success sheet is checked on that same
        // state.
        val added = awaitProduct(home) { it.productCTAState == PwPProductCTAState.ViewBag }.uiState.value
        assertTrue(added.bottomSheetContent is RewardRedemptionBottomSheetContent.RedeemSuccessBottomSheetData)
        // The bag is keyed as "customer:" plus the id; !! fails if no bag was created. Its line
        // SKU ids are compared with the reward's program code.
        val bag = synchronized(backend.state) { backend.state.bags["customer:${customer.id}"]!!.lines.map { it.sku.id } }
        assertEquals(listOf(product.rewardProgramCode), bag)

        redemption.onUpstreamEvent(PwPProductRewardUpStreamEvent.OnViewBagButtonClicked(added.productRewardUiModel!!.reward!!))
        // At most 50 polls for the bag screen to come on top.
        for (attempt in 0 until 50) {
            idle()
            if (home.screen() is MyBagNorthStarFragment) break
        }
        assertTrue(home.screen().toString(), home.screen() is MyBagNorthStarFragment)
        // The bag lists the product for points: a line's name, not a recommendation's.
        val name = backend.data.products.first().name
        // A lambda, so each call reads the recycler's current views; the rows may not be bound yet
        // on the first poll. Only texts under iv_product_name views count, which leaves out the
        // bag's other texts.
        val lineNames = { home.findViewById<android.view.View>(R.id.recycler_bag_star_items).allViews.filter { it.id == R.id.iv_product_name }.flatMap { texts(it) }.toList() }
        for (attempt in 0 until 100) {
            idle()
            if (name in lineNames()) break
        }
        assertTrue(texts(home.findViewById(R.id.recycler_bag_star_items)).toString(), name in lineNames())
    }


    /**
     * Collects non-blank texts depth first. A TextView yields its own text, a ViewGroup yields its
     * children's texts in order, and any other view yields nothing; a null view falls to the else
     * branch and gives an empty list.
     */
    private fun texts(view: android.view.View?): List<String> = when (view) {
        is android.widget.TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Polls at most 100 times for the product fragment's view model with a model loaded, no load
     * running and done true. It returns the last view model seen even if done never held, and
     * throws on !! if the fragment never appeared.
     */
    private fun awaitProduct(home: HomeActivity, done: (PwPProductRedemptionUiState) -> Boolean): PwPProductRedemptionViewModel {
        var redemption: PwPProductRedemptionViewModel? = null
        for (attempt in 0 until 100) {
            idle()
            redemption = (home.screen() as? PwPProductRedemptionFragment)?.let { ViewModelProvider(it)[PwPProductRedemptionViewModel::class.java] }
            val state = redemption?.uiState?.value
            if (state?.productRewardUiModel != null && !state.isLoading && done(state)) break
        }
        return redemption!!
    }
}
