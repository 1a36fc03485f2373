/*
 * Adapts an untyped upstream into a Flow of Int, and nothing runs until collect is called.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps successful results to their count, updating the UI state on the way. */
class UpdatingIntFlow(
    private val upstream: Flow<Any>,
    private val viewModel: ProductListViewModel
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Each collection gets its own collector wrapped around the downstream.
        upstream.collect(UpdatingIntCollector(collector, viewModel))
    }
}
