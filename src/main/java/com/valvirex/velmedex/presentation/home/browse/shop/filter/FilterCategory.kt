package com.valvirex.velmedex.presentation.home.browse.shop.filter

import com.valvirex.velmedex.domain.home.browse.search.model.SelectorType

/**
 * One row of the filter sheet's main list: the facet id and label, the selected values joined for
 * display and how many are selected.
 */
data class FilterCategory(
    val filterId: String,
    val label: String,
    val selectedText: String? = null,
    val count: Int = 0,
    val type: SelectorType? = null,
    val isFlexFacet: Boolean = false
)
