/*
 * Image width and height in whole numbers, plus an optional usage label defaulting to null.
 */
package com.valvirex.velmedex.domain.home.browse.shop.amplience.model

data class ImageDimension(
    val width: Int,
    val height: Int,
    val usage: String? = null
)
