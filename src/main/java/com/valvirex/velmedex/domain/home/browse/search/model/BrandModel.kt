/*
 * Holds a brand's id and abbrName, either of which may be null.
 */
package com.valvirex.velmedex.domain.home.browse.search.model

data class BrandModel(
    val id: String?,
    val abbrName: String?
)
