/*
 * Wraps an upstream result flow so that each collection subscribes upstream anew and passes only
 * Success results to the caller's collector.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import com.valvirex.velmedex.domain.home.browse.search.model.ProductListModel
import com.valvirex.common.utils.domain.Error
import app.result.Result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProductCarouselSuccessFilter(
    private val upstream: Flow<Result<ProductListModel, Error>>
) : Flow<Result<ProductListModel, Error>> {
    override suspend fun collect(collector: FlowCollector<Result<ProductListModel, Error>>) {
        // Work runs only when collected; nothing happens at construction.
        upstream.collect(ProductCarouselSuccessFilterCollector(collector))
    }
}
