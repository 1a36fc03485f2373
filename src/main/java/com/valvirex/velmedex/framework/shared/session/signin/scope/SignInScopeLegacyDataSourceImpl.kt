/*
 * Picks the legacy sign-in scope from the current environment name, without the email scope.
 */
package com.valvirex.velmedex.framework.shared.session.signin.scope

import com.valvirex.velmedex.data.session.profile.signin.scope.SignInScopeLegacyDataSource
import com.valvirex.velmedex.framework.EnvironmentManager

class SignInScopeLegacyDataSourceImpl(
    private val environmentManager: EnvironmentManager
) : SignInScopeLegacyDataSource {
    override fun getLegacyScope(): String {
        // Only an exact "Stage" match adds GLE2E. "Production" and every other name share the
        // plain scope.
        return when (environmentManager.currentEnvironment) {
            "Production" -> "openid profile"
            "Stage" -> "openid profile GLE2E"
            else -> "openid profile"
        }
    }
}
