/*
 * Models a location choice as coordinates, a zip code, no location, or not yet chosen.
 */
package com.valvirex.velmedex.presentation.store.profile.preferences

sealed class LocationPreference {
    data class GeoLocation(val latitude: Double, val longitude: Double) : LocationPreference()
    data class ZipCode(val zipCode: String) : LocationPreference()
    object NoLocation : LocationPreference()
    object Unset : LocationPreference()
}
