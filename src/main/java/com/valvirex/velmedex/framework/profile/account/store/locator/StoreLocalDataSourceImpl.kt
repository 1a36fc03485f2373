package com.valvirex.velmedex.framework.profile.account.store.locator

import app.store.StoreDetails
import app.store.StoreMapper
import com.valvirex.velmedex.domain.home.shared.account.store.model.Store
import com.valvirex.velmedex.framework.room.VelmedexDatabase
import store.StoreLocalDataSource

/**
 * Placeholder brand code for cached search results, which belong to no brand.
 */
private const val NO_BRAND = ""

class StoreLocalDataSourceImpl(
    private val database: VelmedexDatabase,
    private val storeEntityMapper: StoreMapper
) : StoreLocalDataSource {
    override suspend fun saveSelectedStore(brandCode: String, store: Store) {
        database.selectedStoreDao()
            .saveStore(storeEntityMapper.toStoreEntity(brandCode, store))
    }

    /**
     * The return type allows null when no store is kept for this brand.
     */
    override suspend fun getSelectedStoreByBrand(brandCode: String): Store? {
        return storeEntityMapper.toStore(database.selectedStoreDao().fetchStoreByBrandCode(brandCode))
    }

    /**
     * Each store goes through the same entity mapping as the selected store, then is converted for
     * the details table.
     */
    override suspend fun cacheStoreResults(storeList: List<Store>) {
        database.storeDetailsDao().saveStores(
            storeList.map {
                StoreDetails.converter.fromEntity(
                    storeEntityMapper.toStoreEntity(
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
        database.storeDetailsDao().fetchStoresByIds(ids)
            ?.mapNotNull {
                storeEntityMapper.toStore(it.toEntity())
            }.orEmpty()
}
