/*
 * Defines the onboarding analytics events, each pairing a fixed event name with a property map
 * built from a brand code. A caller creates an event with the brand code and passes it to whatever
 * consumes AnalyticsEvent. Each `properties` read builds a fresh map, so no state is shared and
 * calls can happen in any order. The events fall into three page groups: Login Gate, Push
 * Notifications and Location Services.
 */
package com.valvirex.velmedex.framework.home.profile.account.analytics

import com.valvirex.analytics.AnalyticsEvent

/**
 * Because the class is sealed, a `when` over OnboardingEvent in this module can be exhaustive, and
 * `internal` keeps these types out of other modules.
 */
internal sealed class OnboardingEvent : AnalyticsEvent {

    /**
     * Join, Sign In and Guest all produce identical Login Gate properties and differ only in
     * `name`. As data classes, two events with the same brandCode are equal and hash alike.
     */
    data class OnboardingClickJoin(val brandCode: String) : OnboardingEvent() {
        override val name: String get() = "Onboarding Join Tapped"
        /**
         * Declared as a getter, so every access rebuilds the map and nothing is cached between
         * reads.
         */
        override val properties: Map<String, Any> get() {
            // Kotlin's `lowercase()` uses invariant-locale rules, so the result does not depend on
            // the device language.
            val lowerBrandCode = brandCode.lowercase()
            // Only page_name_app uses the lowered code, while brand_app keeps the caller's casing.
            // For example, brandCode "AB" gives page_name_app "ab:Onboarding:Login Gate" and
            // brand_app "AB". An empty code yields ":Onboarding:Login Gate".
            return mapOf(
                "page_type_app" to "Onboarding",
                "page_name_app" to "$lowerBrandCode:Onboarding:Login Gate",
                "brand_app" to brandCode,
                "screen_app" to  "Onboarding"
            )
        }
    }

    data class OnboardingClickSignIn(val brandCode: String) : OnboardingEvent() {
        /**
         * The emitted name has no "Onboarding" prefix, unlike its siblings, yet the properties
         * still place it on the onboarding Login Gate page.
         */
        override val name: String get() = "Sign In Tapped"
        override val properties: Map<String, Any> get() {
            val lowerBrandCode = brandCode.lowercase()
            return mapOf(
                "page_type_app" to "Onboarding",
                "page_name_app" to "$lowerBrandCode:Onboarding:Login Gate",
                "brand_app" to brandCode,
                "screen_app" to  "Onboarding"
            )
        }
    }

    data class OnboardingClickGuest(val brandCode: String) : OnboardingEvent() {
        override val name: String get() = "Onboarding Continue As Guest Tapped"
        override val properties: Map<String, Any> get() {
            val lowerBrandCode = brandCode.lowercase()
            return mapOf(
                "page_type_app" to "Onboarding",
                "page_name_app" to "$lowerBrandCode:Onboarding:Login Gate",
                "brand_app" to brandCode,
                "screen_app" to  "Onboarding"
            )
        }
    }


    /**
     * Next and Skip, plus the three Opt In events below, all report page_name_app ending in
     * ":Onboarding:Push Notifications".
     */
    data class OnboardingPushNotificationsNextTapped(val brandCode: String) : OnboardingEvent() {
        override val name: String get() = "Onboarding Push Notifications Next Tapped"
        override val properties: Map<String, Any> get() {
            val lowerBrandCode = brandCode.lowercase()
            return mapOf(
                "page_type_app" to "Onboarding",
                "page_name_app" to "$lowerBrandCode:Onboarding:Push Notifications",
                "brand_app" to brandCode,
                "screen_app" to  "Onboarding"
            )
        }
    }

    data class OnboardingPushNotificationsSkipTapped(val brandCode: String) : OnboardingEvent() {
        override val name: String get() = "Onboarding Push Notifications Skip Tapped"
        override val properties: Map<String, Any> get() {
            val lowerBrandCode = brandCode.lowercase()
            return mapOf(
                "page_type_app" to "Onboarding",
                "page_name_app" to "$lowerBrandCode:Onboarding:Push Notifications",
                "brand_app" to brandCode,
                "screen_app" to  "Onboarding"
            )
        }
    }

    data class OnboardingPushOptInViewed(val brandCode: String) : OnboardingEvent() {
        /**
         * The name string is what reports see, so renaming this class leaves the tracked event
         * unchanged, while editing this string changes it.
         */
        override val name: String get() = "Push Opt In Viewed"
        override val properties: Map<String, Any> get() {
            val lowerBrandCode = brandCode.lowercase()
            return mapOf(
                "page_type_app" to "Onboarding",
                "page_name_app" to "$lowerBrandCode:Onboarding:Push Notifications",
                "brand_app" to brandCode,
                "screen_app" to  "Onboarding"
            )
        }
    }

    data class OnboardingPushOptInPermitted(val brandCode: String) : OnboardingEvent() {
        /**
         * Built the same way as the Viewed event; only the name marks the permitted outcome.
         */
        override val name: String get() = "Push Opt In Permitted"
        override val properties: Map<String, Any> get() {
            val lowerBrandCode = brandCode.lowercase()
            return mapOf(
                "page_type_app" to "Onboarding",
                "page_name_app" to "$lowerBrandCode:Onboarding:Push Notifications",
                "brand_app" to brandCode,
                "screen_app" to  "Onboarding"
            )
        }
    }

    data class OnboardingPushOptInDeclined(val brandCode: String) : OnboardingEvent() {
        /**
         * Sent with the same Push Notifications properties as Permitted, so only the name tells
         * the two outcomes apart.
         */
        override val name: String get() = "Push Opt In Declined"
        override val properties: Map<String, Any> get() {
            val lowerBrandCode = brandCode.lowercase()
            return mapOf(
                "page_type_app" to "Onboarding",
                "page_name_app" to "$lowerBrandCode:Onboarding:Push Notifications",
                "brand_app" to brandCode,
                "screen_app" to  "Onboarding"
            )
        }
    }
    /**
     * This event and the three geolocation events after it share page_name_app ending in
     * ":Onboarding:Location Services".
     */
    data class OnboardingLocationServicesNextTapped(val brandCode: String) : OnboardingEvent() {
        override val name: String get() = "Onboarding Location Services Next Tapped"
        override val properties: Map<String, Any> get() {
            val lowerBrandCode = brandCode.lowercase()
            return mapOf(
                "page_type_app" to "Onboarding",
                "page_name_app" to "$lowerBrandCode:Onboarding:Location Services",
                "brand_app" to brandCode,
                "screen_app" to  "Onboarding"
            )
        }
    }

    data class OnboardingGeolocationPromptViewed(val brandCode: String) : OnboardingEvent() {
        /**
         * The " - Android" suffix is part of the literal event name, so it reaches every consumer
         * as-is.
         */
        override val name: String get() = "Geolocation Prompt Viewed - Android"
        override val properties: Map<String, Any> get() {
            val lowerBrandCode = brandCode.lowercase()
            return mapOf(
                "page_type_app" to "Onboarding",
                "page_name_app" to "$lowerBrandCode:Onboarding:Location Services",
                "brand_app" to brandCode,
                "screen_app" to  "Onboarding"
            )
        }
    }

    data class OnboardingGeolocationOptInPermitted(val brandCode: String) : OnboardingEvent() {
        override val name: String get() = "Geolocation Opt In Permitted - Android"
        override val properties: Map<String, Any> get() {
            val lowerBrandCode = brandCode.lowercase()
            return mapOf(
                "page_type_app" to "Onboarding",
                "page_name_app" to "$lowerBrandCode:Onboarding:Location Services",
                "brand_app" to brandCode,
                "screen_app" to  "Onboarding"
            )
        }
    }

    data class OnboardingGeolocationOptInDeclined(val brandCode: String) : OnboardingEvent() {
        /**
         * The class says Declined but the emitted name says "Denied", so any search for this event
         * must use the name string.
         */
        override val name: String get() = "Geolocation Opt In Denied - Android"
        override val properties: Map<String, Any> get() {
            val lowerBrandCode = brandCode.lowercase()
            return mapOf(
                "page_type_app" to "Onboarding",
                "page_name_app" to "$lowerBrandCode:Onboarding:Location Services",
                "brand_app" to brandCode,
                "screen_app" to  "Onboarding"
            )
        }
    }

}
