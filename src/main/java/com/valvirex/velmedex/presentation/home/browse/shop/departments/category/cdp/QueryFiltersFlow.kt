/*
 * Wraps an upstream flow of Success results holding filter lists, handing each list to the view
 * model and then re-emitting it downstream.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp

import com.valvirex.velmedex.domain.home.browse.search.model.FilterModel
import app.result.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class QueryFiltersFlow(
    private val flow: Flow<Any>,
    private val model: ProductListViewModel
) : Flow<ArrayList<FilterModel>> {

    override suspend fun collect(collector: FlowCollector<ArrayList<FilterModel>>) {
        flow.collect {
            val value: Success<ArrayList<FilterModel>> = it as Success<ArrayList<FilterModel>>
            // The model is updated first, so downstream sees it already holding the list.
            model.collectQueryFilters(value.value)
            collector.emit(value.value)
        }
    }
}
