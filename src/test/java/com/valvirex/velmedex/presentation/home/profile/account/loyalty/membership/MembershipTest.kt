package com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import app.result.Success
import backend.BagLine
import backend.CancelledLine
import backend.Order
import backend.RewardClaim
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
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyUiState
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyViewModel
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyViewModel.AccountLoyaltyNavigation.NavigateToDestination
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyViewModel.AccountLoyaltyUpstreamEvent.OptionTapped
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.lapseSignIn
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.openFromHubRecognized
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.withFramesOnTheClock
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.model.TrackPointsHeader
import com.valvirex.velmedex.presentation.session.profile.SessionActivity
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

/** Job J2: the loyalty hub's "My membership" entry opens the membership screen, which shows the customer's tier, points and points history from the backend
 *  (refused for a lapsed sign-in, it asks for the sign-in; backed out of that, the sign-in cancelled screen's refresh asks again). */
@RunWith(RobolectricTestRunner::class)
class MembershipTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    private val backend = StandInHost.backend

    private fun idle() = repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25) }

    private fun HomeActivity.screen(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    @Test
    fun membershipEntryShowsTierPointsAndHistory() {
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
        // Two orders, $120.25 and $530.50: 650 points, past the $500 that makes an Enthusiast.
        val sku = backend.data.products.first().skus.first()
        val first = Order("1V7200001", "owner", customer.id, listOf(BagLine("line", sku, 1)), 120.25, 0.0, 120.25, Instant.now().minusSeconds(86_400).toString())
        val second = Order("1V7200002", "owner", customer.id, listOf(BagLine("line", sku, 4)), 530.50, 0.0, 530.50, Instant.now().toString())
        // A third, cancelled whole, earned nothing: the history doesn't list it.
        val cancelled = Order("1V7200004", "owner", customer.id, emptyList(), 0.0, 0.0, 0.0, Instant.now().minusSeconds(3_600).toString())
        cancelled.cancelled += CancelledLine(BagLine("line", sku, 1), "Changed my mind", 19.95)
        synchronized(backend.state) { backend.state.orders += listOf(first, second, cancelled) }
        // An hour ago a marketplace claim took 100 of them: 550 points left.
        synchronized(backend.state.marketplace.claims) {
            backend.state.marketplace.claims += RewardClaim("RA7200003", customer.id, "SWP-WEEKEND", 100, claimedAt = LocalDateTime.now(ZoneOffset.UTC).minusHours(1))
        }

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_account_loyalty)
        var hub: AccountLoyaltyViewModel? = null
        for (attempt in 0 until 100) {
            idle()
            hub = (home.screen() as? AccountLoyaltyFragment)?.let { ViewModelProvider(it)[AccountLoyaltyViewModel::class.java] }
            if (hub?.onHeaderState?.value is AccountLoyaltyHeaderUiState.ShowWelcomeUser) break
        }
        // The hub's "My membership" entry, tapped as the screen sends it.
        val entry = (hub!!.uiState.value as AccountLoyaltyUiState.Idle).options
            .single { it.destination == NavigateToDestination(R.id.action_account_loyalty_to_my_membership_dest) }
        hub.onUpstreamEvent(OptionTapped(entry.destination))

        var state: MembershipViewmodel.MembershipUiState? = null
        for (attempt in 0 until 100) {
            idle()
            val screen = home.screen()
            state = (screen as? MembershipFragment)?.let { ViewModelProvider(it)[MembershipViewmodel::class.java].uiState.value }
            if (state is MembershipViewmodel.MembershipUiState.ShowMembershipUiModel) break
        }
        assertTrue(home.screen().toString(), home.screen() is MembershipFragment)
        val membership = (state as MembershipViewmodel.MembershipUiState.ShowMembershipUiModel).uiModel
        assertEquals("Enthusiast", membership.loyaltyTier)
        val points = membership.membershipActivityPointsUiModel
        val header = points.trackPointsHeader as TrackPointsHeader.WithRewards
        assertTrue(header.currentPoints, header.currentPoints.contains("550"))
        // The history, newest first: what each order earned and what the claim took (nothing for the cancelled order).
        val history = points.trackPointsOrderList!!
        assertEquals(listOf("+530", "-100", "+120"), history.map { it.points })
        assertTrue(history.toString(), history.first().orderNumber!!.endsWith(second.id))

        // The sign-in lapses (the backend knows none of its tokens): back on the hub, whose reload goes on as the recognized
        // customer, "My membership" is refused (its benefits need a full sign-in), and the sign-in screen opens.
        backend.lapseSignIn(customer.id)
        home.openFromHubRecognized(::idle) { hub.onUpstreamEvent(OptionTapped(entry.destination)) }
        assertTrue(home.screen().toString(), home.screen() is MembershipFragment)
        val prompt = shadowOf(home).nextStartedActivity
        assertEquals(SessionActivity::class.java.name, prompt?.component?.className)

        // Backed out of the sign-in: the error screen says the sign-in was cancelled, and its refresh asks for it again.
        withFramesOnTheClock {
            shadowOf(home).receiveResult(prompt, Activity.RESULT_CANCELED, null)
            val error = { home.supportFragmentManager.findFragmentById(R.id.error_container) as ErrorFragment? }
            for (attempt in 0 until 100) { idle(); if (error()?.view != null) break }
            assertEquals(home.getString(R.string.text_error_authorization_cancelled_title),
                error()?.view?.findViewById<TextView>(R.id.error_title)?.text?.toString())
            error()!!.requireView().findViewById<View>(R.id.button_refresh).performClick()
            for (attempt in 0 until 100) { idle(); if (shadowOf(home).peekNextStartedActivity() != null) break }
        }
        assertEquals(SessionActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
    }
}
