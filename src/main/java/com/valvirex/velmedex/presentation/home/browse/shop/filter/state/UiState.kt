/*
 * Models each screen of a shop filter flow as one state: the main overview with departments,
 * horizontal tags and filter categories, plus one detail state per filter kind holding its
 * selectable entries. Helper methods let callers read a state's filter key and flex-facet identity
 * without checking the subtype themselves.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.state

import com.valvirex.velmedex.domain.home.browse.search.model.FilterEntryModel
import com.valvirex.velmedex.domain.home.browse.search.model.SortOption
import com.valvirex.velmedex.presentation.home.browse.shop.filter.FilterCategory
import com.valvirex.velmedex.presentation.home.browse.shop.filter.FilterKey
import com.valvirex.velmedex.presentation.home.browse.shop.filter.HorizontalFilterTag

sealed interface UiState {
    data class Main(
        val departments: List<FilterEntryModel> = emptyList(),
        val tags: List<HorizontalFilterTag> = emptyList(),
        val options: List<FilterCategory> = emptyList()
    ) : UiState

    data class Category(val options: List<FilterEntryModel>) : UiState

    /**
     * Entries are grouped under two levels of string keys, an outer group and then an inner group,
     * before the list of entries.
     */
    data class Size(val options: Map<String, Map<String, List<FilterEntryModel>>>) : UiState

    data class Colors(val options: List<FilterEntryModel>) : UiState

    data class Price(val options: List<FilterEntryModel>) : UiState

    data class ReviewScore(val options: List<FilterEntryModel>) : UiState

    data class SortBy(val options: List<SortOption>) : UiState

    /**
     * The category is kept here because flex facets share one FilterKey and can only be told apart
     * by their category's name and id.
     */
    data class FlexFacet(
        val options: List<FilterEntryModel>,
        val category: FilterCategory
    ) : UiState

    fun getFilterKey(): FilterKey? {
        // Only Main reaches the else branch, so null means the main screen rather than a filter
        // detail.
        return when (this) {
            is Category -> FilterKey.CATEGORY
            is Size -> FilterKey.SIZE
            is Colors -> FilterKey.COLOR
            is Price -> FilterKey.PRICE
            is ReviewScore -> FilterKey.REVIEWSCORE
            is FlexFacet -> FilterKey.FLEX_FACETS
            is SortBy -> FilterKey.SORTBY
            else -> null
        }
    }

    /**
     * Returns an empty string for every state except FlexFacet, so an empty result cannot tell a
     * non-facet state from a facet with a blank name.
     */
    fun getFlexFacetName(): String {
        return if (this is FlexFacet) this.category.label
        else ""
    }

    /**
     * Follows the same rule as getFlexFacetName, using filterId instead of filterName.
     */
    fun getFlexFacetId(): String {
        return if (this is FlexFacet) this.category.filterId
        else ""
    }
}
