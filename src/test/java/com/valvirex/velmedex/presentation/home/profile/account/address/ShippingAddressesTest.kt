/*
 * Checks, under Robolectric, that a signed-in customer who goes from the account hub through
 * manage account to the shipping addresses list sees the address book held in backend.state. The
 * test signs in through the app container, stores the account as the sign-in screen does, and puts
 * one address in the book. It moves between screens by sending events to each screen's view model
 * rather than by tapping. Before the list is opened it takes the customer out of
 * backend.state.customers, so that request is refused; it then puts the customer back and uses the
 * error screen's refresh.
 */
package com.valvirex.velmedex.presentation.home.profile.account.address

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.result.Success
import backend.ShippingAddress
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

/** Job I7: signed in, the shipping addresses screen lists the customer's address book from the backend, with the add row after it
 *  (refused, the error screen shows and its refresh lists it). */
@RunWith(RobolectricTestRunner::class)
class ShippingAddressesTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Only reads StandInHost.backend, once before any test in the class runs, so any setup
            // its first access does happens before the first test; the value read is dropped.
            StandInHost.backend
        }
    }

    /**
     * Every read or change of backend.state in this class is done inside
     * synchronized(backend.state).
     */
    private val backend = StandInHost.backend

    /**
     * Runs the main looper's queued work and then sleeps 25 ms, 40 times over, so about a second
     * passes; the sleeps give work on other threads time to post results, which a later pass then
     * runs.
     */
    private fun idle() = repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }

    @Test
    fun signedInCustomerSeesTheirAddresses() {
        val customer = backend.data.customer
        runBlocking {
            val container = VelmedexApp.getInstance().appContainer
            container.sessionServiceManager.getNewSession().first()
            // The cast throws unless sign-in gives Success, which fails the test at once;
            // value.second is the token whose fields build the Account below.
            val idToken = (container.authenticationServiceManager.getAccessToken(customer.email, customer.password, emptyMap()).first() as Success).value.second
            // As the sign-in screen stores the signed-in customer.
            UseCasesInjection.accountUseCase.createAccount(
                Account(idToken.firstName, idToken.lastName, idToken.user_type, idToken.email, idToken.sub,
                    userLoggedStatus = AccountLoggedStatus.AuthenticatedStatus)
            )
        }
        val saved = ShippingAddress("addr-1", customer.firstName, customer.lastName, "12 Harbor St", "Apt 4", "Austin", "TX", "78701",
            "5125550100", "US", "VERIFIED", true)
        // Replaces any book the customer had with just this address, so the list should show one
        // address and then the add row.
        synchronized(backend.state) { backend.state.addresses[customer.id] = mutableListOf(saved) }

        // setup() takes the activity through create, start and resume, so its nav host can
        // navigate at once.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_account_loyalty)
        idle()
        // The hub's manage-account entry, then its shipping addresses row, tapped as the screens send them.
        val hub = ViewModelProvider(home.screen() as AccountLoyaltyFragment)[AccountLoyaltyViewModel::class.java]
        // Throws unless the hub is Idle and has exactly one button whose destination is the
        // manage-account action; the event below passes that button's own destination back.
        val manage = (hub.uiState.value as AccountLoyaltyUiState.Idle).options.filterIsInstance<AccountLoyaltyOption.Button>()
            .single { (it.destination as? AccountLoyaltyViewModel.AccountLoyaltyNavigation.NavigateToDestination)?.destination == R.id.action_account_loyalty_to_manage_account_dest }
        hub.onUpstreamEvent(AccountLoyaltyViewModel.AccountLoyaltyUpstreamEvent.OptionTapped(manage.destination))
        idle()
        val manageAccount = ViewModelProvider(home.screen() as ManageAccountFragment)[ManageAccountViewModel::class.java]
        val addresses = manageAccount.uiState.value.options.filterIsInstance<ManageAccountOption.GeneralRowOption>()
            .single { (it.destination as? ManageAccountNavigation.NavigateToDestination)?.destination == R.id.action_manage_account_dest_to_shipping_addresses_dest }
        // While the backend doesn't know the customer, the address book is refused (404): the error screen shows, and
        // with the customer back its refresh lists the book.
        val known = synchronized(backend.state) { backend.state.customers.single { it.id == customer.id }.also { backend.state.customers -= it } }
        manageAccount.onUpstreamEvent(ManageAccountUpstreamEvent.OnOptionTapped(addresses.destination))
        idle()
        // Read before the customer is put back: idle() above has let the refused request finish,
        // so the error fragment should already be in error_container.
        val error = home.supportFragmentManager.findFragmentById(R.id.error_container) as ErrorFragment?
        synchronized(backend.state) { backend.state.customers += known }
        assertTrue("no error screen", error?.view?.isShown == true)
        error!!.requireView().findViewById<View>(R.id.button_refresh).performClick()
        var shown = emptyList<String>()
        // Polls for up to 100 rounds of idle() and stops as soon as the list shows any text; if it
        // never does, shown stays empty and the first assertion below fails.
        for (attempt in 0 until 100) {
            idle()
            val screen = home.screen()
            shown = (screen as? ShippingAddressesFragment)?.view?.findViewById<RecyclerView>(R.id.addresses_recycler)?.let(::texts).orEmpty()
            if (shown.isNotEmpty()) break
        }
        val expected = listOf("${customer.firstName} ${customer.lastName}", "12 Harbor St, Apt 4", "Austin, TX 78701")
        assertTrue("$expected in $shown", expected.all { it in shown })
        // texts keeps view order, so the add-new label being the last text shows the add row comes
        // after the address; case is ignored in the comparison.
        assertTrue(shown.toString(), shown.last().equals(home.getString(R.string.text_shipping_addresses_add_new), ignoreCase = true))
        assertTrue("no back arrow", (home.screen() as ShippingAddressesFragment).requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).navigationIcon != null)
    }

    /**
     * The fragment of the current destination in the nav host; the !! fails if there is no
     * nav_host_fragment, and the result is null while no fragment is primary.
     */
    private fun HomeActivity.screen() =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    /**
     * Gathers the text of every TextView depth-first in child order, buttons included since they
     * are TextViews; any other kind of view, and an empty ViewGroup, adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
