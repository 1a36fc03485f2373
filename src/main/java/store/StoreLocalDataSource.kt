/*
 * Declares suspend operations that cache store lists, read cached stores back by id, and keep one
 * selected store per brand code.
 */
package store

import com.valvirex.velmedex.domain.home.shared.account.store.model.Store

interface StoreLocalDataSource {
    suspend fun cacheStoreResults(storeList: List<Store>)
    suspend fun getCachedStores(ids: List<String>): List<Store>
    suspend fun getSelectedStoreByBrand(brandCode: String): Store?
    suspend fun saveSelectedStore(brandCode: String, store: Store)
}
