/*
 * Defines three onboarding screen payloads, each built from a brand code, that report an event
 * name and a property map through EventPayload. Each properties getter builds a new map on every
 * read. page_type_app and screen_app are always "Onboarding", and page_name_app joins the
 * lowercased brand code with a fixed screen label.
 */
package app.analytics3

import app.analytics5.EventPayload

sealed class OnboardingScreen : EventPayload {
    /**
     * For brandCode "ABC", page_name_app becomes "abc:Onboarding:Location Services" while
     * brand_app keeps the original "ABC"; lowercase() does not depend on the device locale.
     */
    data class OnboardingLocationServicesScreen(private val brandCode: String) : OnboardingScreen() {
        override val name: String
            get() = "Onboarding Location Services"

        override val properties: Map<String, Any>
            get() {
                return mapOf(
                    "page_type_app" to "Onboarding",
                    "page_name_app" to "${brandCode.lowercase()}:Onboarding:Location Services",
                    "brand_app" to brandCode,
                    "screen_app" to "Onboarding",
                )
            }
    }

    /**
     * Has the same keys as the location screen; only the name and the page_name_app label differ.
     */
    data class OnboardingPushNotificationScreen(private val brandCode: String) : OnboardingScreen() {
        override val name: String
            get() = "Onboarding Push Notifications"

        override val properties: Map<String, Any>
            get() {
                return mapOf(
                    "page_type_app" to "Onboarding",
                    "page_name_app" to "${brandCode.lowercase()}:Onboarding:Push Notifications",
                    "brand_app" to brandCode,
                    "screen_app" to "Onboarding",
                )
            }
    }

    data class OnboardingLoginScreen(private val brandCode: String) : OnboardingScreen() {
        override val name: String
            get() = "Onboarding Login Gate"

        override val properties: Map<String, Any>
            get() {
                return mapOf(
                    "page_type_app" to "Onboarding",
                    "page_name_app" to "${brandCode.lowercase()}:Onboarding:Login Gate",
                    "brand_app" to brandCode,
                    "screen_app" to "Onboarding",
                )
            }
    }
}
