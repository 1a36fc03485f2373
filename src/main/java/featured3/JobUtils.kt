/*
 * Cancels a nullable coroutine job, but only while it is still active.
 */
package featured3

import kotlinx.coroutines.Job

fun Job?.cancelJob() = cancelIfActive()

private fun Job?.cancelIfActive() {
    if (this != null && isActive) cancel()
}
