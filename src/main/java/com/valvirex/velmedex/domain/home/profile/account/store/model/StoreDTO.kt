/*
 * Describes one store with distance, coordinates, hours and status; only the feature toggles may
 * be null, and time zone and site type stay plain strings.
 */
package com.valvirex.velmedex.domain.home.profile.account.store.model

data class StoreDTO(
    val hours: List<String>,
    val address: AddressDTO,
    val phoneNumber: String,
    val distance: Double,
    val latitude: Double,
    val storeName: String,
    val id: Int,
    val activeFeatureToggles: ActiveFeatureTogglesDTO?,
    val specialHours: List<String>,
    val longitude: Double,
    val status: StatusDTO,
    val timeZone: String,
    val siteType: String
)
