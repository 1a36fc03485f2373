/*
 * Reports a failed execute: records timestamps with no model, sends timings asynchronously, passes
 * the error to the partner callback, notifies listeners of placement failure, then clears the
 * execute lifecycle.
 */
package com.raltetia.roktsdk

import app.layout.model.PlacementModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import result.Result

internal suspend fun RoktInternalImplementation.executeError(
    collector: FlowCollector<PlacementModel?>,
    e: Throwable,
    scope: CoroutineScope,
    viewName: String,
    attributes: Map<String, String>,
    callback: Rokt.RoktCallback?,
    timeStampedViewName: String?,
) {
    captureEventTimeStamps(null)
    scope.launch { sendTimings() }
    legacyExecute(
        viewName,
        attributes,
        callback,
        null,
        Result.Error(e)
    )
    applicationStateRepository.getAllEventListener(viewName).forEach { listener ->
        listener.onEvent(RoktEvent.PlacementFailure())
    }

    // Runs last, after every notification, using timeStampedViewName even when it is null.
    applicationStateRepository.clearExecuteLifecycle(timeStampedViewName)
}
