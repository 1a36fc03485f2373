/*
 * Sets out store data access with three groups of calls. The first saves and reads the selected
 * store per brand code. The second searches for stores by zip code or by coordinates, and each
 * search returns a Flow of Result holding a nullable store list or an Error. The third keeps a
 * local cache of full stores and simple store info, so that stores can be read back later by id.
 */
package com.valvirex.velmedex.domain.home.shared.account.store

import com.valvirex.velmedex.domain.home.shared.account.store.model.PickupType
import com.valvirex.velmedex.domain.home.shared.account.store.model.Store
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow

interface StoreRepository {

    suspend fun saveSelectedStore(brandCode: String, store: Store)
    suspend fun getSelectedStoreByBrand(brandCode: String): Store?

    fun getStoresByZipCode(
        brandCode: String,
        zipCode: String,
        queryParameters: Map<String, String>
    ): Flow<Result<List<Store>?, Error>>

    fun getStoresByGeolocation(
        brandCode: String,
        latitude: Double,
        longitude: Double,
        queryParameters: Map<String, String>
    ): Flow<Result<List<Store>?, Error>>

    suspend fun cacheStoreResults(storeList: List<Store>)

    suspend fun getCachedStores(ids: List<String>): List<Store>

    fun getStoreById(storeId: String): Flow<Result<PickupType.SimpleStoreInfo?, Error>>

    suspend fun cacheSimpleStoreResult(simpleStoreInfo: PickupType.SimpleStoreInfo)
}
