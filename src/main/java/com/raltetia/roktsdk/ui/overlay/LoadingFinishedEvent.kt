package com.raltetia.roktsdk.ui.overlay

import com.raltetia.core.ui.UiEvent as BaseEvent
import com.raltetia.roktsdk.ui.RoktViewModel

/**
 * Sends the LoadingFinished event to the view model once the overlay
 * content has been provided.
 */
internal suspend fun loadingFinishedEvent(viewModel: RoktViewModel) =
    viewModel.setEvent(BaseEvent.LoadingFinished)
