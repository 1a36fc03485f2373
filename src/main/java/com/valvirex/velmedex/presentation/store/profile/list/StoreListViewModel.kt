/*
 * Private text constants: a comma separator and a "-US" brand suffix.
 */
package com.valvirex.velmedex.presentation.store.profile.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.dralatix.model.FenteRo
import com.valvirex.velmedex.domain.home.shared.account.store.StoreUseCase
import com.valvirex.velmedex.domain.home.shared.account.store.locator.LocationPreferenceUseCase
import com.valvirex.velmedex.domain.home.shared.account.store.model.Store
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.usecase.FenteRoUseCase
import com.valvirex.velmedex.presentation.store.profile.StoreQueryParameters
import com.valvirex.velmedex.presentation.store.profile.StoreQueryParametersLocator
import com.valvirex.velmedex.presentation.store.profile.preferences.LocationState
import com.valvirex.velmedex.presentation.store.shared.StoreUiMapper
import com.valvirex.velmedex.presentation.store.shared.model.ProductItem
import com.valvirex.velmedex.presentation.store.shared.model.StoreListItemModel
import com.valvirex.velmedex.presentation.utils.models.OnLoadTime
import com.valvirex.common.utils.domain.Error
import app.result.Result
import app.result.Success
import com.valvirex.common.utils.observers.SingleLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

private const val COMMA = ","

private const val BRAND_US = "-US"
/*
 * Loads nearby stores for a brand by zip code or by device location, optionally checks whether the
 * shopper's items are in stock at those stores, and publishes the resulting list and UI events
 * through LiveData. A caller triggers fetchStores, which routes by location type to a flow-based
 * lookup; each result passes through handleStoresResult, then optionally fetchStoresAvailability,
 * then setStores, and finally filterStoresByAvailability builds the displayed list. The last
 * fetched stores, availability, bag items and selected store are kept in fields so the in-stock
 * toggle can rebuild the list without fetching again.
 */

class StoreListViewModel(
    private val showStoreSelected: Boolean = false,
    private var lastBrandCodeSelected: String,
    private var lastLocation: LocationState = LocationState.Unknown,
    private val storeUseCase: StoreUseCase,
    private val fenteRoUseCase: FenteRoUseCase,
    private val locationPreferenceUseCase: LocationPreferenceUseCase,
    private val storeQueryParametersLocator: StoreQueryParametersLocator,
    private val storeUiMapper: StoreUiMapper
) : ViewModel() {

    /**
     * Kept from the last successful fetch so filterStoresByAvailability can re-map the list when
     * only the toggle changes; null when no availability was fetched or the availability call
     * failed.
     */
    private var availability: FenteRo? = null
    /**
     * Only assigned in setStores when showStoreSelected is true, so it stays null otherwise and
     * the list is built without a header.
     */
    private var selectedStore: Store? = null
    private var storeList: List<Store> = listOf()
    private var bagItems = listOf<ProductItem>()

    private val _onUnknownLocation = MutableLiveData<Boolean>()
    val onUnknownLocation: LiveData<Boolean> get() = _onUnknownLocation

    /**
     * SingleLiveData is used for one-shot events such as this one, while the MutableLiveData
     * fields hold state that a re-subscribing observer should receive again.
     */
    private val _onPreviouslySelectedStore = SingleLiveData<Store>()
    val onPreviouslySelectedStore: LiveData<Store> get() = _onPreviouslySelectedStore

    private val _onStoresRetrieved = MutableLiveData<List<StoreListItemModel>>()
    val onStoresRetrieved: LiveData<List<StoreListItemModel>> get() = _onStoresRetrieved

    private val _onUnableToRetrieveStores = SingleLiveData<Unit>()
    val onUnableToRetrieveStores: LiveData<Unit> get() = _onUnableToRetrieveStores

    private val _onStoreRetrieveErrorState = SingleLiveData<Unit>()
    val onStoreRetrieveErrorState: LiveData<Unit> get() = _onStoreRetrieveErrorState

    private val _onShowAvailableStoresStateChanged = MutableLiveData<Boolean>()
    val onShowAvailableStoresStateChanged: LiveData<Boolean> get() = _onShowAvailableStoresStateChanged

    private val _onDisplayLoader = MutableLiveData<Boolean>()
    val onDisplayLoader: LiveData<Boolean> get() = _onDisplayLoader

    private val _onLoadTimeInteraction = SingleLiveData<OnLoadTime>()
    val onLoadTimeInteraction: LiveData<OnLoadTime> get() = _onLoadTimeInteraction

    private fun updateZipCode(zipCode: String) {
        _zipCode.value = zipCode
    }

    private val _zipCode: MutableLiveData<String> = MutableLiveData()
    val zipCode: LiveData<String> get() = _zipCode

    fun updateLoader(showLoader: Boolean) {
        _onDisplayLoader.value = showLoader
    }

    /**
     * The brand and location default to the values saved by the previous call, so a retry can pass
     * only queryParameters.
     */
    fun fetchStores(
        brandCodeSelected: String = lastBrandCodeSelected,
        location: LocationState = lastLocation,
        items: List<ProductItem> = listOf(),
        queryParameters: StoreQueryParameters
    ) {
        viewModelScope.launch {
            // Saved before dispatching so later default-argument calls and setStores (via
            // lastBrandCodeSelected) see this request's values.
            lastLocation = location
            lastBrandCodeSelected = brandCodeSelected

            when (location) {
                is LocationState.ZipCode -> fetchStoresByZipCode(brandCodeSelected, location, queryParameters, items)
                is LocationState.GeoLocation -> fetchStoresByGeolocation(brandCodeSelected, location, queryParameters, items)
                is LocationState.Unknown -> _onUnknownLocation.value = true
                is LocationState.Negated -> _onUnableToRetrieveStores.value = Unit
            }
        }
    }

    /**
     * Also called from setStores after every fetch, with the current toggle value, so this is
     * where the list and zip code are always published.
     */
    fun filterStoresByAvailability(showAvailable: Boolean) {
        _onShowAvailableStoresStateChanged.value = showAvailable

        selectedStore?.let { selectedStore ->
            storeUiMapper.getStoreListItemWithHeader(storeList, selectedStore.id, availability, bagItems, showAvailable).let {list ->
                _onStoresRetrieved.value = list
                // The zip shown is taken from the first store in the fetched list, not from what
                // the user typed.
                storeList.firstOrNull()?.address?.postalCode?.let {
                    updateZipCode(it)
                }
                // When only available stores are shown, the selected store is re-announced only if
                // it survived the filter; for example, if store 12 is selected but has no stock,
                // no event is sent.
                if (showAvailable) {
                    val listOfStoreItems = list.filterIsInstance(StoreListItemModel.StoreListItem::class.java)
                    if (listOfStoreItems.any { it.store.id == selectedStore.id }) {
                        _onPreviouslySelectedStore.value = selectedStore
                    }
                } else {
                    _onPreviouslySelectedStore.value = selectedStore
                }
            }
        } ?: run {
            _onStoresRetrieved.value = storeUiMapper.getStoreListItem(storeList, availability, bagItems, showAvailable)
            storeList.firstOrNull()?.address?.postalCode?.let {
                updateZipCode(it)
            }
        }
    }

    /**
     * Passes shouldSaveZipCode = false to handleStoresResult, so only geolocation searches persist
     * a postal code.
     */
    private suspend fun fetchStoresByZipCode(
        brandCodeSelected: String,
        location: LocationState.ZipCode,
        queryParameters: StoreQueryParameters,
        items: List<ProductItem>
    ) {
        // The first item's brand overrides the selected brand, so bag items from brand "X" search
        // "X" stores.
        val brandCode = items.firstOrNull()?.brandCode ?: brandCodeSelected
        storeUseCase.getStoresByZipCode(brandCode, location.zipCode, storeQueryParametersLocator.getQueryParameters(queryParameters))
            .onStart {
                _onDisplayLoader.value = true
                _onLoadTimeInteraction.value = OnLoadTime.OnLoadTimeStart
            }
            .onCompletion {
                _onDisplayLoader.value = false
                _onLoadTimeInteraction.value = OnLoadTime.OnLoadTimeEnd
            }
            .collect { result ->
                handleStoresResult(result, items, false)
            }
    }

    private suspend fun fetchStoresByGeolocation(
        brandCodeSelected: String,
        location: LocationState.GeoLocation,
        queryParameters: StoreQueryParameters,
        items: List<ProductItem>
    ) {
        val brandCode = items.firstOrNull()?.brandCode ?: brandCodeSelected
        storeUseCase.getStoresByGeolocation(brandCode, location.latitude, location.longitude, storeQueryParametersLocator.getQueryParameters(queryParameters))
            .onStart {
                _onDisplayLoader.value = true
                _onLoadTimeInteraction.value = OnLoadTime.OnLoadTimeStart
            }
            .onCompletion {
                _onDisplayLoader.value = false
                _onLoadTimeInteraction.value = OnLoadTime.OnLoadTimeEnd
            }
            .collect { result ->
                handleStoresResult(result, items)
            }
    }

    /**
     * Any non-Success result, including an error, raises only onStoreRetrieveErrorState; an empty
     * success empties the list and raises onUnableToRetrieveStores instead.
     */
    private suspend fun handleStoresResult(
        result: Result<List<Store>?, Error>,
        items: List<ProductItem>,
        shouldSaveZipCode: Boolean = true
    ) {
        when (result) {
            is Success -> {
                storeList = result.value.orEmpty()
                if (storeList.isNotEmpty()) {
                    if (shouldSaveZipCode) {
                        // remember the zip code of the first store found
                        val zipCode = storeList.firstOrNull()?.address?.postalCode
                        // Launched in its own coroutine, so the store list is processed without
                        // waiting for the save.
                        saveZipCode(zipCode)
                    }
                    // storeList is replaced by whatever cacheStores returns, which is the list
                    // used from here on; the saved zip came from the uncached list.
                    storeList = storeUseCase.cacheStores(result.value.orEmpty())
                    if (items.isEmpty()) {
                        setStoresIfNotEmpty()
                    } else {
                        // Store ids are joined with commas, so ids 12 and 34 become "12,34" for
                        // the availability request.
                        val storeIds = storeList.map { it.id }.joinToString(",")
                        fetchStoresAvailability(items, storeIds, storeList)
                    }
                } else {
                    _onStoresRetrieved.value = listOf()
                    _onUnableToRetrieveStores.value = Unit
                }
            }

            else -> {
                _onStoreRetrieveErrorState.value = Unit
            }
        }
    }

    private suspend fun fetchStoresAvailability(
        items: List<ProductItem>,
        storeIds: String,
        storeList: List<Store>
    ) {
        // One comma-separated SKU string covers all items, for example "111,222".
        val skuIds = items.joinToString(",") { it.skuId }
        val brandCode = items.firstOrNull()?.brandCode ?: lastBrandCodeSelected
        // The brand code gets an "-US" suffix, so brand "gp" is sent as "gp-US". This flow toggles
        // only the loader and sends no load-time events.
        fenteRoUseCase.fetchMultiStoreSKUsAvailability(skuIds, storeIds, brandCode + "-US")
            .onStart {
                _onDisplayLoader.value = true
            }
            .onCompletion {
                _onDisplayLoader.value = false
            }
            .collect { result ->
                when (result) {
                    is Success -> {
                        setStores(storeList, result.value, items)
                    }
                    else -> {
                        // If the availability call fails, the stores are still shown, just without
                        // stock information.
                        setStores(storeList)
                    }
                }
            }
    }

    /**
     * Only reached with items empty, after handleStoresResult has already checked for an empty
     * list, so the empty branch acts as a guard.
     */
    private suspend fun setStoresIfNotEmpty() {
        if (storeList.isEmpty()) {
            _onUnableToRetrieveStores.value = Unit
        } else {
            setStores(storeList)
        }
    }

    private suspend fun setStores(
        storeList: List<Store>,
        fenteRo: FenteRo? = null,
        items: List<ProductItem> = listOf()
    ) {
        // Overwritten on every call, so a fetch without items clears availability and bag items
        // from an earlier fetch.
        availability = fenteRo
        bagItems = items
        if (showStoreSelected) {
            val item = items.firstOrNull()

            if (item?.fromBag == true) {
                // The selected store is the one matching the first item that has a shipping node;
                // with no such item the id falls back to 0, which only matches a store whose id is
                // 0, leaving selectedStore null otherwise.
                val storeId = items.firstOrNull { it.shippingNode != null }?.shippingNode ?: 0
                selectedStore = storeList.find { it.id == storeId }
            } else {
                selectedStore = storeUseCase.getSelectedStoreByBrand(lastBrandCodeSelected)
            }
        }

        // Reapplies the current toggle, treating an unset toggle as false (show all stores).
        filterStoresByAvailability(_onShowAvailableStoresStateChanged.value ?: false)
    }

    private fun saveZipCode(zipCode: String?) {
        viewModelScope.launch {
            // The save runs on Dispatchers.Default, and a null postal code is skipped without
            // saving.
            withContext(Dispatchers.Default) {
                zipCode?.let {
                    locationPreferenceUseCase.saveZipCode(it)
                }
            }
        }
    }
}
