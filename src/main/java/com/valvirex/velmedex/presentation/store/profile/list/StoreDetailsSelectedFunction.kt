/*
 * Turns the shared view model's store-details handler into a plain function of a store list item,
 * so the item can be passed along wherever a callback is expected.
 */
package com.valvirex.velmedex.presentation.store.profile.list

import com.valvirex.velmedex.presentation.store.shared.model.StoreListItemModel
import com.valvirex.velmedex.presentation.store.shared.LocationSharedViewModel

internal class StoreDetailsSelectedFunction(
    private val receiver: LocationSharedViewModel
) : (StoreListItemModel.StoreListItem) -> Unit {
    override fun invoke(item: StoreListItemModel.StoreListItem) =
        receiver.onStoreDetailsSelected(item)
}
