/*
 * Holds the event names, the session-status property key and the page-name fragments that
 * OtpPasswordResetEvent combines into its analytics payloads.
 */
package com.valvirex.velmedex.framework.home.profile.account.analytics.internal

internal object OtpPasswordResetConstants {

    const val OTP_PASSWORD_RESET_ANALYTICS_NAME: String = "OTP-Find Your Account Tapped"
    const val OPEN_EMAIL_ANALYTICS_NAME: String = "OTP-Open Email Tapped"
    const val OTP_CREATE_NEW_PASSWORD: String = "Create New Password"
    const val OTP_SUBMIT_CODE_TAPPED: String = "OTP-Submit Code Tapped"
    const val OTP_SAVE_AND_SIGN_IN_TAPPED: String = "Save and Sign In Tapped"
    const val OTP_PASSWORD_RESET_USER_STATUS_KEY: String = "session_recognition_status_app"
    /**
     * Appended directly to the lowercased brand code, so it must keep its leading colon.
     */
    const val PAGE_OTP_RESET_PASSWORD: String = ":profile:Reset Password-Locate Account"
}
