/*
 * Keeps store-selector state and saves the chosen store through the use cases. The caller sets
 * lastStoreSelected before saveSelectedStore. That save runs on the IO dispatcher, then true is
 * emitted and the store-changed preference is set. isTheSameStore compares an id with the brand's
 * saved store and emits the result.
 */
package com.valvirex.velmedex.presentation.store.selector

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valvirex.velmedex.domain.home.shared.account.store.StoreUseCase
import com.valvirex.velmedex.domain.home.shared.account.store.locator.LocationPreferenceUseCase
import com.valvirex.velmedex.domain.home.shared.account.store.model.Store
import com.valvirex.common.utils.extensions.safeSetValue
import com.valvirex.common.utils.observers.SingleLiveData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StoreSelectorViewModel(
    private val storeUseCase: StoreUseCase,
    private val locationPreferenceUseCase: LocationPreferenceUseCase
) : ViewModel() {

    private val _onSaveStoreFinished: SingleLiveData<Boolean> =
        SingleLiveData()
    val onSaveStoreFinished: LiveData<Boolean> get() = _onSaveStoreFinished

    private val _isTheSameStore: SingleLiveData<Boolean> = SingleLiveData()
    val isTheSameStore: LiveData<Boolean> get() = _isTheSameStore
    var zipCode by mutableStateOf("")
    /**
     * If this is null, saveSelectedStore saves nothing but still emits true and marks the store as
     * changed.
     */
    var lastStoreSelected: Store? = null

    fun saveSelectedStore(brandCode: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                lastStoreSelected?.let { storeUseCase.saveSelectedStore(brandCode, it) }
            }
            // This runs after the IO block returns, back on the main-thread viewModelScope
            // context, so the plain value setter can be used.
            _onSaveStoreFinished.value = true
            setStoreSelected()
        }
    }

    fun setStoreSelected() {
        locationPreferenceUseCase.setStoreWasChanged(true)
    }

    fun isTheSameStore(storeId: Int, brand: String) {
        viewModelScope.launch {
            val currentStore = storeUseCase.getSelectedStoreByBrand(brand)
            // A null saved store gives false.
            _isTheSameStore.safeSetValue(storeId == currentStore?.id)
        }
    }

}
