/*
 * Suspending read and write of a StoreEntity by brand code; a read may return null.
 */
package app.store

interface StoreEntityRepository {

    suspend fun fetchStoreByBrandCode(brandCode: String): StoreEntity?

    suspend fun saveStore(store: StoreEntity)
}
