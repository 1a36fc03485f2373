/*
 * Builds a callback that passes every UI event to the view model's setEvent unchanged.
 */
package com.raltetia.roktsdk.ui.overlay

import com.raltetia.core.ui.UiEvent as BaseEvent
import com.raltetia.roktsdk.ui.RoktViewModel

internal fun eventForwarder(viewModel: RoktViewModel): (BaseEvent) -> Unit =
    { event ->
        viewModel.setEvent(event)
    }
