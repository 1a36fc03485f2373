/*
 * Groups child filter entries under a label, with mutable expanded state.
 */
package com.valvirex.velmedex.domain.home.browse.search.model

data class FilterParentModel(
    val label: String?,
    val childModels: List<FilterEntryModel>,
    var isExpanded: Boolean = false
)
