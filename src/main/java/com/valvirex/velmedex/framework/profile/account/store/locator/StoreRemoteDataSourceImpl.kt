package com.valvirex.velmedex.framework.profile.account.store.locator

import com.valvirex.common.utils.domain.Error
import app.result.Result
import com.valvirex.velmedex.domain.home.profile.account.store.model.SimpleStoreDTO
import com.valvirex.velmedex.domain.home.profile.account.store.model.StoresDTO
import com.valvirex.velmedex.framework.shared.BaseApiService
import com.valvirex.velmedex.data.home.profile.account.store.locator.StoreRemoteDataSource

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
    ): Result<StoresDTO, Error> = makeCall(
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
    ): Result<StoresDTO, Error> = makeCall(
        storeService.getStoresByZipCode(
            brandCode = brandCode,
            zipCode = zipCode,
            queryParameters = queryParameters
        )
    )

    /**
     * applicationsEnabled and includes keep their service defaults.
     */
    override fun getStoreById(storeId: String): Result<SimpleStoreDTO, Error> =
        makeCall(storeService.getStoreById(storeId))
}
