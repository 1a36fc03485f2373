/*
 * Combines remote store lookups with local caching. Each remote call runs inside a Flow that emits
 * once, and its DTO payload is turned into domain types through StoreDtoMapper. The cache and
 * selected-store operations pass straight through to the local data source. Failure results are
 * emitted unchanged, so callers see the same ApiError the remote source returned. Nothing here
 * writes remote search results into the cache; that is left to callers through cacheStoreResults.
 */
package store

import app.result.AuthError as ApiError
import app.result.Failure
import app.result.Result2
import app.result.Success
import com.valvirex.velmedex.domain.home.profile.account.store.model.SimpleStoreDTO
import com.valvirex.velmedex.domain.home.profile.account.store.model.StoresDTO
import com.valvirex.velmedex.domain.home.shared.account.store.model.PickupType
import com.valvirex.velmedex.domain.home.shared.account.store.model.Store
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import store.mapping.StoreDtoMapper
import storelocator.StoreRepository

class StoreRepositoryImpl(
    private val storeRemoteDataSource: StoreRemoteDataSource,
    private val storeLocalDataSource: StoreLocalDataSource,
    private val storeDtoMapper: StoreDtoMapper
) : StoreRepository {

    private fun toStoreList(storeDto: StoresDTO): List<Store> = storeDtoMapper.mapStores(storeDto.stores)

    private fun toSimpleStoreInfo(simpleStoreDto: SimpleStoreDTO): PickupType.SimpleStoreInfo =
        storeDtoMapper.mapSimpleStore(simpleStoreDto)

    /**
     * Turns the pickup info into a full Store and caches it as a one-element list, so it is stored
     * the same way as searched stores passed to cacheStoreResults.
     */
    override suspend fun saveSimpleStoreInfo(simpleStoreInfo: PickupType.SimpleStoreInfo) {
        val convertedStore = storeDtoMapper.mapToStore(simpleStoreInfo)
        storeLocalDataSource.cacheStoreResults(listOf(convertedStore))
    }

    override suspend fun cacheStoreResults(storeList: List<Store>) {
        storeLocalDataSource.cacheStoreResults(storeList)
    }

    override suspend fun getCachedStores(ids: List<String>): List<Store> =
        storeLocalDataSource.getCachedStores(ids)

    override suspend fun getSelectedStoreByBrand(brandCode: String): Store? =
        storeLocalDataSource.getSelectedStoreByBrand(brandCode = brandCode)

    override fun getStoreById(storeId: String): Flow<Result2<PickupType.SimpleStoreInfo, ApiError>> = flow {
        val result = storeRemoteDataSource.getStoreById(storeId)
        // Only a Success payload is mapped; a Failure is emitted as it is, so the mapper never
        // runs on an error.
        val nextResult = when (result) {
            is Success -> Success(toSimpleStoreInfo(result.value))
            is Failure -> result
        }

        emit(nextResult)
    }

    override fun getStoresByGeolocation(
        brandCode: String,
        latitude: Double,
        longitude: Double,
        queryParameters: Map<String, String>
    ): Flow<Result2<List<Store>, ApiError>> = flow {
        val storeResultDtoResult = storeRemoteDataSource.getStoresByGeolocation(brandCode, latitude, longitude, queryParameters)
        val nextResult = when (storeResultDtoResult) {
            is Success -> {
                Success(toStoreList(storeResultDtoResult.value))
            }

            is Failure -> storeResultDtoResult
        }

        emit(nextResult)
    }

    override fun getStoresByZipCode(
        brandCode: String,
        zipCode: String,
        queryParameters: Map<String, String>
    ): Flow<Result2<List<Store>, ApiError>> = flow {
        val storeResultDtoResult = storeRemoteDataSource.getStoresByZipCode(brandCode, zipCode, queryParameters)
        // Maps the stores list inline, the same mapping toStoreList performs for the geolocation
        // path.
        val nextRemoteResult = when (storeResultDtoResult) {
            is Success -> {
                Success(storeDtoMapper.mapStores(storeResultDtoResult.value.stores))
            }

            is Failure -> {
                storeResultDtoResult
            }
        }

        emit(nextRemoteResult)
    }

    /**
     * The selection is stored under the given brand code; nothing here checks that the store
     * belongs to that brand.
     */
    override suspend fun saveSelectedStore(brandCode: String, store: Store) {
        storeLocalDataSource.saveSelectedStore(brandCode, store)
    }
}
