/*
 * Repository that turns the synchronous availability lookup into a cold Flow emitting exactly one
 * Result per collection.
 */
package com.valvirex.velmedex.data.home.browse.search

import com.valvirex.velmedex.domain.home.browse.search.ProductAvailabilityRepository
import com.valvirex.velmedex.domain.home.browse.search.model.ProductAvailabilityCapiModel
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ProductAvailabilityRepositoryImpl(
    private val productAvailabilityDataSource: ProductAvailabilityDataSource
) : ProductAvailabilityRepository {

    /**
     * productSku is passed unchanged as the data source's productIds string.
     */
    override fun getCapiProductAvailability(productSku: String): Flow<Result<ProductAvailabilityCapiModel, Error>> {
        // Each collect reruns the lookup, and it runs on the collector's dispatcher.
        return flow {
            val response = productAvailabilityDataSource.getCapiProductAvailability(
                productSku
            )
            emit(response)
        }
    }
}
