/*
 * Contract for a ViewModel that exposes dropdown errors, dropdown info messages and snackbar texts
 * as LiveData streams, each fed by its matching post method.
 */
package com.valvirex.wallet.barclays.app.presentation.messageHandler

import androidx.lifecycle.LiveData
import com.valvirex.wallet.barclays.domain.utils.error.Error
import com.valvirex.wallet.barclays.domain.utils.handler.MessageCustomHandler

interface ShowMessageTriggerViewModel {

    val onDropdownError: LiveData<ErrorEvent>

    /**
     * retryAction travels with the error so the observing view can run it again later.
     */
    fun postDropdownError(
        error: Error,
        retryAction : (() -> Unit)
    )

    val onDropdownInfoMessage: LiveData<MessageHandlerEvent>

    fun postCustomDropdownMessage(
        messageCustomHandler: MessageCustomHandler
    )

    val onSnackbarMessage: LiveData<String>

    fun postSnackbarMessage(
        message: String
    )

}
