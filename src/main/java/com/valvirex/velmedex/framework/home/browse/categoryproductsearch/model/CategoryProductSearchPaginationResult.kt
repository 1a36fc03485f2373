/*
 * Holds pagination state as nullable strings; nothing here parses them into numbers.
 */
package com.valvirex.velmedex.framework.home.browse.categoryproductsearch.model

data class CategoryProductSearchPaginationResult (
    val pageSize: String?,
    val currentPage: String?,
    val pageNumberTotal: String?
        )
