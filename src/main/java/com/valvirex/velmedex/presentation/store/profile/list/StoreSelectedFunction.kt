/*
 * Turns the shared view model's store-selected handler into a plain function; a null store is
 * forwarded unchanged.
 */
package com.valvirex.velmedex.presentation.store.profile.list

import com.valvirex.velmedex.domain.home.shared.account.store.model.Store
import com.valvirex.velmedex.presentation.store.shared.LocationSharedViewModel

internal class StoreSelectedFunction(
    private val receiver: LocationSharedViewModel
) : (Store?) -> Unit {
    override fun invoke(store: Store?) =
        receiver.onStoreSelected(store)
}
