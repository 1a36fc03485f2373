/*
 * Whatever class is requested, create returns a new LocationSharedViewModel built with the store
 * locator fragment's location preference use case.
 */
package com.valvirex.velmedex.presentation.store.profile.locator

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valvirex.velmedex.presentation.store.shared.LocationSharedViewModel

class StoreLocatorViewModelFactory(
    private val fragment: StoreLocatorFragment
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return LocationSharedViewModel(fragment.locationPreferenceUseCase) as T
    }
}
