/*
 * Wraps the view model as a callback for URL errors, forwarding each error event unchanged.
 */
package com.raltetia.core.ui

import com.raltetia.core.ui.UiEvent
import com.raltetia.roktsdk.ui.RoktViewModel

internal class UrlErrorHandler(
    private val viewModel: RoktViewModel
) : (UiEvent.UrlError) -> Unit {
    override fun invoke(urlError: UiEvent.UrlError) {
        viewModel.setEvent(urlError)
    }
}
