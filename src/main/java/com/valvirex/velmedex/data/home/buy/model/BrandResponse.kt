/*
 * Pairs a brand id with its abbrName, both required strings.
 */
package com.valvirex.velmedex.data.home.buy.model

data class BrandResponse(
    val abbrName: String,
    val id: String
)
