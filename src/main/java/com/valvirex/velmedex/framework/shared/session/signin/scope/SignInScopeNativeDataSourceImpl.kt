/*
 * Supplies a fixed native sign-in scope that is the same in every environment, because it reads no
 * environment state.
 */
package com.valvirex.velmedex.framework.shared.session.signin.scope

import com.valvirex.velmedex.data.session.profile.signin.scope.SignInScopeNativeDataSource

class SignInScopeNativeDataSourceImpl() : SignInScopeNativeDataSource {
    override fun getNativeSignInScope(): String {
        return "openid profile email"
    }
}
