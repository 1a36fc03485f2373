/*
 * Runs the charity donation end to end under Robolectric. A signed-in customer with 250 points
 * walks from the loyalty hub through the marketplace to the donation screen, with every hop polled
 * until that screen's view model has loaded. The screen offers point steps up to the balance and
 * keeps its donate button disabled until one is picked. After the sign-in lapses, confirming opens
 * SessionActivity and gives nothing; after signing in again and returning RESULT_OK, the chosen
 * 200 points are recorded and 50 remain. awaitDonation holds the polling for this screen, and idle
 * and screen are what every wait uses.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.donations

import android.app.Activity
import android.content.Intent
import android.os.Looper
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
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.donations.model.DonationsRedemptionUiState
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.donations.model.DonationsRedemptionUpStreamEvent
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.withFramesOnTheClock
import com.valvirex.velmedex.presentation.session.profile.SessionActivity
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job J8: the rewards marketplace's charity takes the points the customer chooses to give, once confirmed
 *  (the sign-in expired at Confirm, the sign-in prompt opens and, signed in again, the donation goes through). */
@RunWith(RobolectricTestRunner::class)
class DonationsRedemptionTest {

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
     * The backend the app calls; the test seeds orders into it and reads claims back from its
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
    fun donatingGivesTheChosenPoints() {
        val customer = backend.data.customer
        backend.signInCustomer()
        // $250 spent: 250 points.
        val sku = backend.data.products.first().skus.first()
        val order = Order("1V7300004", "owner", customer.id, listOf(BagLine("line", sku, 1)), 250.0, 0.0, 250.0, Instant.now().toString())
        // Appended under the state's monitor, as the other writes to backend.state in these tests
        // are.
        synchronized(backend.state) { backend.state.orders += order }

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_account_loyalty)
        var hub: AccountLoyaltyViewModel? = null
        // Waits, at most 100 polls, for the hub header to greet the signed-in customer before the
        // marketplace option is sent.
        for (attempt in 0 until 100) {
            idle()
            hub = (home.screen() as? AccountLoyaltyFragment)?.let { ViewModelProvider(it)[AccountLoyaltyViewModel::class.java] }
            if (hub?.onHeaderState?.value is AccountLoyaltyHeaderUiState.ShowWelcomeUser) break
        }
        // The event the hub's marketplace option sends, so the hub's own navigation runs.
        hub!!.onUpstreamEvent(OptionTapped(NavigateToDestination(R.id.action_account_loyalty_to_loyalty_marketplace_dest)))
        var marketplace: MarketplaceViewModel? = null
        // Waits for the marketplace's loaded state so its items can be read.
        for (attempt in 0 until 100) {
            idle()
            marketplace = (home.screen() as? MarketplaceFragment)?.let { ViewModelProvider(it)[MarketplaceViewModel::class.java] }
            if (marketplace?.uiState?.value is ShowMarketPlaceUiModel) break
        }
        // The marketplace's charity, tapped as the screen sends it.
        val charity = (marketplace!!.uiState.value as ShowMarketPlaceUiModel).uiModel.marketplaceItems.single { it.rewardType == "Donations" }
        // single above throws unless exactly one item has the Donations type; selecting it opens
        // the donation screen.
        marketplace.onUpstreamEvent(MarketplaceViewModel.MarketplaceUpstreamEvent.OnRewardSelectedItem(charity))

        // Waiting for 250 available points makes sure the balance includes the seeded order, not
        // an earlier one.
        val donation = awaitDonation(home) { it.availablePoints == 250 }
        assertTrue(home.screen().toString(), home.screen() is DonationsRedemptionFragment)
        val state = donation.uiState.value
        assertEquals("Donate to Clean Oceans", state.donationModel!!.rewardName)
        // The backend's steps up to the customer's 250 points; nothing chosen yet, so the donate button waits.
        assertEquals(listOf(100, 200), state.dropdownState.options.map { it.points })
        // Each step reads as the dollars the charity gets and the points it takes.
        assertEquals(listOf("\$1 (100 points)", "\$2 (200 points)"), state.dropdownState.options.map { state.dropdownState.displayOption(it) })
        assertFalse(state.donationModel!!.rewardFooter!!.button.enabled)
        // Picks the last step, 200 points, which is what enables the footer button.
        donation.onUpstreamEvent(DonationsRedemptionUpStreamEvent.DropdownEvent.Select(state.dropdownState.options.last()))
        idle()
        assertTrue(donation.uiState.value.donationModel!!.rewardFooter!!.button.enabled)

        // The sign-in expires (its tokens and the sign-in session behind its cookie); the screen's refresh goes on with the
        // customer recognized, so Confirm asks for the sign-in and claims nothing; signed in again, its retry gives the points.
        backend.lapseSignIn(customer.id)
        // Refreshes with the same program code so the screen reloads after the lapse.
        donation.onUpstreamEvent(DonationsRedemptionUpStreamEvent.OnScreenRefreshed(state.donationModel!!.rewardProgramCode))
        val signedIn = VelmedexApp.getInstance().appContainer.signedInStatusUseCase
        // Waits for the recognized status, so the lapse has been seen before donating.
        awaitDonation(home) { runBlocking { signedIn.getStatus() } == AccountLoggedStatus.RecognizedAuthenticatedStatus }
        // Donate opens the confirmation sheet first; nothing is claimed until Confirm is pressed.
        donation.onUpstreamEvent(DonationsRedemptionUpStreamEvent.OnDonateButtonClicked)
        idle()
        assertTrue(donation.uiState.value.bottomSheetContent is RewardRedemptionBottomSheetContent.RedeemConfirmationBottomSheetData)
        // Till the retry the claim's shimmer runs on: frames come with the clock (paused), or idling never ends.
        val after = withFramesOnTheClock {
            // Passes the current model, which carries the 200-point choice.
            donation.onUpstreamEvent(DonationsRedemptionUpStreamEvent.OnConfirmRedeemButtonClicked(donation.uiState.value.donationModel))
            var prompt: Intent? = null
            for (attempt in 0 until 100) {
                idle()
                // nextStartedActivity pops each start; after 100 empty tries prompt stays null and
                // the assert fails.
                prompt = shadowOf(home).nextStartedActivity ?: continue
                break
            }
            assertEquals(SessionActivity::class.java.name, prompt?.component?.className)
            // No claims on DON-OCEANS shows the confirm made while signed out gave nothing.
            assertEquals(listOf<Int>(), backend.state.marketplace.claimsOf(customer.id, "DON-OCEANS").map { it.points })
            // The backend must accept the customer again before RESULT_OK triggers the retry.
            backend.signInCustomer()
            shadowOf(home).receiveResult(prompt, Activity.RESULT_OK, Intent())
            // The backend took the 200 points given; the reloaded donation shows the 50 left and the thanks.
            awaitDonation(home) { it.availablePoints == 50 }.uiState.value
        }
        assertTrue(after.bottomSheetContent is RewardRedemptionBottomSheetContent.RedeemSuccessBottomSheetData)
        // Exactly one claim of 200 points: the retry gave once, not twice.
        assertEquals(listOf(200), backend.state.marketplace.claimsOf(customer.id, "DON-OCEANS").map { it.points })
        // 50 points remain, below the smallest step of 100, so no step is offered.
        assertEquals(listOf<Int>(), after.dropdownState.options.map { it.points })
    }


    /**
     * Polls at most 100 times for the donation fragment's view model with a model loaded, no load
     * running and done true. It returns the last view model seen even if done never held, and
     * throws on !! if the fragment never appeared.
     */
    private fun awaitDonation(home: HomeActivity, done: (DonationsRedemptionUiState) -> Boolean): DonationsRedemptionViewModel {
        var donation: DonationsRedemptionViewModel? = null
        for (attempt in 0 until 100) {
            idle()
            donation = (home.screen() as? DonationsRedemptionFragment)?.let { ViewModelProvider(it)[DonationsRedemptionViewModel::class.java] }
            val state = donation?.uiState?.value
            if (state?.donationModel != null && !state.isLoading && done(state)) break
        }
        return donation!!
    }
}
