package com.raltetia.roktsdk.ui.bottomsheet

import com.raltetia.core.ui.UiEvent
import com.raltetia.roktsdk.ui.RoktViewModel

/**
 * A separate callable type for events raised during hidden-sheet handling; it posts each one to
 * the view model.
 */
internal class ScreenContentHiddenEventForwarder(
    private val viewModel: RoktViewModel,
) : (UiEvent) -> Unit {
    override fun invoke(event: UiEvent) = viewModel.setEvent(event)
}
