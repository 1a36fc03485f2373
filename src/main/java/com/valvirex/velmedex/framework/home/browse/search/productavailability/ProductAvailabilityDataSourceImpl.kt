/*
 * Serves product availability by barcode from one Retrofit service and implements two data-source
 * interfaces. Both methods send the same request with the store id given at construction. One
 * returns the model and turns any failure into an AuthError. The other reshapes the model into a
 * card map.
 */
package com.valvirex.velmedex.framework.home.browse.search.productavailability

import app.availability.ProductAvailabilityDataSource
import com.valvirex.velmedex.domain.home.browse.search.model.AlternateIds
import com.valvirex.velmedex.domain.home.browse.search.model.Card
import com.valvirex.velmedex.domain.home.browse.search.model.CardInfo
import com.valvirex.velmedex.domain.home.browse.search.model.ProductAvailabilityCapiModel
import com.valvirex.velmedex.domain.home.browse.search.model.ProductAvailabilityModel
import com.valvirex.velmedex.framework.shared.BaseApiService
import com.valvirex.common.utils.domain.Error
import app.result.Result as ApiResult
import app.result.AuthError
import app.result.Failure
import app.result.Success
import com.valvirex.velmedex.data.home.browse.search.ProductAvailabilityDataSource as CapiProductAvailabilityDataSource

class ProductAvailabilityDataSourceImpl(
    private val productAvailabilityService: ProductAvailabilityService,
    private val storeId: String
) : BaseApiService(), ProductAvailabilityDataSource, CapiProductAvailabilityDataSource {
    /**
     * A Success passes through unchanged. A Failure keeps the message, error code and throwable of
     * its Error but always becomes AuthError.Unknown.
     */
    override fun getProductAvailability(
        productSku: String
    ): ApiResult<ProductAvailabilityModel, AuthError> =
        // makeCall reports an Error; the data source answers with an AuthError
        when (val result = makeCall(productAvailabilityService.getProductAvailability(productSku, storeId))) {
            is Success -> result
            is Failure -> Failure(AuthError.Unknown(result.reason.message, result.reason.errorCode, result.reason.throwable))
        }

    /**
     * The scanner's card for a scanned code: keyed by the code, with the online SKU number that
     * the barcode lookup found.
     */
    override fun getCapiProductAvailability(productIds: String): ApiResult<ProductAvailabilityCapiModel, Error> =
        makeCallWithTransformation(productAvailabilityService.getProductAvailability(productIds, storeId)) {
            // The map has exactly one entry, keyed by the response's barCode. Its sku becomes the
            // alternate id, and the first Card argument is passed as null.
            ProductAvailabilityCapiModel(mapOf(it.barCode to Card(null, CardInfo(AlternateIds(it.sku)))))
        }
}
