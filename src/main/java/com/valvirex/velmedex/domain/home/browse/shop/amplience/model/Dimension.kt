/*
 * Pairs usage and type labels with an integer width and height.
 */
package com.valvirex.velmedex.domain.home.browse.shop.amplience.model

data class Dimension(
    val usage: String,
    val type: String,
    val width: Int,
    val height: Int
)
