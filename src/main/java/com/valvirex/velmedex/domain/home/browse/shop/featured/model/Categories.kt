/*
 * Holds a nullable display flag and a nullable ids string as plain data.
 */
package com.valvirex.velmedex.domain.home.browse.shop.featured.model

data class Categories(
    val display: Boolean?,
    val ids: String?
)
