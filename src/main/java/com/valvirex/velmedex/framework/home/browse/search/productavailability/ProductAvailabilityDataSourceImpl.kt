package com.valvirex.velmedex.framework.home.browse.search.productavailability

import app.availability.ProductAvailabilityDataSource
import com.valvirex.velmedex.domain.home.browse.search.model.ProductAvailabilityModel
import com.valvirex.velmedex.framework.shared.BaseApiService
import app.result.Result as ApiResult
import app.result.AuthError

/**
 * Every lookup uses the store id fixed at construction, so checking another store needs another
 * instance.
 */
class ProductAvailabilityDataSourceImpl(
    private val productAvailabilityService: ProductAvailabilityService,
    private val storeId: String
) : BaseApiService(), ProductAvailabilityDataSource {
    override fun getProductAvailability(
        productSku: String
    ): ApiResult<ProductAvailabilityModel, AuthError> =
        makeCall(productAvailabilityService.getProductAvailability(productSku, storeId))
}
