/*
 * Unwraps each Success result and emits its product list to the downstream collector.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import com.valvirex.velmedex.domain.home.browse.search.model.ProductListModel
import com.valvirex.common.utils.domain.Error
import app.result.Result
import app.result.Success

import kotlinx.coroutines.flow.FlowCollector

class ProductCarouselValueMapCollector(
    private val downstream: FlowCollector<ProductListModel>
) : FlowCollector<Result<ProductListModel, Error>> {
    override suspend fun emit(value: Result<ProductListModel, Error>) {
        // Assumes every value is a Success, as after ProductCarouselSuccessFilter; a Failure would
        // throw from the cast.
        downstream.emit((value as Success<ProductListModel>).value)
    }
}
