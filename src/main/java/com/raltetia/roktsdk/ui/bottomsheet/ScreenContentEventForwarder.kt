package com.raltetia.roktsdk.ui.bottomsheet

import com.raltetia.core.ui.UiEvent
import com.raltetia.roktsdk.ui.RoktViewModel

/**
 * A callable that hands every UI event from the screen content straight to the view model.
 */
internal class ScreenContentEventForwarder(
    private val viewModel: RoktViewModel,
) : (UiEvent) -> Unit {
    override fun invoke(event: UiEvent) = viewModel.setEvent(event)
}
