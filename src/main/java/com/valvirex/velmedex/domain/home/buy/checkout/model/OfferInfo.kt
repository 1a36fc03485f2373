/*
 * Offer description and url, both required, unlike OfferDetails' nullable fields.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.model

data class OfferInfo(
    val description: String,
    val url: String
)
