/*
 * Declares synchronous store lookups by id, by coordinates and by zip code. Each returns its
 * outcome as a Result2 that holds either raw DTOs or an AuthError, which is imported here as
 * ApiError.
 */
package store

import app.result.AuthError as ApiError
import app.result.Result2
import com.valvirex.velmedex.domain.home.profile.account.store.model.SimpleStoreDTO
import com.valvirex.velmedex.domain.home.profile.account.store.model.StoresDTO

interface StoreRemoteDataSource {
    fun getStoreById(
        storeId: String,
    ): Result2<SimpleStoreDTO, ApiError>

    fun getStoresByGeolocation(
        brandCode: String,
        latitude: Double,
        longitude: Double,
        queryParameters: Map<String, String>
    ): Result2<StoresDTO, ApiError>

    fun getStoresByZipCode(
        brandCode: String,
        zipCode: String,
        queryParameters: Map<String, String>
    ): Result2<StoresDTO, ApiError>
}
