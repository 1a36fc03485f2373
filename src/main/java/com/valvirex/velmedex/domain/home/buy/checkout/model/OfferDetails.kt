/*
 * Offer description, link label and url, each nullable, so readers must handle absence.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.model

data class OfferDetails(
    val description: String?,
    val linkLabel: String?,
    val url: String?
)
