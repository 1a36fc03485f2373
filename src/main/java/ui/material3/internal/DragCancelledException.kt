/*
 * Signals a cancelled drag; fillInStackTrace leaves the trace empty, so throwing it skips
 * capturing the stack.
 */
package ui.material3.internal

import java.util.concurrent.CancellationException

internal class DragCancelledException : CancellationException() {
    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }
}
