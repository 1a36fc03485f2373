/*
 * Represents store list rows as either a titled header or a store with its display data.
 */
package com.valvirex.velmedex.presentation.store.shared.model

import com.valvirex.velmedex.domain.home.shared.account.store.model.Store
import java.io.Serializable

sealed class StoreListItemModel {
    data class StoreHeaderItem(val title: String) : StoreListItemModel()
    /**
     * Only this row type is Serializable.
     */
    data class StoreListItem(val store: Store, val storeListUiModel: StoreListUiModel) :
        StoreListItemModel(), Serializable
}
