/*
 * Describes the onboarding screens reported as analytics views: push notifications, location
 * services and the login gate. Each view builds a new read-only map on every read. The views
 * differ only in name and in the last segment of page_name_app.
 */
package com.valvirex.velmedex.framework.home.profile.account.analytics

import com.valvirex.analytics.AnalyticsView
import java.util.Locale

sealed class OnboardingView : AnalyticsView {

    data class OnboardingPushNotificationScreen(val brandCode: String): OnboardingView() {

        override val name: String
            get() = "Onboarding Push Notifications"

        /**
         * page_name_app joins the lowercased brand, "Onboarding" and the screen label with colons;
         * for example, brandCode "GP" gives "gp:Onboarding:Push Notifications". Locale.ROOT keeps
         * the lowercasing independent of the device language, while brand_app keeps the original
         * case.
         */
        override val properties: Map<String, Any>
            get() = mapOf(
                "page_type_app" to "Onboarding",
                "page_name_app" to "${brandCode.lowercase(Locale.ROOT)}:Onboarding:Push Notifications",
                "brand_app" to brandCode,
                "screen_app" to "Onboarding"
            )
    }

    data class OnboardingLocationServicesScreen(val brandCode: String) : OnboardingView() {

        override val name: String
            get() = "Onboarding Location Services"

        override val properties: Map<String, Any>
            get() = mapOf(
                "page_type_app" to "Onboarding",
                "page_name_app" to "${brandCode.lowercase(Locale.ROOT)}:Onboarding:Location Services",
                "brand_app" to brandCode,
                "screen_app" to "Onboarding"
            )
    }

    data class OnboardingLoginScreen(val brandCode: String) : OnboardingView() {

        override val name: String
            get() = "Onboarding Login Gate"

        override val properties: Map<String, Any>
            get() = mapOf(
                "page_type_app" to "Onboarding",
                "page_name_app" to "${brandCode.lowercase(Locale.ROOT)}:Onboarding:Login Gate",
                "brand_app" to brandCode,
                "screen_app" to "Onboarding"
            )
    }
}
