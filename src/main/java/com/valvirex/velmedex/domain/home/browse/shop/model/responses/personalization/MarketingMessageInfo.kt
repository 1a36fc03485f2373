/*
 * Immutable pair of geo location and origin country code strings.
 */
package com.valvirex.velmedex.domain.home.browse.shop.model.responses.personalization

data class MarketingMessageInfo(
    val geoLocation: String,
    val originCountryCode: String
)
