/*
 * Defines a closed set of sign-in and registration analytics events, each with a fixed event name
 * and a map of properties to send. Every subtype builds its properties from its own constructor
 * values. Nearly all of them also merge in a shared map holding the current FullStory session id.
 * That shared map is built each time it is read, so its value depends on when the event is sent.
 */
package com.valvirex.velmedex.framework.signinup.analytics

import com.fullstory.FS
import com.valvirex.analytics.AnalyticsEvent
import com.valvirex.velmedex.framework.analytics.miscellaneous.MiscellaneousEvent

sealed class SignInUpEvent(): AnalyticsEvent {
    /**
     * This map is built on every access. It holds only the FullStory
     * session id taken from FS.getCurrentSession().
     */
    val commonEventProperties: Map<String, String>
        get() = mapOf(
            "fs_session_id_app" to FS.getCurrentSession()
        )

    /**
     * Although this object is a singleton, commonEventProperties is read on every send, so each
     * send carries the FullStory session id that is current at that time.
     */
    object ExitedSignFlow : SignInUpEvent() {
        override val name: String
            get() = "Exited Sign In Flow"

        override val properties: Map<String, Any>
            get() = commonEventProperties
    }

    object ExitedRegisterFlow : SignInUpEvent() {
        override val name: String
            get() = "Exited Register Flow"

        override val properties: Map<String, Any>
            get() = commonEventProperties
    }

    data class UserRegistered(
        val screen: String,
        val subscription: String,
        val checkoutType: String,
        val rewardsEnrollmentEquity: MiscellaneousEvent.EnrollmentCTA,
        val cardHolderStatusKey: String,
        val mtlStatusKey: String,
        val loyaltyTierStatus: String,
    ) : SignInUpEvent() {
        override val name: String
            get() = "User Registered"

        /**
         * The Kotlin map plus operator lets entries on the right win when a key appears on both
         * sides, but none of these keys collide. The result always has eight entries:
         * fs_session_id_app and the seven keys listed here.
         */
        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf(
                "screen_app" to screen,
                "subscription_app" to subscription,
                "checkout_type_app" to checkoutType,
                "rewards_enrollment_equity_app" to rewardsEnrollmentEquity.value,
                "cardholder_status_app" to cardHolderStatusKey,
                "mtl_status_app" to mtlStatusKey,
                "loyalty_tier_status_app" to loyaltyTierStatus,
            )
    }

    data class UserSignedIn(
        val screen: String,
        val checkoutType: String,
        val rewardsEnrollmentEquity: MiscellaneousEvent.EnrollmentCTA,
        val cardHolderStatusKey: String,
        val mtlStatusKey: String,
        val loyaltyTierStatus: String,
    ) : SignInUpEvent() {
        override val name: String
            get() = "User Signed in"

        /**
         * The enrollment CTA is sent as its value field, not as the object itself. The getter
         * builds a new map on every access.
         */
        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf(
                "screen_app" to screen,
                "checkout_type_app" to checkoutType,
                "rewards_enrollment_equity_app" to rewardsEnrollmentEquity.value,
                "cardholder_status_app" to cardHolderStatusKey,
                "mtl_status_app" to mtlStatusKey,
                "loyalty_tier_status_app" to loyaltyTierStatus,
            )
    }

    data class GuestUserSignedIn(
        val screen: String,
        val checkoutType: String,
        val rewardsEnrollmentEquity: MiscellaneousEvent.EnrollmentCTA,
    ) : SignInUpEvent() {
        /**
         * This event uses the same name as UserSignedIn. A receiver can tell a guest sign-in apart
         * only because the cardholder, mtl and loyalty tier keys are missing.
         */
        override val name: String
            get() = "User Signed in"

        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf(
                "screen_app" to screen,
                "checkout_type_app" to checkoutType,
                "rewards_enrollment_equity_app" to rewardsEnrollmentEquity.value,
            )
    }

    data class SignInTapped(
        val screen: String
    ) : SignInUpEvent() {
        override val name: String
            get() = "Sign In Tapped"

        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf(
                "screen_app" to screen,
            )
    }

    data class RegisterTapped(
        val screen: String
    ) : SignInUpEvent() {
        override val name: String
            get() = "Register Tapped"

        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf(
                "screen_app" to screen,
            )
    }

    data class JoinTapped(
        val screen: String
    ) : SignInUpEvent() {
        override val name: String
            get() = "Join Tapped"

        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf(
                "screen_app" to screen,
            )
    }

    data class CustomerLoginUnsuccessful(
        val brandApp: String,
        val pageName: String
    ) : SignInUpEvent() {
        override val name: String
            get() = "Customer Login Unsuccessful"

        /**
         * Unlike the other events, this map leaves out commonEventProperties, so no session id is
         * sent. The page_type_app value is always "Profile". The brandApp value is stored and
         * takes part in data-class equality, but it is not included in the properties.
         */
        override val properties: Map<String, Any>
            get() = mapOf(
                "page_type_app" to "Profile",
                "page_name_app" to pageName
            )
    }

}
