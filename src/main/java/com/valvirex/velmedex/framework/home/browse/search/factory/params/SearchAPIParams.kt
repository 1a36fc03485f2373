package com.valvirex.velmedex.framework.home.browse.search.factory.params

/**
 * Implementations return the query entries for auto-suggest, filter and product list requests.
 */
interface SearchAPIParams {
    /**
     * Getting auto suggestions using this params
     * */
    fun createGetAutoSuggestParams(query: String): List<String>

    /**
     * Getting List of Filters using this params
     * */
    fun createGetFiltersParams(): List<String>

    /**
     * Getting List of Products using this params
     * */
    fun createGetProductListParams(): List<String>
}
