/*
 * Wraps the availability repository so that its flow runs on an injected dispatcher, IO by
 * default, and collectors receive only the latest result.
 */
package com.valvirex.velmedex.domain.home.browse.search

import com.valvirex.velmedex.domain.home.browse.search.model.ProductAvailabilityCapiModel
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

class ProductAvailabilityUseCase(
    private val productAvailabilityRepository: ProductAvailabilityRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    fun getCapiProductAvailability(
        productSku: String
    ): Flow<Result<ProductAvailabilityCapiModel, Error>> {
        // flowOn moves the repository's upstream work off the collector's context, and conflate
        // then lets a slow collector skip intermediate results.
        return productAvailabilityRepository
            .getCapiProductAvailability(productSku = productSku)
            .flowOn(dispatcher)
            .conflate()
    }
}
