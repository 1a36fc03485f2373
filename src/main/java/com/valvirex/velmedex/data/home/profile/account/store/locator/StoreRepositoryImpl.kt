/*
 * Turns remote store lookups into cold flows of domain results and passes selection and caching
 * calls through to the local source. Each lookup calls the remote source once per collection, maps
 * a Success payload through StoreDTOMapper, re-emits a Failure untouched, then emits that single
 * result and completes. The class keeps no state of its own; all storage lives behind
 * StoreLocalDataSource.
 */
package com.valvirex.velmedex.data.home.profile.account.store.locator

import com.valvirex.velmedex.data.home.profile.account.store.StoreDTOMapper
import com.valvirex.velmedex.domain.home.profile.account.store.model.SimpleStoreDTO
import com.valvirex.velmedex.domain.home.profile.account.store.model.StoresDTO
import com.valvirex.velmedex.domain.home.shared.account.store.StoreRepository
import com.valvirex.velmedex.domain.home.shared.account.store.model.PickupType.SimpleStoreInfo
import com.valvirex.velmedex.domain.home.shared.account.store.model.Store
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class StoreRepositoryImpl(
    private val storeRemoteDataSource: StoreRemoteDataSource,
    private val storeLocalDataSource: StoreLocalDataSource,
    private val storeDTOMapper: StoreDTOMapper
) : StoreRepository {
    override fun getStoresByZipCode(
        brandCode: String,
        zipCode: String,
        queryParameters: Map<String, String>
    ): Flow<Result<List<Store>, Error>> = flow {
        val repositoryResult = storeRemoteDataSource.getStoresByZipCode(brandCode, zipCode, queryParameters)
        // Only the Success value is mapped; a Failure already carries the Error and is emitted as
        // it is.
        val mappedResult = when (repositoryResult) {
            is Failure -> repositoryResult
            is Success -> Success(mapToDomain(repositoryResult.value))
        }
        // Exactly one item is emitted, so collectors can take the first value and be done.
        emit(mappedResult)
    }

    override fun getStoresByGeolocation(
        brandCode: String,
        latitude: Double,
        longitude: Double,
        queryParameters: Map<String, String>
    ): Flow<Result<List<Store>, Error>> = flow {
        val repositoryResult =
            storeRemoteDataSource.getStoresByGeolocation(brandCode, latitude, longitude, queryParameters)
        val mappedResult = when (repositoryResult) {
            is Failure -> repositoryResult
            is Success -> Success(mapToDomain(repositoryResult.value))
        }
        emit(mappedResult)
    }

    override fun getStoreById(
        storeId: String
    ): Flow<Result<SimpleStoreInfo, Error>> = flow {
        val repositoryResult = storeRemoteDataSource.getStoreById(storeId)
        val mappedResult = when (repositoryResult) {
            is Failure -> repositoryResult
            is Success -> Success(mapToDomainSimpleModel(repositoryResult.value))
        }
        emit(mappedResult)
    }

    /**
     * Only the stores list reaches the mapper; nothing else in StoresDTO is kept.
     */
    private fun mapToDomain(storeDto: StoresDTO): List<Store> {
        return storeDTOMapper.dtoToDomain(storeDto.stores)
    }

    private fun mapToDomainSimpleModel(simpleStoreDto: SimpleStoreDTO): SimpleStoreInfo {
        return storeDTOMapper.simpleDtoToDomain(simpleStoreDto)
    }

    /**
     * This reads local state only and does not fall back to the remote source.
     */
    override suspend fun getSelectedStoreByBrand(brandCode: String): Store? =
        storeLocalDataSource.getSelectedStoreByBrand(brandCode)

    override suspend fun saveSelectedStore(brandCode: String, store: Store) =
        storeLocalDataSource.saveSelectedStore(brandCode, store)

    override suspend fun cacheStoreResults(storeList: List<Store>) =
        storeLocalDataSource.cacheStoreResults(storeList)

    /**
     * The single store is converted to a Store and cached as a one-element list, so it lands in
     * the same cache that getCachedStores reads.
     */
    override suspend fun cacheSimpleStoreResult(simpleStoreInfo: SimpleStoreInfo) =
        storeLocalDataSource.cacheStoreResults(listOf(storeDTOMapper.simpleStoreInfoToStore(simpleStoreInfo)))

    override suspend fun getCachedStores(ids: List<String>): List<Store> =
        storeLocalDataSource.getCachedStores(ids)
}
