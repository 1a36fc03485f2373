/*
 * Adapts an untyped upstream into a flow of FilterModel lists, and each collect call runs the
 * upstream through a fresh FilterModelCollector.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp

import com.valvirex.velmedex.domain.home.browse.search.model.FilterModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Functional wrapper to expose filter flows. */
class FilterModelFlow(private val upstream: Flow<Any>) : Flow<ArrayList<FilterModel>> {
    override suspend fun collect(collector: FlowCollector<ArrayList<FilterModel>>) {
        upstream.collect(FilterModelCollector(collector))
    }
}
