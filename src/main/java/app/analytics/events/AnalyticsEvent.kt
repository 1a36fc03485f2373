/*
 * Defines the user-action tracking events as a sealed set of TrackingEvent2 subtypes. Each subtype
 * supplies a fixed event name and a property map. Every map starts from the shared FullStory
 * session entry, and the data-class subtypes add their constructor values under their own keys
 * using map addition. BannerCta holds the labels reported for rewards enrollment taps.
 */
package app.analytics.events

import app.analytics5.TrackingEvent2
import com.fullstory.FS

/**
 * sessionProperties is filled in the base constructor. Each data-class instance therefore reads
 * the FullStory session when it is built. The two object subtypes read it once, when the object is
 * first initialized, and keep that value from then on.
 */
sealed class AnalyticsEvent : TrackingEvent2 {

    // FullStory session id, captured when the event is created
    val sessionProperties: Map<String, String> = mapOf("fs_session_id_app" to FS.getCurrentSession())

    object BackButtonTappedEvent : AnalyticsEvent() {
        override val name: String
            get() = "Back Button Tapped"

        override val properties: Map<String, Any>
            get() = sessionProperties
    }

    object RecoverPasswordTappedEvent : AnalyticsEvent() {
        override val name: String
            get() = "Recover Password Tapped"

        override val properties: Map<String, Any>
            get() = sessionProperties
    }

    data class ForgotPasswordTapped(
        private val loyaltyTierStatus: String,
    ) : AnalyticsEvent() {

        override val name: String
            get() = "Forgot Password Tapped"

        /**
         * Map addition keeps the entries from both sides, and the right side wins on a shared key;
         * none of these keys clash with fs_session_id_app.
         */
        override val properties: Map<String, Any>
            get() = sessionProperties + mapOf("loyalty_tier_status_app" to loyaltyTierStatus)
    }

    data class ApplicationUpdated(
        private val previousBuild: String,
        private val previousVersion: String,
    ) : AnalyticsEvent() {

        override val name: String
            get() = "Application Updated"

        /**
         * Only the previous build and version are sent; the current ones are not part of this
         * event.
         */
        override val properties: Map<String, Any>
            get() = sessionProperties + mapOf(
                "previous_build" to previousBuild,
                "previous_version" to previousVersion
            )
    }

    data class BrandSwitched(
        private val currentBrand: String,
        private val newBrand: String,
    ) : AnalyticsEvent() {

        override val name: String
            get() = "Brand Switched"

        /**
         * For currentBrand "A" and newBrand "B", this sends brand_app "A" and brand_switch_app
         * "A-B"; newBrand appears only inside the joined value.
         */
        override val properties: Map<String, Any>
            get() = sessionProperties + mapOf(
                "brand_app" to currentBrand,
                "brand_switch_app" to "$currentBrand-$newBrand"
            )
    }

    data class ErrorStateViewed(
        private val errorCode: String,
        private val errorType: String,
        private val glSession: String,
    ) : AnalyticsEvent() {

        override val name: String
            get() = "Error State Viewed"

        override val properties: Map<String, Any>
            get() = sessionProperties + mapOf(
                "error_code_app" to errorCode,
                "error_type_app" to errorType,
                "gl_session_app" to glSession
            )
    }

    data class VideoPlayedStarted(
        private val screen: String,
        private val videoName: String,
    ) : AnalyticsEvent() {

        override val name: String
            get() = "Video played-started"

        override val properties: Map<String, Any>
            get() = sessionProperties + mapOf(
                "screen_app" to screen,
                "video_name_app" to videoName
            )
    }

    data class RewardsEnrollmentTapped(
        private val loyaltyTierStatus: String,
        private val rewardsEnrollmentEquity: BannerCta,
        private val screen: String,
    ) : AnalyticsEvent() {

        override val name: String
            get() = "Rewards Enrollment Tapped"

        override val properties: Map<String, Any>
            get() = sessionProperties + mapOf(
                "loyalty_tier_status_app" to loyaltyTierStatus,
                "rewards_enrollment_equity_app" to rewardsEnrollmentEquity.value,
                "screen_app" to screen
            )
    }

    /**
     * The value string is what gets reported, not the constant name; for example, SignInCTA is
     * sent as "Banner:Sign in", so changing a value changes the tracked data.
     */
    enum class BannerCta(val value: String) {
        //CTA --  call to action
        SignInCTA("Banner:Sign in"),
        RegisterCTA("Banner:Join for free"),
        ProfileCTA("Banner:Complete profile"),
        NavyistRewardsCTA("Banner:Enroll in Navyist Rewards"),
        JoinCTA("Banner:Join")
    }
}
