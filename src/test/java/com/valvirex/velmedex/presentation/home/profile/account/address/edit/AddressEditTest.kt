package com.valvirex.velmedex.presentation.home.profile.account.address.edit

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.result.Success
import backend.ShippingAddress
import com.valvirex.common.ui.toolbar.GapToolbar
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.presentation.error.ErrorFragment
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.profile.account.address.ShippingAddressesFragment
import com.valvirex.velmedex.presentation.home.profile.account.address.form.FormAddressFragment
import com.valvirex.velmedex.presentation.home.profile.account.address.form.confirm.ConfirmAddressDialogFragment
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job I8: signed in, an address's Edit in the shipping addresses list opens it in the address form;
 * saved with a street the verification writes otherwise, the confirm dialog offers the suggestion,
 * and the address used replaces the old one in the list, its other fields kept at the backend; Remove
 * then deletes it at the backend (refused, when removed elsewhere meanwhile, the error screen shows and its
 * refresh deletes it) and the list shows its empty state.
 */
@RunWith(RobolectricTestRunner::class)
class AddressEditTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Only reads StandInHost.backend, once before any test in the class runs, so any setup
            // its first access does happens before the first test.
            StandInHost.backend
        }
    }

    /**
     * Every read or change of backend.state in this class is done inside
     * synchronized(backend.state).
     */
    private val backend = StandInHost.backend

    /**
     * Runs the main looper's queued work and then sleeps 25 ms, 40 times over, about a second in
     * all, so work on other threads can post results for a later pass to run.
     */
    private fun idle() = repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }

    /**
     * Returns the first non-null find() result within 100 rounds of idle(); the return inside the
     * inline repeat leaves waitFor. If all rounds find null, it throws AssertionError with "no "
     * and the given name.
     */
    private fun <T> waitFor(what: String, find: () -> T?): T {
        repeat(100) { idle(); find()?.let { return it } }
        throw AssertionError("no $what")
    }

    @Test
    fun editedAddressTakesTheVerifiedSuggestion() {
        val customer = backend.data.customer
        runBlocking {
            val container = VelmedexApp.getInstance().appContainer
            container.sessionServiceManager.getNewSession().first()
            // The cast throws unless sign-in gives Success; value.second is the token whose fields
            // build the Account below.
            val idToken = (container.authenticationServiceManager.getAccessToken(customer.email, customer.password, emptyMap()).first() as Success).value.second
            // As the sign-in screen stores the signed-in customer.
            UseCasesInjection.accountUseCase.createAccount(
                Account(idToken.firstName, idToken.lastName, idToken.user_type, idToken.email, idToken.sub,
                    userLoggedStatus = AccountLoggedStatus.AuthenticatedStatus)
            )
        }
        val saved = ShippingAddress("addr-1", customer.firstName, customer.lastName, "12 Harbor St", null, "Austin", "TX", "78701",
            "5125550100", "US", "VERIFIED", true)
        // Replaces the customer's book with this one address; its id addr-1 is checked again after
        // the edit.
        synchronized(backend.state) { backend.state.addresses[customer.id] = mutableListOf(saved) }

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
        val addresses = manageAccount.uiState.value.options.filterIsInstance<ManageAccountOption.GeneralRowOption>()
            .single { (it.destination as? ManageAccountNavigation.NavigateToDestination)?.destination == R.id.action_manage_account_dest_to_shipping_addresses_dest }
        manageAccount.onUpstreamEvent(ManageAccountUpstreamEvent.OnOptionTapped(addresses.destination))

        // The saved address's Edit opens it in the form.
        val recycler = waitFor("address list") {
            (home.screen() as? ShippingAddressesFragment)?.view?.findViewById<RecyclerView>(R.id.addresses_recycler)?.takeIf { "12 Harbor St" in texts(it) }
        }
        (0 until recycler.childCount).map { recycler.getChildAt(it) }.first { "12 Harbor St" in texts(it) }
            .findViewById<View>(R.id.edit_button).performClick()
        val edit = waitFor("edit address screen") { home.screen() as? AddressEditFragment }
        val form = waitFor("address form") { edit.childFragmentManager.findFragmentById(R.id.form) as? FormAddressFragment }
        val line1 = waitFor("the address in the form") {
            form.view?.findViewById<TextView>(R.id.form_address_line_1_input_edit_text)?.takeIf { it.text.toString() == "12 Harbor St" }
        }
        assertTrue("no back arrow", edit.requireView().findViewById<GapToolbar>(R.id.toolbar).navigationIcon != null)
        // The verification is expected to offer "40 Harbor St" in place of this text.
        line1.setText("40 Harbor Street")
        edit.requireView().findViewById<GapToolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_text, 0)

        // The verification suggests the postal form of the street; the customer uses it.
        val confirm = waitFor("confirm address dialog") { form.childFragmentManager.fragments.filterIsInstance<ConfirmAddressDialogFragment>().firstOrNull()?.view }
        assertEquals("40 Harbor St", confirm.findViewById<TextView>(R.id.suggested_address_line_1).text.toString())
        confirm.findViewById<View>(R.id.use_selected_button).performClick()
        // Waits for the new street itself, not just for the list, so the checks below see the list
        // after the update.
        val shown = waitFor("the edited address in the list") {
            (home.screen() as? ShippingAddressesFragment)?.view?.findViewById<RecyclerView>(R.id.addresses_recycler)
                ?.let(::texts)?.takeIf { "40 Harbor St" in it }
        }
        assertTrue(shown.toString(), "12 Harbor St" !in shown)
        // toList copies the book while the lock is held, so the checks below read a copy that
        // later changes to the book don't affect.
        val book = synchronized(backend.state) { backend.state.addresses[customer.id].orEmpty().toList() }
        // One entry that keeps the id addr-1: the edit replaced the address and didn't add a
        // second one.
        assertEquals(listOf("addr-1" to "40 Harbor St"), book.map { it.id to it.address1 })
        // The fields left as they were reach the backend unchanged.
        assertEquals(listOf(customer.firstName, customer.lastName, "Austin", "TX", "78701", "5125550100"),
            book.single().let { listOf(it.firstName, it.lastName, it.city, it.state, it.zip, it.phone) })

        // Edit again, then Remove: the address leaves the backend and the list shows its empty state.
        val list = waitFor("address list") { (home.screen() as? ShippingAddressesFragment)?.view?.findViewById<RecyclerView>(R.id.addresses_recycler) }
        (0 until list.childCount).map { list.getChildAt(it) }.first { "40 Harbor St" in texts(it) }
            .findViewById<View>(R.id.edit_button).performClick()
        // Removed elsewhere meanwhile, the backend refuses the Remove: the error screen shows, and its refresh removes it.
        val kept = synchronized(backend.state) { backend.state.addresses.getValue(customer.id).removeAt(0) }
        // Just before this, kept took the book's only entry, the edited address, out of the book,
        // so this Remove reaches a backend without it.
        waitFor("edit address screen") { (home.screen() as? AddressEditFragment)?.view }.findViewById<View>(R.id.remove_button).performClick()
        val error = waitFor("error screen") { (home.supportFragmentManager.findFragmentById(R.id.error_container) as? ErrorFragment)?.view?.takeIf { it.isShown } }
        // Putting the address back lets the Remove retried through the refresh find it and delete
        // it.
        synchronized(backend.state) { backend.state.addresses.getValue(customer.id) += kept }
        error.findViewById<View>(R.id.button_refresh).performClick()
        // The empty book is recognized by its add button being shown.
        waitFor("the empty address book") { (home.screen() as? ShippingAddressesFragment)?.view?.findViewById<View>(R.id.add_button)?.takeIf { it.isShown } }
        // orEmpty treats a missing entry the same as an empty book.
        assertTrue(synchronized(backend.state) { backend.state.addresses[customer.id].orEmpty().isEmpty() })
    }

    @Test
    fun refusedRemoveStopsTheSpinner() {
        val customer = backend.data.customer
        runBlocking {
            val container = VelmedexApp.getInstance().appContainer
            container.sessionServiceManager.getNewSession().first()
            val idToken = (container.authenticationServiceManager.getAccessToken(customer.email, customer.password, emptyMap()).first() as Success).value.second
            UseCasesInjection.accountUseCase.createAccount(
                Account(idToken.firstName, idToken.lastName, idToken.user_type, idToken.email, idToken.sub,
                    userLoggedStatus = AccountLoggedStatus.AuthenticatedStatus)
            )
        }
        // A different id and street from the first test, under the same customer; the assignment
        // below replaces whatever book is there.
        val saved = ShippingAddress("addr-2", customer.firstName, customer.lastName, "7 Mill Rd", null, "Austin", "TX", "78701",
            "5125550100", "US", "VERIFIED", true)
        synchronized(backend.state) { backend.state.addresses[customer.id] = mutableListOf(saved) }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        // Navigates straight to the list, without the hub and manage-account screens the first
        // test goes through.
        home.findNavController(R.id.nav_host_fragment).navigate(R.id.shipping_addresses_dest)
        val recycler = waitFor("address list") {
            (home.screen() as? ShippingAddressesFragment)?.view?.findViewById<RecyclerView>(R.id.addresses_recycler)?.takeIf { "7 Mill Rd" in texts(it) }
        }
        (0 until recycler.childCount).map { recycler.getChildAt(it) }.first { "7 Mill Rd" in texts(it) }
            .findViewById<View>(R.id.edit_button).performClick()
        // edit is the edit screen's root view, not the fragment.
        val edit = waitFor("edit address screen") { (home.screen() as? AddressEditFragment)?.view }

        // Removed elsewhere meanwhile, the Remove is refused: the error shows, and the spinner is gone.
        synchronized(backend.state) { backend.state.addresses.getValue(customer.id).clear() }
        edit.findViewById<View>(R.id.remove_button).performClick()
        waitFor("error screen") { (home.supportFragmentManager.findFragmentById(R.id.error_container) as? ErrorFragment)?.view?.takeIf { it.isShown } }
        // loader_layout must not be visible once the error shows; the message is reported only if
        // it still is.
        assertFalse("the spinner stays on under the error", edit.findViewById<View>(R.id.loader_layout).isVisible)
    }

    private fun HomeActivity.screen(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
