/*
 * Immutable address record holding street, postal and regional text fields plus a Location value.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.shipping.fennezo.model

/**
 * Latitude and longitude default to null, so callers may leave out coordinates.
 */
data class Address(
    val street1: String,
    val street2: String,
    val postcode: String,
    val locality: String,
    val county: String,
    val country: String,
    val location: Location,
    val city: String,
    val region: String,
    val latitude: Double? = null,
    val longitude: Double? = null
)
