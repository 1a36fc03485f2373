/*
 * Holds location and store-selection state shared between screens and publishes it through
 * read-only LiveData getters, while most setters write one field directly. initLocation picks a
 * zip code from the first bag item, or otherwise from the use case on the injected dispatcher. It
 * then either marks the preference Unset and may ask for address entry, or signals nearby
 * navigation and sets a zip-code or geolocation preference. Most show and change methods also
 * raise loading, and the two clear methods lower it. lastLocation is a plain field that no one can
 * observe.
 */
package store.location

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import usecase.LocationPreferenceUseCase
import com.valvirex.velmedex.domain.home.shared.account.store.model.Store
import com.valvirex.velmedex.domain.home.shared.account.store.model.StoreLocation
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.velmedex.presentation.store.profile.preferences.LocationPreference
import com.valvirex.velmedex.presentation.store.shared.model.StoreListItemModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import livedata.EventLiveData
import message.LocationMessage

class LocationSharedViewModel(
    private val locationPreferenceUseCase: LocationPreferenceUseCase,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {

    /**
     * Null means no preference has been chosen yet; initLocation reads this before it decides how
     * to update it.
     */
    private val locationPreference = MutableLiveData<LocationPreference?>()

    private val addressEntryShown = EventLiveData<Boolean>()

    private val nearbyStoresShown = EventLiveData<Boolean>()

    /**
     * Kept outside LiveData, so a change here reaches no observer and is seen only through
     * getLastLocation.
     */
    private var lastLocation: Location? = null

    private val brandCode = EventLiveData<String>()

    private val promptVisible = MutableLiveData<Boolean>()

    private val locationPromptShown = EventLiveData<Boolean>()

    private val locationOn = EventLiveData<Boolean>()

    private val selectedStoreId = EventLiveData<Int>()

    private val selectedStore = EventLiveData<Store?>()

    private val selectedStoreListItem = EventLiveData<StoreListItemModel.StoreListItem>()

    private val navigateToStores = EventLiveData<Unit>()
    private val navigateToShop = EventLiveData<Unit>()

    private val locationSearchShown = EventLiveData<Boolean>()

    private val loading = EventLiveData<Boolean>()

    private val nearbyStores = EventLiveData<List<StoreLocation>>()
    private val navigateToNearby = EventLiveData<Unit>()

    private val messages = EventLiveData<LocationMessage>()

    private val locationReset = EventLiveData<Unit>()

    fun initLocation(items: Array<MyBagUIModel.MyBagUIProductItem>? = null) {
        viewModelScope.launch {
            // Captured when the coroutine starts, before the dispatcher switch, so the branch
            // below uses the preference as it was at call time.
            val currentLocationPreference: LocationPreference? = locationPreference.value

            // Only the first bag item counts; a null or empty array gives null here.
            val zipCode = items?.firstOrNull()?.zipCode

            // Falls back to the saved zip code when the first bag item has none
            val result = withContext(dispatcher) {
                // The use case is called, on the dispatcher (IO by default), only when the first
                // item has no zip code.
                zipCode ?: locationPreferenceUseCase.getZipCode()
            }

            // A null or empty result sets the preference to Unset, and the address-entry signal
            // fires unless the earlier preference was NoLocation.
            if (result.isNullOrEmpty()) {
                locationPreference.value = LocationPreference.Unset
                if (currentLocationPreference !is LocationPreference.NoLocation) {
                    addressEntryShown.value = true
                }
            } else {
                // Nearby navigation is signalled before the preference is updated.
                navigateToNearby.value = Unit

                // A null or ZipCode preference is replaced, e.g. null with result "10001" becomes
                // ZipCode("10001"). A GeoLocation is republished from its own copy and the zip
                // code is ignored. Unset, NoLocation and any other type are left unchanged.
                when (currentLocationPreference) {
                    is LocationPreference.ZipCode, null ->
                        locationPreference.value =
                            LocationPreference.ZipCode(result)

                    is LocationPreference.GeoLocation ->
                        locationPreference.value = currentLocationPreference.copy()

                    else -> {
                    }
                }

                // Loading is raised only when a zip code was found.
                loading.value = true
            }
        }
    }

    fun onLocationChange(location: LocationPreference) {
        viewModelScope.launch {
            if (location is LocationPreference.ZipCode) {
                // Only ZipCode preferences are passed to saveZipCode; other types are published
                // without being saved.
                locationPreferenceUseCase.saveZipCode(
                    location.zipCode
                )
            }

            locationPreference.value = location
            loading.value = true
        }
    }

    fun resetLocation() {
        locationReset.value = Unit
    }

    fun setLocationOn(isChecked: Boolean) {
        locationOn.value = isChecked
    }

    fun getLoading(): LiveData<Boolean> = loading

    fun getLocationPreferenceValue(): LocationPreference? = locationPreference.value
    fun getSelectedStoreValue() = selectedStore.value
    fun getNearbyStoresShown(): LiveData<Boolean> = nearbyStoresShown
    fun getAddressEntryShown(): LiveData<Boolean> = addressEntryShown
    fun getMessages(): LiveData<LocationMessage> = messages
    fun getBrandCode(): LiveData<String> = brandCode
    fun getLocationReset(): LiveData<Unit> = locationReset
    fun getLocationOn(): LiveData<Boolean> = locationOn
    fun getLocationPreference(): LiveData<LocationPreference?> = locationPreference
    fun getLocationSearchShown(): LiveData<Boolean> = locationSearchShown
    fun getSelectedStoreId(): LiveData<Int> = selectedStoreId
    fun getPromptVisible(): LiveData<Boolean> = promptVisible
    fun getLocationPromptShown(): LiveData<Boolean> = locationPromptShown
    fun getSelectedStoreListItem(): LiveData<StoreListItemModel.StoreListItem> =
        selectedStoreListItem

    fun getSelectedStore(): LiveData<Store?> = selectedStore
    fun getNearbyStores(): LiveData<List<StoreLocation>> = nearbyStores
    fun getNavigateToStores(): LiveData<Unit> = navigateToStores
    fun getNavigateToNearby(): LiveData<Unit> = navigateToNearby
    fun getNavigateToShop(): LiveData<Unit> = navigateToShop
    fun getLastLocation(): Location? = lastLocation

    /**
     * One call publishes both the code and a BrandName message carrying the display name.
     */
    fun setBrand(brandCode: String, brandName: String) {
        this.brandCode.value = brandCode
        messages.value = LocationMessage.BrandName(brandName)
    }

    fun setSelectedStoreId(storeId: Int) {
        selectedStoreId.value = storeId
    }

    fun setSelectedStoreListItem(storeListItem: StoreListItemModel.StoreListItem) {
        selectedStoreListItem.value = storeListItem
    }

    fun setSelectedStore(store: Store?) {
        selectedStore.value = store
        // A null store clears the selection without posting a message.
        if (store != null) {
            messages.value = LocationMessage.StoreSelected(store)
        }
    }

    fun setNearbyStores(stores: List<StoreLocation>) {
        nearbyStores.value = stores
        // An empty list still posts a count message, with 0.
        messages.value = LocationMessage.NearbyStoreCount(stores.size)
    }

    fun navigateToStores() {
        navigateToStores.value = Unit
    }

    fun navigateToShop() {
        navigateToShop.value = Unit
    }

    fun showNearbyStores() {
        // Each show method raises loading along with its own flag.
        nearbyStoresShown.value = true
        loading.value = true
    }

    fun clearLocationPreference() {
        locationPreference.value = null
        // Both clear methods set loading to false after resetting their value.
        loading.value = false
    }

    fun clearSelectedStore() {
        selectedStore.value = null
        loading.value = false
    }

    fun setLastLocation(location: Location?) {
        lastLocation = location
    }

    fun setPromptVisible(isChecked: Boolean) {
        promptVisible.value = isChecked
    }

    fun showLocationPrompt() {
        locationPromptShown.value = true
        loading.value = true
    }

    fun showLocationSearch() {
        locationSearchShown.value = true
        loading.value = true
    }
}
