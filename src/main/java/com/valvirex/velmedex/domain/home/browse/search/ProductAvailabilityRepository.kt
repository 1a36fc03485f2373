/*
 * Domain contract for fetching a product's availability by SKU as a stream of results.
 */
package com.valvirex.velmedex.domain.home.browse.search

import com.valvirex.velmedex.domain.home.browse.search.model.ProductAvailabilityCapiModel
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow

interface ProductAvailabilityRepository {
    /**
     * Each emission is a Result holding either the availability model or an Error.
     */
    fun getCapiProductAvailability(
        productSku: String
    ): Flow<Result<ProductAvailabilityCapiModel, Error>>
}
