/*
 * Defines analytics events for biometric settings. The toggle event sends its constructor values
 * as properties, along with a page name built from brandCode and a fixed interaction name.
 */
package com.valvirex.velmedex.framework.home.profile.account.analytics

import com.valvirex.analytics.AnalyticsEvent

sealed class BiometricEvent : AnalyticsEvent {

    data class BiometricSwitchTapped(
        val brandApp: String,
        val brandCode: String,
        val pageType: String,
        val screen: String
    ) : BiometricEvent() {
        override val name: String
            get() = "Biometrics Toggled"
        /**
         * This is a getter, so each read builds a new map from the current values.
         */
        override val properties: Map<String, Any>
            get() = mapOf(
                "page_type_app" to pageType,
                "page_name_app" to "$brandCode:profile:Account",
                "brand_app" to brandApp,
                "screen_app" to screen,
                "profile_interaction_name_app" to "biometrics"
            )
    }
}
