/*
 * Contract for a shared error and message channel: callers report errors, server errors, info
 * messages, snackbar text and retries through the on-methods, and the UI reads the outcome from
 * the matching LiveData streams.
 */
package com.valvirex.wallet.barclays.app.presentation.messageHandler

import androidx.lifecycle.LiveData
import com.valvirex.wallet.barclays.domain.utils.error.Error
import com.valvirex.wallet.barclays.domain.utils.handler.MessageCustomHandler

interface BarclaysNetworkExceptionHandler {
    fun onRetryEvent()
    fun onErrorEvent(error: Error?)
    fun onShowMessageEvent(messageCustomHandler: MessageCustomHandler)
    fun onServerError(error: Error?)
    fun onSnackbarMessageEvent(message: String)
    val onRetryEvent: LiveData<Boolean>
    val dropdownErrorLiveData: LiveData<ErrorType>
    val dropdownMessageLiveData: LiveData<MessageCustomHandler>
    val refreshTokenExpiredEvent: LiveData<ErrorType>
    val snackbarMessageLiveData: LiveData<String>
}
