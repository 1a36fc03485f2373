package app.error

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.result.AuthError
import java.util.LinkedList
import java.util.Queue

class ErrorRetryQueue() : ErrorHandlingHost {

    private var errorHandler: ErrorHandler? = null
    private val retryQueue: Queue<() -> Unit> = LinkedList()

    override fun setErrorHandler(errorHandler: ErrorHandler) {
        this.errorHandler = errorHandler
    }

    fun observeTriggers(
        errorTriggerViewModelList: List<ErrorTrigger>,
        lifecycleOwner: LifecycleOwner
    ) {
        // Each observer is tied to the owner's lifecycle and removed with it.
        for (errorTriggerViewModel in errorTriggerViewModelList) {
            errorTriggerViewModel.errorEvents.observe(
                lifecycleOwner,
                Observer { event -> enqueueError(event.error, event.retryAction) }
            )
        }
    }

    /**
     * An error arriving before setErrorHandler is still queued but never shown.
     */
    private fun enqueueError(error: AuthError, retryAction: () -> Unit) {
        // Only the first pending error is shown; later ones just queue their retry
        if (retryQueue.isEmpty()) {
            errorHandler?.showError(error)
        }
        // Lambdas compare by identity, so only the same action instance is dropped as a duplicate.
        if (retryQueue.contains(retryAction).not()) {
            this.retryQueue.add(retryAction)
        }
    }

    override fun retry() {
        // One retry runs every action queued so far in arrival order; one re-posted meanwhile waits for the next retry.
        val pending = retryQueue.toList()
        retryQueue.clear()
        pending.forEach { it.invoke() }
    }

    /**
     * Clears the shown error before dropping the handler, then discards pending retries without
     * running them.
     */
    override fun release() {
        errorHandler?.clearError()
        errorHandler = null
        retryQueue.clear()
    }
}
