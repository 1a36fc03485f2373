/*
 * Contract for a screen that observes view models' error events, forwards them to an attached
 * ErrorHandler and replays queued retries.
 */
package com.valvirex.velmedex.presentation.error

import androidx.lifecycle.LifecycleOwner

interface ErrorTriggerView {

    fun initErrorObservers(
        errorTriggerViewModelList: List<ErrorTriggerViewModel>,
        lifecycleOwner: LifecycleOwner
    )

    fun attachErrorHandler(errorHandler: ErrorHandler)

    fun detachErrorHandler()

    fun onRetryEvent()
}
