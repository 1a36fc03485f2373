/*
 * Holds one image's URL and its usage string for a placed-order product.
 */
package com.valvirex.velmedex.data.home.buy.checkout.review.model

data class PlaceOrderImageResponse(
    val url: String,
    val usage: String,
)
