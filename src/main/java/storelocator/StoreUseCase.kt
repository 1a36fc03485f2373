/*
 * Wraps StoreRepository for store-locator use. Searches become flows that are moved onto the
 * injected dispatcher and conflated, while cache and selection calls pass straight through.
 * Filtering runs before caching, so only open physical stores reach the repository cache, and id
 * lookups return a map keyed by each store's id string.
 */
package storelocator

import com.valvirex.velmedex.domain.home.shared.account.store.model.SiteType
import com.valvirex.velmedex.domain.home.shared.account.store.model.Store
import com.valvirex.velmedex.domain.home.shared.account.store.model.StoreStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import app.result.ResultMapper
import app.result.AuthError
import app.result.Result
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.conflate

class StoreUseCase(
    private val repository: StoreRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * Caches store results considering specific rules
     * Rule: - SiteType should be Physical
     *       - StoreState should be OPEN
     */
    suspend fun cacheStores(storeList: List<Store>): List<Store> =
        storeList.filter {
            // A null status makes the safe call yield null, and equals on a null receiver returns
            // false here, so stores without a status are dropped.
            it.status?.code.equals(
                StoreStatus.OPE.value, ignoreCase = true
            )
        }.filter {
            it.siteType.equals(SiteType.PHYSICAL.value, ignoreCase = true)
        }.also { repository.cacheStoreResults(it) }

    suspend fun getCachedStoresById(ids: List<String>): Map<String, Store> {
        // toMap keeps the last store for any repeated id.
        return repository.getCachedStores(ids).map { it.id.toString() to it }.toMap()
    }

    suspend fun getSelectedStore(brandCode: String) = repository.getSelectedStoreByBrand(brandCode)

    fun fetchStoresByZipCode(
        brandCode: String,
        zipCode: String,
        queryParameters: Map<String, String>
    ): Flow<Result<List<Store>, AuthError>> =
        ResultMapper.toAppResult(repository.getStoresByZipCode(brandCode, zipCode, queryParameters).flowOn(dispatcher)).conflate()

    fun fetchStoresByGeolocation(
        brandCode: String,
        latitude: Double,
        longitude: Double,
        queryParameters: Map<String, String>
    ): Flow<Result<List<Store>, AuthError>> =
        repository.getStoresByGeolocation(brandCode, latitude, longitude, queryParameters).flowOn(dispatcher).conflate()

    suspend fun saveSelectedStore(brandCode: String, store: Store) =
        repository.saveSelectedStore(brandCode, store)

}
