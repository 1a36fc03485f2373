/*
 * Drives the add-address flow of the shipping addresses screens under Robolectric, against the
 * backend reached through StandInHost. openAddressForm signs in, empties the customer's book in
 * backend.state, walks from the account hub to the empty list, taps its add button and fills the
 * form with a Texas address but no ZIP code. The form tests take its Triple, finish or change the
 * form, save through the toolbar menu and then check both the list on screen and what
 * backend.state holds. Some tests change backend.state between steps so that a save is refused and
 * then retried through the error screen's refresh.
 */
package com.valvirex.velmedex.presentation.home.profile.account.address.add

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.Filterable
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.crypto.KeystoreCipher
import app.result.Success
import backend.ShippingAddress
import com.google.android.material.textfield.TextInputLayout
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
import com.valvirex.velmedex.presentation.home.profile.account.address.form.notrecognized.AddressNotRecognizedDialogFragment
import com.valvirex.velmedex.presentation.home.profile.account.address.form.states.StatesAdapter
import com.valvirex.velmedex.presentation.home.profile.account.address.form.states.StatesDialogFragment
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
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job I8: signed in, the shipping addresses screen's add row opens the address form; Save with no
 * ZIP code is refused at the ZIP field and adds nothing; with the state picked in the picker and
 * the ZIP given, the verified address is added and shows in the list (refused, when the book got the
 * same address meanwhile, the error screen shows and its refresh adds it). An address the verification
 * doesn't recognize opens a dialog: Edit address goes back to the form, Use as is adds
 * it as entered. Typing part of a street offers the Places suggestions that hold it; the one picked
 * fills the street, city, state and ZIP code from the place's details, and the address saves. As
 * the list narrows to what is typed, each row shows the suggestion it picks.
 */
@RunWith(RobolectricTestRunner::class)
class AddressAddTest {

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
     * Runs up to 100 rounds of idle(), so at most about 100 seconds of sleep, and returns the
     * first non-null result of find; the return inside the inline repeat leaves waitFor itself. If
     * every round finds null it throws AssertionError, for example "no error screen".
     */
    private fun <T> waitFor(what: String, find: () -> T?): T {
        repeat(100) { idle(); find()?.let { return it } }
        throw AssertionError("no $what")
    }

    @Test
    fun addedAddressShowsInTheList() {
        val customer = backend.data.customer
        val (home, add, formView) = openAddressForm()
        assertTrue("no back arrow", add.requireView().findViewById<GapToolbar>(R.id.toolbar).navigationIcon != null)
        fun type(id: Int, text: String) = formView.findViewById<TextView>(id).setText(text)
        // Calls the toolbar's action_text menu item as a tap on it would; every save in this class
        // goes through this item.
        val save = { add.requireView().findViewById<GapToolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_text, 0) }
        // First save: the ZIP field is still empty, as openAddressForm leaves it.
        save()
        idle()
        // The refusal is an error set on the ZIP input layout; the two checks after it show the
        // form stayed on screen and nothing reached backend.state.
        assertNotNull("a missing ZIP code is refused", formView.findViewById<TextInputLayout>(R.id.form_address_zip_code_input_layout).error)
        assertTrue(home.screen() is AddressAddFragment)
        // isNullOrEmpty covers both a missing entry, as openAddressForm leaves it, and an empty
        // list.
        assertTrue(synchronized(backend.state) { backend.state.addresses[customer.id].isNullOrEmpty() })

        type(R.id.form_address_zip_code_input_edit_text, "78701")
        // Added meanwhile on another device, the same address is refused (409): the error screen shows, and with
        // that one gone its refresh adds this one.
        val other = ShippingAddress("addr-other", "Riley", "Stone", "500 Lake Ave", null, "Austin", "TX", "78701", "5125550100", "US", null, true)
        // getOrPut is needed because openAddressForm removed the customer's entry. other has the
        // same street, city, state and ZIP code as the form's address, but its own id and the
        // phone 5125550100.
        synchronized(backend.state) { backend.state.addresses.getOrPut(customer.id) { mutableListOf() } += other }
        save()
        // Waits until the error view is actually shown, not only created, and keeps it so its
        // refresh can be clicked after the backend is changed.
        val error = waitFor("error screen") { (home.supportFragmentManager.findFragmentById(R.id.error_container) as? ErrorFragment)?.view?.takeIf { it.isShown } }
        // Taking other out before the refresh lets the retried save go through; getValue can't
        // fail here, since the entry was made just above.
        synchronized(backend.state) { backend.state.addresses.getValue(customer.id) -= other }
        error.findViewById<View>(R.id.button_refresh).performClick()
        // Both other and the form's address have "500 Lake Ave", so this only waits for the list;
        // the backend checks below tell which address was kept.
        val shown = waitFor("the added address in the list") {
            (home.screen() as? ShippingAddressesFragment)?.view?.findViewById<RecyclerView>(R.id.addresses_recycler)
                ?.let(::texts)?.takeIf { "500 Lake Ave" in it }
        }
        assertTrue(shown.toString(), listOf("Riley Stone", "500 Lake Ave", "Austin, TX 78701").all { it in shown })
        // single throws unless the book holds exactly one address: other was taken out, so the
        // refused save and the refresh added one in all.
        val saved = synchronized(backend.state) { backend.state.addresses[customer.id].orEmpty().single() }
        // The phone 5125550123 was typed in the form, while other has 5125550100, so this shows
        // the entry kept is the form's address and not other.
        assertEquals(listOf("Riley", "Stone", "500 Lake Ave", "Austin", "TX", "78701", "5125550123"),
            listOf(saved.firstName, saved.lastName, saved.address1, saved.city, saved.state, saved.zip, saved.phone))
    }

    @Test
    fun unrecognizedAddressIsEditedOrKeptAsEntered() {
        // Texas with a New York ZIP code, which the address verification doesn't recognize.
        val customer = backend.data.customer
        val (home, add, formView) = openAddressForm()
        // The dialogs open in this fragment's child fragment manager, so the form fragment is
        // needed and not only its view.
        val form = add.childFragmentManager.findFragmentById(R.id.form) as FormAddressFragment
        formView.findViewById<TextView>(R.id.form_address_zip_code_input_edit_text).setText("10001")
        val save = { add.requireView().findViewById<GapToolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_text, 0) }
        // Looks the dialog up again on each call and waits until it has a view; after Edit address
        // closes it, the next save has to open a new one.
        fun dialog() = waitFor("the not recognized dialog") {
            form.childFragmentManager.fragments.filterIsInstance<AddressNotRecognizedDialogFragment>().firstOrNull()?.takeIf { it.view != null }
        }

        save()
        val shown = texts(dialog().requireView())
        assertTrue(shown.toString(), "500 Lake Ave" in shown && "Austin, TX 10001" in shown)
        // Edit address closes the dialog and keeps the form; nothing is added.
        dialog().requireView().findViewById<View>(R.id.edit_address_button).performClick()
        idle()
        // After Edit address the backend has no entry for the customer, the add screen is still on
        // top and no not-recognized dialog is left in the form.
        assertTrue(synchronized(backend.state) { backend.state.addresses[customer.id].isNullOrEmpty() })
        assertTrue("on ${home.screen()}", home.screen() is AddressAddFragment)
        assertTrue(form.childFragmentManager.fragments.none { it is AddressNotRecognizedDialogFragment })

        // Saved again, Use as is adds the address as entered.
        save()
        // Use as is keeps the address as typed; the wait below expects the flow to come back to
        // the list showing it.
        dialog().requireView().findViewById<View>(R.id.us_as_is_button).performClick()
        val listed = waitFor("the added address in the list") {
            (home.screen() as? ShippingAddressesFragment)?.view?.findViewById<RecyclerView>(R.id.addresses_recycler)
                ?.let(::texts)?.takeIf { "500 Lake Ave" in it }
        }
        assertTrue(listed.toString(), "Austin, TX 10001" in listed)
        val saved = synchronized(backend.state) { backend.state.addresses[customer.id].orEmpty().single() }
        // The pair checks both fields together: ZIP code 10001 and state TX were stored as
        // entered.
        assertEquals("10001" to "TX", saved.zip to saved.state)
    }

    /** The key store cipher of the Places lookup gives the same text a new IV each time, and reads each back. */
    @Test
    fun keystoreCipherUsesANewIvEachTime() {
        val cipher = KeystoreCipher(VelmedexApp.getInstance())
        // The !! fails the test if encrypt gives null.
        val first = cipher.encrypt("500 Lake Ave")!!
        val second = cipher.encrypt("500 Lake Ave")!!
        // The same text encrypted twice must give different results, and each must still decrypt
        // back to the original text.
        assertNotEquals(first, second)
        assertEquals("500 Lake Ave", cipher.decrypt(first, null))
        assertEquals("500 Lake Ave", cipher.decrypt(second, null))
    }

    @Test
    fun pickedSuggestionFillsTheForm() {
        val customer = backend.data.customer
        val (home, add, formView) = openAddressForm()
        val form = add.childFragmentManager.findFragmentById(R.id.form) as FormAddressFragment
        fun text(id: Int) = formView.findViewById<TextView>(id).text.toString()
        // The street field is an AutoCompleteTextView, so its adapter holds the offered
        // suggestions and its popup shows them.
        val line1 = formView.findViewById<AutoCompleteTextView>(R.id.form_address_line_1_input_edit_text)
        line1.setText("1200")
        // Waits for the popup to be showing as well as for an adapter, so the items read below are
        // the ones shown for "1200".
        val suggestions = waitFor("suggestions") { line1.adapter?.takeIf { line1.isPopupShowing } }
        val offered = (0 until suggestions.count).map { suggestions.getItem(it).toString() }
        // Order matters: index 0 is picked next, so the Market Street suggestion is the one used.
        assertEquals(listOf("1200 Market Street, Denver, CO, USA", "1200 Lakeshore Drive, Chicago, IL, USA"), offered)
        // Setting listSelection to 0 and calling performCompletion picks the first row, as a tap
        // on it would.
        line1.listSelection = 0
        line1.performCompletion()

        // The picked place's state is checked in the state picker, which opens for review.
        val picker = waitFor("state picker") { form.childFragmentManager.fragments.filterIsInstance<StatesDialogFragment>().firstOrNull()?.takeIf { it.view != null } }
        val fields = listOf(R.id.form_address_line_1_input_edit_text, R.id.form_address_city_input_edit_text,
            R.id.form_address_state_input_edit_text, R.id.form_address_zip_code_input_edit_text)
        // While the picker is open, the street holds "1200 Market St" instead of the suggestion's
        // "1200 Market Street", the state holds the code CO, and ZIP code 80202 is filled although
        // the suggestion text has none.
        assertEquals(listOf("1200 Market St", "Denver", "CO", "80202"), fields.map(::text))
        picker.requireView().findViewById<View>(R.id.done_button).performClick()
        idle()
        // Done in the picker writes the full state name, so "CO" becomes "Colorado".
        assertEquals("Colorado", text(R.id.form_address_state_input_edit_text))

        // Saved with no other change; the wait below ends once the list shows the Denver line.
        add.requireView().findViewById<GapToolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_text, 0)
        waitFor("the added address in the list") {
            (home.screen() as? ShippingAddressesFragment)?.view?.findViewById<RecyclerView>(R.id.addresses_recycler)
                ?.let(::texts)?.takeIf { "Denver, CO 80202" in it }
        }
        // openAddressForm emptied the book, so single also shows this save added just one address;
        // the state is stored as the code CO.
        val saved = synchronized(backend.state) { backend.state.addresses[customer.id].orEmpty().single() }
        assertEquals(listOf("1200 Market St", "Denver", "CO", "80202"), listOf(saved.address1, saved.city, saved.state, saved.zip))
    }

    @Test
    fun narrowedSuggestionsShowTheOnesLeft() {
        // Only the form view is needed; nothing is saved in this test.
        val (_, _, formView) = openAddressForm()
        val line1 = formView.findViewById<AutoCompleteTextView>(R.id.form_address_line_1_input_edit_text)
        line1.setText("1200")
        val suggestions = waitFor("suggestions") { line1.adapter?.takeIf { line1.isPopupShowing } }
        // As more is typed, the field narrows the list through the adapter's filter: each row shows the suggestion it picks.
        (suggestions as Filterable).filter.filter("1200 Lake")
        // Of the two suggestions for "1200" checked in pickedSuggestionFillsTheForm, only "1200
        // Lakeshore Drive, Chicago, IL, USA" starts with "1200 Lake", so one row is expected.
        waitFor("the narrowed list") { suggestions.takeIf { it.count == 1 } }
        // getView with a null convertView builds a new row from the adapter's current items, using
        // the field's parent as the row's parent.
        val row = suggestions.getView(0, null, line1.parent as ViewGroup)
        // The row's description text must equal the text of the item at the same position, so the
        // row shown and the suggestion it picks match.
        assertEquals(suggestions.getItem(0).toString(), row.findViewById<TextView>(R.id.description).text.toString())
    }

    /**
     * Signed in with an empty address book, the shipping addresses screen's add button opens the
     * address form; a Texas address is entered in it, all but its ZIP code.
     */
    private fun openAddressForm(): Triple<HomeActivity, AddressAddFragment, View> {
        val customer = backend.data.customer
        runBlocking {
            val container = VelmedexApp.getInstance().appContainer
            container.sessionServiceManager.getNewSession().first()
            val idToken = (container.authenticationServiceManager.getAccessToken(customer.email, customer.password, emptyMap()).first() as Success).value.second
            // As the sign-in screen stores the signed-in customer.
            UseCasesInjection.accountUseCase.createAccount(
                Account(idToken.firstName, idToken.lastName, idToken.user_type, idToken.email, idToken.sub,
                    userLoggedStatus = AccountLoggedStatus.AuthenticatedStatus)
            )
        }
        // Removes the customer's whole entry, so the list opens empty and shows its add button; a
        // test that adds to the book afterwards has to create the entry again.
        synchronized(backend.state) { backend.state.addresses.remove(customer.id) }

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

        // The empty book shows its add button.
        waitFor("add button") { (home.screen() as? ShippingAddressesFragment)?.view?.findViewById<View>(R.id.add_button)?.takeIf { it.isShown } }
            .performClick()
        // The add button leads to AddressAddFragment, which holds the form as a child fragment
        // under R.id.form.
        val add = waitFor("add address screen") { home.screen() as? AddressAddFragment }
        val form = waitFor("address form") { add.childFragmentManager.findFragmentById(R.id.form) as? FormAddressFragment }
        // One more idle() after the form is found, so its view has been created and has settled
        // before any field is typed.
        idle()
        val formView = form.requireView()
        // setText on a form field; the ZIP code field is left empty here, for the tests to fill.
        fun type(id: Int, text: String) = formView.findViewById<TextView>(id).setText(text)
        type(R.id.form_address_first_name_input_edit_text, "Riley")
        type(R.id.form_address_last_name_input_edit_text, "Stone")
        type(R.id.form_address_line_1_input_edit_text, "500 Lake Ave")
        type(R.id.form_address_city_input_edit_text, "Austin")
        type(R.id.form_address_day_phone_input_edit_text, "5125550123")
        formView.findViewById<View>(R.id.state_button).performClick()
        val picker = waitFor("state picker") { form.childFragmentManager.fragments.filterIsInstance<StatesDialogFragment>().firstOrNull() }
        // Waits until the state list has rows, so the adapter's items are loaded before the Texas
        // lookup.
        val states = waitFor("states") { picker.view?.findViewById<RecyclerView>(R.id.states)?.takeIf { it.childCount > 0 } }
        // indexOfFirst gives -1 if no item is named Texas, and the !! below then fails.
        val texas = (states.adapter as StatesAdapter).items.indexOfFirst { it.name == "Texas" }
        // RecyclerView only has view holders for positions that are laid out, so Texas is scrolled
        // into view and laid out first.
        states.scrollToPosition(texas)
        idle()
        states.findViewHolderForAdapterPosition(texas)!!.itemView.findViewById<View>(R.id.radio_button).performClick()
        picker.requireView().findViewById<View>(R.id.done_button).performClick()
        idle()
        // The form shows the full name Texas; the saved addresses in the tests are checked with
        // the state code TX.
        assertEquals("Texas", formView.findViewById<TextView>(R.id.form_address_state_input_edit_text).text.toString())

        // home is for screen checks, add for its toolbar and child fragments, and formView for the
        // fields.
        return Triple(home, add, formView)
    }

    /**
     * The fragment of the current destination in the nav host; the !! fails if there is no
     * nav_host_fragment, and the result is null while no fragment is primary.
     */
    private fun HomeActivity.screen(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    /**
     * Gathers the text of every TextView depth-first in child order, buttons included; any other
     * kind of view, and an empty ViewGroup, adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
