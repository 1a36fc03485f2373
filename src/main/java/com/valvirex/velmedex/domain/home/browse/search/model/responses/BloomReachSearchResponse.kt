/*
 * Holds a search response: pagination, sort field and direction, locale, categories, products,
 * facets and redirect info, with every field nullable.
 */
package com.valvirex.velmedex.domain.home.browse.search.model.responses

data class BloomReachSearchResponse(
    val pagination: PaginationResult?,
    val totalColors: String?,
    val totalProducts: String?,
    val locale: String?,
    val sortByField: String?,
    val sortByDir: String?,
    val categories: ArrayList<String>?,
    val products: ArrayList<ProductsResult>?,
    val facets: ArrayList<FacetsResponse>?,
    val redirectInfo: RedirectInfo?
)
