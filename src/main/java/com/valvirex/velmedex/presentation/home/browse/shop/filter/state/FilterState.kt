/*
 * Holds everything a filter screen shows: the applied tags, the department and category entries,
 * the option lists for each facet, and the sort choices.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.state

import com.valvirex.velmedex.domain.home.browse.search.model.FilterEntryModel
import com.valvirex.velmedex.domain.home.browse.search.model.SortOption
import com.valvirex.velmedex.presentation.home.browse.shop.filter.FilterCategory
import com.valvirex.velmedex.presentation.home.browse.shop.filter.HorizontalFilterTag

/**
 * Every property is a var defaulting to empty, so a new instance has no options. sizeOptions nests
 * two string keys before each entry list. Both maps default to mutable maps but are typed as
 * read-only Map.
 */
data class FilterState(
    var departments: List<FilterEntryModel> = emptyList(),
    var tags: List<HorizontalFilterTag> = emptyList(),
    var mainOptions: List<FilterCategory> = emptyList(),
    var sizeOptions: MutableMap<String, MutableMap<String, List<FilterEntryModel>>> = mutableMapOf(),
    var colorOptions: List<FilterEntryModel> = emptyList(),
    var priceOptions: List<FilterEntryModel> = emptyList(),
    var categoryOptions: List<FilterEntryModel> = emptyList(),
    var reviewScoreOptions: List<FilterEntryModel> = emptyList(),
    var sortByOptions: List<SortOption> = emptyList(),
    var flexFacetOptions: MutableMap<String, List<FilterEntryModel>> = mutableMapOf(),
)
