/*
 * Starts the timings timer, then asks the partner callback and every listener for viewName to show
 * the loading indicator.
 */
package com.raltetia.roktsdk

import app.layout.model.PlacementModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun RoktInternalImplementation.executeLoadingStart(
    collector: FlowCollector<PlacementModel>,
    callback: Rokt.RoktCallback?,
    viewName: String,
) {
    timingsRepository.startTimer()

    callback?.onShouldShowLoadingIndicator()
    applicationStateRepository.getAllEventListener(viewName).forEach { listener ->
        listener.onEvent(RoktEvent.ShowLoadingIndicator)
    }
}
