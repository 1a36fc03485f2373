package com.valvirex.velmedex.presentation.home.profile.account.loyalty

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.options.AccountLoyaltyOption
import com.valvirex.velmedex.presentation.session.profile.SessionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job J1: the loyalty account hub, opened signed out, offers sign-in and the signed-out options, and its sign-in leads to the session screen. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyAccountHubTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    private fun idle() = repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }

    @Test
    fun signedOutHubOffersSignInAndLeadsToTheSessionScreen() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_account_loyalty)
        idle()
        val screen = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment
        assertTrue(screen.toString(), screen is AccountLoyaltyFragment)
        val hub = ViewModelProvider(screen!!)[AccountLoyaltyViewModel::class.java]

        assertTrue(hub.onHeaderState.value.toString(), hub.onHeaderState.value is AccountLoyaltyHeaderUiState.ShowWelcomeSignIn)
        val options = (hub.uiState.value as AccountLoyaltyUiState.Idle).options
        val signIn = options.filterIsInstance<AccountLoyaltyOption.SignInButton>().single()
        assertEquals(AccountLoyaltyViewModel.AccountLoyaltyNavigation.NavigationSignIn, signIn.destination)
        assertEquals(AccountLoyaltyTierUiState.HideSection, hub.onLoyaltyState.value)
        assertEquals(AccountLoyaltyRecentPurchaseUiState.HideSection, hub.onPurchaseHistoryState.value)

        // The sign-in button's tap, as the screen sends it.
        hub.onUpstreamEvent(AccountLoyaltyViewModel.AccountLoyaltyUpstreamEvent.OnSignInTapped)
        idle()
        assertEquals(SessionActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
    }
}
