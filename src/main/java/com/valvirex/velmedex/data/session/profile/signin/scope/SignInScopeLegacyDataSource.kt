package com.valvirex.velmedex.data.session.profile.signin.scope

/**
 * The scope the legacy (web) sign-in asks for.
 */
interface SignInScopeLegacyDataSource {
    fun getLegacyScope(): String
}
