/*
 * Forwards fulfillment attributes to the view model as a single CaptureAttributes UI event.
 */
package com.raltetia.roktsdk.ui

import com.raltetia.core.ui.UiEvent

internal fun sendAttributesEvent(
    viewModel: RoktViewModel,
    fulfillmentAttributes: Map<String, String>,
) {
    viewModel.setEvent(
        UiEvent.CaptureAttributes(
            attributes = fulfillmentAttributes,
        ),
    )
}
