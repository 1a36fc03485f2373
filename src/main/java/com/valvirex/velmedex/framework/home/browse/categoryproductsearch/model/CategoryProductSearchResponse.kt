/*
 * Carries a category product search result: paging, sort, categories, products and facets, with
 * the facets reusing the domain FacetsResponse type.
 */
package com.valvirex.velmedex.framework.home.browse.categoryproductsearch.model

import com.valvirex.velmedex.domain.home.browse.search.model.responses.FacetsResponse

/**
 * Every field is nullable, so callers must allow for any missing section, and totalColors stays a
 * String.
 */
data class CategoryProductSearchResponse(
    val pagination: CategoryProductSearchPaginationResult?,
    val personalizedSortRecommenderInfo: CategoryPersonalizedSortRecommenderInfo?,
    val totalColors: String?,
    val locale: String?,
    val sortByField: String?,
    val sortByDir: String?,
    val categories: List<CategoryProductSearchCategories>?,
    val products: List<CategoryProductSearchProduct>?,
    val facets: List<FacetsResponse>?,
)
