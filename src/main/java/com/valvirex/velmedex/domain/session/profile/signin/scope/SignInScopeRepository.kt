/*
 * Supplies the scope strings for the legacy and native sign-in flows.
 */
package com.valvirex.velmedex.domain.session.profile.signin.scope

@SuppressWarnings("TooManyFunctions")
interface SignInScopeRepository {
    fun getLegacyScope(): String

    fun getNativeSignInScope(): String
}
