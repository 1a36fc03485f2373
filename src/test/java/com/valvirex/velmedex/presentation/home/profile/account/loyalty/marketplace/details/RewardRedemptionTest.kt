/*
 * Runs the sweepstakes redemption end to end under Robolectric. It seeds a signed-in customer with
 * a $250 order in the shared backend, starts HomeActivity, and walks from the loyalty hub to the
 * marketplace to the redemption screen by sending each screen's view model the event its UI would
 * send. Every step polls: idle() advances the main looper, then the top fragment's view model is
 * read until its state shows it has loaded. After the sign-in lapses, Confirm must start
 * SessionActivity and claim nothing; only after signing in again and returning RESULT_OK does the
 * claim land. The success sheet's continue then opens RewardWebViewActivity, whose bridge is
 * driven with posted events.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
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
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.model.RewardModelUi
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.model.RewardRedemptionBottomSheetContent
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.model.RewardWebViewInfo
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.webView.RewardWebViewActivity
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

/** Jobs J6 and N3: a sweepstakes chosen in the rewards marketplace is redeemed: confirmed, its points taken by the backend, then continued on the partner's web page (RewardWebViewActivity)
 *  (the sign-in expired at Confirm, the sign-in prompt opens and, signed in again, the claim goes through). */
@RunWith(RobolectricTestRunner::class)
class RewardRedemptionTest {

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
     * The same backend object the app talks to; the test writes its state and data directly and
     * reads results back from it.
     */
    private val backend = StandInHost.backend

    /**
     * Each call runs 40 rounds, and each round advances the main looper's clock by 50 ms and runs
     * what falls due, then sleeps 25 ms of real time. That is about 2 s of looper time per call,
     * and the sleeps give other threads time to post their results back to the main looper.
     */
    private fun idle() = repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25) }

    /**
     * Returns the fragment currently on top of the nav host, or null while there is none; the !!
     * requires R.id.nav_host_fragment to be present in HomeActivity.
     */
    private fun HomeActivity.screen(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    @Test
    fun redeemingASweepstakesTakesItsPoints() {
        val customer = backend.data.customer
        backend.signInCustomer()
        // $250 spent: 250 points.
        val sku = backend.data.products.first().skus.first()
        val order = Order("1V7300003", "owner", customer.id, listOf(BagLine("line", sku, 1)), 250.0, 0.0, 250.0, Instant.now().toString())
        // Appended under the state's monitor, as the other writes to backend.state in these tests
        // are.
        synchronized(backend.state) { backend.state.orders += order }

        // setup() takes the activity through create, start and resume, so the nav host exists
        // before the navigate call below.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_account_loyalty)
        var hub: AccountLoyaltyViewModel? = null
        // At most 100 polls; the ShowWelcomeUser header shows the hub has loaded the signed-in
        // customer. If it never does, the loop ends anyway and the later steps fail.
        // ViewModelProvider on the fragment returns the instance already in its store, so this is
        // the screen's own view model.
        for (attempt in 0 until 100) {
            idle()
            hub = (home.screen() as? AccountLoyaltyFragment)?.let { ViewModelProvider(it)[AccountLoyaltyViewModel::class.java] }
            if (hub?.onHeaderState?.value is AccountLoyaltyHeaderUiState.ShowWelcomeUser) break
        }
        // Sends the same event the hub's marketplace option sends, so the hub's own navigation
        // runs.
        hub!!.onUpstreamEvent(OptionTapped(NavigateToDestination(R.id.action_account_loyalty_to_loyalty_marketplace_dest)))
        var marketplace: MarketplaceViewModel? = null
        // Same wait for the marketplace: its state must be ShowMarketPlaceUiModel before its items
        // can be read.
        for (attempt in 0 until 100) {
            idle()
            marketplace = (home.screen() as? MarketplaceFragment)?.let { ViewModelProvider(it)[MarketplaceViewModel::class.java] }
            if (marketplace?.uiState?.value is ShowMarketPlaceUiModel) break
        }
        // The marketplace's sweepstakes, tapped as the screen sends it.
        val sweepstakes = (marketplace!!.uiState.value as ShowMarketPlaceUiModel).uiModel.marketplaceItems.single { it.rewardType == "Sweepstakes" }
        // single above throws unless exactly one item has the Sweepstakes type; selecting it
        // navigates to the redemption screen.
        marketplace.onUpstreamEvent(MarketplaceViewModel.MarketplaceUpstreamEvent.OnRewardSelectedItem(sweepstakes))

        // With a condition that is always true, this waits only for a non-null reward model that
        // is no longer loading.
        val redemption = awaitReward(home) { true }
        assertTrue(home.screen().toString(), home.screen() is RewardRedemptionFragment)
        val reward = redemption.uiState.value.rewardModel!!
        assertEquals("Win a weekend in the city", reward.rewardName)
        // The available points are a display string, so only the presence of "250" is checked, not
        // its formatting.
        assertTrue(reward.pointsModuleUiModel!!.availablePointsValue, reward.pointsModuleUiModel!!.availablePointsValue.contains("250"))
        // The sign-in expires (its tokens and the sign-in session behind its cookie); the screen's refresh goes on with the
        // customer recognized, so Confirm asks for the sign-in and claims nothing; signed in again, its retry claims.
        backend.lapseSignIn(customer.id)
        redemption.onUpstreamEvent(RewardRedemptionUpStreamEvent.OnScreenRefreshed(reward.rewardProgramCode))
        val signedIn = VelmedexApp.getInstance().appContainer.signedInStatusUseCase
        // Waits until the app's signed-in status use case reports RecognizedAuthenticatedStatus,
        // so the refresh has already seen the lapse before Confirm is pressed; runBlocking lets
        // the poll call getStatus from the test thread.
        awaitReward(home) { runBlocking { signedIn.getStatus() } == AccountLoggedStatus.RecognizedAuthenticatedStatus }
        // Redeem, then confirm in the sheet.
        redemption.onUpstreamEvent(reward.rewardFooter!!.button.actionEvent!!)
        idle()
        assertTrue(redemption.uiState.value.bottomSheetContent is RewardRedemptionBottomSheetContent.RedeemConfirmationBottomSheetData)
        // Till the retry the claim's shimmer runs on: frames come with the clock (paused), or idling never ends.
        val claimed = withFramesOnTheClock {
            redemption.onUpstreamEvent(RewardRedemptionUpStreamEvent.OnConfirmRedeemButtonClicked(reward))
            var prompt: Intent? = null
            // nextStartedActivity pops each recorded start, so the prompt's intent is consumed
            // here. continue keeps polling while it is null, and after 100 empty tries prompt
            // stays null and the assert below fails.
            for (attempt in 0 until 100) {
                idle()
                prompt = shadowOf(home).nextStartedActivity ?: continue
                break
            }
            assertEquals(SessionActivity::class.java.name, prompt?.component?.className)
            // Zero claimed points while signed out shows that the first confirm never reached the
            // backend.
            assertEquals(0, backend.state.marketplace.pointsClaimedBy(customer.id))
            // The backend must accept the customer again before RESULT_OK is delivered, because
            // the screen's retry runs on receiving that result.
            backend.signInCustomer()
            shadowOf(home).receiveResult(prompt, Activity.RESULT_OK, Intent())
            // The backend took the entry's 100 points; the reloaded reward shows the claim and what is left.
            awaitReward(home) { it.reward!!.rewardsProgramBag.anyClaimed() }.uiState.value.rewardModel!!
        }
        assertTrue(redemption.uiState.value.bottomSheetContent is RewardRedemptionBottomSheetContent.RedeemSuccessBottomSheetData)
        // Worked numbers: 250 points earned minus the entry's 100 leaves 150.
        assertTrue(claimed.pointsModuleUiModel!!.availablePointsValue.contains("150"))
        assertEquals(100, backend.state.marketplace.pointsClaimedBy(customer.id))

        // Continuing from the success sheet opens the partner's page with the claim.
        redemption.onUpstreamEvent(RewardRedemptionUpStreamEvent.OnContinueButtonClicked(claimed.reward!!, true))
        idle()
        // The prompt's intent was already popped, so the next recorded start is the one continue
        // just made.
        val started = shadowOf(home).nextStartedActivity
        assertEquals(RewardWebViewActivity::class.java.name, started.component!!.className)
        val info = started.getParcelableExtra<RewardWebViewInfo>(RewardWebViewActivity.REWARD_WEB_VIEW_INFO)!!
        assertTrue(info.url, info.url.startsWith("https://partners.example/city-stays/entry"))
        // The page is told of the claim the backend holds, for this customer.
        val claim = backend.state.marketplace.claimsOf(customer.id, "SWP-WEEKEND").single()
        assertEquals(mapOf("external_customer_id" to customer.id, "reward_program_code" to "SWP-WEEKEND", "reward_activity_id" to claim.activityId), info.headers)
        // The page loads, is handed the claim once it says it has loaded, and its success and close end it as a success.
        val partner = Robolectric.buildActivity(RewardWebViewActivity::class.java, started).setup().get()
        // Its toolbar names the reward.
        assertEquals("Win a weekend in the city", partner.findViewById<TextView>(R.id.toolbar_title).text.toString())
        // The shadow WebView records the last URL loaded and the last JavaScript evaluated.
        val page = shadowOf(partner.findViewById<WebView>(R.id.webView))
        assertEquals(info.url, page.lastLoadedUrl)
        // The page's bridge is registered as "AndroidInterface". post calls its
        // postMessage(String) by reflection with a {"eventName": ...} JSON string, then idles so
        // the activity can react.
        val bridge = page.getJavascriptInterface("AndroidInterface")
        fun post(event: String) { bridge.javaClass.getMethod("postMessage", String::class.java).invoke(bridge, "{\"eventName\":\"$event\"}"); idle() }
        post("loaded")
        // Only after "loaded" is posted is the page sent JavaScript that carries the claim's
        // activity id.
        assertTrue(page.lastEvaluatedJavascript, page.lastEvaluatedJavascript.contains(claim.activityId))
        post("success")
        post("close")
        // Posting success and then close finishes the activity with RESULT_OK, and the redemption
        // screen's sheet is closed afterwards.
        assertTrue(partner.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(partner).resultCode)
        assertFalse(redemption.uiState.value.isBottomSheetVisible)
    }


    /**
     * Polls at most 100 times for the redemption fragment's view model with a non-null reward
     * model, no load running and done true. It returns the last view model seen even if done never
     * held, leaving the caller's asserts to catch that, and throws on !! if the fragment never
     * appeared.
     */
    private fun awaitReward(home: HomeActivity, done: (RewardModelUi) -> Boolean): RewardRedemptionViewModel {
        var redemption: RewardRedemptionViewModel? = null
        for (attempt in 0 until 100) {
            idle()
            redemption = (home.screen() as? RewardRedemptionFragment)?.let { ViewModelProvider(it)[RewardRedemptionViewModel::class.java] }
            val model = redemption?.uiState?.value?.rewardModel
            if (model != null && redemption?.uiState?.value?.isLoading == false && done(model)) break
        }
        return redemption!!
    }
}
