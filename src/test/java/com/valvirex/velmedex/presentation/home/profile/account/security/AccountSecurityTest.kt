/*
 * Tests account security against the backend's live grants. The first test signs in, opens account
 * security from manage account, and expects one row for each live grant. It then removes all
 * devices through the confirmation dialog and expects the Empty state, zero live grants, an
 * anonymous account and a different screen. The second test shows that the use case's devices and
 * sign-out flows reach the backend only when they are collected. liveGrants reads backend state
 * under its lock, and signIn stores the account in the same way as the other setup code.
 */
package com.valvirex.velmedex.presentation.home.profile.account.security

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.result.Success
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyFragment
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyUiState
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyViewModel
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.manage.ManageAccountFragment
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.manage.ManageAccountViewModel
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.manage.model.ManageAccountNavigation
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.manage.model.ManageAccountOption
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.manage.model.ManageAccountUpstreamEvent
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.options.AccountLoyaltyOption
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
import org.robolectric.shadows.ShadowDialog

/** Job I3: signed in, account security lists the devices with a live session at the backend, and signing them out ends them all, this one too. */
@RunWith(RobolectricTestRunner::class)
class AccountSecurityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    private val backend = StandInHost.backend

    private fun idle() = repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }

    /**
     * Counts the customer's grants whose expiresAt is still ahead of the current time. Expired
     * grants are left out, so a grant that lapses mid-test lowers the count.
     */
    private fun liveGrants(customerId: String) = synchronized(backend.state) {
        backend.state.grants.values.count { it.customerId == customerId && it.expiresAt > System.currentTimeMillis() }
    }

    @Test
    fun signedInDevicesAreListedAndSignedOut() {
        val customer = backend.data.customer
        signIn()
        // This count is taken once and compared later with the rows shown, so it holds only if no
        // grant starts or lapses in between.
        val sessions = liveGrants(customer.id)
        assertTrue("a signed-in session", sessions > 0)

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        val navController = home.findNavController(R.id.nav_host_fragment)
        navController.navigate(R.id.action_global_account_loyalty)
        idle()
        // The hub's manage-account entry, then its account security row, tapped as the screens send them.
        val hub = ViewModelProvider(home.screen() as AccountLoyaltyFragment)[AccountLoyaltyViewModel::class.java]
        val manage = (hub.uiState.value as AccountLoyaltyUiState.Idle).options.filterIsInstance<AccountLoyaltyOption.Button>()
            .single { (it.destination as? AccountLoyaltyViewModel.AccountLoyaltyNavigation.NavigateToDestination)?.destination == R.id.action_account_loyalty_to_manage_account_dest }
        hub.onUpstreamEvent(AccountLoyaltyViewModel.AccountLoyaltyUpstreamEvent.OptionTapped(manage.destination))
        idle()
        val manageAccount = ViewModelProvider(home.screen() as ManageAccountFragment)[ManageAccountViewModel::class.java]
        val security = manageAccount.uiState.value.options.filterIsInstance<ManageAccountOption.GeneralRowOption>()
            .single { (it.destination as? ManageAccountNavigation.NavigateToDestination)?.destination == R.id.action_manage_account_dest_to_account_security_dest }
        manageAccount.onUpstreamEvent(ManageAccountUpstreamEvent.OnOptionTapped(security.destination))

        var rows = 0
        var shown = emptyList<String>()
        // Rows come from the adapter's itemCount, which needs no laid-out children. The loop tries
        // up to 100 rounds and reads texts as soon as the count is positive.
        for (attempt in 0 until 100) {
            idle()
            val recycler = (home.screen() as? AccountSecurityFragment)?.view?.findViewById<RecyclerView>(R.id.recycler_devices)
            rows = recycler?.adapter?.itemCount ?: 0
            if (rows > 0) { shown = texts(recycler!!); break }
        }
        // One row a live session, each the app's own (a mobile one, on Android).
        assertEquals("${home.screen()} ${(home.screen() as? AccountSecurityFragment)?.viewModel?.getState()?.value}", sessions, rows)
        // The two labels must each equal a whole text, not merely appear inside one.
        assertTrue(shown.toString(), home.getString(R.string.text_security_mobile_app) in shown && "Android Device" in shown)

        val screen = home.screen() as AccountSecurityFragment
        assertTrue("no back arrow", screen.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).navigationIcon != null)
        // allViews also returns the root and the groups, and the filter keeps only TextViews.
        // first() throws unless some text equals the remove-devices label exactly.
        allViews(screen.requireView()).filterIsInstance<TextView>()
            .first { it.text.toString() == home.getString(R.string.text_security_remove_devices) }.performClick()
        for (attempt in 0 until 100) { idle(); if (navController.currentDestination?.id == R.id.information_dialog_dest) break }
        // The confirm click needs the dialog to be showing. If the wait above ran out first, there
        // may be no dialog, and this call fails.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positiveButton).performClick()
        for (attempt in 0 until 100) {
            idle()
            if (screen.viewModel.getState().value == AccountSecurityViewModel.AccountSecurityState.Empty) break
        }
        assertEquals(AccountSecurityViewModel.AccountSecurityState.Empty, screen.viewModel.getState().value)
        assertEquals(0, liveGrants(customer.id))
        // This device's session went with the others, so the app signs the customer out too.
        fun status() = runBlocking { UseCasesInjection.accountUseCase.getAccountInfo()?.userLoggedStatus }
        for (attempt in 0 until 100) { idle(); if (status() == AccountLoggedStatus.AnonymousStatus) break }
        assertEquals(AccountLoggedStatus.AnonymousStatus, status())
        idle()
        // An extra idle lets the navigation that follows sign-out finish before the screen is
        // checked.
        assertTrue("${home.screen()}", home.screen() !is AccountSecurityFragment)
    }

    /** The devices and sign-out calls go to the backend when their flows are collected, each time, not when they are asked for. */
    @Test
    fun devicesAndSignOutAreSentWhenCollected() {
        val customer = backend.data.customer
        signIn()
        val useCase = UseCasesInjection.accountSecurityRemoteDevicesUseCase
        val id = runBlocking { UseCasesInjection.accountUseCase.getAuthCustomerIdOrEmpty() }
        // Both flows are only built here. The assertion that follows shows that building the
        // sign-out flow ended no grant.
        val devices = useCase.getActiveRemoteDevices(id)
        val signOut = useCase.sendRevocationsSession(id)
        assertTrue("signed out before collecting", liveGrants(customer.id) > 0)
        // A second sign-in after the flows were built. Because the listing is compared with grants
        // counted after collection, any grant added here has to be included.
        signIn()
        val listed = runBlocking { devices.first() }
        // The cast throws if the listing failed. Session count must match the live grants at the
        // time of collection.
        assertEquals(liveGrants(customer.id), ((listed as Success).value.sessions.size))
        runBlocking { signOut.first() }
        // Collecting the sign-out flow just once must end every live grant of the customer.
        assertEquals(0, liveGrants(customer.id))
    }

    /** Signs the stand-in customer in and stores the account, as the sign-in screen does. */
    private fun signIn() = runBlocking {
        val customer = backend.data.customer
        val container = VelmedexApp.getInstance().appContainer
        container.sessionServiceManager.getNewSession().first()
        val signIn = container.authenticationServiceManager.getAccessToken(customer.email, customer.password, emptyMap()).first()
        // Unlike the test's own inline sign-in, a failed result raises the error here before
        // .value is read, never yielding a null token.
        val idToken = (signIn as? Success ?: error("sign-in: $signIn")).value.second
        UseCasesInjection.accountUseCase.createAccount(
            Account(idToken.firstName, idToken.lastName, idToken.user_type, idToken.email, idToken.sub,
                userLoggedStatus = AccountLoggedStatus.AuthenticatedStatus)
        )
    }

    /**
     * Returns the destination fragment in the nav host, which is null when there is none. Throws
     * if the host fragment is missing.
     */
    private fun HomeActivity.screen() =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    /**
     * Texts of every TextView in the tree, in pre-order, so a TextView's text is listed before any
     * of its descendants.
     */
    private fun texts(view: View): List<String> = allViews(view).filterIsInstance<TextView>().map { it.text.toString() }

    /**
     * Lists the root first, then each child's subtree in order. A view that is not a group
     * contributes only itself.
     */
    private fun allViews(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { allViews(group.getChildAt(it)) } }.orEmpty())
}
