/*
 * The store locator (store_locator_dest): the stores near the customer's location, listed by
 * StoreListFragment below a map of them. Private map and settings constants: a fallback map centre
 * as latitude and longitude, camera zoom levels, a padding factor for bounds, and zero defaults.
 */
package com.valvirex.velmedex.presentation.store.profile.locator

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.FragmentStoreLocatorBinding
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.domain.home.shared.account.store.locator.LocationPreferenceUseCase
import com.valvirex.velmedex.presentation.store.profile.list.StoreListFragment
import com.valvirex.velmedex.presentation.store.profile.preferences.MyLocationFragment
import com.valvirex.velmedex.presentation.store.shared.LocationSharedViewModel

private const val BLANK = ""

private const val APPLICATION_DETAILS_SETTINGS_URI_SCHEME = "package"

private const val LAT_SAN_FRANCISCO = 37.782841

private const val LONG_SAN_FRANCISCO = -122.400414

private const val PADDING_MAP_MULTIPLIER = 0.2

private const val DEFAULT_ZOOM_LEVEL = 12f

private const val SELECTED_MARKER_ZOOM_LEVEL = 16F

private const val DEFAULT_BOUNDS = 0

private const val NO_SELECTED_BRAND = 0


class StoreLocatorFragment : Fragment() {

    val locationPreferenceUseCase: LocationPreferenceUseCase
        get() = UseCasesInjection.locationPreferenceUseCase

    private val sharedViewModel: LocationSharedViewModel by viewModels { StoreLocatorViewModelFactory(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentStoreLocatorBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sharedViewModel.onStoreDetailsSelected.observe(viewLifecycleOwner, NavigateToStoreDetailsFunction(sharedViewModel, this))
        // The location cleared, so that back here initLocation takes the ZIP code entered, not the device's location
        sharedViewModel.navigateToEnterMyZipCode.observe(viewLifecycleOwner) {
            sharedViewModel.resetLocation()
            findNavController().navigate(StoreLocatorFragmentDirections.toEnterZipCode())
        }
        // No location saved: the device's location where permitted, else the location preference
        // (the location cleared, so that back here initLocation takes the ZIP code it saved)
        sharedViewModel.navigateToLocationPreference.observe(viewLifecycleOwner) {
            if (hasLocationPermission()) sharedViewModel.onLocationPermissionGranted()
            else {
                sharedViewModel.resetLocation()
                findNavController().navigate(StoreLocatorFragmentDirections.toLocationPreference())
            }
        }
        // The map (Google Maps) opens on the fallback centre until a store is picked
        (childFragmentManager.findFragmentById(R.id.map_store_locator) as? SupportMapFragment)?.getMapAsync { map ->
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(LAT_SAN_FRANCISCO, LONG_SAN_FRANCISCO), DEFAULT_ZOOM_LEVEL))
            sharedViewModel.onStoreSelected.observe(viewLifecycleOwner) { store ->
                store?.let {
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(it.latitude, it.longitude), SELECTED_MARKER_ZOOM_LEVEL))
                }
            }
        }
        if (savedInstanceState == null) {
            childFragmentManager.commit {
                replace(R.id.container_store_list, StoreListFragment())
                replace(R.id.my_location_fragment_container, MyLocationFragment())
            }
        }
        sharedViewModel.initLocation()
    }

    private fun hasLocationPermission() =
        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED }
}
