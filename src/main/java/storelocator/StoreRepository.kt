/*
 * Abstracts store lookup and persistence. Remote searches by id, by coordinates or by zip code
 * return flows of results that can carry auth errors. Suspend calls keep a selected store for each
 * brand and a local cache of store records.
 */
package storelocator

import com.valvirex.velmedex.domain.home.shared.account.store.model.PickupType
import com.valvirex.velmedex.domain.home.shared.account.store.model.Store
import kotlinx.coroutines.flow.Flow
import app.result.AuthError
import app.result.Result

interface StoreRepository {
    suspend fun getSelectedStoreByBrand(brandCode: String): Store?
    suspend fun saveSelectedStore(brandCode: String, store: Store)
    fun getStoreById(storeId: String): Flow<Result<PickupType.SimpleStoreInfo, AuthError>>
    fun getStoresByGeolocation(
        brandCode: String, latitude: Double, longitude: Double, queryParameters: Map<String, String>
    ): Flow<Result<List<Store>, AuthError>>

    fun getStoresByZipCode(
        brandCode: String, zipCode: String, queryParameters: Map<String, String>
    ): Flow<Result<List<Store>, AuthError>>

    suspend fun cacheStoreResults(storeList: List<Store>)
    /**
     * StoreUseCase keys the returned stores by their id.
     */
    suspend fun getCachedStores(ids: List<String>): List<Store>
    suspend fun saveSimpleStoreInfo(simpleStoreInfo: PickupType.SimpleStoreInfo)

}
