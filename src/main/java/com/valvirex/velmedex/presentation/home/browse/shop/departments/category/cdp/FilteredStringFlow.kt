/*
 * Wraps an upstream flow of string lists so that each collection passes every list through a
 * StringListFilterCollector around the downstream collector.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredStringFlow(private val upstream: Flow<List<String>>) : Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        upstream.collect(StringListFilterCollector(collector))
    }
}
