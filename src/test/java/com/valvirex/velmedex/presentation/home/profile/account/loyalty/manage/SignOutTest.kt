/*
 * Drives sign-out end to end under Robolectric against StandInHost's backend, then tests the
 * logout use cases and token storage on their own. The main test signs the customer in through the
 * app container and stores the account as authenticated. It seeds a bag line and moves
 * HomeActivity from the bag tab to the loyalty hub and the manage-account screen by sending
 * upstream events straight to their view models. After sign-out it checks the backend's grants,
 * the stored account status and the bag tab count, then signs in again through SessionActivity.
 * The smaller tests replace the repositories and preferences with anonymous objects and the
 * reflection proxies from savingPreference and standIn.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.manage

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import app.auth2.TokenStorage
import app.result.AuthError
import app.result.Failure
import app.result.Result2
import app.result.Success
import auth.logout.LogoutRepository
import auth.logout.LogoutUseCase
import backend.BagLine
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.bagTabCount
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.session.profile.SessionActivity
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyFragment
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyHeaderUiState
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyUiState
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyViewModel
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.manage.model.ManageAccountOption
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.manage.model.ManageAccountUpstreamEvent
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.options.AccountLoyaltyOption
import com.valvirex.wallet.authentication.domain.session.SessionRepository
import com.valvirex.wallet.authentication.domain.session.access.localAccessToken.LocalAccessTokenRepository
import com.valvirex.wallet.authentication.framework.signin.logout.model.RevokeSessionResponse
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import session.token.AccessTokenPreference
import session.token.TrackedAccessTokenPreference

/** Jobs B10, B2: manage account's sign-out option signs the customer out: the account hub greets a guest again, the backend refuses the old token and the bag tab counts no longer the customer's bag;
 *  signed in again from the hub's header, back on the hub it greets the customer. */
@RunWith(RobolectricTestRunner::class)
class SignOutTest {

    /**
     * startBackend only reads StandInHost.backend, so any start-up that read causes happens once,
     * before the first test of the class.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    /**
     * Each read or change of backend.state below is made inside synchronized(backend.state).
     */
    private val backend = StandInHost.backend

    /**
     * Runs the queued main-looper work 40 times, sleeping 25 ms between rounds, about a second in
     * all. Work that finishes on a background thread can post its result and have it run in a
     * later round.
     */
    private fun idle() = repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }

    /**
     * The fragment the navigation host shows now: its child manager's primary navigation fragment,
     * which may be null.
     */
    private fun HomeActivity.screen() =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    @Test
    fun signOutFromManageAccount() {
        val customer = backend.data.customer
        runBlocking {
            val container = VelmedexApp.getInstance().appContainer
            // A new session is fetched before the token request. The token call's Success value is
            // a pair whose second element is the ID token, whose claims fill the stored Account.
            container.sessionServiceManager.getNewSession().first()
            val signIn = container.authenticationServiceManager.getAccessToken(customer.email, customer.password, emptyMap()).first()
            // Any result other than Success fails the test, with that result in the message.
            val idToken = (signIn as? Success)?.value?.second ?: error("sign-in: $signIn")
            // Stored as authenticated, so the hub starts by greeting a signed-in customer.
            UseCasesInjection.accountUseCase.createAccount(
                Account(idToken.firstName, idToken.lastName, idToken.user_type, idToken.email, idToken.sub,
                    userLoggedStatus = AccountLoggedStatus.AuthenticatedStatus)
            )
        }
        // Every access token the backend granted this customer, kept so each can be checked after
        // sign-out. The non-empty check stops that later check from passing with nothing to look
        // at.
        val tokens = synchronized(backend.state) { backend.state.grants.values.filter { it.customerId == customer.id }.map { it.accessToken } }
        assertTrue(tokens.isNotEmpty())

        // The customer's bag holds a line; the bag tab counts it.
        val sku = backend.data.products.flatMap { it.skus }.first { it.stock > 2 }
        // The customer's bag is keyed by "customer:" plus the customer id. The line's quantity 3
        // is the count the bag tab must show.
        synchronized(backend.state) { backend.state.bag("customer:" + customer.id).lines += BagLine("li-s1", sku, 3) }
        // setup() takes the activity through create, start and resume before the first idle.
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = controller.get()
        idle()
        val tabs = home.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        // Selecting the bag tab makes the app load the bag. The tab count is then read from the
        // single line's quantity of 3.
        tabs.selectedItemId = R.id.my_bag_dest
        idle()
        assertEquals(3, bagTabCount(tabs))
        tabs.selectedItemId = R.id.featured_dest
        idle()
        home.findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_account_loyalty)
        idle()
        // The hub's view model, scoped to the fragment on screen. The cast fails the test if
        // navigation landed somewhere else.
        val hub = ViewModelProvider(home.screen() as AccountLoyaltyFragment)[AccountLoyaltyViewModel::class.java]
        // The hub must be Idle and hold exactly one Button option whose destination is the
        // manage-account action. single throws if it finds none or several.
        val manage = (hub.uiState.value as AccountLoyaltyUiState.Idle).options.filterIsInstance<AccountLoyaltyOption.Button>()
            .single { (it.destination as? AccountLoyaltyViewModel.AccountLoyaltyNavigation.NavigateToDestination)?.destination == R.id.action_account_loyalty_to_manage_account_dest }
        // The tap is sent the way the fragment would send it, so navigation runs through the view
        // model rather than a view click.
        hub.onUpstreamEvent(AccountLoyaltyViewModel.AccountLoyaltyUpstreamEvent.OptionTapped(manage.destination))
        idle()

        val screen = home.screen()
        assertTrue(screen.toString(), screen is ManageAccountFragment)
        val manageAccount = ViewModelProvider(screen!!)[ManageAccountViewModel::class.java]
        // The manage-account screen must offer a sign-out option before its tap is sent.
        assertTrue(manageAccount.uiState.value.options.any { it is ManageAccountOption.SignOutOption })
        // The sign-out button's tap, as the screen sends it.
        manageAccount.onUpstreamEvent(ManageAccountUpstreamEvent.OnSignOutTapped)
        // Polls up to 60 times, each about a second of idling, until sign-out has returned to the
        // hub and its header shows the guest greeting. While another fragment is on screen the
        // safe cast gives null, and polling goes on.
        var header: AccountLoyaltyHeaderUiState? = null
        for (attempt in 0 until 60) {
            idle()
            header = (home.screen() as? AccountLoyaltyFragment)?.let { ViewModelProvider(it)[AccountLoyaltyViewModel::class.java] }?.onHeaderState?.value
            if (header is AccountLoyaltyHeaderUiState.ShowWelcomeSignIn) break
        }
        assertTrue(header.toString(), header is AccountLoyaltyHeaderUiState.ShowWelcomeSignIn)
        // The locally stored account must now be marked anonymous. A missing account gives null,
        // which fails the check.
        assertEquals(AccountLoggedStatus.AnonymousStatus, runBlocking { UseCasesInjection.accountUseCase.getAccountInfo()?.userLoggedStatus })
        // None of the tokens recorded before sign-out may still have a grant on the backend.
        synchronized(backend.state) { tokens.forEach { assertEquals(null, backend.state.grant(it)) } }
        // Signed out, the bag tab no longer counts the customer's bag.
        tabs.selectedItemId = R.id.my_bag_dest
        idle()
        // bagTabCount must give null, not the earlier 3.
        assertEquals(null, bagTabCount(tabs))

        // Signed in again from the hub's header: back on the hub, it greets the customer.
        tabs.selectedItemId = R.id.featured_dest
        idle()
        // The hub is on screen again after returning to the featured tab, so the cast to
        // AccountLoyaltyFragment must hold.
        val guestHub = ViewModelProvider(home.screen() as AccountLoyaltyFragment)[AccountLoyaltyViewModel::class.java]
        // The header's sign-in tap, sent straight to the hub's view model.
        guestHub.onUpstreamEvent(AccountLoyaltyViewModel.AccountLoyaltyUpstreamEvent.OnSignInTapped)
        idle()
        // Robolectric records started activities rather than launching them. The next one must be
        // SessionActivity, and its intent is reused to build that activity.
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(SessionActivity::class.java.name, intent?.component?.className)
        // Pausing and stopping home matches the real hand-off to another activity, so the later
        // restart and resume replay the return to it.
        controller.pause().stop()
        val session = Robolectric.buildActivity(SessionActivity::class.java, intent).setup().get()
        idle()
        session.findViewById<EditText>(R.id.email_text_field_edit_text).setText(customer.email)
        session.findViewById<EditText>(R.id.password_text_field_edit_text).setText(customer.password)
        // Fills both fields and clicks sign in, as a user would. The session activity must be
        // finishing once sign-in succeeds.
        session.findViewById<View>(R.id.signin_button).performClick()
        // Up to 10 idle rounds, skipped once the activity is finishing.
        repeat(10) { if (!session.isFinishing) idle() }
        assertTrue(session.isFinishing)
        // Restart and resume bring home back. The same guestHub view model must then switch its
        // header to the customer greeting within 10 idle rounds.
        controller.restart().resume()
        repeat(10) { if (guestHub.onHeaderState.value !is AccountLoyaltyHeaderUiState.ShowWelcomeUser) idle() }
        assertTrue(guestHub.onHeaderState.value.toString(), guestHub.onHeaderState.value is AccountLoyaltyHeaderUiState.ShowWelcomeUser)
    }

    /** Both logout use cases end with the logout call's outcome: its success, or the failure it returned. */
    @Test
    fun logoutReportsTheLogoutCallsOutcome() {
        // One failure object, used both as the repository's answer and as the expected emission.
        val refused = Failure(AuthError.Unknown("refused"))
        // Builds a LogoutUseCase over a repository whose logout returns the given answer and whose
        // revoke calls succeed. It runs logout for session "s1" and collects every emission. Each
        // expected list has one element, so the flow must emit exactly once.
        fun logout(answer: Result2<Unit, AuthError>) = runBlocking {
            val repository = object : LogoutRepository {
                override suspend fun logout(accessToken: String, tokenType: String, sessionId: String, brandMarket: String) = answer
                override suspend fun revokeToken(token: String) = Success(Unit)
                override suspend fun revokeSessions(accessToken: String, tokenType: String, value: String) = Success(RevokeSessionResponse(value, "REVOKED"))
            }
            // Token storage comes from standIn and holds nothing.
            LogoutUseCase(repository, standIn<TokenStorage>(), "gap-us").logout("s1").toList()
        }
        // Success gives a single Success(Unit). Refused gives the same failure value the
        // repository returned.
        assertEquals(listOf(Success(Unit)), logout(Success(Unit)))
        assertEquals(listOf(refused), logout(refused))

        // The wallet use case reports failures with its own Error type, so its refusal is built
        // separately.
        val walletRefused = Failure(com.valvirex.common.utils.domain.Error.Unknown("refused"))
        val walletRepository = object : com.valvirex.wallet.authentication.domain.signin.logout.LogoutRepository {
            override suspend fun logout(accessToken: String, tokenType: String, sessionId: String, brandMarket: String) = walletRefused
            override suspend fun revokeSessions(accessToken: String, tokenType: String, value: String) = Success(RevokeSessionResponse(value, "REVOKED"))
            override suspend fun revokeToken(token: String) = Success(Unit)
        }
        // The wallet use case also takes a local access token repository and a session repository,
        // both built by standIn.
        val walletLogout = com.valvirex.wallet.authentication.domain.signin.logout.LogoutUseCase(
            walletRepository, standIn<LocalAccessTokenRepository>(), "gap-us", standIn<SessionRepository>()
        )
        // Only the refused outcome is checked for the wallet use case.
        assertEquals(listOf(walletRefused), runBlocking { walletLogout.logout("s1").toList() })
    }

    /** The tracked token storage reads each saved value back under its own name. */
    @Test
    fun trackedStorageReadsTokensBackUnderTheirOwnNames() {
        // The tracked storage wraps a proxy preference that keeps each setter's value under its
        // own name.
        val storage = TrackedAccessTokenPreference(savingPreference())
        // 3600 is not among the values read back below.
        storage.saveTokenInfo("a1", "r1", "Bearer", 3600, "v1", "p1")
        // Each getter must return the value saved for its own field. A getter that read another
        // field's key would show up as a swapped element.
        assertEquals(listOf("a1", "r1", "Bearer", "v1", "p1"),
            listOf(storage.getAccessToken(), storage.getRefreshToken(), storage.getTokenType(), storage.getCodeVerifier(), storage.getPiSri()))
    }

    /** Logout sends the stored token type as the logout's and the session revoke's authorization scheme. */
    @Test
    fun logoutSendsTheStoredTokenType() {
        val storage = TrackedAccessTokenPreference(savingPreference())
        storage.saveTokenInfo("a1", "r1", "Bearer", 3600, "v1", "p1")
        // Each repository call that takes a token type appends it here, in call order.
        val sentTypes = mutableListOf<String>()
        val repository = object : LogoutRepository {
            override suspend fun logout(accessToken: String, tokenType: String, sessionId: String, brandMarket: String) =
                Success(Unit).also { sentTypes += tokenType }
            override suspend fun revokeToken(token: String) = Success(Unit)
            override suspend fun revokeSessions(accessToken: String, tokenType: String, value: String) =
                Success(RevokeSessionResponse(value, "REVOKED")).also { sentTypes += tokenType }
        }
        runBlocking { LogoutUseCase(repository, storage, "gap-us").logout("s1").toList() }
        // Two "Bearer" entries need both logout and revokeSessions to receive the stored type.
        // Both append the same value, so their order does not matter.
        assertEquals(listOf("Bearer", "Bearer"), sentTypes)
    }

    /** A token preference that keeps each value under its own name: setX stores X, X's getter reads it back. */
    private fun savingPreference(): AccessTokenPreference {
        // Values saved by setters, keyed by the method name without its prefix. The map lives as
        // long as the proxy.
        val saved = HashMap<String, Any?>()
        // A method whose name starts with "set" stores its first argument under the rest of the
        // name and returns null. Any other call reads the map under its name with a leading "get"
        // removed. So setAccessToken and getAccessToken share the key "AccessToken", and a getter
        // that was never set returns null.
        return Proxy.newProxyInstance(AccessTokenPreference::class.java.classLoader, arrayOf(AccessTokenPreference::class.java)) { _, method, args ->
            if (method.name.startsWith("set")) { saved[method.name.removePrefix("set")] = args[0]; null } else saved[method.name.removePrefix("get")]
        } as AccessTokenPreference
    }

    /** Local storage that holds nothing: text reads give "", other calls do nothing. */
    private inline fun <reified T> standIn(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (method.returnType == String::class.java) "" else null
        } as T
}
