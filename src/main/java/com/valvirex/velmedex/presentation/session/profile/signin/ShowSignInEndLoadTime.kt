/*
 * Closes the load-time measurement opened by ShowSignInStartLoader by setting the load-time
 * interaction to its end value. The loader flag is not touched here; ShowSignInResultCollector
 * hides it on failure.
 */
package com.valvirex.velmedex.presentation.session.profile.signin

import com.valvirex.velmedex.presentation.utils.models.OnLoadTime
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.FlowCollector

internal class ShowSignInEndLoadTime(
    private val model: SignInNativeViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<Result<Unit, Error>>,
        throwable: Throwable
    ) {
        model._onLoadTimeInteraction.setValue(OnLoadTime.OnLoadTimeEnd)
    }
}
