/*
 * Defines analytics views for biometric sign-in: using biometric login, tapping the opt-in and the
 * prompt being shown. Each variant pairs a fixed event name with a property map in which the page
 * type is always Profile and the page name and brand come from the caller.
 */
package com.valvirex.velmedex.framework.home.profile.account.analytics

import com.valvirex.analytics.AnalyticsView

sealed class BiometricsView : AnalyticsView {

    data class BiometricLoginUsed(
        val brandApp: String,
        val pageName: String
    ) : BiometricsView() {
        override val name: String
            get() = "Sign In Tapped"
        /**
         * Only this variant adds a login type, and it always reports face ID.
         */
        override val properties: Map<String, Any>
            get() = mapOf(
                "page_type_app" to "Profile",
                "customer_login_type" to "face ID",
                "page_name_app" to pageName,
                "brand_app" to brandApp
            )
    }

    data class BiometricAllowClick(
        val brandApp: String,
        val pageName: String
    ) : BiometricsView() {
        override val name: String
            get() = "Face ID Opt In"
        /**
         * These keys match the popup view exactly, so the two are told apart only by their names.
         */
        override val properties: Map<String, Any>
            get() = mapOf(
                "page_type_app" to "Profile",
                "page_name_app" to pageName,
                "brand_app" to brandApp
            )
    }

    data class BiometricPopupViewed(
        val brandApp: String,
        val pageName: String
    ) : BiometricsView() {
        override val name: String
            get() = "Face ID Popup Viewed"
        override val properties: Map<String, Any>
            get() = mapOf(
                "page_type_app" to "Profile",
                "page_name_app" to pageName,
                "brand_app" to brandApp
            )
    }
}
