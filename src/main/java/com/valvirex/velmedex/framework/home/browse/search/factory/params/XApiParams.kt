/*
 * Turns fixed constructor values into lists of query-parameter strings for the filters,
 * product-list and auto-suggest calls of SearchAPIParams, each piece made by QueryUtils.param.
 * Each private builder yields one parameter, and the optional ones give an empty string when their
 * value is missing. The product-list path drops those empty strings, while the filters path adds
 * its pieces as built. All state is read-only, so repeated calls give equal lists.
 */
package com.valvirex.velmedex.framework.home.browse.search.factory.params

import app.core3.QueryUtils

/**
 * onSortOptionSelected is sent as the sortBy value and onPickupInfoRetrieved as the storeId value;
 * the four trailing nullable values only affect the product-list call.
 */
class XApiParams(
    private val keyword: String?,
    private val categoryId: String?,
    private val hasUserRemovedTag: Boolean,
    private val onSortOptionSelected: String,
    private val filterQueryParams: List<String>,
    private val isPickupActiveWithStore: Boolean,
    private val onPickupInfoRetrieved: String,
    private val showSortByRating: Boolean,
    private val ccsToBoost: String? = null,
    private val enableSwatchSort: String? = null,
    private val sortSwatchesBy: String? = null,
    private val categorySoldOut: String? = null,
) : SearchAPIParams {

    /**
     * categoryId wins when both are set; with neither set the result is an empty string, which
     * both the filters and product-list lists still carry.
     */
    private fun buildCategoryOrKeywordQueryParam(): String {
        return if (categoryId != null) {
            QueryUtils.param("cat", categoryId)
        } else if (keyword != null) {
            QueryUtils.param("keyword", keyword)
        } else {
            ""
        }
    }

    private fun buildCategorySoldOutParam(): String {
        // Uses isNullOrEmpty, so an empty sold-out value is skipped, while the ccsToBoost,
        // swatch-sort and sortSwatchesBy builders check only for null.
        return if (!categorySoldOut.isNullOrEmpty()) {
            QueryUtils.param("wantsSoldOut", categorySoldOut)
        } else {
            ""
        }
    }

    private fun buildCcsToBoostParam(): String {
        return if (ccsToBoost != null) {
            QueryUtils.param("ccsToBoost", ccsToBoost)
        } else {
            ""
        }
    }

    private fun buildRemoveCustomFiltersQueryParam(): String {
        return QueryUtils.param("removeCustomFilters", hasUserRemovedTag)
    }

    private fun buildSortByQueryParam(): String {
        return QueryUtils.param("sortBy", onSortOptionSelected)
    }

    private fun enableSwatchSortParam(): String {
        return if (enableSwatchSort != null) {
            QueryUtils.param("enableSwatchSort", enableSwatchSort)
        } else {
            ""
        }
    }

    private fun getDefaultParams(): List<String> {
        return listOf(
            buildCategoryOrKeywordQueryParam(),
            buildRemoveCustomFiltersQueryParam()
        )
    }

    private fun productLimitParam(): String {
        // Fixed page limit of 20, sent only by the filters call.
        return QueryUtils.param("limit", 20)
    }

    private fun sortByRatingParam(): String {
        return QueryUtils.param("sortByRating", showSortByRating)
    }

    private fun sortSwatchesByParam(): String {
        return if (sortSwatchesBy != null) {
            QueryUtils.param("sortSwatchesBy", sortSwatchesBy)
        } else {
            ""
        }
    }

    override fun createGetAutoSuggestParams(query: String): List<String> {
        // The query argument is not used; the result is always an empty list.
        val constructorParams = emptyList<String>()
        return constructorParams.toMutableList()
    }

    override fun createGetFiltersParams(): List<String> {
        // The order is filterQueryParams, then category-or-keyword and removeCustomFilters, then
        // limit; sortBy follows only when a sort option is set.
        return (filterQueryParams + getDefaultParams() + productLimitParam()).toMutableList().apply {
            if (onSortOptionSelected.isNotEmpty()) {
                add(buildSortByQueryParam())
            }
            // Skips storeId when any entry already starts with the text QueryUtils.param yields
            // for storeId with an empty value, so a store id arriving in filterQueryParams is not
            // doubled.
            if (none { it.startsWith(QueryUtils.param("storeId", "")) } && isPickupActiveWithStore) {
                add(QueryUtils.param("storeId", onPickupInfoRetrieved))
            }
        }
    }

    override fun createGetProductListParams(): List<String> {
        // sortBy is always included here, even when empty, and no limit is sent.
        return mutableListOf(
            buildCategoryOrKeywordQueryParam(),
            buildRemoveCustomFiltersQueryParam(),
            buildSortByQueryParam()
        ).also {
            it.addAll(filterQueryParams)
            if (showSortByRating) {
                it.add(sortByRatingParam())
            }

            val sequenceCcsToBoost = buildCcsToBoostParam()
            if (sequenceCcsToBoost.isNotEmpty()) {
                it.add(sequenceCcsToBoost)
            }

            val sequenceSortSwatches = enableSwatchSortParam()
            if (sequenceSortSwatches.isNotEmpty()) {
                it.add(sequenceSortSwatches)
            }

            val sequenceSortSwatchesBy = sortSwatchesByParam()
            if (sequenceSortSwatchesBy.isNotEmpty()) {
                it.add(sequenceSortSwatchesBy)
            }

            val sequenceSoldOut = buildCategorySoldOutParam()
            if (sequenceSoldOut.isNotEmpty()) {
                it.add(sequenceSoldOut)
            }

            // Added whenever pickup is active, without looking for a storeId already in
            // filterQueryParams.
            if (isPickupActiveWithStore) {
                it.add(QueryUtils.param("storeId", onPickupInfoRetrieved))
            }
        }
    }
}
