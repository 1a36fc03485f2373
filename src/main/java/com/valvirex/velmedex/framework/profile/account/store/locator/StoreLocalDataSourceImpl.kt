package com.valvirex.velmedex.framework.profile.account.store.locator

import com.valvirex.velmedex.framework.store.CachedStoreEntity
import com.valvirex.velmedex.framework.store.StoreEntityMapper
import com.valvirex.velmedex.domain.home.shared.account.store.model.Store
import com.valvirex.velmedex.framework.room.VelmedexDatabase
import com.valvirex.velmedex.data.home.profile.account.store.locator.StoreLocalDataSource

/**
 * Placeholder brand code for cached search results, which belong to no brand.
 */
private const val NO_BRAND = ""

class StoreLocalDataSourceImpl(
    private val database: VelmedexDatabase,
    private val storeEntityMapper: StoreEntityMapper
) : StoreLocalDataSource {
    override suspend fun saveSelectedStore(brandCode: String, store: Store) {
        database.selectedStoreDao()
            .createOrUpdateStore(storeEntityMapper.domainToEntity(brandCode, store))
    }

    /**
     * The return type allows null when no store is kept for this brand.
     */
    override suspend fun getSelectedStoreByBrand(brandCode: String): Store? {
        return storeEntityMapper.entityToDomain(database.selectedStoreDao().getStoreByBrand(brandCode))
    }

    /**
     * Each store goes through the same entity mapping as the selected store, then is converted for
     * the details table.
     */
    override suspend fun cacheStoreResults(storeList: List<Store>) {
        database.storeDetailsDao().createOrUpdateStore(
            storeList.map {
                CachedStoreEntity.fromStoreEntity(
                    storeEntityMapper.domainToEntity(
                        NO_BRAND,
                        it
                    )
                )
            }
        )
    }

    /**
     * A null DAO result or a row the mapper cannot convert is dropped, so the list may be shorter
     * than ids but is never null.
     */
    override suspend fun getCachedStores(ids: List<String>): List<Store> =
        database.storeDetailsDao().getStoreById(ids)
            ?.mapNotNull {
                storeEntityMapper.entityToDomain(it.toStoreEntity())
            }.orEmpty()
}
