/*
 * Defines one synchronous lookup that takes product ids as a single String and returns the
 * availability model or an Error inside a Result.
 */
package com.valvirex.velmedex.data.home.browse.search

import com.valvirex.velmedex.domain.home.browse.search.model.ProductAvailabilityCapiModel
import com.valvirex.common.utils.domain.Error
import app.result.Result

interface ProductAvailabilityDataSource {

    /**
     * Get product availability details
     */
    fun getCapiProductAvailability(
        productIds: String
    ): Result<ProductAvailabilityCapiModel, Error>
}
