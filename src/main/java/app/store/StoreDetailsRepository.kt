/*
 * Suspending lookup of store details by string ids, plus a bulk save.
 */
package app.store

interface StoreDetailsRepository {

    suspend fun fetchStoresByIds(ids: List<String>): List<StoreDetails>

    suspend fun saveStores(store: List<StoreDetails>)
}
