/*
 * Holds an offer's description, link label and URL, each of which may be null.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model

data class OfferDetailsResponse(
    val description: String?,
    val linkLabel: String?,
    val url: String?,
)
