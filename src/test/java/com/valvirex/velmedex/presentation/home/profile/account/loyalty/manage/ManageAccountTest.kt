package com.valvirex.velmedex.presentation.home.profile.account.loyalty.manage

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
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
import com.valvirex.velmedex.presentation.webview.WebViewActivity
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

/** Job J9: signed in, manage account shows its rows; personal information opens the brand's edit-account page in the
 *  web view and notifications open the system's notification settings for the app. */
@RunWith(RobolectricTestRunner::class)
class ManageAccountTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    private val backend = StandInHost.backend

    private fun idle() = repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }

    private fun HomeActivity.screen() =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    @Test
    fun rowsReachTheirScreens() {
        val customer = backend.data.customer
        runBlocking {
            val container = VelmedexApp.getInstance().appContainer
            container.sessionServiceManager.getNewSession().first()
            val signIn = container.authenticationServiceManager.getAccessToken(customer.email, customer.password, emptyMap()).first()
            val idToken = (signIn as? Success ?: error("sign-in: $signIn")).value.second
            UseCasesInjection.accountUseCase.createAccount(
                Account(idToken.firstName, idToken.lastName, idToken.user_type, idToken.email, idToken.sub,
                    userLoggedStatus = AccountLoggedStatus.AuthenticatedStatus)
            )
        }

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_account_loyalty)
        idle()
        val hub = ViewModelProvider(home.screen() as AccountLoyaltyFragment)[AccountLoyaltyViewModel::class.java]
        val manage = (hub.uiState.value as AccountLoyaltyUiState.Idle).options.filterIsInstance<AccountLoyaltyOption.Button>()
            .single { (it.destination as? AccountLoyaltyViewModel.AccountLoyaltyNavigation.NavigateToDestination)?.destination == R.id.action_account_loyalty_to_manage_account_dest }
        hub.onUpstreamEvent(AccountLoyaltyViewModel.AccountLoyaltyUpstreamEvent.OptionTapped(manage.destination))
        idle()

        val screen = home.screen()
        assertTrue(screen.toString(), screen is ManageAccountFragment)
        val options = ViewModelProvider(screen!!)[ManageAccountViewModel::class.java].uiState.value.options
        val rows = options.filterIsInstance<ManageAccountOption.GeneralRowOption>()
        val notifications = options.filterIsInstance<ManageAccountOption.NotificationsOption>().single()
        val compose = composeRoot(screen.requireView())!!
        val shown = texts(compose.semanticsOwner.unmergedRootSemanticsNode)
        // The list's lower rows, scrolled to as the customer would.
        scrollable(compose.semanticsOwner.unmergedRootSemanticsNode)!!.config[SemanticsActions.ScrollToIndex].action!!.invoke(options.size)
        idle()
        val root = compose.semanticsOwner.unmergedRootSemanticsNode
        val all = shown + texts(root)
        val expected = rows.flatMap { listOf(it.title, it.description) } + notifications.title + notifications.ctaTitle
        assertEquals(4, rows.size)
        assertTrue("$expected in $all", expected.all { it in all })

        // Notifications: the system's notification settings of this app.
        clickable(root, notifications.ctaTitle)!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        val settings = shadowOf(home).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings?.action)
        assertEquals(home.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))

        // Personal information: the brand's edit-account page, in the web view under the row's title.
        val personal = rows.single { it.destination is ManageAccountNavigation.NavigateToPersonalInformation }
        scrollable(compose.semanticsOwner.unmergedRootSemanticsNode)!!.config[SemanticsActions.ScrollToIndex].action!!.invoke(0)
        idle()
        clickable(compose.semanticsOwner.unmergedRootSemanticsNode, personal.title)!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        val web = shadowOf(home).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web?.component?.className)
        assertEquals(EditAccountMapper(home).getUrlEditAccount(), web.getStringExtra("url"))
        assertEquals(home.getString(R.string.option_personal_information), web.getStringExtra("title"))
    }

    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    private fun scrollable(node: SemanticsNode): SemanticsNode? =
        node.takeIf { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
            ?: node.children.firstNotNullOfOrNull { scrollable(it) }

    private fun clickable(node: SemanticsNode, text: String): SemanticsNode? =
        node.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null && text in texts(it) }
            ?: node.children.firstNotNullOfOrNull { clickable(it, text) }
}
