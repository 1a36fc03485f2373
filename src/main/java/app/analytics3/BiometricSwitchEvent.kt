/*
 * Defines the payload for tapping the biometric settings switch, reported through the
 * TrackingEvent2 interface rather than EventPayload.
 */
package app.analytics3

import app.analytics5.TrackingEvent2

sealed class BiometricSwitchEvent : TrackingEvent2 {

    data class BiometricSwitchTapped(
        private val brandApp: String,
        private val brandCode: String,
        private val pageType: String,
    ) : BiometricSwitchEvent() {

        override val name: String
            get() = "Face ID Settings Tapped"
        /**
         * The page type is supplied by the caller, but the page name always ends in
         * ":profile:Account" after the brand code.
         */
        override val properties: Map<String, Any>
            get() = mapOf(
                "page_type_app" to pageType,
                "page_name_app" to "$brandCode:profile:Account",
                "brand_app" to brandApp
            )
    }
}
