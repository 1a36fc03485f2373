/*
 * Holds the store screens' shared location and selection state and relays user actions between
 * them as observable LiveData. Each public method sets one or more backing holders, and screens
 * observe the read-only views. initLocation is the only method that loads data: it reads a zip
 * code on the injected dispatcher and then decides the location state on the main thread.
 * _alreadyLoaded is shared by many actions and is set true once a location, permission, rationale
 * or zip entry has been handled. resetLocation and resetStoreSelected set it back to false.
 */
package com.valvirex.velmedex.presentation.store.shared

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.domain.home.shared.account.store.locator.LocationPreferenceUseCase
import com.valvirex.velmedex.domain.home.shared.account.store.model.Store
import com.valvirex.velmedex.domain.home.shared.account.store.model.StoreLocation
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.velmedex.presentation.store.profile.locator.AnnounceState
import com.valvirex.velmedex.presentation.store.profile.preferences.LocationState
import com.valvirex.velmedex.presentation.store.shared.model.StoreListItemModel
import com.valvirex.common.utils.observers.SingleLiveData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The dispatcher defaults to Dispatchers.IO and is used only for the zip-code lookup in
 * initLocation.
 */
class LocationSharedViewModel(
    private val locationPreferenceUseCase: LocationPreferenceUseCase,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {

    /**
     * This is a plain MutableLiveData, so its current value stays readable through
     * getCurrentLocation and initLocation. Null means no location has been resolved yet, or
     * resetLocation has cleared it.
     */
    private val _onLocationChangeEvent = MutableLiveData<LocationState>()
    val onLocationChangeEvent: LiveData<LocationState> get() = _onLocationChangeEvent
    private val _navigateToEnterMyZipCodeEvent = SingleLiveData<Boolean>()
    val navigateToEnterMyZipCode: LiveData<Boolean> get() = _navigateToEnterMyZipCodeEvent
    private val _onStoreSelectedEvent = SingleLiveData<Store>()
    val onStoreSelected: LiveData<Store> get() = _onStoreSelectedEvent
    private val _onStoreDetailsSelectedEvent = SingleLiveData<StoreListItemModel.StoreListItem>()
    val onStoreDetailsSelected: LiveData<StoreListItemModel.StoreListItem> get() = _onStoreDetailsSelectedEvent
    private val _onMarkerSelectedEvent = SingleLiveData<Int>()
    val onMarkerSelectedEvent: LiveData<Int> get() = _onMarkerSelectedEvent
    private val _onBrandSelectedEvent = SingleLiveData<String>()
    val onBrandSelectedEvent: LiveData<String> get() = _onBrandSelectedEvent
    private val _onLocationPermissionGranted = SingleLiveData<Boolean>()
    val onLocationPermissionGranted: LiveData<Boolean> get() = _onLocationPermissionGranted

    private val _onShowRationaleEvent = SingleLiveData<Boolean>()
    val onShowRationaleDialog: LiveData<Boolean> get() = _onShowRationaleEvent
    private val _navigateToLocationPreferenceEvent = SingleLiveData<Boolean>()
    val navigateToLocationPreference: LiveData<Boolean> get() = _navigateToLocationPreferenceEvent
    /**
     * This is set true by every location, permission, rationale and zip-entry action, and set
     * false only by resetLocation and resetStoreSelected.
     */
    private val _alreadyLoaded = SingleLiveData<Boolean>()
    val alreadyLoaded: LiveData<Boolean> get() = _alreadyLoaded

    private val _onStoresAdded = SingleLiveData<List<StoreLocation>>()
    val onStoresAdded: LiveData<List<StoreLocation>> get() = _onStoresAdded
    private val _unableToRetrieveStoresEvent = SingleLiveData<Unit>()
    val onUnableToRetrieveStores: LiveData<Unit> get() = _unableToRetrieveStoresEvent
    private val _storesRetrievedEvent = SingleLiveData<Unit>()
    val onStoresRetrievedEvent: LiveData<Unit> get() = _storesRetrievedEvent
    private val _onClearStoreListSelection = SingleLiveData<Unit>()
    val onClearStoreListSelection: LiveData<Unit> get() = _onClearStoreListSelection
    private val _onAnnounceForAccessibility = SingleLiveData<AnnounceState>()
    val onAnnounceForAccessibility: LiveData<AnnounceState> get() = _onAnnounceForAccessibility
    private val _onTrackScreen = SingleLiveData<Unit>()
    val onTrackScreen: LiveData<Unit> get() = _onTrackScreen
    private val _onFilterStoresByAvailability = SingleLiveData<Boolean>()
    val onFilterStoresByAvailability: LiveData<Boolean> get() = _onFilterStoresByAvailability
    /**
     * Unlike the filter event above, this is a MutableLiveData, so the last checkbox state is kept
     * as state.
     */
    private val _onSetShowAvailableStores = MutableLiveData<Boolean>()
    val onSetShowAvailableStores: LiveData<Boolean> get() = _onSetShowAvailableStores

    /**
     * This is written only by setLastLocation and is not observable.
     */
    var userLocation: Location? = null

    /**
     * Returns null after resetStoreSelected or onStoreSelected(null).
     */
    fun getCurrentStoreSelected() = _onStoreSelectedEvent.value

    fun getCurrentLocation(): LocationState? = _onLocationChangeEvent.value

    /**
     * A zip code from the first bag item takes priority; when bagItems is null, the stored
     * preference is used. For example, with a stored "94105" and no current location, the result
     * is ZipCode("94105"). With a current GeoLocation, that geolocation is re-emitted instead.
     * With no stored zip code, the result is Unknown.
     */
    fun initLocation(bagItems: Array<MyBagUIModel.MyBagUIProductItem>? = null) {
        viewModelScope.launch {
            // The value is captured before suspending, so the branches below act on the state as
            // it was when the call was made.
            val currentLocation = _onLocationChangeEvent.value
            val zipCode = if (bagItems != null) bagItems.first().zipCode else null
            val result =
                withContext(dispatcher) { zipCode ?: locationPreferenceUseCase.getZipCode() }
            if (!result.isNullOrEmpty()) {
                _onTrackScreen.value = Unit

                // When the current state is neither null, ZipCode nor GeoLocation (for example
                // Unknown or Negated), neither branch runs. The location stays as it was, but
                // tracking and _alreadyLoaded still fire.
                if (currentLocation is LocationState.ZipCode || currentLocation == null) {
                    _onLocationChangeEvent.value = LocationState.ZipCode(result)
                }

                if (currentLocation is LocationState.GeoLocation) {
                    // copy() gives a new, equal instance, so observers get a fresh emission of the
                    // same geolocation.
                    _onLocationChangeEvent.value = currentLocation.copy()
                }
                _alreadyLoaded.value = true
            } else {
                _onLocationChangeEvent.value = LocationState.Unknown

                // A Negated state suppresses the redirect to the location-preference screen, but
                // the state still becomes Unknown.
                if (currentLocation !is LocationState.Negated) {
                    _navigateToLocationPreferenceEvent.value = true
                }
            }
        }
    }

    fun setLastLocation(location: Location?) {
        userLocation = location
    }

    /**
     * Only ZipCode states are persisted. Geolocations are emitted but not saved. The emission
     * happens after saveZipCode returns.
     */
    fun onLocationChange(location: LocationState) {
        viewModelScope.launch {
            if (location is LocationState.ZipCode) {
                locationPreferenceUseCase.saveZipCode(location.zipCode)
            }
            _onLocationChangeEvent.value = location
            _alreadyLoaded.value = true
        }
    }

    fun showRationaleDialog() {
        _onShowRationaleEvent.value = true
        _alreadyLoaded.value = true
    }

    fun openEnterZipCode() {
        _navigateToEnterMyZipCodeEvent.value = true
        _alreadyLoaded.value = true
    }

    fun onMarkerSelected(storeId: Int) {
        _onMarkerSelectedEvent.value = storeId
    }

    fun onLocationPermissionGranted() {
        _onLocationPermissionGranted.value = true
        _alreadyLoaded.value = true
    }

    fun onStoresAdded(stores: List<StoreLocation>) {
        _onStoresAdded.value = stores
        // The accessibility announcement carries the number of stores in the list.
        _onAnnounceForAccessibility.value = AnnounceState.OnStoresAvailable(stores.count())
    }

    /**
     * The code goes to observers of the brand event, while the readable name is used only for the
     * announcement.
     */
    fun onBrandChanged(brandCode: String, brandName: String) {
        _onBrandSelectedEvent.value = brandCode
        _onAnnounceForAccessibility.value = AnnounceState.OnBrandSelected(brandName)
    }

    fun onStoresRetrieved() {
        _storesRetrievedEvent.value = Unit
    }

    fun onUnableToRetrieveStores() {
        _unableToRetrieveStoresEvent.value = Unit
    }

    fun resetLocation() {
        // Clearing to null makes the next initLocation take its null branch and replace the
        // location with the stored zip code.
        _onLocationChangeEvent.value = null
        _alreadyLoaded.value = false
    }

    /**
     * A null store clears the selection without any announcement.
     */
    fun onStoreSelected(store: Store?) {
        _onStoreSelectedEvent.value = store
        store?.let {
            _onAnnounceForAccessibility.value = AnnounceState.OnStoreSelected(store)
        }
    }

    fun onStoreDetailsSelected(storeListItem: StoreListItemModel.StoreListItem) {
        _onStoreDetailsSelectedEvent.value = storeListItem
    }

    /**
     * Unlike onStoreSelected(null), this also clears _alreadyLoaded.
     */
    fun resetStoreSelected() {
        _onStoreSelectedEvent.value = null
        _alreadyLoaded.value = false
    }

    fun clearStoreListSelection() {
        _onClearStoreListSelection.value = Unit
    }

    /**
     * This raises a filter event. setShowAvailableStoresStateChanged below stores the checkbox as
     * persistent state.
     */
    fun filterStoresByAvailability(isChecked: Boolean) {
        _onFilterStoresByAvailability.value = isChecked
    }

    fun setShowAvailableStoresStateChanged(isChecked: Boolean) {
        _onSetShowAvailableStores.value = isChecked
    }
}
