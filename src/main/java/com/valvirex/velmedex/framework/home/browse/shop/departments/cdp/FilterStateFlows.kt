/*
 * Bundles three mutable state flows, holding a result count, a list of filter models and a list of
 * sort options, so they can be passed around and updated together.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.cdp

import com.valvirex.velmedex.domain.home.browse.search.model.FilterModel
import com.valvirex.velmedex.domain.home.browse.search.model.SortOption
import kotlinx.coroutines.flow.MutableStateFlow

data class FilterStateFlows(
    val totalResults: MutableStateFlow<Int> = MutableStateFlow(-1),
    val filters: MutableStateFlow<ArrayList<FilterModel>> = MutableStateFlow(arrayListOf()),
    val sortOptions: MutableStateFlow<ArrayList<SortOption>> = MutableStateFlow(arrayListOf())
)
