/*
 * Sends the PlayVideo event to the view model; OverlayContent calls it once when it enters
 * composition.
 */
package com.raltetia.roktsdk.ui.overlay

import com.raltetia.core.ui.UiEvent as BaseEvent
import com.raltetia.roktsdk.ui.RoktViewModel

internal suspend fun playVideoEvent(viewModel: RoktViewModel) = viewModel.setEvent(BaseEvent.PlayVideo)
