/*
 * Wraps StoreRepository. Selected-store calls pass straight through, search flows are moved to the
 * dispatcher and conflated, and cacheStores keeps only open, physical stores before saving them.
 * Cached stores are read back as a map keyed by id.
 */
package com.valvirex.velmedex.domain.home.shared.account.store

import com.valvirex.velmedex.domain.home.shared.account.store.model.SiteType
import com.valvirex.velmedex.domain.home.shared.account.store.model.Store
import com.valvirex.velmedex.domain.home.shared.account.store.model.StoreStatus
import com.valvirex.velmedex.domain.utils.catchWithUnknownError
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

class StoreUseCase(
    private val repository: StoreRepository, val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    suspend fun getSelectedStoreByBrand(brandCode: String) = repository.getSelectedStoreByBrand(brandCode)

    suspend fun saveSelectedStore(brandCode: String, store: Store) {
        repository.saveSelectedStore(brandCode, store)
    }

    fun getStoresByZipCode(
        brandCode: String, zipCode: String, queryParameters: Map<String, String>
    ): Flow<Result<List<Store>?, Error>> {
        // flowOn moves only the upstream repository flow onto the dispatcher. conflate lets a slow
        // collector skip to the newest result. This zip-code flow also goes through
        // catchWithUnknownError, while the geolocation flow below does not.
        return repository.getStoresByZipCode(brandCode, zipCode, queryParameters)
            .flowOn(dispatcher)
            .catchWithUnknownError()
            .conflate()
    }

    fun getStoresByGeolocation(
        brandCode: String,
        latitude: Double,
        longitude: Double,
        queryParameters: Map<String, String>
    ): Flow<Result<List<Store>?, Error>> = repository
        .getStoresByGeolocation(
            brandCode = brandCode,
            latitude = latitude,
            longitude = longitude,
            queryParameters = queryParameters
        )
        .flowOn(dispatcher)
        .conflate()

    suspend fun cacheStores(storeList: List<Store>): List<Store> {
        return storeList
            .filter {
                // A store with a null status gives a null code, and a null receiver compared with
                // a non-null value is false, so stores without a status are dropped.
                it.status?.code.equals(
                    StoreStatus.OPE.value,
                    ignoreCase = true
                )
            }
            .filter {
                // The comparison ignores case, so a site type of "physical" or "PHYSICAL" both
                // pass.
                it.siteType.equals(
                    SiteType.PHYSICAL.value,
                    ignoreCase = true
                )
            }
            .apply {
                repository.cacheStoreResults(this)
            }
    }

    suspend fun getCachedStores(ids: List<String>): Map<String, Store> {
        // Keys are each store id turned into a string, and when two stores share an id,
        // associateBy keeps the later one.
        return repository.getCachedStores(ids).associateBy { it.id.toString() }
    }
}
