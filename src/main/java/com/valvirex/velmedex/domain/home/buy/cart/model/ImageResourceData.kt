/*
 * Pairs an image URL with a usage string in one immutable value.
 */
package com.valvirex.velmedex.domain.home.buy.cart.model

data class ImageResourceData(
    val url: String,
    val usage: String
)
