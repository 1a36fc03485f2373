package com.raltetia.roktsdk.ui.bottomsheet

import com.raltetia.core.ui.UiEvent

/**
 * A callable object that reports to the event handler that no offers remain.
 */
internal class BottomSheetPlacementNoOffers(private val onEventSent: (UiEvent) -> Unit) : () -> Unit {
    override fun invoke() = onEventSent(UiEvent.NoOffersAvailable)
}
