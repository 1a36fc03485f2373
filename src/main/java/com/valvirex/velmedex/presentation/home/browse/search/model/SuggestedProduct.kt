/*
 * Holds one product suggestion as shown in search results.
 */
package com.valvirex.velmedex.presentation.home.browse.search.model

data class SuggestedProduct(
    val styleId: String,
    val title: String,
    val price: Double,
    val salePrice: Double?,
    val imageUrl: String,
    val url: String?
)
