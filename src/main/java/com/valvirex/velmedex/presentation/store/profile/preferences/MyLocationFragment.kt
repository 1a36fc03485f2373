/*
 * The store locator's location row: the ZIP code the stores are searched near; a tap asks
 * LocationSharedViewModel to open the ZIP code entry. Once the location permission is granted it
 * hands the device's last known location to LocationSharedViewModel.
 */
package com.valvirex.velmedex.presentation.store.profile.preferences

import android.annotation.SuppressLint
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.FragmentMyLocationBinding
import com.valvirex.velmedex.presentation.store.profile.locator.StoreLocatorFragment
import com.valvirex.velmedex.presentation.store.profile.locator.StoreLocatorViewModelFactory
import com.valvirex.velmedex.presentation.store.shared.LocationSharedViewModel

private const val LOCATION_INTERVAL_REQUEST = 1L

class MyLocationFragment : Fragment() {

    private val sharedViewModel: LocationSharedViewModel by viewModels({ requireParentFragment() }) {
        StoreLocatorViewModelFactory(requireParentFragment() as StoreLocatorFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentMyLocationBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentMyLocationBinding.bind(view)
        sharedViewModel.onLocationChangeEvent.observe(viewLifecycleOwner) { location ->
            binding.textMyLocation.text = when (location) {
                is LocationState.ZipCode -> location.zipCode
                is LocationState.GeoLocation -> getString(R.string.text_my_location_current)
                else -> null
            }
        }
        sharedViewModel.onLocationPermissionGranted.observe(viewLifecycleOwner) { MyLocationLastLocationAction(this).invoke() }
        view.setOnClickListener { sharedViewModel.openEnterZipCode() }
    }

    // Called once the location permission is granted
    @SuppressLint("MissingPermission")
    fun getLastLocation() {
        val locationManager = requireContext().getSystemService(LocationManager::class.java)
        val location = locationManager.getProviders(true).mapNotNull { locationManager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        sharedViewModel.setLastLocation(location)
        location?.let { sharedViewModel.onLocationChange(LocationState.GeoLocation(it.latitude, it.longitude)) }
    }
}
