/*
 * Maps a chosen store list item to a details UI model through StoreUiMapper and publishes it on a
 * SingleLiveData that observers get from getDataReady. A null item is ignored, so nothing is
 * emitted for it.
 */
package com.valvirex.velmedex.presentation.store.selector

import androidx.lifecycle.ViewModel
import com.valvirex.velmedex.presentation.store.shared.StoreUiMapper
import com.valvirex.velmedex.presentation.store.shared.model.StoreDetailsUiModel
import com.valvirex.velmedex.presentation.store.shared.model.StoreListItemModel
import com.valvirex.common.utils.observers.SingleLiveData

class StoreDetailsViewModel(private val storeUiMapper: StoreUiMapper) : ViewModel() {

    /**
     * The same instance is returned on every call to getDataReady, so all observers share one
     * stream.
     */
    private val _dataReady = SingleLiveData<StoreDetailsUiModel>()

    fun getDataReady(): SingleLiveData<StoreDetailsUiModel> {
        return _dataReady
    }

    fun initWithStore(storeListItem: StoreListItemModel.StoreListItem?) {
        storeListItem?.let {
            _dataReady.value = storeUiMapper.getStoreDetailsUiModel(it)
        }
    }
}
