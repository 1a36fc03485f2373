/*
 * Pairs an image URL with a usage string, and both are non-null.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.review.model

data class PlaceOrderImage(
    val url: String,
    val usage: String
)
