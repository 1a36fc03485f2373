/*
 * Passes both sign-in scope lookups straight to SignInScopeRepository and adds no logic of its
 * own.
 */
package com.valvirex.velmedex.domain.session.shared.signin.scope

import com.valvirex.velmedex.domain.session.profile.signin.scope.SignInScopeRepository

class SignInScopeUseCase(
    private val signInScopeRepository: SignInScopeRepository
) {

    fun getLegacyScope() = signInScopeRepository.getLegacyScope()

    fun getNativeSignInScope() = signInScopeRepository.getNativeSignInScope()
}
