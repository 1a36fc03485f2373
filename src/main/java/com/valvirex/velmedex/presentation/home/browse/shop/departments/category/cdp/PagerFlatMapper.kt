/*
 * Turns one list of strings into the view model's pager flow and forwards everything that flow
 * emits.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/** Emits the pager flow built from the given list. */
class PagerFlatMapper(private val viewModel: ProductListViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Any>, list: List<String>) {
        // A fresh mutable copy of the list is passed in.
        collector.emitAll(viewModel.getPager(list.toMutableList()))
    }
}
