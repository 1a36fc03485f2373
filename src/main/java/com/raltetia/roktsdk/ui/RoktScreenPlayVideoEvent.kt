/*
 * Posts one PlayVideo UI event to the given view model.
 */
package com.raltetia.roktsdk.ui

import com.raltetia.core.ui.UiEvent

private fun sendPlayVideoEvent(viewModel: RoktViewModel) {
    viewModel.setEvent(UiEvent.PlayVideo)
}
