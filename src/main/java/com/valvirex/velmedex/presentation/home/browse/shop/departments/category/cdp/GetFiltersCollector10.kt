/*
 * A product-list result collector whose emit body is empty, so any flow collected with it is
 * consumed and each success or failure is discarded.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp

import com.valvirex.velmedex.domain.home.browse.search.model.ProductListModel
import com.valvirex.common.utils.domain.Error
import app.result.Result

import kotlinx.coroutines.flow.FlowCollector

object GetFiltersCollector10 : FlowCollector<Result<ProductListModel, Error?>> {
    override suspend fun emit(result: Result<ProductListModel, Error?>) {
    }
}
