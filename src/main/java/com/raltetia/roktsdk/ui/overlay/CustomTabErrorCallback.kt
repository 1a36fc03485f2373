package com.raltetia.roktsdk.ui.overlay

import com.raltetia.core.ui.UiEvent as BaseEvent
import com.raltetia.roktsdk.ui.RoktViewModel

/**
 * Callback passed to the custom tab launcher by OverlayActivity.
 * Forwards custom tab errors back into the ViewModel.
 */
internal fun customTabErrorCallback(viewModel: RoktViewModel): (BaseEvent.UrlError) -> Unit =
    { urlError ->
        viewModel.setEvent(urlError)
    }
