package com.valvirex.velmedex.framework.profile.account.store.locator

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.profile.account.store.model.SimpleStoreDTO
import com.valvirex.velmedex.domain.home.profile.account.store.model.StoresDTO
import com.valvirex.velmedex.framework.shared.BaseApiService
import store.StoreRemoteDataSource

/**
 * Each method builds a Retrofit Call and passes it to makeCall, which turns it into a Result2 that
 * is returned directly.
 */
class StoreRemoteDataSourceImpl(private val storeService: StoreService) : BaseApiService(),
    StoreRemoteDataSource {

    /**
     * marketCode is left at the service default, so both searches ask for the US market.
     */
    override fun getStoresByGeolocation(
        brandCode: String,
        latitude: Double,
        longitude: Double,
        queryParameters: Map<String, String>
    ): Result2<StoresDTO, AuthError> = makeCall(
        storeService.getStoresByGeolocation(
            brandCode = brandCode,
            latitude = latitude,
            longitude = longitude,
            queryParameters = queryParameters
        )
    )

    override fun getStoresByZipCode(
        brandCode: String,
        zipCode: String,
        queryParameters: Map<String, String>
    ): Result2<StoresDTO, AuthError> = makeCall(
        storeService.getStoresByZipCode(
            brandCode = brandCode,
            zipCode = zipCode,
            queryParameters = queryParameters
        )
    )

    /**
     * applicationsEnabled and includes keep their service defaults.
     */
    override fun getStoreById(storeId: String): Result2<SimpleStoreDTO, AuthError> =
        makeCall(storeService.getStoreById(storeId))
}
