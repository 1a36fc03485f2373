/*
 * Holds usage and type labels with required integer width and height.
 */
package com.valvirex.velmedex.data.home.browse.shop.featured.model

data class DimensionsResponse(
    val usage: String,
    val type: String,
    val width: Int,
    val height: Int
)
