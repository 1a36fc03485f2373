/*
 * Defines the analytics payload sent when the account security screen is opened, with a fixed
 * event name and a page name built from the brand code.
 */
package app.analytics3

import app.analytics5.EventPayload

sealed class AccountSecurityEvent : EventPayload {
    data class AccountSecurityLand(
        private val brandApp: String,
        private val brandCode: String,
    ) : AccountSecurityEvent() {
        /**
         * A constant, so every landing reports under the same event name.
         */
        override val name: String
            get() = "Account Security"
        /**
         * The properties are rebuilt on each read, so brandCode "xy" yields the page name
         * "xy:profile:AccountSecurity".
         */
        override val properties: Map<String, Any>
            get() = mapOf(
                "page_type_app" to "Profile",
                "page_name_app" to "$brandCode:profile:AccountSecurity"
            )
    }
}
