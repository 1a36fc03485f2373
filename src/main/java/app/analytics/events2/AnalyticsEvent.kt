/*
 * Defines the sign-in and registration tracking events, each a fixed name plus a property map
 * built whenever properties is read. Every subtype inherits sessionProperties, which pairs the
 * current FullStory session with one key, and most property getters add their own entries to it
 * with map addition. Singletons cover events that take no input, while data classes copy their
 * constructor arguments into the map.
 */
package app.analytics.events2

import app.analytics.events.AnalyticsEvent.BannerCta
import app.analytics5.TrackingEvent2
import com.fullstory.FS

sealed class AnalyticsEvent : TrackingEvent2 {
    /**
     * Evaluated once per instance at construction, so each object captures the session current
     * when it is first accessed and keeps it from then on, while each data class instance captures
     * the session current when it is created.
     */
    val sessionProperties = mapOf("fs_session_id_app" to FS.getCurrentSession())

    object StartExploringTapped : AnalyticsEvent() {
        override val name = "Start Exploring Tapped"
        // Returns the inherited map as is, with no entries of its own.
        override val properties get() = sessionProperties
    }

    object ExitedRegisterFlow : AnalyticsEvent() {
        override val name = "Exited Register Flow"
        override val properties get() = sessionProperties
    }

    object ExitedSignInFlow : AnalyticsEvent() {
        override val name = "Exited Sign In Flow"
        override val properties get() = sessionProperties
    }

    data class SignInTapped(val screen: String) : AnalyticsEvent() {
        override val name get() = "Sign In Tapped"
        /**
         * In map addition the right side wins on a duplicate key, but these keys never overlap, so
         * SignInTapped("Home") yields the session entry plus screen_app to "Home".
         */
        override val properties get() = sessionProperties + mapOf("screen_app" to screen)
    }

    data class RegisterTapped(val screen: String) : AnalyticsEvent() {
        override val name get() = "Register Tapped"
        override val properties get() = sessionProperties + mapOf("screen_app" to screen)
    }

    /**
     * Takes rewardsEnrollmentEquity as a BannerCta and reports only its value in the map.
     */
    data class GuestUserSignedIn(val screen: String, val checkoutType: String, val rewardsEnrollmentEquity: BannerCta) :
        AnalyticsEvent() {
        /**
         * Shares this name with UserSignedIn, so the two events differ only by UserSignedIn's
         * three extra status entries.
         */
        override val name get() = "User Signed in"
        override val properties
            get() = sessionProperties + mapOf(
                "screen_app" to screen,
                "checkout_type_app" to checkoutType,
                "rewards_enrollment_equity_app" to rewardsEnrollmentEquity.value,
            )
    }

    data class UserSignedIn(
        val screen: String,
        val checkoutType: String,
        val rewardsEnrollmentEquity: BannerCta,
        val cardHolderStatusKey: String,
        val mtlStatusKey: String,
        val loyaltyTierStatus: String,
    ) : AnalyticsEvent() {
        override val name get() = "User Signed in"
        override val properties
            get() = sessionProperties + mapOf(
                "screen_app" to screen,
                "checkout_type_app" to checkoutType,
                "rewards_enrollment_equity_app" to rewardsEnrollmentEquity.value,
                "cardholder_status_app" to cardHolderStatusKey,
                "mtl_status_app" to mtlStatusKey,
                "loyalty_tier_status_app" to loyaltyTierStatus,
            )
    }

    data class UserRegistered(
        val screen: String,
        val subscription: String,
        val checkoutType: String,
        val rewardsEnrollmentEquity: BannerCta,
        val cardHolderStatusKey: String,
        val mtlStatusKey: String,
        val loyaltyTierStatus: String,
    ) : AnalyticsEvent() {
        override val name get() = "User Registered"
        /**
         * Holds the same entries as UserSignedIn plus subscription_app, under a different event
         * name.
         */
        override val properties: Map<String, Any>
            get() = sessionProperties + mapOf(
                "screen_app" to screen,
                "subscription_app" to subscription,
                "checkout_type_app" to checkoutType,
                "rewards_enrollment_equity_app" to rewardsEnrollmentEquity.value,
                "cardholder_status_app" to cardHolderStatusKey,
                "mtl_status_app" to mtlStatusKey,
                "loyalty_tier_status_app" to loyaltyTierStatus,
            )
    }

    data class CustomerLoginUnsuccessful(val brandApp: String, val pageName: String) : AnalyticsEvent() {
        override val name get() = "Customer Login Unsuccessful"
        /**
         * Built without sessionProperties, so this event carries only the fixed "Profile" page
         * type and the given page name.
         */
        override val properties
            get() = mapOf(
                "page_type_app" to "Profile",
                "page_name_app" to pageName,
            )
    }
}
