/*
 * Holds a filter group with its entries and works out which identifier to use for it.
 */
package com.valvirex.velmedex.domain.home.browse.search.model

private const val FIT  = "fit"
private const val SIZE = "size"
private const val FLEX_FACET_FIT = "flex-facet-fit"

data class FilterModel(
    val id: String?,
    val name: String?,
    val queryName: String? = null,
    val entries: ArrayList<FilterEntryModel>?,
    val type: SelectorType? = null,
    val isFlexFacet: Boolean? = false
){
    fun getVId():String? {
        // The size check comes first, in any case, so id fit with name Size stays fit; otherwise
        // id fit becomes flex-facet-fit, and other ids pass through.
        return when {
            (name?.lowercase() == SIZE) -> id
            (id == FIT) -> FLEX_FACET_FIT
            else -> {
                id
            }
        }
    }
}
