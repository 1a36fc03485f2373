package com.valvirex.velmedex.data.session.shared.signin.scope

import com.valvirex.velmedex.data.session.profile.signin.scope.SignInScopeLegacyDataSource
import com.valvirex.velmedex.data.session.profile.signin.scope.SignInScopeNativeDataSource
import com.valvirex.velmedex.domain.session.profile.signin.scope.SignInScopeRepository

/**
 * The native scope from the native data source, the legacy one from the legacy (or guest) data source.
 */
class SignInScopeRepositoryImpl(
    private val signInScopeNativeDataSource: SignInScopeNativeDataSource,
    private val signInScopeLegacyDataSource: SignInScopeLegacyDataSource
) : SignInScopeRepository {

    override fun getLegacyScope(): String = signInScopeLegacyDataSource.getLegacyScope()

    override fun getNativeSignInScope(): String = signInScopeNativeDataSource.getNativeSignInScope()
}
