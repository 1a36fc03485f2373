/*
 * Turns a selected response button into an effect opening the option's URL externally, or an empty
 * string if absent, plus the event's move-to-next-offer flag.
 */
package com.raltetia.roktsdk.ui

import com.raltetia.core.ui.ButtonResponse
import com.raltetia.core.ui.UiEvent
import com.raltetia.roktsdk.RoktSdkContract
import app.ui.model2.ResponseOptionUiModel

internal class ResponseSelectionEffect(
    private val responseModel: ButtonResponse,
    private val event: UiEvent.ResponseButtonSelected
): () -> RoktSdkContract.Effect {
    override fun invoke(): RoktSdkContract.Effect = RoktSdkContract.Effect.OpenUrlExternal((responseModel as ResponseOptionUiModel).url ?: "", event.moveToNextOffer)
}
