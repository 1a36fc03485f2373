/*
 * Defines the analytics view for landing on account security. Its page name is built from
 * brandCode, so brand code ab gives ab:profile:AccountSecurity.
 */
package com.valvirex.velmedex.framework.home.profile.account.analytics

import com.valvirex.analytics.AnalyticsView

sealed class AccountSecurityView : AnalyticsView {

    data class AccountSecurityLand(
        val brandApp: String,
        val brandCode: String
    ) : AccountSecurityView() {
        override val name: String
            get() = "account security"
        override val properties: Map<String, Any>
            get() = mapOf(
                "page_type_app" to "Profile",
                "page_name_app" to "$brandCode:profile:AccountSecurity"
            )
    }
}
