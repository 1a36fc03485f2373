package com.valvirex.velmedex.framework.home.browse.search.productavailability

import app.availability.ProductAvailabilityDataSource
import com.valvirex.velmedex.domain.home.browse.search.model.ProductAvailabilityModel
import com.valvirex.velmedex.framework.shared.BaseApiService
import app.result.Result as ApiResult
import app.result.AuthError
import app.result.Failure
import app.result.Success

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
        // makeCall reports an Error; the data source answers with an AuthError
        when (val result = makeCall(productAvailabilityService.getProductAvailability(productSku, storeId))) {
            is Success -> result
            is Failure -> Failure(AuthError.Unknown(result.reason.message, result.reason.errorCode, result.reason.throwable))
        }
}
