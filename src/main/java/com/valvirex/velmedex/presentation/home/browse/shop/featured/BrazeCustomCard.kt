/*
 * Flat holder for Braze content-card fields; every field may be null.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

data class BrazeCustomCard(
    val title: String?,
    val description: String?,
    val url: String?,
    val imageUrl: String?,
    val domain: String?,
    val type: String?
)
