/*
 * Calls RequestDispatchManager.dispatchNext for one manager until the scope is cancelled or the
 * manager's exit counter reaches five. An exception is logged and followed by the error retry
 * delay, so a failing dispatch does not end the loop.
 */
package app.core

import com.braze.support.BrazeLogger
import com.braze.support.BrazeLogger.brazelog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Dispatch loop for sending requests.
 */
internal class RequestDispatchLoop(
    private val scope: CoroutineScope,
    private val manager: RequestDispatchManager
) {
    suspend fun run() {
        while (true) {
            // Stops without logging once the scope is no longer active.
            if (!scope.isActive) return
            try {
                RequestDispatchManager.dispatchNext(manager)
            } catch (e: Exception) {
                scope.brazelog(BrazeLogger.Priority.E, e, RequestDispatchErrorMessage)
                delay(RequestDispatchManager.errorRetryDelay.toLong())
            }

            // This check also runs after a failed pass. An inactive scope instead returns before
            // the stop message is logged.
            if (manager.loopExitCounter.get() >= 5) break
            delay(10)
        }

        scope.brazelog(BrazeLogger.Priority.I, message = DispatchLoopStoppedMessage)
    }
}
