/*
 * Forwards only Success results downstream and silently drops failures; it is the collector behind
 * ProductCarouselSuccessFilter.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import com.valvirex.velmedex.domain.home.browse.search.model.ProductListModel
import com.valvirex.common.utils.domain.Error
import app.result.Result
import app.result.Success

import kotlinx.coroutines.flow.FlowCollector

class ProductCarouselSuccessFilterCollector(
    private val downstream: FlowCollector<Result<ProductListModel, Error>>
) : FlowCollector<Result<ProductListModel, Error>> {
    override suspend fun emit(value: Result<ProductListModel, Error>) {
        // Dropping failures here lets later stages such as ProductCarouselValueMapCollector treat
        // every value as Success.
        if (value is Success) {
            downstream.emit(value)
        }
    }
}
