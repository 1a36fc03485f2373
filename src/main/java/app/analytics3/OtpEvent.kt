package app.analytics3

import app.analytics5.TrackingEvent2

/**
 * Property sets vary by event. OpenEmail carries no page fields, and OtpSaveAndSignInTapped
 * carries only the two page fields.
 */
sealed class OtpEvent : TrackingEvent2 {

    data class EmailSubmitted(
        private val brandCode: String,
        private val userAuthStatus: String,
    ) : OtpEvent() {
        override val name: String
            get() = "OTP-Find Your Account Tapped"

        override val properties: Map<String, Any>
            get() {
                return mapOf(
                    "page_type_app" to "Profile",
                    "page_name_app" to "${brandCode.lowercase()}:profile:Reset Password-Locate Account",
                    "brand_app" to brandCode,
                    "session_recognition_status_app" to userAuthStatus,
                )
            }
    }

    data class OpenEmail(
        private val brandCode: String,
    ) : OtpEvent() {
        override val name: String
            get() = "OTP-Open Email Tapped"

        override val properties: Map<String, Any>
            get() {
                return mapOf(
                    "brand_app" to brandCode,
                    "feature_app" to "main",
                )
            }
    }

    data class OtpCodeSubmitted(
        private val brandCode: String,
    ) : OtpEvent() {
        override val name: String
            get() = "OTP-Submit Code Tapped"

        override val properties: Map<String, Any>
            get() {
                return mapOf(
                    "page_type_app" to "Profile",
                    "page_name_app" to "${brandCode.lowercase()}:profile:Reset Password-verification code",
                    "brand_app" to brandCode,
                )
            }
    }

    data class OtpSaveAndSignInTapped(
        private val brandApp: String,
    ) : OtpEvent() {
        override val name: String
            get() = "Save and Sign In Tapped"

        override val properties: Map<String, Any>
            get() {
                return mapOf(
                    "page_type_app" to "Profile",
                    "page_name_app" to "${brandApp.lowercase()}:profile:Create New Password",
                )
            }
    }
}
