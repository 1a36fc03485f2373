/*
 * Turns a result flow into a flow of bare product lists by collecting upstream through
 * ProductCarouselValueMapCollector; its upstream must carry only Success results, for example a
 * ProductCarouselSuccessFilter.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import com.valvirex.velmedex.domain.home.browse.search.model.ProductListModel
import com.valvirex.common.utils.domain.Error
import app.result.Result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProductCarouselValueMap(
    private val upstream: Flow<Result<ProductListModel, Error>>
) : Flow<ProductListModel> {
    override suspend fun collect(collector: FlowCollector<ProductListModel>) {
        upstream.collect(ProductCarouselValueMapCollector(collector))
    }
}
