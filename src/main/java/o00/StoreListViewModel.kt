/*
 * Backs a store list: fetchStores sends a LocationPreference to a zip-code or geolocation store
 * lookup, then caches the stores returned and, when product items are given, fetches their
 * availability before building rows through StoreUiMapper. Results reach the UI as LiveData and
 * one-shot events for loading, errors, empty results, zip-code errors and the store to preselect.
 * The private fields stores, items, fenteRo and selectedStore are written by handleStoresResult
 * and setStores and read by updateStoreList, so toggling the filter rebuilds rows from whatever
 * the latest fetch stored. The last brand code and location are remembered so later fetchStores
 * calls can leave them out.
 */
package o00

import app.ui.common.SingleLiveEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import storelocator.StoreUseCase
import cj.LocationPreferenceUseCase
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.dralatix.model.FenteRo
import com.valvirex.velmedex.domain.home.shared.account.store.model.Store
import com.valvirex.velmedex.presentation.store.profile.preferences.LocationPreference
import com.valvirex.velmedex.presentation.store.shared.model.ProductItem
import com.valvirex.velmedex.presentation.store.shared.model.StoreListItemModel
import app.digest.Kind
import app.pdp.data.FenteRoSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import n00.StoreQueryParameters
import n00.StoreQueryParametersLocator
import store.location.StoreUiMapper
import app.result.AuthError
import app.result.Result
import app.result.Success

/**
 * When showStoreSelected is false, setStores never picks a store, selectedStore stays null and
 * updateStoreList builds rows without a selected store id.
 */
class StoreListViewModel(private val showStoreSelected: Boolean = false,
                         private var lastBrandCodeSelected:String,
                         private var lastLocation: LocationPreference = LocationPreference.Unset,
                         private val storeUseCase: StoreUseCase,
                         private val fenteRoUseCase: FenteRoSource,
                         private val locationPreferenceUseCase: LocationPreferenceUseCase,
                         private val storeQueryParametersLocator: StoreQueryParametersLocator,
                         private val storeUiMapper: StoreUiMapper
) : ViewModel() {

    /**
     * Non-null selects the mapper call in updateStoreList that marks a selected store.
     */
    private var selectedStore: Store? = null
    /**
     * Availability from the last successful availability fetch; setStores overwrites it, so a
     * failed or skipped fetch leaves it null.
     */
    private var fenteRo: FenteRo? = null
    private var stores: List<Store> = listOf()
    private var items: List<ProductItem> = listOf()

    private val availabilityLoading = MutableLiveData<Boolean>()
    private val _selectedStoreEvent = SingleLiveEvent<Store>()
    private val storeListItems = MutableLiveData<List<StoreListItemModel>>()
    private val noStoresEvent = SingleLiveEvent<Unit>()
    private val _zipCodeErrorEvent = SingleLiveEvent<Unit>()
    private val _showAvailableLiveData = MutableLiveData<Boolean>()
    private val storesLoading = SingleLiveEvent<Boolean>()
    /**
     * Each store lookup posts Kind.End when it starts and Kind.Start if its flow throws.
     */
    private val errorEvent = SingleLiveEvent<Kind>()

    val errorEventLiveData: LiveData<Kind>
        get() = errorEvent

    val selectedStoreEvent: LiveData<Store>
        get() = _selectedStoreEvent

    val showAvailableLiveData: LiveData<Boolean>
        get() = _showAvailableLiveData

    val zipCodeErrorEvent: LiveData<Unit>
        get() = _zipCodeErrorEvent

    val storeListItemsLiveData: LiveData<List<StoreListItemModel>>
        get() = storeListItems

    val noStoresLiveData: LiveData<Unit>
        get() = noStoresEvent

    val availabilityLoadingLiveData: LiveData<Boolean>
        get() = availabilityLoading

    val storesLoadingLiveData: LiveData<Boolean>
        get() = storesLoading

    fun fetchStores(
        brandCodeSelected: String = lastBrandCodeSelected,
        location: LocationPreference = lastLocation,
        items: List<ProductItem> = listOf(),
        queryParameters: StoreQueryParameters
    ) {
        viewModelScope.launch {
            // Stored before branching, because the default arguments read these fields, so a later
            // call without them repeats this brand and location, even for Unset and NoLocation.
            lastLocation = location
            lastBrandCodeSelected = brandCodeSelected
            // Unset only raises the availability loading flag and NoLocation only posts the
            // no-stores event; neither queries the store use case.
            when (location) {
                is LocationPreference.ZipCode -> {
                    return@launch fetchStoresByZipCode(
                        brandCodeSelected,
                        location,
                        queryParameters,
                        items
                    )
                }
                is LocationPreference.GeoLocation -> {
                    return@launch fetchStoresByGeolocation(
                        brandCodeSelected,
                        location,
                        queryParameters,
                        items
                    )
                }
                is LocationPreference.Unset -> {
                    availabilityLoading.value = true
                }
                is LocationPreference.NoLocation -> {
                    noStoresEvent.value = Unit
                }
            }
        }
    }

    private suspend fun fetchStoresAvailability(
        items: List<ProductItem>,
        storeIds: String,
        stores: List<Store>
    ) {
        // Skus are comma-joined, e.g. items with skus A and B give "A,B"; the brand falls back to
        // the last selected one when items is empty, and a brand XY is sent as "XY-US".
        val skuIds = items.joinToString(",") { it.skuId }
        val brandCode = items.firstOrNull()?.brandCode ?: lastBrandCodeSelected
        fenteRoUseCase.fetchFenteRoBySkus(skuIds, storeIds, "$brandCode-US")
            .onStart { storesLoading.value = true }
            .catch {
                storesLoading.value = false
                setStores(stores)
            }
            .collect {
                storesLoading.value = false
                when (it) {
                    is Success -> setStores(stores, it.value, items)
                    else -> setStores(stores)
                }
            }
    }

    private suspend fun fetchStoresByGeolocation(
        brandCodeSelected: String,
        location: LocationPreference.GeoLocation,
        queryParameters: StoreQueryParameters,
        items: List<ProductItem>
    ) {
        // The first item's brand code takes precedence over the brand the caller passed.
        val brandCode = items.firstOrNull()?.brandCode ?: brandCodeSelected
        storeUseCase.fetchStoresByGeolocation(
            brandCode, location.latitude, location.longitude, storeQueryParametersLocator.toQueryMap(queryParameters)
        )
            .onStart {
                    storesLoading.value = true
                    errorEvent.value = Kind.End
                }
            .catch {
                    storesLoading.value = false
                    errorEvent.value = Kind.Start
                }
            .collect {
                storesLoading.value = false
                handleStoresResult(it, items)
            }
    }

    private suspend fun fetchStoresByZipCode(
        brandCodeSelected: String,
        location: LocationPreference.ZipCode,
        queryParameters: StoreQueryParameters,
        items: List<ProductItem>
    ) {
        val brandCode = items.firstOrNull()?.brandCode ?: brandCodeSelected
        storeUseCase.fetchStoresByZipCode(brandCode, location.zipCode, storeQueryParametersLocator.toQueryMap(queryParameters))
            .onStart {
                    storesLoading.value = true
                    errorEvent.value = Kind.End
                }
            .catch {
                    storesLoading.value = false
                    errorEvent.value = Kind.Start
                }
            .collect {
                storesLoading.value = false
                // Passing false means a zip-code search never saves a postal code, while the
                // geolocation path saves the first store's postal code.
                handleStoresResult(it, items, false)
            }
    }

    private suspend fun handleStoresResult(
        result: Result<List<Store>, AuthError>,
        items: List<ProductItem>,
        shouldSaveZipCode: Boolean = true
    ) {
        when (result) {
            is Success -> {
                this.stores = result.value
                when {
                    // An empty success only posts the no-stores event; the rows are not rebuilt.
                    this.stores.isEmpty() -> noStoresEvent.value = Unit
                    else -> {
                        if (shouldSaveZipCode) {
                            saveZipCode(this.stores.firstOrNull()?.address?.postalCode)
                        }
                        // The list kept is the one cacheStores returns, so later steps use it
                        // instead of the raw result.
                        this.stores = storeUseCase.cacheStores(this.stores)
                        if (items.isNotEmpty()) {
                            val storeIds = this.stores.map { store -> store.id }.joinToString(",")
                            fetchStoresAvailability(items, storeIds, this.stores)
                        } else {
                            // stores is non-empty on this branch, so notifyNoStores ends in
                            // setStores and shows the stores without availability.
                            notifyNoStores()
                        }
                    }
                }

            }
            else -> _zipCodeErrorEvent.value = Unit
        }
    }

    private fun saveZipCode(zipCode: String?) {
        // Launched as its own coroutine on the IO dispatcher so saving does not hold up the list;
        // a null postal code saves nothing.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                zipCode?.let { locationPreferenceUseCase.saveZipCode(it) }
            }
        }
    }

    private suspend fun setStores(
        storeList: List<Store>,
        fenteRo: FenteRo? = null,
        items: List<ProductItem> = listOf()
    ) {
        // Both fields are replaced on every call, so showing stores without availability clears
        // earlier availability and items.
        this.fenteRo = fenteRo
        this.items = items
        if (showStoreSelected) {
            // For items from the bag, the first item with a shipping node picks the store whose id
            // matches it, e.g. node 42 selects store 42, and no match gives null. Without a node
            // the value is 0. Otherwise the use case's saved store for the last brand is used.
            selectedStore =
                if (this.items.firstOrNull()?.fromBag == true) {
                    // Items coming from the bag preselect the store of their shipping node
                    val shippingNode =
                        this.items.firstOrNull { it.shippingNode != null }
                            ?.shippingNode ?: 0
                    storeList.firstOrNull { it.id == shippingNode }
                } else {
                    storeUseCase.getSelectedStore(lastBrandCodeSelected)
                }
        }
        // Reapplies the current filter setting; a LiveData value that was never set counts as
        // false.
        updateStoreList(_showAvailableLiveData.value == true)
    }

    private suspend fun notifyNoStores() {
        if (stores.isEmpty()) {
            noStoresEvent.value = Unit
        } else {
            setStores(stores)
        }
    }

    /**
     * Called by setStores and directly by the UI to toggle the available-only filter; it rebuilds
     * rows from the stored fields without fetching.
     */
    fun updateStoreList(showAvailable: Boolean) {
        _showAvailableLiveData.value = showAvailable
        val store = selectedStore
        if (store != null) {
            val result: List<StoreListItemModel> = storeUiMapper.buildStoreListItemModels(
                stores,
                store.id,
                fenteRo,
                items,
                showAvailable
            )
            this.storeListItems.value = result
            // With the filter on, the selected store is announced only if it is still among the
            // StoreListItem rows; with the filter off it is always announced.
            if (showAvailable) {
                if (result.filterIsInstance<StoreListItemModel.StoreListItem>()
                    .firstOrNull { it.store.id == store.id } != null
                ) {
                    _selectedStoreEvent.value = store
                }
            } else {
                _selectedStoreEvent.value = store
            }
        } else {
            // Without a selected store a separate mapper call builds the rows, and no selection
            // event is posted.
            this.storeListItems.value = storeUiMapper.buildStoreListItems(
                stores,
                fenteRo,
                items,
                showAvailable
            )
        }
    }
}
