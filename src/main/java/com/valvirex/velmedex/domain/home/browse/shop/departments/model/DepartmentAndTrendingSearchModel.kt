/*
 * Bundles a list of departments with a list of top search term strings.
 */
package com.valvirex.velmedex.domain.home.browse.shop.departments.model

data class DepartmentAndTrendingSearchModel(
    val departments: List<DepartmentModel>,
    val topSearchTerms: List<String>,
)
