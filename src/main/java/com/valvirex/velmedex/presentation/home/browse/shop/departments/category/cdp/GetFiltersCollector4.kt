/*
 * Collects product-list results with an empty emit, so collecting a flow through it runs that flow
 * to completion while every emitted result is ignored.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp

import com.valvirex.velmedex.domain.home.browse.search.model.ProductListModel
import com.valvirex.common.utils.domain.Error
import app.result.Result

import kotlinx.coroutines.flow.FlowCollector

object GetFiltersCollector4 : FlowCollector<Result<ProductListModel, Error?>> {
    override suspend fun emit(result: Result<ProductListModel, Error?>) {
    }
}
