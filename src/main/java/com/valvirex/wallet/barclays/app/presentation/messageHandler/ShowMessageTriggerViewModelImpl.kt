/*
 * Implements the message ViewModel with one SingleLiveData per stream, exposed read-only through
 * the interface properties. Every post method first sets the value synchronously and falls back to
 * posting when that throws.
 */
package com.valvirex.wallet.barclays.app.presentation.messageHandler

import androidx.lifecycle.LiveData
import com.valvirex.wallet.barclays.app.presentation.utils.SingleLiveData
import com.valvirex.wallet.barclays.domain.utils.error.Error
import com.valvirex.wallet.barclays.domain.utils.handler.MessageCustomHandler

class ShowMessageTriggerViewModelImpl : ShowMessageTriggerViewModel {

    private val _onDataError = SingleLiveData<ErrorEvent>()
    override val onDropdownError: LiveData<ErrorEvent>
        get() = _onDataError

    override fun postDropdownError(error: Error, retryAction: () -> Unit) {
        // LiveData's setValue throws IllegalStateException when called off the main thread, so the
        // catch hands the same event to postValue, which delivers it on the main thread instead.
        try {
            _onDataError.value = ErrorEvent(error, retryAction)
        } catch (ex: IllegalStateException) {
            _onDataError.postValue(ErrorEvent(error, retryAction))
        }
    }

    private val _onDataMessage = SingleLiveData<MessageHandlerEvent>()
    override val onDropdownInfoMessage: LiveData<MessageHandlerEvent>
        get() = _onDataMessage

    override fun postCustomDropdownMessage(messageCustomHandler: MessageCustomHandler) {
        try {
            _onDataMessage.value = MessageHandlerEvent(messageCustomHandler)
        } catch (ex: IllegalStateException) {
            _onDataMessage.postValue(MessageHandlerEvent(messageCustomHandler))
        }
    }

    private val _onSnackbarMessage = SingleLiveData<String>()
    override val onSnackbarMessage: LiveData<String>
        get() = _onSnackbarMessage

    /**
     * The message is emitted as a bare String, with no wrapping event, unlike the other two
     * streams.
     */
    override fun postSnackbarMessage(message: String) {
        try {
            _onSnackbarMessage.value = message
        } catch (ex: IllegalStateException) {
            _onSnackbarMessage.postValue(message)
        }
    }
}
