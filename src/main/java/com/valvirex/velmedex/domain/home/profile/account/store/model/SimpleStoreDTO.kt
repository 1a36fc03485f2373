/*
 * Holds one store's basic data; feature toggles and addresses may be null, while geolocation and
 * phones are required.
 */
package com.valvirex.velmedex.domain.home.profile.account.store.model

data class SimpleStoreDTO(
    val id: Int,
    val storeName: String,
    val activeFeatureToggles: ActiveFeatureTogglesDTO?,
    val addresses: AddressesDTO?,
    val geolocation: GeoLocationDTO,
    val hours: List<String>,
    val phones: BusinessPhonesDTO,
)
