/*
 * The store locator's location row: the ZIP code the stores are searched near; a tap asks
 * LocationSharedViewModel to open the ZIP code entry.
 */
package com.valvirex.velmedex.presentation.store.profile.preferences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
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
            binding.textMyLocation.text = (location as? LocationState.ZipCode)?.zipCode
        }
        view.setOnClickListener { sharedViewModel.openEnterZipCode() }
    }
}
