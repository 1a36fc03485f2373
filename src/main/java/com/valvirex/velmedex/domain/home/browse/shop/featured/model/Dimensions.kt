/*
 * Holds a usage label with an integer width and height, all non-null.
 */
package com.valvirex.velmedex.domain.home.browse.shop.featured.model

data class Dimensions(
    val usage: String,
    val width: Int,
    val height: Int,
)
