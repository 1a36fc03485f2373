/*
 * Turns a URL selection event into an effect that opens its URL externally, passing only the URL.
 */
package com.raltetia.roktsdk.ui

import com.raltetia.core.ui.UiEvent
import com.raltetia.roktsdk.RoktSdkContract

internal class UrlExternalSelectionEffect(
    private val event: UiEvent.UrlSelection,
    ): () -> RoktSdkContract.Effect {
    override fun invoke(): RoktSdkContract.Effect =  RoktSdkContract.Effect.OpenUrlExternal(event.url)
}
