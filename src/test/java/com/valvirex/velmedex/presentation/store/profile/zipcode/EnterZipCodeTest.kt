/*
 * Checks the store locator's ZIP code entry in two runs. The first starts with one store's ZIP
 * code saved and opens the entry from the locator's location row. There it checks that Enter
 * refuses a three-character code, accepts the full code of another store, lists that store and
 * saves the code, and shows the empty state for a code with no store near it. The second starts
 * with nothing saved, reaches the entry from the location preference screen and checks the
 * resulting row's address, distance and location label. Both runs reach the locator through the
 * hub's view model event and poll with await, idle and names.
 */
package com.valvirex.velmedex.presentation.store.profile.zipcode

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyFragment
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyUiState
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyViewModel
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.options.AccountLoyaltyOption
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
 * Job M2: from the store locator, the location row opens the ZIP code entry; a short ZIP code is
 * refused (Enter stays disabled), and a full one lists the stores near it, or none.
 */
@RunWith(RobolectricTestRunner::class)
class EnterZipCodeTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Reading StandInHost.backend here only triggers what its first access sets up; the
            // value is unused.
            StandInHost.backend
        }
    }

    @Test
    fun enteredZipCodeListsTheStoresNearIt() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        // Two different stores: first is the saved start point and wanted is the one searched for.
        // This needs at least three stores.
        val (first, wanted) = StandInHost.backend.data.stores.let { it[1] to it[2] }
        // With a ZIP code saved, the locator opens on the list and skips the location preference
        // screen.
        UseCasesInjection.locationPreferenceUseCase.saveZipCode(first.zipCode)
        val navController = home.findNavController(R.id.nav_host_fragment)
        navController.navigate(R.id.action_global_account_loyalty)
        idle()
        val hubScreen = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment
        val hub = ViewModelProvider(hubScreen as AccountLoyaltyFragment)[AccountLoyaltyViewModel::class.java]
        // Fails here if the hub is not Idle or lacks a button that leads to the locator.
        val entry = (hub.uiState.value as AccountLoyaltyUiState.Idle).options.filterIsInstance<AccountLoyaltyOption.Button>()
            .first { (it.destination as? AccountLoyaltyViewModel.AccountLoyaltyNavigation.NavigateToDestination)?.destination == R.id.action_account_loyalty_to_store_locator_dest }
        hub.onUpstreamEvent(AccountLoyaltyViewModel.AccountLoyaltyUpstreamEvent.OptionTapped(entry.destination))
        // Waiting for exactly the first store also confirms that the saved ZIP code drove the
        // search.
        await { names(home) == listOf(first.name) }

        // The locator's location row shows the ZIP code searched; a tap opens the ZIP code entry
        val row = (home.findViewById<FragmentContainerView>(R.id.my_location_fragment_container)).getChildAt(0)
        assertEquals(first.zipCode, row.findViewById<TextView>(R.id.text_my_location).text.toString())
        row.performClick()
        // The destination changes before the entry's view exists, so the field is also checked
        // before it is used.
        await { navController.currentDestination?.id == R.id.enter_zip_code_dest && home.findViewById<View>(R.id.edit_text_enter_zip_code) != null }

        val input = home.findViewById<EditText>(R.id.edit_text_enter_zip_code)
        val enter = home.findViewById<Button>(R.id.button_enter_zip_code)
        // Only the first three characters, so the code is too short to accept.
        input.setText(wanted.zipCode.take(3))
        idle()
        assertTrue(enter.visibility == View.VISIBLE)
        // The button stays visible but disabled, so the refusal shows as a disabled control and
        // not as a missing one.
        assertFalse("a short ZIP code is refused", enter.isEnabled)

        input.setText(wanted.zipCode)
        idle()
        // The full ZIP code enables the button, and the click is only meaningful once it is
        // enabled.
        assertTrue(enter.isEnabled)
        enter.performClick()
        // Back on the locator, the list must show exactly the wanted store, which tells the new
        // search apart from the earlier one.
        await { navController.currentDestination?.id == R.id.store_locator_dest && names(home) == listOf(wanted.name) }
        // The location row now shows the entered code.
        assertEquals(wanted.zipCode, home.findViewById<TextView>(R.id.text_my_location).text.toString())
        // Kept as the customer's location for the next visit.
        assertEquals(wanted.zipCode, UseCasesInjection.locationPreferenceUseCase.getZipCode())

        // A ZIP code with no store near it lists none, not the stores of the last search, and says so
        home.findViewById<FragmentContainerView>(R.id.my_location_fragment_container).getChildAt(0).performClick()
        await { navController.currentDestination?.id == R.id.enter_zip_code_dest && home.findViewById<View>(R.id.edit_text_enter_zip_code) != null }
        home.findViewById<EditText>(R.id.edit_text_enter_zip_code).setText("00000")
        idle()
        home.findViewById<Button>(R.id.button_enter_zip_code).performClick()
        // The empty state's visibility is the signal here, because an empty list alone also
        // matches before any result arrives.
        await { navController.currentDestination?.id == R.id.store_locator_dest && home.findViewById<View>(R.id.store_empty_state)?.visibility == View.VISIBLE }
        // None of the earlier rows remain.
        assertTrue(names(home).isEmpty())
        assertEquals("00000", home.findViewById<TextView>(R.id.text_my_location).text.toString())
        // The empty state shows its title string.
        assertEquals(home.getString(R.string.text_store_empty_state_title), home.findViewById<TextView>(R.id.text_store_empty_state_title).text.toString())
    }

    @Test
    fun firstVisitZipCodeListsTheStoresNearIt() {
        // Jobs M1, M2: with no location saved, the locator asks for one; the ZIP code entered
        // there lists the store near it once back on the locator.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Lets the activity's startup work run before the saved location is changed below.
        idle()
        val store = StandInHost.backend.data.stores[1]
        // Nothing saved, as on a fresh install (the use case outlives a test of this class)
        UseCasesInjection.locationPreferenceUseCase.saveZipCode("")
        val navController = home.findNavController(R.id.nav_host_fragment)
        navController.navigate(R.id.action_global_account_loyalty)
        idle()
        val hubScreen = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment
        val hub = ViewModelProvider(hubScreen as AccountLoyaltyFragment)[AccountLoyaltyViewModel::class.java]
        val entry = (hub.uiState.value as AccountLoyaltyUiState.Idle).options.filterIsInstance<AccountLoyaltyOption.Button>()
            .first { (it.destination as? AccountLoyaltyViewModel.AccountLoyaltyNavigation.NavigateToDestination)?.destination == R.id.action_account_loyalty_to_store_locator_dest }
        hub.onUpstreamEvent(AccountLoyaltyViewModel.AccountLoyaltyUpstreamEvent.OptionTapped(entry.destination))
        // The entry button is checked as well, because the destination can be set before its view
        // is inflated.
        await { navController.currentDestination?.id == R.id.location_preference_dest && home.findViewById<View>(R.id.button_store_locator_enter_zip_code) != null }

        home.findViewById<View>(R.id.button_store_locator_enter_zip_code).performClick()
        await { navController.currentDestination?.id == R.id.enter_zip_code_dest && home.findViewById<View>(R.id.edit_text_enter_zip_code) != null }
        home.findViewById<EditText>(R.id.edit_text_enter_zip_code).setText(store.zipCode)
        idle()
        home.findViewById<Button>(R.id.button_enter_zip_code).performClick()
        // The destination alone is not enough here, since the list rows are needed for the reads
        // below.
        await { navController.currentDestination?.id == R.id.store_locator_dest && names(home) == listOf(store.name) }
        val row = home.findViewById<RecyclerView>(R.id.recycle_store_list).getChildAt(0)
        assertEquals(home.getString(R.string.text_store_address, store.line1, store.city, store.state), row.findViewById<TextView>(R.id.store_address_text).text.toString())
        val distance = row.findViewById<TextView>(R.id.store_distance_text).text.toString()
        // This needs a positive number before " mi"; for example, "1.2 mi" passes and "0 mi"
        // fails.
        assertTrue(distance, distance.endsWith(" mi") && distance.removeSuffix(" mi").toDouble() > 0)
        // The label and the value are separate views, and the label keeps its fixed string.
        assertEquals(home.getString(R.string.text_my_location_label), home.findViewById<TextView>(R.id.text_my_location_label).text.toString())
        // The row shows the ZIP code entered, not the current-location text.
        assertEquals(store.zipCode, home.findViewById<TextView>(R.id.text_my_location).text.toString())
    }

    private fun names(home: HomeActivity): List<String> {
        val list = home.findViewById<RecyclerView>(R.id.recycle_store_list) ?: return emptyList()
        // Without a layout pass the RecyclerView has no child rows, so the list is laid out at
        // 1080 by 4000 px.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.store_name_text)?.text?.toString() }
    }

    private fun idle() {
        val looper = shadowOf(Looper.getMainLooper())
        // Up to 50 main-looper tasks per round, then 25 ms for background threads.
        repeat(50) { looper.runOneTask() }
        Thread.sleep(25)
    }

    /**
     * Up to 400 rounds; the final assert turns a timeout into a "timed out" failure.
     */
    private fun await(done: () -> Boolean) {
        repeat(400) {
            idle()
            if (done()) return
        }
        assertTrue("timed out", done())
    }
}
