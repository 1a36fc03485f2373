/*
 * Defines the closed set of miscellaneous analytics events, each giving a fixed name and a
 * property map built by its getter. Every event starts from commonEventProperties, which holds the
 * current FullStory session id, and adds its own keys with plus. Events with no fields are
 * singletons that send only the shared map.
 */
package com.valvirex.velmedex.framework.analytics.miscellaneous

import com.fullstory.FS
import com.valvirex.analytics.AnalyticsEvent
import com.valvirex.velmedex.framework.analytics.formatErrorCodeAndErrorMessage

sealed class MiscellaneousEvent : AnalyticsEvent {
    /**
     * Evaluated once per instance at construction, not on each properties read, so a singleton
     * event keeps the session id from when it was first initialized.
     */
    val commonEventProperties = mapOf(
        "fs_session_id_app" to FS.getCurrentSession()
    )

    data class ApplicationUpdated(
        val previousBuild: String,
        val previousVersion: String
    ) : MiscellaneousEvent() {

        override val name: String
            get() = "Application Updated"

        // Each read builds a new map; plus keeps the shared entry and appends the build fields,
        // with right-hand keys winning on any clash.
        override val properties: Map<String, Any>
            get() = commonEventProperties.plus(
                mapOf(
                    "previous_build" to previousBuild,
                    "previous_version" to previousVersion
                )
            )
    }

    data class BrandSwitched(
        val currentBrand: String,
        val newBrand: String,
    ) : MiscellaneousEvent() {

        override val name: String
            get() = "Brand Switched"

        /**
         * brand_switch_app joins both brands with a hyphen, so currentBrand "X" and newBrand "Y"
         * give "X-Y".
         */
        override val properties: Map<String, Any>
            get() = commonEventProperties.plus(
                mapOf(
                    "brand_app" to currentBrand,
                    "brand_switch_app" to "$currentBrand-$newBrand"
                )
            )
    }

    data class VideoPlayedStarted(
        val screen: String,
        val videoName: String,
    ) : MiscellaneousEvent() {

        override val name: String
            get() = "Video played-started"

        override val properties: Map<String, Any>
            get() = commonEventProperties.plus(
                mapOf(
                    "screen_app" to screen,
                    "video_name_app" to videoName
                )
            )
    }

    data class RewardsEnrollmentTapped(
        val loyaltyTierStatus: String,
        val rewardsEnrollmentEquity: EnrollmentCTA,
        val screen: String,
    ) : MiscellaneousEvent() {

        override val name: String
            get() = "Rewards Enrollment Tapped"

        /**
         * The enum's value string is sent, not its constant name: JoinCTA produces "Banner:Join".
         */
        override val properties: Map<String, Any>
            get() = commonEventProperties.plus(
                mapOf(
                    "loyalty_tier_status_app" to loyaltyTierStatus,
                    "rewards_enrollment_equity_app" to rewardsEnrollmentEquity.value,
                    "screen_app" to screen
                )
            )

    }

    data class ForgotPasswordTapped(
        val loyaltyTierStatus: String
    ) : MiscellaneousEvent() {

        override val name: String
            get() = "Forgot Password Tapped"

        override val properties: Map<String, Any>
            get() = commonEventProperties.plus(
                mapOf(
                    "loyalty_tier_status_app" to loyaltyTierStatus,
                )
            )
    }

    /**
     * A singleton, so its properties are the shared map itself with no extra keys.
     */
    object RecoverPasswordTapped : MiscellaneousEvent() {

        override val name: String
            get() = "Recover Password Tapped"

        override val properties: Map<String, Any>
            get() = commonEventProperties
    }

    object BackButtonTapped : MiscellaneousEvent() {

        override val name: String
            get() = "Back Button Tapped"

        override val properties: Map<String, Any>
            get() = commonEventProperties
    }

    data class ErrorStateViewed(
        val errorCode: String,
        val errorType: String,
        val glSession: String,
    ) : MiscellaneousEvent() {

        override val name: String
            get() = "Error State Viewed"

        /**
         * error_code_app is what formatErrorCodeAndErrorMessage builds from code and type, while
         * error_type_app repeats the raw type.
         */
        override val properties: Map<String, Any>
            get() = commonEventProperties.plus(
                mapOf(
                    "error_code_app" to formatErrorCodeAndErrorMessage(errorCode, errorType),
                    "error_type_app" to errorType,
                    "gl_session_app" to glSession
                )
            )
    }

    /**
     * Labels for the tapped enrollment banner; only the value strings reach analytics.
     */
    enum class EnrollmentCTA(val value: String) {
        SignInCTA("Banner:Sign in"),
        RegisterCTA("Banner:Join for free"),
        ProfileCTA("Banner:Complete profile"),
        NavyistRewardsCTA("Banner:Enroll in Navyist Rewards"),
        JoinCTA("Banner:Join")
    }
}
