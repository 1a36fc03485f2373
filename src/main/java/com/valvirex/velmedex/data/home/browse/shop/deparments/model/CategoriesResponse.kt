/*
 * Pairs a nullable list of departments with nullable top search terms.
 */
package com.valvirex.velmedex.data.home.browse.shop.deparments.model

data class CategoriesResponse (
    val categories: List<DepartmentResponse>?,
    val topSearchTerms: List<String>?
)
