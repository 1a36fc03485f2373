/*
 * Keeps the selected store's details as live UI state. selectStore maps the chosen list item
 * through StoreUiMapper and publishes the result in storeDetails, replacing any earlier value.
 */
package store.navigation

import androidx.lifecycle.ViewModel
import com.valvirex.velmedex.presentation.store.shared.model.StoreDetailsUiModel
import com.valvirex.velmedex.presentation.store.shared.model.StoreListItemModel
import common.livedata.MutableLiveValue
import store.location.StoreUiMapper

class StoreDetailsViewModel(private val storeUiMapper: StoreUiMapper) : ViewModel() {

    val storeDetails: MutableLiveValue<StoreDetailsUiModel> = MutableLiveValue()

    fun selectStore(storeListItem: StoreListItemModel.StoreListItem) {
        storeDetails.value = storeUiMapper.toStoreDetailsUiModel(storeListItem)
    }

}
