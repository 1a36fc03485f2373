/*
 * Edits and then removes a saved card through the payment methods screen under Robolectric,
 * against the backend reached through StandInHost. A @BeforeClass step adds a feature flag to
 * backend state. The test then signs the customer in, seeds one saved card, and reaches the
 * payment methods screen through the loyalty hub's and manage account's view models. Each write,
 * first the edited save and then the removal, is made to fail once by taking the card out of
 * backend state just before it, so the error screen appears. The card is then put back and the
 * error screen's refresh retries. The helpers find the list again on every call, so each check
 * reads the rows as they are at that moment.
 */
package com.valvirex.velmedex.presentation.home.profile.account.paymentmethods

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.result.Success
import backend.SavedCard
import com.valvirex.common.ui.toolbar.GapToolbar
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.presentation.error.ErrorFragment
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.edit.FormEditPaymentCardFragment
import com.valvirex.velmedex.presentation.home.profile.account.address.form.FormAddressFragment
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

/**
 * Job I6: with headless payment methods on, a saved card's Edit opens the edit-card screen filled
 * with its expiry and billing address; saved with a new expiry and street, the list shows the new
 * street and the backend keeps both (refused, when removed elsewhere meanwhile, the error screen shows and
 * its refresh saves it); the card's Remove then takes it off the list (refused the same way, the error screen
 * shows again and its refresh removes it).
 */
@RunWith(RobolectricTestRunner::class)
class EditCardTest {

    /**
     * The flag is added before any test runs, so the screens start with it already set in backend
     * state.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun switchHeadlessPaymentMethodsOn() {
            // The flag set is locked while it is changed, since the backend reads it while serving
            // requests.
            synchronized(StandInHost.backend.state.featureFlags) { StandInHost.backend.state.featureFlags += "headlessPaymentMethodsEnabled" }
        }
    }

    private val backend = StandInHost.backend

    /**
     * Forty passes of draining the main looper and sleeping 25 ms, about one second of wall time
     * per call.
     */
    private fun idle() = repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }

    /**
     * Up to 100 idle calls, about 100 seconds at most; returns the first non-null result or fails
     * naming what was awaited.
     */
    private fun <T> waitFor(what: String, find: () -> T?): T {
        repeat(100) { idle(); find()?.let { return it } }
        throw AssertionError("no $what")
    }

    @Test
    fun editedCardIsListedThenRemoved() {
        val customer = backend.data.customer
        runBlocking {
            val container = VelmedexApp.getInstance().appContainer
            // A fresh session comes first, and the token request follows it.
            container.sessionServiceManager.getNewSession().first()
            val signIn = container.authenticationServiceManager.getAccessToken(customer.email, customer.password, emptyMap()).first()
            // A result other than Success fails the test with that result in the message.
            val idToken = (signIn as? Success)?.value?.second ?: error("sign-in: $signIn")
            // Stores the customer as authenticated, so the home screens open as signed in.
            UseCasesInjection.accountUseCase.createAccount(
                Account(idToken.firstName, idToken.lastName, idToken.user_type, idToken.email, idToken.sub,
                    userLoggedStatus = AccountLoggedStatus.AuthenticatedStatus)
            )
        }
        // One default card, whose expiry and billing street the edit screen must show when it
        // opens.
        val card = SavedCard("card-1", "1", "VISA", "4242", "12/30", customer.firstName, customer.lastName,
            "12 Elm St", null, "Springfield", "IL", "62701", "US", "5555550100", isDefault = true)
        // Replacing the customer's list leaves this card as the only one saved.
        synchronized(backend.state) { backend.state.paymentMethods[customer.id] = mutableListOf(card) }

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_account_loyalty)
        idle()
        // With the fragment as owner, ViewModelProvider returns that fragment's own view model;
        // the option is then sent to it as an event rather than a click.
        val hub = ViewModelProvider(home.screen() as AccountLoyaltyFragment)[AccountLoyaltyViewModel::class.java]
        val manage = (hub.uiState.value as AccountLoyaltyUiState.Idle).options.filterIsInstance<AccountLoyaltyOption.Button>()
            .single { (it.destination as? AccountLoyaltyViewModel.AccountLoyaltyNavigation.NavigateToDestination)?.destination == R.id.action_account_loyalty_to_manage_account_dest }
        hub.onUpstreamEvent(AccountLoyaltyViewModel.AccountLoyaltyUpstreamEvent.OptionTapped(manage.destination))
        idle()
        val manageAccount = ViewModelProvider(home.screen() as ManageAccountFragment)[ManageAccountViewModel::class.java]
        // single fails unless exactly one row leads to the payment methods action.
        val paymentMethods = manageAccount.uiState.value.options.filterIsInstance<ManageAccountOption.GeneralRowOption>()
            .single { (it.destination as? ManageAccountNavigation.NavigateToDestination)?.destination == R.id.action_manage_account_dest_to_payment_methods_dest }
        manageAccount.onUpstreamEvent(ManageAccountUpstreamEvent.OnOptionTapped(paymentMethods.destination))

        // Found again on every call, and measured and laid out at 1080 by 1920 so its rows exist
        // as views; null until the payment methods screen has a view.
        fun recycler(): RecyclerView? =
            (home.screen() as? PaymentMethodsFragment)?.view?.findViewById<RecyclerView>(R.id.recycler_payment_methods)
                ?.also { it.measure(0, 0); it.layout(0, 0, 1080, 1920) }
        fun listed(): List<String>? = recycler()?.let { list -> (0 until list.childCount).flatMap { texts(list.getChildAt(it)) } }
        // The first row showing the card's last four digits, or null when the list has none.
        fun cardRow(): View? = recycler()?.let { list -> (0 until list.childCount).map(list::getChildAt).firstOrNull { row -> texts(row).any { "4242" in it } } }

        waitFor("the saved card's edit link") { cardRow()?.findViewById<View>(R.id.textview_edit_card) }.performClick()
        val edit = waitFor("edit card screen") { home.screen() as? EditCardFragment }
        // The card form and the address form are child fragments of the edit screen, and both must
        // exist before their fields are read.
        waitFor("card form") { edit.childFragmentManager.findFragmentById(R.id.credit_card_form) as? FormEditPaymentCardFragment }
        waitFor("address form") { edit.childFragmentManager.findFragmentById(R.id.address_form) as? FormAddressFragment }
        val screen = edit.requireView()
        assertTrue("no back arrow", screen.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar_new_card).navigationIcon != null)
        // Unit.takeIf yields Unit only while both fields hold the saved card's values, so waitFor
        // keeps polling until the forms are filled.
        waitFor("the card's expiry and street in the forms") {
            Unit.takeIf {
                screen.findViewById<TextView>(R.id.card_date_input_edit_text).text.toString() == "12/30" &&
                    screen.findViewById<TextView>(R.id.form_address_line_1_input_edit_text).text.toString() == "12 Elm St"
            }
        }
        // A new expiry, a security code and a new street are typed over the filled fields.
        screen.findViewById<TextView>(R.id.card_date_input_edit_text).text = "01/31"
        screen.findViewById<TextView>(R.id.card_cvv_input_edit_text).text = "123"
        screen.findViewById<TextView>(R.id.form_address_line_1_input_edit_text).text = "77 Oak Ave"
        // Lets the forms process the typed text before the save.
        idle()
        // Removed elsewhere meanwhile, the backend refuses the save: the error screen shows, and its refresh saves it.
        val kept = synchronized(backend.state) { backend.state.paymentMethods.getValue(customer.id).removeAt(0) }
        // Save is triggered by performing the toolbar menu's text action item.
        screen.findViewById<GapToolbar>(R.id.toolbar_new_card).menu.performIdentifierAction(R.id.action_text, 0)
        // The error screen sits in the activity's own error container, outside the nav host.
        val error = waitFor("error screen") { (home.supportFragmentManager.findFragmentById(R.id.error_container) as? ErrorFragment)?.view?.takeIf { it.isShown } }
        synchronized(backend.state) { backend.state.paymentMethods.getValue(customer.id) += kept }
        // With the card back, the refresh retries the save.
        error.findViewById<View>(R.id.button_refresh).performClick()

        // Here `in` looks for a list element equal to the new street followed by a comma and a
        // space. One TextView must show exactly that text, not merely contain it.
        val shown = waitFor("the edited card in the list") { listed()?.takeIf { "77 Oak Ave, " in it } }
        assertTrue(shown.toString(), shown.any { "4242" in it })
        // single also checks that the edit changed the card instead of adding a second one.
        val saved = synchronized(backend.state) { backend.state.paymentMethods[customer.id].orEmpty().single() }
        assertEquals("01/31", saved.expirationDate)
        assertEquals("77 Oak Ave", saved.address1)
        // The fields left as they were reach the backend unchanged.
        assertEquals(listOf(customer.firstName, customer.lastName, "Springfield", "IL", "62701", "5555550100"),
            listOf(saved.firstName, saved.lastName, saved.city, saved.state, saved.zip, saved.phone))

        // Removed elsewhere again, the Remove is refused: the error screen shows a second time, and its refresh removes it.
        val again = synchronized(backend.state) { backend.state.paymentMethods.getValue(customer.id).removeAt(0) }
        // cardRow()!! relies on the list still showing the card, since only backend state changed.
        cardRow()!!.findViewById<View>(R.id.textview_remove_card).performClick()
        val second = waitFor("second error screen") { (home.supportFragmentManager.findFragmentById(R.id.error_container) as? ErrorFragment)?.view?.takeIf { it.isShown } }
        synchronized(backend.state) { backend.state.paymentMethods.getValue(customer.id) += again }
        // With the card back, the refresh retries the removal.
        second.findViewById<View>(R.id.button_refresh).performClick()
        // No card left: the list is empty and the empty state's add button shows.
        waitFor("the list without the card") {
            listed()?.takeIf { texts -> texts.none { "4242" in it } }
                ?.takeIf { home.screen()?.view?.findViewById<View>(R.id.button_add_new_card)?.isShown == true }
        }
        // orEmpty makes a missing entry count as no cards.
        assertTrue(synchronized(backend.state) { backend.state.paymentMethods[customer.id].orEmpty().isEmpty() })
    }

    /**
     * The nav host's primary navigation fragment; !! throws if the nav host is missing.
     */
    private fun HomeActivity.screen() =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    /**
     * Collects every TextView's text depth-first, blank ones included.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
