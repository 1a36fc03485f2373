/*
 * Records taps and permission answers on the onboarding screens as tracking events: the login gate
 * choices and the location and push notification steps. Each event holds only a brand code and
 * reports a fixed name plus four properties. page_type_app and screen_app are always Onboarding,
 * and brand_app is the code as given. page_name_app joins the lowercased code, Onboarding and the
 * step's page with colons. Each properties read builds a new read-only map, so reading never
 * changes the event.
 */
package app.analytics3

import app.analytics5.TrackingEvent2

/**
 * Events fall under three page names: Login Gate for join, sign in and guest; Location Services
 * for the location next button and the geolocation prompt and its answers; Push Notifications for
 * the push next and skip buttons and the opt-in prompt and its answers.
 */
sealed class OnboardingEvent : TrackingEvent2 {
    data class OnboardingClickJoin(
        val brandCode: String,
    ) : OnboardingEvent() {
        override val name: String
            get() = "Onboarding Join Tapped"
        /**
         * For brandCode "ABC" this gives page_name_app "abc:Onboarding:Login Gate" while brand_app
         * stays "ABC"; lowercase() ignores the device locale.
         */
        override val properties: Map<String, Any>
            get() = mapOf(
                "page_type_app" to "Onboarding",
                "page_name_app" to "${brandCode.lowercase()}:Onboarding:Login Gate",
                "brand_app" to brandCode,
                "screen_app" to "Onboarding",
            )
    }

    /**
     * Shares the Login Gate page with the join and guest events, so only the name tells them
     * apart.
     */
    data class OnboardingClickSignIn(
        val brandCode: String,
    ) : OnboardingEvent() {
        override val name: String
            get() = "Sign In Tapped"
        override val properties: Map<String, Any>
            get() = mapOf(
                "page_type_app" to "Onboarding",
                "page_name_app" to "${brandCode.lowercase()}:Onboarding:Login Gate",
                "brand_app" to brandCode,
                "screen_app" to "Onboarding",
            )
    }

    /**
     * The third Login Gate choice; like join, its name starts with Onboarding, which the sign-in
     * name does not.
     */
    data class OnboardingClickGuest(
        val brandCode: String,
    ) : OnboardingEvent() {
        override val name: String
            get() = "Onboarding Continue As Guest Tapped"
        override val properties: Map<String, Any>
            get() = mapOf(
                "page_type_app" to "Onboarding",
                "page_name_app" to "${brandCode.lowercase()}:Onboarding:Login Gate",
                "brand_app" to brandCode,
                "screen_app" to "Onboarding",
            )
    }

    /**
     * Reports the Location Services page, the same page_name_app that the three geolocation events
     * below use.
     */
    data class OnboardingLocationServicesNextTapped(
        val brandCode: String,
    ) : OnboardingEvent() {
        override val name: String
            get() = "Onboarding Location Services Next Tapped"
        override val properties: Map<String, Any>
            get() = mapOf(
                "page_type_app" to "Onboarding",
                "page_name_app" to "${brandCode.lowercase()}:Onboarding:Location Services",
                "brand_app" to brandCode,
                "screen_app" to "Onboarding",
            )
    }

    /**
     * Reports the Push Notifications page; the skip event that follows sends identical properties.
     */
    data class OnboardingPushNotificationsNextTapped(
        val brandCode: String,
    ) : OnboardingEvent() {
        override val name: String
            get() = "Onboarding Push Notifications Next Tapped"
        override val properties: Map<String, Any>
            get() = mapOf(
                "page_type_app" to "Onboarding",
                "page_name_app" to "${brandCode.lowercase()}:Onboarding:Push Notifications",
                "brand_app" to brandCode,
                "screen_app" to "Onboarding",
            )
    }

    /**
     * Differs from the next-tapped event above only in its name, so the two are separated by name
     * alone.
     */
    data class OnboardingPushNotificationsSkipTapped(
        val brandCode: String,
    ) : OnboardingEvent() {
        override val name: String
            get() = "Onboarding Push Notifications Skip Tapped"
        override val properties: Map<String, Any>
            get() = mapOf(
                "page_type_app" to "Onboarding",
                "page_name_app" to "${brandCode.lowercase()}:Onboarding:Push Notifications",
                "brand_app" to brandCode,
                "screen_app" to "Onboarding",
            )
    }

    /**
     * Starts the push opt-in group; viewed, declined and permitted all report the Push
     * Notifications page with names that lack the Onboarding prefix.
     */
    data class OnboardingPushOptInViewed(
        val brandCode: String,
    ) : OnboardingEvent() {
        override val name: String
            get() = "Push Opt In Viewed"
        override val properties: Map<String, Any>
            get() = mapOf(
                "page_type_app" to "Onboarding",
                "page_name_app" to "${brandCode.lowercase()}:Onboarding:Push Notifications",
                "brand_app" to brandCode,
                "screen_app" to "Onboarding",
            )
    }

    data class OnboardingPushOptInDeclined(
        val brandCode: String,
    ) : OnboardingEvent() {
        override val name: String
            get() = "Push Opt In Declined"
        override val properties: Map<String, Any>
            get() = mapOf(
                "page_type_app" to "Onboarding",
                "page_name_app" to "${brandCode.lowercase()}:Onboarding:Push Notifications",
                "brand_app" to brandCode,
                "screen_app" to "Onboarding",
            )
    }

    data class OnboardingPushOptInPermitted(
        val brandCode: String,
    ) : OnboardingEvent() {
        override val name: String
            get() = "Push Opt In Permitted"
        override val properties: Map<String, Any>
            get() = mapOf(
                "page_type_app" to "Onboarding",
                "page_name_app" to "${brandCode.lowercase()}:Onboarding:Push Notifications",
                "brand_app" to brandCode,
                "screen_app" to "Onboarding",
            )
    }

    /**
     * The three geolocation events end their names with "- Android", which no other onboarding
     * event does.
     */
    data class OnboardingGeolocationPromptViewed(
        val brandCode: String,
    ) : OnboardingEvent() {
        override val name: String
            get() = "Geolocation Prompt Viewed - Android"
        override val properties: Map<String, Any>
            get() = mapOf(
                "page_type_app" to "Onboarding",
                "page_name_app" to "${brandCode.lowercase()}:Onboarding:Location Services",
                "brand_app" to brandCode,
                "screen_app" to "Onboarding",
            )
    }

    /**
     * Reports the same page as the location next button, so a permission grant and that tap differ
     * only by name.
     */
    data class OnboardingGeolocationOptInPermitted(
        val brandCode: String,
    ) : OnboardingEvent() {
        override val name: String
            get() = "Geolocation Opt In Permitted - Android"
        override val properties: Map<String, Any>
            get() = mapOf(
                "page_type_app" to "Onboarding",
                "page_name_app" to "${brandCode.lowercase()}:Onboarding:Location Services",
                "brand_app" to brandCode,
                "screen_app" to "Onboarding",
            )
    }

    /**
     * The reported name reads "Opt In Denied", while the push counterpart above reads "Opt In
     * Declined".
     */
    data class OnboardingGeolocationOptInDeclined(
        val brandCode: String,
    ) : OnboardingEvent() {
        override val name: String
            get() = "Geolocation Opt In Denied - Android"
        override val properties: Map<String, Any>
            get() = mapOf(
                "page_type_app" to "Onboarding",
                "page_name_app" to "${brandCode.lowercase()}:Onboarding:Location Services",
                "brand_app" to brandCode,
                "screen_app" to "Onboarding",
            )
    }
}
