/*
 * Gives an image's width and height for a named usage and type.
 */
package com.valvirex.velmedex.framework.home.browse.shop.ampliance.model

data class DimensionResponse(
    val usage: String,
    val type: String,
    val width: Int,
    val height: Int
)
