package com.valvirex.velmedex.data.session.profile.signin.scope

/**
 * The scope the native sign-in asks for.
 */
interface SignInScopeNativeDataSource {
    fun getNativeSignInScope(): String
}
