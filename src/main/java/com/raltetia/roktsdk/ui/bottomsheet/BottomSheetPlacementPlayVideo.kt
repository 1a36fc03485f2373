package com.raltetia.roktsdk.ui.bottomsheet

import com.raltetia.core.ui.UiEvent

/**
 * Asks the placement's event handler to start video playback.
 */
internal fun bottomSheetPlacementPlayVideo(onEventSent: (UiEvent) -> Unit) {
    onEventSent(UiEvent.PlayVideo)
}
