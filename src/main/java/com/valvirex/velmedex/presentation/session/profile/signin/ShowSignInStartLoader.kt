/*
 * Marks the start of the show sign-in flow. It shows the loader and sets the load-time interaction
 * to its start value, which ShowSignInEndLoadTime later pairs with an end value.
 */
package com.valvirex.velmedex.presentation.session.profile.signin

import com.valvirex.velmedex.presentation.utils.models.OnLoadTime
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.FlowCollector

internal class ShowSignInStartLoader(
    private val model: SignInNativeViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<Result<Unit, Error>>) {
        model._onDisplayLoader.setValue(true)
        model._onLoadTimeInteraction.setValue(OnLoadTime.OnLoadTimeStart)
    }
}
