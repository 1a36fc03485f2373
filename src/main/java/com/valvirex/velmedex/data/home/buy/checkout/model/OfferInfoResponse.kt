/*
 * Holds an offer's description and URL; unlike OfferDetailsResponse, neither may be null.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model

data class OfferInfoResponse(
    val description: String,
    val url: String,
)
