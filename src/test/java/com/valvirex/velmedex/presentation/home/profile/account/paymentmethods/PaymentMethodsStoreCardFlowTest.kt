package com.valvirex.velmedex.presentation.home.profile.account.paymentmethods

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
import com.valvirex.wallet.barclays.StoreCardHolder
import com.valvirex.wallet.barclays.app.presentation.main.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.valvirex.wallet.barclays.R as CardR

/**
 * Job R6: the store card's row in payment methods opens the card module through the activity provider that
 * ActivityProviderLoader finds registered (META-INF/services/app.bootstrap.AppInitializer), and the card's
 * summary loads over the client the app's start handed the card module.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodsStoreCardFlowTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    private fun idle() = repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }

    @Test
    fun storeCardRowOpensTheCardSummary() {
        val customer = StandInHost.backend.data.customer
        runBlocking {
            val container = VelmedexApp.getInstance().appContainer
            container.sessionServiceManager.getNewSession().first()
            val signIn = container.authenticationServiceManager.getAccessToken(customer.email, customer.password, emptyMap()).first()
            val idToken = (signIn as? Success)?.value?.second ?: error("sign-in: $signIn")
            UseCasesInjection.accountUseCase.createAccount(
                Account(idToken.firstName, idToken.lastName, idToken.user_type, idToken.email, idToken.sub,
                    userLoggedStatus = AccountLoggedStatus.AuthenticatedStatus)
            )
        }
        StoreCardHolder.signIn(RuntimeEnvironment.getApplication())

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_account_loyalty)
        idle()
        val hub = ViewModelProvider(home.screen() as AccountLoyaltyFragment)[AccountLoyaltyViewModel::class.java]
        val manage = (hub.uiState.value as AccountLoyaltyUiState.Idle).options.filterIsInstance<AccountLoyaltyOption.Button>()
            .single { (it.destination as? AccountLoyaltyViewModel.AccountLoyaltyNavigation.NavigateToDestination)?.destination == R.id.action_account_loyalty_to_manage_account_dest }
        hub.onUpstreamEvent(AccountLoyaltyViewModel.AccountLoyaltyUpstreamEvent.OptionTapped(manage.destination))
        idle()
        val manageAccount = ViewModelProvider(home.screen() as ManageAccountFragment)[ManageAccountViewModel::class.java]
        val paymentMethods = manageAccount.uiState.value.options.filterIsInstance<ManageAccountOption.GeneralRowOption>()
            .single { (it.destination as? ManageAccountNavigation.NavigateToDestination)?.destination == R.id.action_manage_account_dest_to_payment_methods_dest }
        manageAccount.onUpstreamEvent(ManageAccountUpstreamEvent.OnOptionTapped(paymentMethods.destination))

        StoreCardHolder.await("the store card's row") {
            val recycler = (home.screen() as? PaymentMethodsFragment)?.view?.findViewById<RecyclerView>(R.id.recycler_payment_methods)
            recycler?.measure(0, 0); recycler?.layout(0, 0, 1080, 1920)
            recycler?.let { cardRow(it) } != null
        }
        cardRow(home.screen()!!.requireView())!!.performClick()

        val intent = shadowOf(home).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        StoreCardHolder.awaitDestination(main, CardR.id.credit_card_summary_fragment)
        StoreCardHolder.await("the card's balance") { main.findViewById<TextView>(CardR.id.balanceValue).text.isNotEmpty() }
        assertEquals("Stand-in Store Card", main.findViewById<TextView>(CardR.id.toolbarCardText).text.toString())
        assertEquals("$259.64", main.findViewById<TextView>(CardR.id.balanceValue).text.toString())
    }

    private fun HomeActivity.screen() =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    private fun cardRow(view: View): TextView? = when (view) {
        is TextView -> view.takeIf { "Stand-in Store Card" in it.text.toString() }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { cardRow(view.getChildAt(it)) }
        else -> null
    }
}
