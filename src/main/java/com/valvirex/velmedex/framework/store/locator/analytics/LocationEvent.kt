/*
 * Models geolocation analytics events as a sealed family of AnalyticsEvent types, each built from
 * a brand string. Each subclass returns a constant label as its name. Its properties merge the
 * shared session entry with a brand_app entry.
 */
package com.valvirex.velmedex.framework.store.locator.analytics

import com.fullstory.FS
import com.valvirex.analytics.AnalyticsEvent
import com.valvirex.velmedex.framework.store.locator.analytics.LocationConstants.GEOLOCATION_OPT_IN_DENIED
import com.valvirex.velmedex.framework.store.locator.analytics.LocationConstants.GEOLOCATION_OPT_IN_PERMITTED
import com.valvirex.velmedex.framework.store.locator.analytics.LocationConstants.GEOLOCATION_OPT_IN_VIEWED
import com.valvirex.velmedex.framework.store.locator.analytics.LocationConstants.GEOLOCATION_PROMPT_VIEWED

sealed class LocationEvent : AnalyticsEvent{
    /**
     * Initialized once, when the event object is constructed, so it records the FullStory session
     * current at creation rather than when properties is read.
     */
    val commonEventProperties = mapOf("fs_session_id_app" to FS.getCurrentSession())

    data class GeolocationDenied(
        val brand: String
    ) : LocationEvent()
    {
        override val name: String get() = GEOLOCATION_OPT_IN_DENIED
        // The getter builds a new map on every read; with the + operator, brand_app would replace
        // any entry with the same key from the common map.
        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf("brand_app" to brand)
    }

    data class GeolocationOpt(
        val brand: String
    ) : LocationEvent()
    {
        override val name: String get() = GEOLOCATION_OPT_IN_VIEWED
        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf("brand_app" to brand)
    }

    data class GeolocationPermitted(
        val brand: String
    ) : LocationEvent()
    {
        override val name: String get() = GEOLOCATION_OPT_IN_PERMITTED
        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf("brand_app" to brand)
    }

    data class PromptViewed(
        val brand : String
    ): LocationEvent(){
       override val name: String get() = GEOLOCATION_PROMPT_VIEWED
        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf("brand_app" to brand)
    }
}
