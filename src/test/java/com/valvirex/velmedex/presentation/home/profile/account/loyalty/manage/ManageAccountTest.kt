/*
 * Signs the customer in, opens manage account from the loyalty hub and follows three of its rows
 * to where they lead, under Robolectric. The ManageAccountViewModel's options give the expected
 * rows, which are checked against texts collected from the Compose semantics tree. Rows off screen
 * are reached by invoking the list's ScrollToIndex action, and taps invoke OnClick actions on
 * nodes found by text or toggle state. Biometric hardware is reported as available through the
 * shadow BiometricManager before the activity starts. The last step flips the backend customer's
 * reset flag and follows the password sheet into the reset flow, checking the navigation back
 * stack and the switch's state.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.manage

import android.hardware.biometrics.BiometricManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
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
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.manage.model.ManageAccountNavigation
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.manage.model.ManageAccountOption
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.options.AccountLoyaltyOption
import com.valvirex.velmedex.presentation.home.profile.account.mapper.EditAccountMapper
import com.valvirex.velmedex.presentation.session.profile.signin.password.biometrics.PasswordForBiometricsBottomSheetFragment
import com.valvirex.velmedex.presentation.webview.WebViewActivity
import java.time.Duration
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
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

/** Job J9: signed in, manage account shows its rows; notifications open the system's notification settings for the app,
 *  personal information opens the brand's edit-account page in the web view, and a password the backend wants
 *  changed, asked for by the biometrics switch, opens the password reset. */
@RunWith(RobolectricTestRunner::class)
class ManageAccountTest {

    /**
     * Reading StandInHost.backend here initialises it before any test in the class runs.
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
     * Twenty rounds of running due main-looper tasks, with 25 ms real sleeps, let background
     * results post back.
     */
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }

    /**
     * The nav host's primary navigation fragment, the screen now shown; the !! fails if the host
     * fragment is missing.
     */
    private fun HomeActivity.screen() =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    @Test
    fun rowsReachTheirScreens() {
        val customer = backend.data.customer
        runBlocking {
            val container = VelmedexApp.getInstance().appContainer
            container.sessionServiceManager.getNewSession().first()
            val signIn = container.authenticationServiceManager.getAccessToken(customer.email, customer.password, emptyMap()).first()
            // A failed sign-in stops the test with the result in its message instead of a cast
            // error.
            val idToken = (signIn as? Success ?: error("sign-in: $signIn")).value.second
            UseCasesInjection.accountUseCase.createAccount(
                Account(idToken.firstName, idToken.lastName, idToken.user_type, idToken.email, idToken.sub,
                    userLoggedStatus = AccountLoggedStatus.AuthenticatedStatus)
            )
        }

        // The app's BiometricManager reports that strong biometrics can authenticate, before the
        // activity is built.
        Shadow.extract<ShadowBiometricManager>(VelmedexApp.getInstance().getSystemService(BiometricManager::class.java)).apply {
            setCanAuthenticate(true)
            setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        }

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_account_loyalty)
        idle()
        val hub = ViewModelProvider(home.screen() as AccountLoyaltyFragment)[AccountLoyaltyViewModel::class.java]
        // The hub must be Idle and hold exactly one button aimed at the manage account action.
        val manage = (hub.uiState.value as AccountLoyaltyUiState.Idle).options.filterIsInstance<AccountLoyaltyOption.Button>()
            .single { (it.destination as? AccountLoyaltyViewModel.AccountLoyaltyNavigation.NavigateToDestination)?.destination == R.id.action_account_loyalty_to_manage_account_dest }
        hub.onUpstreamEvent(AccountLoyaltyViewModel.AccountLoyaltyUpstreamEvent.OptionTapped(manage.destination))
        idle()

        val screen = home.screen()
        assertTrue(screen.toString(), screen is ManageAccountFragment)
        val manageAccount = ViewModelProvider(screen!!)[ManageAccountViewModel::class.java]
        // Read once; the row checks below compare against this snapshot.
        val options = manageAccount.uiState.value.options
        val rows = options.filterIsInstance<ManageAccountOption.GeneralRowOption>()
        val notifications = options.filterIsInstance<ManageAccountOption.NotificationsOption>().single()
        val compose = composeRoot(screen.requireView())!!
        // The lambda re-reads the root each time, as scrolling replaces the nodes in the tree.
        val list = { compose.semanticsOwner.unmergedRootSemanticsNode }
        // The list's lower rows are drawn once scrolled to, as the customer would.
        fun scrollTo(index: Int) { scrollable(list())!!.config[SemanticsActions.ScrollToIndex].action!!.invoke(index); idle() }
        val shown = texts(list())
        scrollTo(options.size)
        // Texts from before and after scrolling are joined, because rows off screen are missing
        // from the tree.
        val all = shown + texts(list())
        // Expected are every general row's title and description, the notifications row's title
        // and button text, and the one biometrics row's title.
        val expected = rows.flatMap { listOf(it.title, it.description) } + notifications.title + notifications.ctaTitle +
            options.filterIsInstance<ManageAccountOption.BiometricsOption>().single().title
        // Exactly four general rows are expected.
        assertEquals(4, rows.size)
        assertTrue("$expected in $all", expected.all { it in all })

        // Notifications: the system's notification settings of this app.
        clickable(list(), notifications.ctaTitle)!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        val settings = shadowOf(home).nextStartedActivity
        // The intent targets the system's app notification settings, with this app's package as
        // the extra.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings?.action)
        assertEquals(home.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))

        // Personal information: the brand's edit-account page, in the web view under the row's title.
        val personal = rows.single { it.destination is ManageAccountNavigation.NavigateToPersonalInformation }
        // Scrolls back to the first index, so the personal information row is in the tree again
        // before it is searched for.
        scrollTo(0)
        clickable(list(), personal.title)!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        val web = shadowOf(home).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web?.component?.className)
        // The expected URL comes from EditAccountMapper built on this activity; the extras are
        // read under the keys "url" and "title".
        assertEquals(EditAccountMapper(home).getUrlEditAccount(), web.getStringExtra("url"))
        assertEquals(home.getString(R.string.option_personal_information), web.getStringExtra("title"))

        // Password: turning biometrics on asks for the password, and a customer whom the backend asks for a new one
        // is sent to the password reset (as a must); the switch goes back off.
        synchronized(backend.state) { customer.mustResetPassword = true }
        // Scrolls to one past the biometrics option's index, so its switch is drawn.
        scrollTo(options.indexOfFirst { it is ManageAccountOption.BiometricsOption } + 1)
        // Taps the first node in pre-order that has a toggle state.
        switch(list())!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        val navController = home.findNavController(R.id.nav_host_fragment)
        // The tap must land on the password sheet's destination, not turn biometrics on directly.
        assertEquals(R.id.biometrics_password_dest, navController.currentDestination?.id)
        val sheet = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
            .filterIsInstance<PasswordForBiometricsBottomSheetFragment>().single()
        // The sheet is found among the nav host's child fragments; single fails unless exactly one
        // is open.
        val field = sheet.requireView().findViewById<EditText>(R.id.edit_text_password_input)
        // The sheet raises the keyboard half a second after it opens; the password is typed after that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // The correct password is typed, so the next step is driven by the reset flag rather than
        // a wrong password.
        field.setText(customer.password)
        // The Done action submits the field, as the keyboard would.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // Polls up to 30 rounds of idling for the reset flow's first screen; the assertion after
        // it reports a timeout.
        for (attempt in 0 until 30) { idle(); if (navController.currentDestination?.id == R.id.otp_locate_account_dest) break }
        assertEquals(R.id.otp_locate_account_dest, navController.currentDestination?.id)
        // getBackStackEntry throws if reset_password_dest is absent from the back stack; its
        // arguments must mark the reset as required.
        assertEquals(true, navController.getBackStackEntry(R.id.reset_password_dest).arguments?.getBoolean("isMustResetPassword"))
        // The switch ends off, since the biometrics were never enabled.
        assertEquals(false, manageAccount.uiState.value.isBiometricsEnabled)
    }

    /**
     * Depth-first search for the first view implementing ViewRootForTest, trying a group's
     * children in order; null if there is none.
     */
    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    /**
     * Pre-order list of every Text value, the node's own before its descendants'.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /**
     * The first node in pre-order offering ScrollToIndex, taken to be the list.
     */
    private fun scrollable(node: SemanticsNode): SemanticsNode? =
        node.takeIf { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
            ?: node.children.firstNotNullOfOrNull { scrollable(it) }

    /**
     * The first node in pre-order with a toggle state. Only one switch is assumed, since it is not
     * matched by text.
     */
    private fun switch(node: SemanticsNode): SemanticsNode? =
        node.takeIf { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            ?: node.children.firstNotNullOfOrNull { switch(it) }

    /**
     * Checks a parent before its children and returns the outermost clickable node whose texts
     * contain the whole string text, or null.
     */
    private fun clickable(node: SemanticsNode, text: String): SemanticsNode? =
        node.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null && text in texts(it) }
            ?: node.children.firstNotNullOfOrNull { clickable(it, text) }
}
