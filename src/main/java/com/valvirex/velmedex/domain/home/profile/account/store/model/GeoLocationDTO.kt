/*
 * Geographic point given as latitude and longitude, each a non-null Double.
 */
package com.valvirex.velmedex.domain.home.profile.account.store.model

data class GeoLocationDTO(
    val latitude: Double,
    val longitude: Double
)
