/*
 * Whatever class is requested, create returns a new LocationSharedViewModel built with the
 * location preference fragment's use case. The use case is read from the fragment at the moment
 * create runs.
 */
package com.valvirex.velmedex.presentation.store.profile.preferences

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valvirex.velmedex.presentation.store.shared.LocationSharedViewModel

class LocationPreferenceViewModelFactory(
    private val fragment: LocationPreferenceFragment
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return LocationSharedViewModel(fragment.locationPreferenceUseCase) as T
    }
}
