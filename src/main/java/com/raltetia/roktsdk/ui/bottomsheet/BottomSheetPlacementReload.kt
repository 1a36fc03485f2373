package com.raltetia.roktsdk.ui.bottomsheet

import com.raltetia.core.ui.UiEvent

/**
 * Forwards a reload request for the placement to its event handler.
 */
internal fun bottomSheetPlacementReload(onEventSent: (UiEvent) -> Unit) {
    onEventSent(UiEvent.ReloadRequested)
}
