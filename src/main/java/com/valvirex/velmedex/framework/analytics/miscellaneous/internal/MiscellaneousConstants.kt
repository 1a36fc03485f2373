/*
 * Names of analytics events, such as taps, brand switches, video starts, app updates and error
 * states, along with the keys of the properties sent with them. The object is internal, so these
 * strings are visible only inside this module.
 */
package com.valvirex.velmedex.framework.analytics.miscellaneous.internal

internal object MiscellaneousConstants {
    const val BACK_BUTTON_TAPPED = "Back Button Tapped"
    const val SCREEN = "screen_app"
    const val FORGOT_PASSWORD_TAPPED = "Forgot Password Tapped"
    const val RECOVER_PASSWORD_TAPPED = "Recover Password Tapped"
    const val BRAND_SWITCHED = "Brand Switched"
    const val BRAND_APP = "brand_app"
    const val BRAND_SWITCH_APP = "brand_switch_app"
    const val REWARDS_ENROLLMENT_TAPPED = "Rewards Enrollment Tapped"
    const val REWARDS_ENROLLMENT_EQUITY = "rewards_enrollment_equity_app"
    const val FEATURE_APP = "feature_app"
    const val VIDEO_PLAYED_STARTED = "Video played-started"
    const val VIDEO_NAME_APP = "video_name_app"
    const val APPLICATION_UPDATED = "Application Updated"
    const val PREVIOUS_VERSION = "previous_version"
    const val PREVIOUS_BUILD = "previous_build"
    const val SPLASH_SCREEN = "Splash"
    const val FAVORITE_LOCATION_APP = "favorite_location_app"
    const val LOYALTY_TIER_STATUS = "loyalty_tier_status_app"
    const val GL_SESSION = "gl_session_app"

    /**
     * This is the error-state event name, followed by the two keys for its code and type.
     */
    const val ERROR_STATE_VIEWED = "Error State Viewed"
    const val ERROR_CODE = "error_code_app"
    const val ERROR_TYPE = "error_type_app"
}
