/*
 * Collects error events from several view models, shows only the first error of a batch and queues
 * each distinct retry action. Retrying drains the queue in order, and detaching clears both the
 * screen and the queue. Errors that arrive before a handler is attached are not shown, but their
 * retries are still queued.
 */
package com.valvirex.velmedex.presentation.error

import androidx.lifecycle.LifecycleOwner
import com.valvirex.common.utils.domain.Error
import java.util.LinkedList
import java.util.Queue

class ErrorTriggerViewImpl : ErrorTriggerView {

    private var errorHandler: ErrorHandler? = null
    private val retryOperations: Queue<(() -> Unit)> = LinkedList()

    private fun onErrorEvent(error: Error?, retryAction : (() -> Unit)){
        // Only an error arriving while the queue is empty reaches the handler. Later errors just
        // add their retries, so the screen already shown is kept.
        if(retryOperations.isEmpty()){
            errorHandler?.onErrorEvent(error)
        }
        // The same retry lambda instance posted twice is queued only once.
        if (!retryOperations.contains(retryAction)) {
            retryOperations.add(retryAction)
        }
    }

    override fun initErrorObservers(
        errorTriggerViewModelList: List<ErrorTriggerViewModel>,
        lifecycleOwner: LifecycleOwner
    ) {
        errorTriggerViewModelList.forEach {
            it.onDataError.observe(lifecycleOwner, { event ->
                onErrorEvent(event.error, event.retryAction)
            })
        }
    }

    override fun attachErrorHandler(errorHandler: ErrorHandler) {
        this.errorHandler = errorHandler
    }

    override fun detachErrorHandler() {
        this.errorHandler?.removeErrorScreen()
        errorHandler = null
        retryOperations.clear()
    }

    override fun onRetryEvent() {
        // Runs the retries queued so far in arrival order; one re-posted while they run waits for the next retry.
        val pending = retryOperations.toList()
        retryOperations.clear()
        pending.forEach { it.invoke() }
    }
}
