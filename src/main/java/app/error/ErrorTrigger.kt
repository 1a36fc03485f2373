/*
 * Exposes a stream of errors, each paired with the action that retries it.
 */
package app.error

import androidx.lifecycle.LiveData

interface ErrorTrigger {
    val errorEvents: LiveData<RetryableError>
}
