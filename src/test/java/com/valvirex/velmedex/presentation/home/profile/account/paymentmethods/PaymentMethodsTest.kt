/*
 * Checks the payment methods screen for a signed-in customer: opened from manage account, it must
 * list the card seeded at the backend, with its address and the add-card row, and show a back
 * arrow. After that, the card is cleared at the backend only, so the screen still shows it.
 * Tapping its Remove must then bring up the error fragment. Navigation follows the same path as
 * the store card test: the hub's event, manage account's event, then bounded polling with idle()
 * until the recycler shows the card.
 */
package com.valvirex.velmedex.presentation.home.profile.account.paymentmethods

import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.result.Success
import backend.SavedCard
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.presentation.error.ErrorFragment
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
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job I4: manage account's payment methods row opens the screen, which lists the signed-in customer's saved card from the backend, then the add-card row; a Remove the backend refuses brings up the error screen. */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    private val backend = StandInHost.backend

    /**
     * Each call drains the main looper 40 times and sleeps 25 ms after each drain, giving
     * background replies about a second to arrive.
     */
    private fun idle() = repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }

    @Test
    fun savedCardIsListed() {
        val customer = backend.data.customer
        // The session comes before the token request. A result that is not Success stops the test,
        // and the token's fields are stored as an authenticated account.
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
        val card = SavedCard("card-1", "1", "VISA", "4242", "12/30", customer.firstName, customer.lastName,
            "12 Elm St", null, "Springfield", "IL", "62701", "US", "5555550100", isDefault = true)
        // Under the state lock, the customer's payment methods are set to exactly this card, so
        // the list should show one saved card.
        synchronized(backend.state) { backend.state.paymentMethods[customer.id] = mutableListOf(card) }

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_account_loyalty)
        idle()
        // The hub's manage-account entry, then its payment methods row, tapped as the screens send them.
        val hub = ViewModelProvider(home.screen() as AccountLoyaltyFragment)[AccountLoyaltyViewModel::class.java]
        // Throws if the hub has not reached Idle, or if there is not exactly one button whose
        // destination is manage account.
        val manage = (hub.uiState.value as AccountLoyaltyUiState.Idle).options.filterIsInstance<AccountLoyaltyOption.Button>()
            .single { (it.destination as? AccountLoyaltyViewModel.AccountLoyaltyNavigation.NavigateToDestination)?.destination == R.id.action_account_loyalty_to_manage_account_dest }
        hub.onUpstreamEvent(AccountLoyaltyViewModel.AccountLoyaltyUpstreamEvent.OptionTapped(manage.destination))
        idle()
        val manageAccount = ViewModelProvider(home.screen() as ManageAccountFragment)[ManageAccountViewModel::class.java]
        val paymentMethods = manageAccount.uiState.value.options.filterIsInstance<ManageAccountOption.GeneralRowOption>()
            .single { (it.destination as? ManageAccountNavigation.NavigateToDestination)?.destination == R.id.action_manage_account_dest_to_payment_methods_dest }
        manageAccount.onUpstreamEvent(ManageAccountUpstreamEvent.OnOptionTapped(paymentMethods.destination))
        var shown = emptyList<String>()
        // The loop gives up to 60 rounds of about a second each. A round is skipped while the
        // payment methods fragment is not current or has no view, and the loop stops once 4242
        // appears.
        for (attempt in 0 until 60) {
            idle()
            val screen = home.screen()
            val recycler = (screen as? PaymentMethodsFragment)?.view?.findViewById<RecyclerView>(R.id.recycler_payment_methods) ?: continue
            // Without this manual layout pass, the recycler has no child rows for texts() to read.
            recycler.measure(0, 0); recycler.layout(0, 0, 1080, 1920)
            shown = (0 until recycler.childCount).flatMap { texts(recycler.getChildAt(it)) }
            if (shown.any { "4242" in it }) break
        }
        assertTrue(shown.toString(), shown.any { "4242" in it })
        // This must equal one whole text, trailing comma and space included. The city, state and
        // zip need only appear inside a text.
        assertTrue(shown.toString(), "12 Elm St, " in shown)
        assertTrue(shown.toString(), shown.any { "Springfield IL 62701" in it })
        // Matches the add-card label without regard to case, so any case change made when the
        // label is displayed still passes.
        assertTrue(shown.toString(), shown.any { it.equals(home.getString(R.string.add_new_card), ignoreCase = true) })
        assertTrue("no back arrow", home.screen()!!.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).navigationIcon != null)

        // The card's Remove, refused as the card was removed elsewhere meanwhile, brings up the error screen.
        synchronized(backend.state) { backend.state.paymentMethods.getValue(customer.id).clear() }
        val recycler = home.screen()!!.requireView().findViewById<RecyclerView>(R.id.recycler_payment_methods)
        (0 until recycler.childCount).map(recycler::getChildAt).first { row -> texts(row).any { "4242" in it } }
            .findViewById<android.view.View>(R.id.textview_remove_card).performClick()
        // A lambda, so each check reads the error container afresh, since the fragment is added
        // only after the refused call comes back.
        val error = { home.supportFragmentManager.findFragmentById(R.id.error_container) as? ErrorFragment }
        for (attempt in 0 until 60) { idle(); if (error()?.view?.isShown == true) break }
        assertTrue("no error screen", error()?.view?.isShown == true)
    }

    private fun HomeActivity.screen() =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    /**
     * Collects TextView texts depth-first through nested groups, skipping every other kind of
     * view.
     */
    private fun texts(view: android.view.View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
