package com.raltetia.roktsdk.ui.bottomsheet

import com.raltetia.core.ui.UiEvent

/**
 * Tells the placement's event handler that loading has begun.
 */
internal fun bottomSheetPlacementLoadingStarted(onEventSent: (UiEvent) -> Unit) {
    onEventSent(UiEvent.LoadingStarted)
}
