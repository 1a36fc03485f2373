/*
 * What a screen's error handling offers: the error to show, retry requests, and the calls that
 * report, clear and retry errors.
 */
package com.valvirex.velmedex.presentation.error

import androidx.lifecycle.LiveData
import com.valvirex.common.utils.domain.Error

interface ErrorHandler {

    val onRetryEvent: LiveData<Boolean>

    /**
     * The error the error screen shows; null clears it.
     */
    val currentErrorLiveData: LiveData<Error>

    fun onDestinationChange()

    fun onErrorEvent(error: Error?)

    fun removeErrorScreen()

    fun onRetryEvent()
}
