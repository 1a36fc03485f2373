/*
 * A stateless product-list collector with an empty emit: collecting with it drives the upstream
 * flow, but no emitted result changes any state.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp

import com.valvirex.velmedex.domain.home.browse.search.model.ProductListModel
import com.valvirex.common.utils.domain.Error
import app.result.Result

import kotlinx.coroutines.flow.FlowCollector

object GetFiltersCollector7 : FlowCollector<Result<ProductListModel, Error?>> {
    override suspend fun emit(result: Result<ProductListModel, Error?>) {
    }
}
