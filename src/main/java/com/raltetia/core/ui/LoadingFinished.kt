/*
 * Posts the loading-finished event to the given view model and does nothing else.
 */
package com.raltetia.core.ui

import com.raltetia.core.ui.UiEvent
import com.raltetia.roktsdk.ui.RoktViewModel

internal fun loadingFinished(viewModel: RoktViewModel) {
    viewModel.setEvent(UiEvent.LoadingFinished)
}
