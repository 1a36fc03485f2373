/*
 * Exposes error events for an ErrorTriggerView to observe. postError pairs an error with a retry
 * action, which defaults to a no-op.
 */
package com.valvirex.velmedex.presentation.error

import androidx.lifecycle.LiveData
import com.valvirex.common.utils.domain.Error

interface ErrorTriggerViewModel {
    val onDataError: LiveData<ErrorEvent>

    /**
     * Post Error
     *
     * @param error [Error]
     * @param retryAction retry action.
     */
    fun postError(error: Error, retryAction : (() -> Unit) = {})
}
