/*
 * Contract for turning Error values into observable state: the two handle methods classify an
 * error, and the results, posted messages, loading flags and custom handlers reach observers as
 * LiveData.
 */
package app.barclays.errors

import androidx.lifecycle.LiveData
import com.valvirex.wallet.barclays.app.presentation.messageHandler.ErrorType
import com.valvirex.wallet.barclays.domain.utils.error.Error
import app.wallet.messages.MessageCustom

interface ErrorMessageHandler {
    fun handleNetworkError(error: Error?)
    fun handleOtpError(error: Error?)

    fun setCustomHandler(messageCustomHandler: MessageCustom)
    val customHandlerLiveData: LiveData<MessageCustom>

    fun postMessage(message: String)

    val messageLiveData: LiveData<String>

    val loadingLiveData: LiveData<Boolean>

    val errorTypeLiveData: LiveData<ErrorType>

    val errorTypeLiveData2: LiveData<ErrorType>

}
