/*
 * Contract for remote store lookups, each returning a Result that holds either the DTO or an
 * Error.
 */
package com.valvirex.velmedex.data.home.profile.account.store.locator

import com.valvirex.velmedex.domain.home.profile.account.store.model.SimpleStoreDTO
import com.valvirex.velmedex.domain.home.profile.account.store.model.StoresDTO
import com.valvirex.common.utils.domain.Error
import app.result.Result

interface StoreRemoteDataSource {
    /**
     * These are not suspend functions; StoreRepositoryImpl calls them inside flow builders, so
     * they run only when the flow is collected.
     */
    fun getStoresByZipCode(
        brandCode: String,
        zipCode: String,
        queryParameters: Map<String, String>
    ): Result<StoresDTO, Error>

    fun getStoresByGeolocation(
        brandCode: String,
        latitude: Double,
        longitude: Double,
        queryParameters: Map<String, String>
    ): Result<StoresDTO, Error>

    fun getStoreById(
        storeId: String
    ): Result<SimpleStoreDTO, Error>
}
