/*
 * Wraps the view model as a Boolean callback, so each call posts a custom-tab-closed event saying
 * whether to move to the next offer.
 */
package com.raltetia.core.ui

import com.raltetia.core.ui.UiEvent
import com.raltetia.roktsdk.ui.RoktViewModel

internal class CustomTabClosedHandler(
    private val viewModel: RoktViewModel
) : (Boolean) -> Unit {
    override fun invoke(moveToNextOffer: Boolean) {
        viewModel.setEvent(
            UiEvent.CustomTabClosed(moveToNextOffer)
        )
    }
}
