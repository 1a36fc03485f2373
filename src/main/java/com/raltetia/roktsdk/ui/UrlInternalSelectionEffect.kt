/*
 * Turns a URL selection event into an effect that opens the event's URL internally, passing only
 * that URL.
 */
package com.raltetia.roktsdk.ui

import com.raltetia.core.ui.UiEvent
import com.raltetia.roktsdk.RoktSdkContract

internal class UrlInternalSelectionEffect(
    private val event: UiEvent.UrlSelection,
): () -> RoktSdkContract.Effect {
    override fun invoke(): RoktSdkContract.Effect = RoktSdkContract.Effect.OpenUrlInternal(event.url)
}
