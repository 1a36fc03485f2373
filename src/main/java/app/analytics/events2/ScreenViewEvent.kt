/*
 * Describes screen-view payloads, each a display name plus page type and page name properties
 * rebuilt on every read. Three screens take both values from the caller, while CreateNewPassword
 * fixes the type to "Profile" and derives the page name from a brand string. Unlike
 * AnalyticsEvent, none of these adds session properties.
 */
package app.analytics.events2

import app.analytics5.EventPayload

sealed class ScreenViewEvent : EventPayload {
    data class SignInScreenDisplayed(val pageType: String, val pageName: String) : ScreenViewEvent() {
        override val name get() = "Sign In"
        override val properties: Map<String, Any>
            get() = mapOf(
                "page_type_app" to pageType,
                "page_name_app" to pageName,
            )
    }

    data class RegisterScreenDisplayed(val pageType: String, val pageName: String) : ScreenViewEvent() {
        override val name get() = "Register"
        override val properties: Map<String, Any>
            get() = mapOf(
                "page_type_app" to pageType,
                "page_name_app" to pageName,
            )
    }

    data class RecoverPasswordScreenDisplayed(val pageType: String, val pageName: String) : ScreenViewEvent() {
        override val name get() = "Recover Password"
        override val properties: Map<String, Any>
            get() = mapOf(
                "page_type_app" to pageType,
                "page_name_app" to pageName,
            )
    }

    data class CreateNewPassword(val brandApp: String) : ScreenViewEvent() {
        override val name get() = "Create New Password"
        override val properties: Map<String, Any>
            get() = mapOf(
                "page_type_app" to "Profile",
                "page_name_app" to "${brandApp.lowercase()}:profile:Create New Password",
            )
    }
}
