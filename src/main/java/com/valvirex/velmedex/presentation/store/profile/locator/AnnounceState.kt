/*
 * Events that the store locator reads aloud. Each one carries the value its message needs: the
 * chosen store, the number of stores found, or the chosen brand.
 */
package com.valvirex.velmedex.presentation.store.profile.locator

import com.valvirex.velmedex.domain.home.shared.account.store.model.Store

sealed class AnnounceState {
    data class OnStoreSelected(val store: Store) : AnnounceState()

    data class OnStoresAvailable(val totalStores: Int) : AnnounceState()

    data class OnBrandSelected(val brand: String) : AnnounceState()
}
