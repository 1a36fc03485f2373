/*
 * Models the user's location as coordinates, a typed zip code, or the data-less Unknown and
 * Negated states.
 */
package com.valvirex.velmedex.presentation.store.profile.preferences

sealed class LocationState {
	data class GeoLocation(val latitude: Double, val longitude: Double) : LocationState()
	data class ZipCode(val zipCode: String) : LocationState()
	object Unknown : LocationState()
	object Negated : LocationState()
}
