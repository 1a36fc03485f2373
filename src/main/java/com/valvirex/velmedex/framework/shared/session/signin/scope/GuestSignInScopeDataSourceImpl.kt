/*
 * Picks the legacy sign-in scope for guest sign-in from the current environment name.
 */
package com.valvirex.velmedex.framework.shared.session.signin.scope

import com.valvirex.velmedex.data.session.profile.signin.scope.SignInScopeLegacyDataSource
import com.valvirex.velmedex.framework.EnvironmentManager

class GuestSignInScopeDataSourceImpl(
    private val environmentManager: EnvironmentManager
) : SignInScopeLegacyDataSource {
    override fun getLegacyScope(): String {
        // Only an exact "Stage" match adds GLE2E. "Production" and any other or unrecognised name
        // get the same scope with email.
        return when (environmentManager.currentEnvironment) {
            "Production" -> "openid profile email"
            "Stage" -> "openid profile GLE2E email"
            else -> "openid profile email"
        }
    }
}
