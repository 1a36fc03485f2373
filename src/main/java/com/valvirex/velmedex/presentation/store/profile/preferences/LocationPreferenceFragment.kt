/*
 * Location preference (location_preference_dest): shown by the store screens while no location is
 * known. Sharing the location asks for the permission and, once given, goes back to the screen that
 * asked, which searches near the device's location; the ZIP code button opens the ZIP code entry in
 * its place; the privacy policy opens in the web view.
 */
package com.valvirex.velmedex.presentation.store.profile.preferences

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.FragmentLocationPreferenceBinding
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.domain.home.shared.account.store.locator.LocationPreferenceUseCase

class LocationPreferenceFragment : Fragment() {

    val locationPreferenceUseCase: LocationPreferenceUseCase
        get() = UseCasesInjection.locationPreferenceUseCase

    private val locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            if (results.values.any { it }) findNavController().popBackStack()
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentLocationPreferenceBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentLocationPreferenceBinding.bind(view)
        binding.buttonStoreLocatorShareLocation.setOnClickListener {
            locationPermissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
        }
        binding.buttonStoreLocatorEnterZipCode.setOnClickListener {
            findNavController().navigate(R.id.enter_zip_code_dest, null, navOptions { popUpTo(R.id.location_preference_dest) { inclusive = true } })
        }
        binding.textStoreLocatorPrivacyPolicy.setOnClickListener {
            findNavController().navigate(
                LocationPreferenceFragmentDirections.toWebView(url = locationPreferenceUseCase.getPrivacyPolicyUrl(), title = getString(R.string.privacy_policy))
            )
        }
        // Without a location the screen that asked has nothing to show: closing leaves it too
        binding.imageStoreLocatorClose.setOnClickListener {
            val navController = findNavController()
            navController.previousBackStackEntry?.let { navController.popBackStack(it.destination.id, true) } ?: navController.popBackStack()
        }
    }
}
