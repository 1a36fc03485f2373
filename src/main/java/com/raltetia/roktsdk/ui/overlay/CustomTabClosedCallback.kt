package com.raltetia.roktsdk.ui.overlay

import com.raltetia.core.ui.UiEvent as BaseEvent
import com.raltetia.roktsdk.ui.RoktViewModel

/**
 * Callback passed to the custom tab launcher by OverlayActivity. Forwards
 * the custom tab result back into the ViewModel.
 */
internal fun customTabClosedCallback(viewModel: RoktViewModel): (Boolean) -> Unit =
    { moveToNextOffer ->
        viewModel.setEvent(BaseEvent.CustomTabClosed(moveToNextOffer))
    }
