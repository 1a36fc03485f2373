/*
 * Contract for reporting the location prompt view and each geolocation choice, always tagged with
 * a brand string.
 */
package com.valvirex.velmedex.presentation.store.preferences.analytics

interface LocationEventsAnalytics {
    fun trackPromptViewed(brand: String)
    fun trackGeolocationOpt(brand: String)
    fun trackGeolocationPermitted(brand: String)
    fun trackGeolocationDenied(brand: String)
}
