package app.core

import com.braze.Braze
import com.braze.support.BrazeLogger
import com.braze.support.BrazeLogger.brazelog
import kotlinx.coroutines.CoroutineScope

/** Runs a Braze action, unless the user dependency manager is required but not yet set. */
internal class DispatchIfUdmReadyCoroutine(
    private val scope: CoroutineScope,
    private val requireUdm: Boolean,
    private val braze: Braze,
    private val action: () -> Unit,
    private val failureAction: () -> String
) {
    fun run() {
        // With requireUdm false the action runs even if braze.udm is null.
        if (requireUdm && braze.udm == null) {
            // failureAction is passed on uninvoked; only the warning message wraps it.
            scope.brazelog(BrazeLogger.Priority.W, message = UdmNotReadyMessage(failureAction))
        } else {
            action()
        }
    }
}
