/*
 * Analytics screen-view events for the sign-in, register, password-recovery and new-password
 * screens, each reporting a fixed display name plus page type and page name properties. Callers
 * build one of these values and hand it wherever an AnalyticsView is accepted.
 */
package com.valvirex.velmedex.framework.signinup.analytics

import com.valvirex.analytics.AnalyticsView

sealed class SignInUpScreen : AnalyticsView {

    data class SignInScreenDisplayed(
        val pageType: String,
        val pageName: String
    ) : SignInUpScreen() {
        override val name: String get() = "Sign In"
        /**
         * A getter, so a new map is built on every read rather than stored with the instance.
         */
        override val properties: Map<String, Any> get() = mapOf(
            "page_type_app" to pageType,
            "page_name_app" to pageName
        )
    }

    data class RegisterScreenDisplayed(
        val pageType: String,
        val pageName: String
    ) : SignInUpScreen() {
        override val name: String get() = "Register"
        override val properties: Map<String, Any> get() = mapOf(
            "page_type_app" to pageType,
            "page_name_app" to pageName
        )
    }

    data class RecoverPasswordScreenDisplayed(
        val pageType: String,
        val pageName: String
    ) : SignInUpScreen() {
        override val name: String get() = "Recover Password"
        override val properties: Map<String, Any> get() = mapOf(
            "page_type_app" to pageType,
            "page_name_app" to pageName
        )
    }
    /**
     * Unlike the other screens, page type is fixed and page name derives from the brand.
     */
    data class CreateNewPassword(val brandApp: String): SignInUpScreen(){
        override val name: String get() ="Create New Password"
        /**
         * For brandApp "Brand", page_name_app becomes "brand:profile:Create New Password"; only
         * the brand part is lowercased.
         */
        override val properties: Map<String, Any> get() = mapOf(
            "page_type_app" to "Profile",
            "page_name_app" to "${brandApp.lowercase()}:profile:Create New Password"
        )
    }

}
