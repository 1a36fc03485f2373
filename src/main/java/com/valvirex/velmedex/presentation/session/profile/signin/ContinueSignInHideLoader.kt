/*
 * Turns off the continue sign-in loader by setting the display-loader value on
 * SignInNativeViewModel back to false, undoing what ContinueSignInShowLoader set.
 */
package com.valvirex.velmedex.presentation.session.profile.signin

import com.valvirex.common.utils.domain.Error
import app.result.Result
import com.valvirex.common.utils.extensions.safeSetValue
import com.valvirex.wallet.authentication.domain.token.model.IdToken
import com.valvirex.wallet.authentication.domain.token.model.TokenInformation
import kotlinx.coroutines.flow.FlowCollector

internal class ContinueSignInHideLoader(
    private val model: SignInNativeViewModel,
) {
    /**
     * Receives the flow's collector and a throwable. Whatever the throwable is, the outcome is the
     * same: the loader flag becomes false.
     */
    suspend operator fun invoke(
        collector: FlowCollector<Result<Pair<TokenInformation, IdToken>, Error>>,
        throwable: Throwable
    ) {
        model._onDisplayLoader.safeSetValue(false)
    }
}
