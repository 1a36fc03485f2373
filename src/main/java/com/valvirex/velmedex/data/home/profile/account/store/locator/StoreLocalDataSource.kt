/*
 * Suspend contract that stores the selected store for each brand and caches store lists that are
 * later looked up by ids.
 */
package com.valvirex.velmedex.data.home.profile.account.store.locator

import com.valvirex.velmedex.domain.home.shared.account.store.model.Store

interface StoreLocalDataSource {
    suspend fun saveSelectedStore(brandCode: String, store: Store)
    suspend fun getSelectedStoreByBrand(brandCode: String): Store?
    suspend fun cacheStoreResults(storeList: List<Store>)
    suspend fun getCachedStores(ids: List<String>): List<Store>
}
