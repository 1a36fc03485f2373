/*
 * Groups three biometric analytics payloads: the popup shown, the opt-in tap and a sign-in made
 * with biometrics. Each pairs a fixed event name with a map built from the brand and page name
 * given by the caller.
 */
package app.analytics3

import app.analytics5.EventPayload

/**
 * Being sealed, these three subclasses are the only biometric payloads, so a `when` over them can
 * be exhaustive.
 */
sealed class BiometricEvent : EventPayload {

    data class BiometricPopupViewed(
        private val brandApp: String,
        private val pageName: String,
    ) : BiometricEvent() {
        override val name: String
            get() = "Face ID Popup Viewed"
        /**
         * Only the page name and brand vary; the page type stays "Profile" whichever screen shows
         * the popup.
         */
        override val properties: Map<String, Any>
            get() = mapOf(
                "page_type_app" to "Profile",
                "page_name_app" to pageName,
                "brand_app" to brandApp
            )
    }

    data class BiometricAllowClick(
        private val brandApp: String,
        private val pageName: String,
    ) : BiometricEvent() {
        override val name: String
            get() = "Face ID Opt In"
        /**
         * Same keys as the popup event, so the two can be matched by page name and brand.
         */
        override val properties: Map<String, Any>
            get() = mapOf(
                "page_type_app" to "Profile",
                "page_name_app" to pageName,
                "brand_app" to brandApp
            )
    }

    data class BiometricLoginUsed(
        private val brandApp: String,
        private val pageName: String,
    ) : BiometricEvent() {
        override val name: String
            get() = "Sign In Tapped"
        /**
         * The extra customer_login_type key marks this sign-in as made by face ID, unlike other
         * sign-ins that report under the same event name.
         */
        override val properties: Map<String, Any>
            get() = mapOf(
                "page_type_app" to "Profile",
                "customer_login_type" to "face ID",
                "page_name_app" to pageName,
                "brand_app" to brandApp
            )
    }
}
