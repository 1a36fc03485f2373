/*
 * One image size, where width and height are required and usage defaults to null.
 */
package com.valvirex.velmedex.framework.home.browse.shop.ampliance.model

data class ImageDimensionResponse(
    val width: Int,
    val height: Int,
    val usage: String? = null
)
