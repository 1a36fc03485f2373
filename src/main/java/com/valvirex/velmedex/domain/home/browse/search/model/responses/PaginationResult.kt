/*
 * Paging state; only pageNumberTotal is declared non-nullable.
 */
package com.valvirex.velmedex.domain.home.browse.search.model.responses

data class PaginationResult(
    val pageSize: Int?,
    val currentPage: Int?,
    val pageNumberTotal: Int
)
