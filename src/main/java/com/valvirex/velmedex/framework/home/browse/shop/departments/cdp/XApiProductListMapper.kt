/*
 * Copies a ProductListModel into a new one, sorting its sort options by their order field and
 * setting the category id to an empty string and the suggested searches to an empty list.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.cdp

import com.valvirex.velmedex.domain.home.browse.search.model.ProductListModel

private const val EMPTY_STRING = ""

/**
 * Mapper class used to convert an X-API product list response into the domain product list model
 */
class XApiProductListMapper {
    fun toProductList(xapiResponse: ProductListModel, shouldAddByRate: Boolean): ProductListModel = xapiResponse.run {

        ProductListModel(
            products = products,
            totalResults = totalResults,
            sortOptions =  sortOptions?.sortedBy { it.order }?.let { ArrayList(it) },
            filters = filters,
            autoCorrectedText = EMPTY_STRING,
            spellingSuggestions = arrayListOf(),
            categoryName= categoryName
        )
    }
}
