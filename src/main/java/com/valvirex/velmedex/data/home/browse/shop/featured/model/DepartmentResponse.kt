/*
 * Holds a nullable display flag and ids string, shaped like CategoriesResponse.
 */
package com.valvirex.velmedex.data.home.browse.shop.featured.model

data class DepartmentResponse(
    val display: Boolean?,
    val ids: String?
)
