/*
 * Models the analytics events of the one-time-code password reset flow as a closed set of data
 * classes, each giving the event name and property map that AnalyticsEvent asks for. Both are
 * computed getters, so every read builds a fresh map from the constructor values and the
 * OtpPasswordResetConstants strings. Nothing is stored or shared between events.
 */
package com.valvirex.velmedex.framework.home.profile.account.analytics

import com.valvirex.analytics.AnalyticsEvent
import com.valvirex.velmedex.framework.home.profile.account.analytics.internal.OtpPasswordResetConstants

sealed class OtpPasswordResetEvent : AnalyticsEvent{

    data class EmailSubmitted(val brandCode: String, val userAuthStatus: String) : OtpPasswordResetEvent() {
        override val name: String
            get() = OtpPasswordResetConstants.OTP_PASSWORD_RESET_ANALYTICS_NAME

        override val properties: Map<String, Any>
            get() = mapOf(
                "page_type_app" to "Profile",
                "page_name_app" to "${brandCode.lowercase()}${OtpPasswordResetConstants.PAGE_OTP_RESET_PASSWORD}",
                "brand_app" to brandCode,
                OtpPasswordResetConstants.OTP_PASSWORD_RESET_USER_STATUS_KEY to userAuthStatus
            )
    }

    data class OpenEmail(val brandCode: String) : OtpPasswordResetEvent() {
        override val name: String
            get() = OtpPasswordResetConstants.OPEN_EMAIL_ANALYTICS_NAME

        override val properties: Map<String, Any>
            get() = mapOf(
                "brand_app" to brandCode,
                "feature_app" to "main"
            )
    }

    data class OtpCodeSubmitted(val brandCode: String) : OtpPasswordResetEvent() {
        override val name: String
            get() = OtpPasswordResetConstants.OTP_SUBMIT_CODE_TAPPED

        override val properties: Map<String, Any>
            get() = mapOf(
                "page_type_app" to "Profile",
                "page_name_app" to "${brandCode.lowercase()}:profile:Reset Password-verification code",
                "brand_app" to brandCode
            )
    }

    data class OtpSaveAndSignInTapped(val brandApp: String) : OtpPasswordResetEvent() {
        override val name: String
            get() = OtpPasswordResetConstants.OTP_SAVE_AND_SIGN_IN_TAPPED

        override val properties: Map<String, Any>
            get() = mapOf(
                "page_type_app" to "Profile",
                "page_name_app" to brandApp.lowercase() + ":profile:${OtpPasswordResetConstants.OTP_CREATE_NEW_PASSWORD}")
    }
}
