/*
 * Holds a filter tab's optional label, its parent filter entries, and a changeable selected-item
 * count that starts at zero.
 */
package com.valvirex.velmedex.domain.home.browse.search.model

data class FilterSizeTabModel(
    val label: String?,
    val parentModels: List<FilterParentModel>,
    var selectedItems: Int = 0
)
