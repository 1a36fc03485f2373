/*
 * Holds a nullable display flag and a nullable ids string for categories.
 */
package com.valvirex.velmedex.data.home.browse.shop.featured.model

data class CategoriesResponse(
    val display: Boolean?,
    val ids: String?
)
