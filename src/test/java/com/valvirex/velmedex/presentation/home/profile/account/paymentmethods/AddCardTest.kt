/*
 * Adds a card through the payment methods screen under Robolectric against the backend reached
 * through StandInHost. The test signs the backend's customer in and clears their saved cards. It
 * opens HomeActivity and reaches the payment methods screen by sending the loyalty hub's and
 * manage account's view models the option each lists for the next destination. It fills the
 * add-card screen and its embedded address form and picks a state in the picker dialog. Before
 * Save, it puts a conflicting card into backend state so the error screen appears, then takes that
 * card out and retries from the error screen. The listed rows and the backend's single saved card
 * are checked last.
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
import android.view.View
import com.valvirex.common.ui.toolbar.GapToolbar
import com.valvirex.velmedex.presentation.home.profile.account.address.form.FormAddressFragment
import com.valvirex.velmedex.presentation.home.profile.account.address.form.states.StatesAdapter
import com.valvirex.velmedex.presentation.home.profile.account.address.form.states.StatesDialogFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job I5: the payment methods screen's add-card button opens the add-card form; with the card and its
 * billing address (state from the picker, verified) filled in, Save tokenises and saves the card,
 * which the list then shows (refused, when the same card was saved meanwhile, the error screen shows and
 * its refresh saves it).
 */
@RunWith(RobolectricTestRunner::class)
class AddCardTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    private val backend = StandInHost.backend

    /**
     * Forty passes of draining the main looper and sleeping 25 ms, so each call waits about one
     * second of wall time for work on other threads to post back.
     */
    private fun idle() = repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }

    /**
     * Calls idle up to 100 times and returns the first non-null result of find, so the longest
     * wait is about 100 seconds; otherwise it fails with an AssertionError naming what was
     * awaited.
     */
    private fun <T> waitFor(what: String, find: () -> T?): T {
        repeat(100) { idle(); find()?.let { return it } }
        throw AssertionError("no $what")
    }

    @Test
    fun addedCardIsListed() {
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
        // Removing the customer's entry under the state's lock starts the screen with no saved
        // card, so the empty state's add button shows.
        synchronized(backend.state) { backend.state.paymentMethods.remove(customer.id) }

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_account_loyalty)
        idle()
        // With the fragment as owner, ViewModelProvider returns the view model that fragment
        // already uses, so the events below reach the live screen.
        val hub = ViewModelProvider(home.screen() as AccountLoyaltyFragment)[AccountLoyaltyViewModel::class.java]
        // The cast fails if the hub is not Idle yet, and single fails unless exactly one button
        // leads to the manage account action.
        val manage = (hub.uiState.value as AccountLoyaltyUiState.Idle).options.filterIsInstance<AccountLoyaltyOption.Button>()
            .single { (it.destination as? AccountLoyaltyViewModel.AccountLoyaltyNavigation.NavigateToDestination)?.destination == R.id.action_account_loyalty_to_manage_account_dest }
        // The tap is sent to the view model as an event instead of clicking a view.
        hub.onUpstreamEvent(AccountLoyaltyViewModel.AccountLoyaltyUpstreamEvent.OptionTapped(manage.destination))
        idle()
        val manageAccount = ViewModelProvider(home.screen() as ManageAccountFragment)[ManageAccountViewModel::class.java]
        val paymentMethods = manageAccount.uiState.value.options.filterIsInstance<ManageAccountOption.GeneralRowOption>()
            .single { (it.destination as? ManageAccountNavigation.NavigateToDestination)?.destination == R.id.action_manage_account_dest_to_payment_methods_dest }
        // The same pattern one level down: the row leading to payment methods is sent as a tapped
        // option.
        manageAccount.onUpstreamEvent(ManageAccountUpstreamEvent.OnOptionTapped(paymentMethods.destination))

        // Returns null until the payment methods screen has a view. Measuring and laying out at
        // 1080 by 1920 makes the list create its row views before their texts are read.
        fun listed(): List<String>? {
            val recycler = (home.screen() as? PaymentMethodsFragment)?.view?.findViewById<RecyclerView>(R.id.recycler_payment_methods) ?: return null
            recycler.measure(0, 0); recycler.layout(0, 0, 1080, 1920)
            return (0 until recycler.childCount).flatMap { texts(recycler.getChildAt(it)) }
        }
        // No saved card yet: the empty state's add button.
        waitFor("add new card button") { (home.screen() as? PaymentMethodsFragment)?.view?.findViewById<View>(R.id.button_add_new_card)?.takeIf { it.isShown } }
            .performClick()
        val add = waitFor("add card screen") { home.screen() as? AddCardFragment }
        // The address form is a child fragment of the add-card screen, so it is looked up in that
        // screen's child fragment manager.
        val form = waitFor("address form") { add.childFragmentManager.findFragmentById(R.id.address_form) as? FormAddressFragment }
        idle()
        val screen = add.requireView()
        assertTrue("no back arrow", screen.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).navigationIcon != null)
        fun type(id: Int, text: String) = screen.findViewById<TextView>(id).setText(text)
        type(R.id.card_number_input_edit_text, "4111111111111111")
        type(R.id.card_date_input_edit_text, "12/30")
        type(R.id.card_cvv_input_edit_text, "123")
        type(R.id.form_address_first_name_input_edit_text, "Riley")
        type(R.id.form_address_last_name_input_edit_text, "Stone")
        type(R.id.form_address_line_1_input_edit_text, "500 Lake Ave")
        type(R.id.form_address_city_input_edit_text, "Austin")
        type(R.id.form_address_zip_code_input_edit_text, "78701")
        type(R.id.form_address_day_phone_input_edit_text, "5125550123")
        screen.findViewById<View>(R.id.state_button).performClick()
        // The state picker opens as a child of the address form, not of the add-card screen.
        val picker = waitFor("state picker") { form.childFragmentManager.fragments.filterIsInstance<StatesDialogFragment>().firstOrNull() }
        val states = waitFor("states") { picker.view?.findViewById<RecyclerView>(R.id.states)?.takeIf { it.childCount > 0 } }
        // indexOfFirst gives -1 if the adapter has no such state; then no holder is found and the
        // !! below throws.
        val texas = (states.adapter as StatesAdapter).items.indexOfFirst { it.name == "Texas" }
        // Scrolling binds the row so its view holder can be found.
        states.scrollToPosition(texas)
        idle()
        states.findViewHolderForAdapterPosition(texas)!!.itemView.findViewById<View>(R.id.radio_button).performClick()
        picker.requireView().findViewById<View>(R.id.done_button).performClick()
        idle()
        // Saved meanwhile on another device, the same card is refused (409): the error screen shows, and with that
        // one gone its refresh saves this one.
        val other = SavedCard("card-other", "1", "", "1111", "12/30", "Riley", "Stone", "500 Lake Ave", null, "Austin", "TX", "78701", "US", "5125550123", true)
        // getOrPut creates the customer's list again, since it was removed at the start, and adds
        // a card with the same last four digits as the typed number.
        synchronized(backend.state) { backend.state.paymentMethods.getOrPut(customer.id) { mutableListOf() } += other }
        // Save is triggered by performing the toolbar menu's text action item.
        screen.findViewById<GapToolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_text, 0)
        // The error screen sits in the activity's own error container, outside the nav host.
        val error = waitFor("error screen") { (home.supportFragmentManager.findFragmentById(R.id.error_container) as? ErrorFragment)?.view?.takeIf { it.isShown } }
        // With the conflicting card gone, the refresh below retries the save and it can succeed.
        synchronized(backend.state) { backend.state.paymentMethods.getValue(customer.id) -= other }
        error.findViewById<View>(R.id.button_refresh).performClick()

        // Waits until a row text contains the typed number's last four digits.
        val shown = waitFor("the added card in the list") { listed()?.takeIf { it.any { text -> "1111" in text } } }
        assertTrue(shown.toString(), shown.any { "500 Lake Ave" in it })
        // The backend gives the card the type its number names, which the list shows.
        assertTrue(shown.toString(), shown.any { it.contains(home.getString(R.string.NAME_VISA), ignoreCase = true) && "1111" in it })
        // single also checks that only one card is saved, because the conflicting card was taken
        // out before the retry.
        val saved = synchronized(backend.state) { backend.state.paymentMethods[customer.id].orEmpty().single() }
        // The saved card must hold the last four digits, the typed expiry, the first and last
        // name, the picked state's code and the zip.
        assertEquals(listOf("1111", "12/30", "Riley Stone", "TX", "78701"),
            listOf(saved.lastFour, saved.expirationDate, "${saved.firstName} ${saved.lastName}", saved.state, saved.zip))
    }

    /**
     * The nav host's primary navigation fragment; !! throws if the nav host is missing.
     */
    private fun HomeActivity.screen() =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    /**
     * Collects every TextView's text depth-first, blank ones included.
     */
    private fun texts(view: android.view.View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
