/*
 * Drives the home activity from the account hub to the store locator and checks the one store
 * listed for a saved ZIP code: its name, address and distance. The hub's view model is taken from
 * the hub's fragment and sent the same tap event the screen sends, so navigation runs through the
 * hub's own logic. Each wait goes through await, which repeats idle (queued main-looper work plus
 * a short sleep) until a condition holds. names lays the list out by hand so that its rows exist
 * and can be read.
 */
package com.valvirex.velmedex.presentation.store.profile.locator

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyFragment
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.options.AccountLoyaltyOption
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyUiState
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job M1: the account hub's store locator entry opens the store locator, which lists the stores
 * near the customer's ZIP code with their addresses.
 */
@RunWith(RobolectricTestRunner::class)
class StoreLocatorTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // The value is discarded, so all this does is trigger whatever the first access to
            // StandInHost.backend sets up, before any activity is built.
            StandInHost.backend
        }
    }

    @Test
    fun locatorListsStoresNearTheZipCode() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        // Index 1 needs at least two stores in the backend data.
        val store = StandInHost.backend.data.stores[1]
        // Saved before the tap so that the locator already has a location to search from when it
        // opens.
        UseCasesInjection.locationPreferenceUseCase.saveZipCode(store.zipCode)
        val navController = home.findNavController(R.id.nav_host_fragment)
        navController.navigate(R.id.action_global_account_loyalty)
        idle()
        // The nav host's primary navigation fragment is the destination on screen; the cast throws
        // if the hub is not the one showing.
        val hubScreen = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment
        // With the fragment as owner, the provider hands back the view model the fragment already
        // holds under this class, so the event below reaches the screen's own instance.
        val hub = ViewModelProvider(hubScreen as AccountLoyaltyFragment)[AccountLoyaltyViewModel::class.java]
        // This throws if the hub's state is not Idle yet, or if it has no button that leads to the
        // locator action, and so fails the test here rather than in a wait.
        val entry = (hub.uiState.value as AccountLoyaltyUiState.Idle).options.filterIsInstance<AccountLoyaltyOption.Button>()
            .first { (it.destination as? AccountLoyaltyViewModel.AccountLoyaltyNavigation.NavigateToDestination)?.destination == R.id.action_account_loyalty_to_store_locator_dest }
        // The entry's tap, as the hub's screen sends it.
        hub.onUpstreamEvent(AccountLoyaltyViewModel.AccountLoyaltyUpstreamEvent.OptionTapped(entry.destination))
        // The destination check alone could pass before any rows are bound, so the list must also
        // be non-empty.
        await { navController.currentDestination?.id == R.id.store_locator_dest && names(home).isNotEmpty() }

        // Only the store of that ZIP code lies within the search's radius,
        assertEquals(listOf(store.name), names(home))
        // with the address the backend holds for it.
        val row = home.findViewById<RecyclerView>(R.id.recycle_store_list).getChildAt(0)
        assertEquals(home.getString(R.string.text_store_address, store.line1, store.city, store.state), row.findViewById<TextView>(R.id.store_address_text).text.toString())
        // and its distance from the ZIP code's centre.
        val distance = row.findViewById<TextView>(R.id.store_distance_text).text.toString()
        assertTrue(distance, distance.endsWith(" mi") && distance.removeSuffix(" mi").toDouble() > 0)
    }

    private fun names(home: HomeActivity): List<String> {
        val list = home.findViewById<RecyclerView>(R.id.recycle_store_list) ?: return emptyList()
        // No real layout pass runs here, and a RecyclerView creates its row views only during
        // layout, so without this childCount stays 0. Only rows that fit in 4000 px are counted.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // Children without a store_name_text view are skipped rather than failing.
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.store_name_text)?.text?.toString() }
    }

    private fun idle() {
        val looper = shadowOf(Looper.getMainLooper())
        // Runs at most 50 queued tasks; the sleep lets work on other threads, such as backend
        // replies, post its results.
        repeat(50) { looper.runOneTask() }
        Thread.sleep(25)
    }

    /**
     * This polls up to 400 times. The last check repeats the condition, so a timeout fails with
     * "timed out" instead of returning quietly.
     */
    private fun await(done: () -> Boolean) {
        repeat(400) {
            idle()
            if (done()) return
        }
        assertTrue("timed out", done())
    }
}
