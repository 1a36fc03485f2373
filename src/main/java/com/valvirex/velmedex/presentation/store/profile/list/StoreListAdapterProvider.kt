/*
 * Singleton function that returns a new StoreListAdapter on every call.
 */
package com.valvirex.velmedex.presentation.store.profile.list

import adapter.StoreListAdapter

internal object StoreListAdapterProvider : () -> StoreListAdapter {
    override fun invoke() =
        StoreListAdapter()
}
