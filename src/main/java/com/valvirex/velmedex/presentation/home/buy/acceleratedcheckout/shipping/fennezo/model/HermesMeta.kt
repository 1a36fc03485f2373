/*
 * Immutable pair of parcelShopID and countryCode strings, both required.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.shipping.fennezo.model

data class HermesMeta(
    val parcelShopID: String,
    val countryCode: String
)
