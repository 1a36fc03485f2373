/*
 * Walks the store locator's first visit with no location saved. The hub's tap leads to the
 * location preference screen; there, sharing the location is answered by granting the permission
 * by hand, and a GPS fix placed on one store's coordinates makes that store the only one listed.
 * Its ZIP code becomes the saved location. A ZIP code entered afterwards from the location row
 * then replaces the device's location. When the locator is opened again from the hub, it must go
 * straight to the list. Waits use idle and await, and names forces a layout pass on the list to
 * read its rows.
 */
package com.valvirex.velmedex.presentation.store.profile.preferences

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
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
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job M3: with no location saved, the store locator asks for the location preference; sharing the
 * location (the permission granted) lists the stores near the device and keeps the nearest one's
 * ZIP code as the customer's location. Job M2: a ZIP code entered then from the locator's location
 * row replaces the device's location.
 */
@RunWith(RobolectricTestRunner::class)
class LocationPreferenceTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Only the side effects of first reading StandInHost.backend matter here; the value is
            // dropped.
            StandInHost.backend
        }
    }

    @Test
    fun sharedLocationListsTheStoresNearIt() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        // Index 2 needs at least three stores; placing the fix exactly on this store is what makes
        // it the nearest one.
        val wanted = StandInHost.backend.data.stores[2]
        val locationManager = shadowOf(home.getSystemService(LocationManager::class.java))
        // The provider is enabled and given a last known location, so any read of the last GPS fix
        // returns these coordinates.
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locationManager.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = wanted.latitude
            longitude = wanted.longitude
            // The fix is stamped with the current clock, not left at the default time.
            time = System.currentTimeMillis()
        })
        val navController = home.findNavController(R.id.nav_host_fragment)
        navController.navigate(R.id.action_global_account_loyalty)
        idle()
        val hubScreen = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment
        val hub = ViewModelProvider(hubScreen as AccountLoyaltyFragment)[AccountLoyaltyViewModel::class.java]
        // Throws if the hub is not Idle or has no button for the locator action.
        val entry = (hub.uiState.value as AccountLoyaltyUiState.Idle).options.filterIsInstance<AccountLoyaltyOption.Button>()
            .first { (it.destination as? AccountLoyaltyViewModel.AccountLoyaltyNavigation.NavigateToDestination)?.destination == R.id.action_account_loyalty_to_store_locator_dest }
        hub.onUpstreamEvent(AccountLoyaltyViewModel.AccountLoyaltyUpstreamEvent.OptionTapped(entry.destination))
        // The destination can be set before its view is inflated, so the share button is also
        // checked before it is clicked.
        await { navController.currentDestination?.id == R.id.location_preference_dest && home.findViewById<View>(R.id.button_store_locator_share_location) != null }

        // Share my location, and the system's permission dialog is answered "allow"
        home.findViewById<View>(R.id.button_store_locator_share_location).performClick()
        idle()
        // No system dialog appears here, so the test reads the request the activity recorded in
        // order to answer it.
        val request = shadowOf(home).lastRequestedPermission
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in request.requestedPermissions)
        // Granted first so that later permission checks see the grant; the callback below reports
        // the same answer.
        shadowOf(home.application).grantPermissions(*request.requestedPermissions)
        // Each requested permission is reported as granted, in the order requested, under the
        // activity's own request code.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })

        await { navController.currentDestination?.id == R.id.store_locator_dest && names(home).isNotEmpty() }
        // Only the store at the fix's coordinates is in range.
        assertEquals(listOf(wanted.name), names(home))
        assertEquals(home.getString(R.string.text_my_location_current), home.findViewById<TextView>(R.id.text_my_location).text.toString())
        // The nearest store's ZIP code is kept as the customer's location.
        assertEquals(wanted.zipCode, UseCasesInjection.locationPreferenceUseCase.getZipCode())

        // The location row -> Enter ZIP code: the stores near the ZIP code entered, not near the device
        val other = StandInHost.backend.data.stores[1]
        // The container's first child is the row fragment's view, and tapping it opens the ZIP
        // code entry.
        home.findViewById<FragmentContainerView>(R.id.my_location_fragment_container).getChildAt(0).performClick()
        await { navController.currentDestination?.id == R.id.enter_zip_code_dest && home.findViewById<View>(R.id.edit_text_enter_zip_code) != null }
        home.findViewById<EditText>(R.id.edit_text_enter_zip_code).setText(other.zipCode)
        idle()
        home.findViewById<Button>(R.id.button_enter_zip_code).performClick()
        // The list must change to the other store, not just be non-empty, because the previous
        // search's rows could still be showing.
        await { navController.currentDestination?.id == R.id.store_locator_dest && names(home) == listOf(other.name) }
        // The row now shows the ZIP code instead of the current-location text.
        assertEquals(other.zipCode, home.findViewById<TextView>(R.id.text_my_location).text.toString())

        // Opened again, the locator asks no more and lists the stores near the customer's location.
        navController.popBackStack()
        await { navController.currentDestination?.id == R.id.account_loyalty_dest }
        // Looked up again because the fragment shown after popping need not be the instance found
        // earlier.
        val againScreen = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment
        ViewModelProvider(againScreen as AccountLoyaltyFragment)[AccountLoyaltyViewModel::class.java]
            .onUpstreamEvent(AccountLoyaltyViewModel.AccountLoyaltyUpstreamEvent.OptionTapped(entry.destination))
        // First waits until the tap has navigated somewhere.
        await { navController.currentDestination?.id != R.id.account_loyalty_dest }
        // If the locator asks for the location again instead, this wait ends at once and the
        // assert below fails on the destination rather than on a timeout.
        await { navController.currentDestination?.id != R.id.store_locator_dest || names(home) == listOf(other.name) }
        assertEquals(R.id.store_locator_dest, navController.currentDestination?.id)
    }

    private fun names(home: HomeActivity): List<String> {
        val list = home.findViewById<RecyclerView>(R.id.recycle_store_list) ?: return emptyList()
        // Row views exist only after layout, so the list is measured and laid out at a fixed size
        // first.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.store_name_text)?.text?.toString() }
    }

    private fun idle() {
        val looper = shadowOf(Looper.getMainLooper())
        // Up to 50 main-looper tasks, then a pause for other threads.
        repeat(50) { looper.runOneTask() }
        Thread.sleep(25)
    }

    /**
     * Up to 400 rounds; the final assert reports "timed out" if the condition never held.
     */
    private fun await(done: () -> Boolean) {
        repeat(400) {
            idle()
            if (done()) return
        }
        assertTrue("timed out", done())
    }
}
