/*
 * Holds one promotion's name, code, description, terms, dates and barcode as strings, plus a
 * hidePromo flag.
 */
package com.valvirex.velmedex.domain.home.profile.wallet.offers.model

data class MultiTenderOffersModel(
    val legalTerms: String,
    val barCode: String,
    val expirationDate: String,
    val startDate: String,
    val promotionDescription: String,
    val promotionName: String,
    val promotionCode: String,
    val hidePromo: Boolean
)
