/*
 * Turns on the loader for the continue sign-in flow by setting the display-loader value shared
 * with SignInNativeViewModel to true, so the screen shows progress while tokens are fetched.
 */
package com.valvirex.velmedex.presentation.session.profile.signin

import com.valvirex.common.utils.domain.Error
import app.result.Result
import com.valvirex.common.utils.extensions.safeSetValue
import com.valvirex.wallet.authentication.domain.token.model.IdToken
import com.valvirex.wallet.authentication.domain.token.model.TokenInformation
import kotlinx.coroutines.flow.FlowCollector

internal class ContinueSignInShowLoader(
    private val model: SignInNativeViewModel
) {
    /**
     * Takes the collector of the token-pair result flow, so it fits where a flow start step is
     * expected.
     */
    suspend operator fun invoke(collector: FlowCollector<Result<Pair<TokenInformation, IdToken>, Error>>) {
        model._onDisplayLoader.safeSetValue(true)
    }
}
