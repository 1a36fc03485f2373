/*
 * Handles a tapped store list item by navigating from the locator fragment to store details. It
 * passes the item together with the view model's user location.
 */
package com.valvirex.velmedex.presentation.store.profile.locator

import androidx.navigation.fragment.findNavController
import com.valvirex.velmedex.presentation.store.shared.model.StoreListItemModel
import com.valvirex.velmedex.presentation.store.shared.LocationSharedViewModel

internal class NavigateToStoreDetailsFunction(
    private val viewModel: LocationSharedViewModel,
    private val fragment: StoreLocatorFragment
) : (StoreListItemModel.StoreListItem) -> Unit {
    /**
     * The location is read when the tap happens, not when this object is built, so a later
     * location update is still passed along.
     */
    override fun invoke(item: StoreListItemModel.StoreListItem) =
        fragment.findNavController().navigate(
            StoreLocatorFragmentDirections.toStoreDetails(
                item,
                viewModel.userLocation
            )
        )
}
