/*
 * Implements ErrorMessageHandler with MutableLiveData fields written through postValue, so any
 * thread may report an error and observers receive it on the main thread. handleNetworkError maps
 * the throwable's subclass to an ErrorType. A refresh-token expiry goes out through
 * errorTypeLiveData and every other result through errorTypeLiveData2. handleOtpError chooses by
 * server error code instead.
 */
package app.barclays.errors

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valvirex.wallet.barclays.app.presentation.messageHandler.ErrorType
import com.valvirex.wallet.barclays.domain.utils.error.Error
import com.valvirex.wallet.barclays.framework.session.token.BarclaysNetworkException
import app.wallet.messages.MessageCustom

class ErrorMessageStore : ErrorMessageHandler {

    private val loadingState = MutableLiveData<Boolean>()
    private val errorType = MutableLiveData<ErrorType>()
    private val customHandlerState = MutableLiveData<MessageCustom>()

    private val refreshErrorType = MutableLiveData<ErrorType>()

    private val messageState = MutableLiveData<String>()

    override val messageLiveData: LiveData<String>
        get() = messageState

    /**
     * Backed by refreshErrorType, not errorType, so only REFRESH_TOKEN_EXPIRED is ever posted
     * here.
     */
    override val errorTypeLiveData: LiveData<ErrorType>
        get() = refreshErrorType

    override fun postMessage(message: String) {
        messageState.postValue(message)
    }

    override val loadingLiveData: LiveData<Boolean>
        get() = loadingState

    override fun handleNetworkError(error: Error?) {
        // Checks run in order. A null error, or a throwable matching none of the five types, falls
        // to else and posts GENERIC.
        when {
            error?.throwable is BarclaysNetworkException.UnknownErrorException -> {
                errorType.postValue(ErrorType.UNAUTHORIZED)
            }

            error?.throwable is BarclaysNetworkException.UnexpectedErrorCodeException -> {
                errorType.postValue(ErrorType.TRY_AGAIN)
            }

            error?.throwable is BarclaysNetworkException.UnexpectedErrorException -> {
                errorType.postValue(ErrorType.GENERIC)
            }

            error?.throwable is BarclaysNetworkException.RefreshTokenExpiredException -> {
                refreshErrorType.postValue(ErrorType.REFRESH_TOKEN_EXPIRED)
            }

            error?.throwable is BarclaysNetworkException.PaymentExceedsBalanceException -> {
                errorType.postValue(ErrorType.EXCEED_CURRENT_BALANCE)
            }

            else ->{
                errorType.postValue(ErrorType.GENERIC)
            }
        }
    }

    override val customHandlerLiveData: LiveData<MessageCustom>
        get() = customHandlerState

    override fun handleOtpError(error: Error?) {
        // A null error makes the subject null, so it posts GENERIC; only the one listed code
        // yields EXCEED_CURRENT_BALANCE.
        when (error?.serverErrorCode) {
            "OTPY_ERR_9021" -> {
                errorType.postValue(ErrorType.EXCEED_CURRENT_BALANCE)
            }

            else -> {
                errorType.postValue(ErrorType.GENERIC)
            }
        }
    }

    override fun setCustomHandler(messageCustomHandler: MessageCustom) {
        customHandlerState.postValue(messageCustomHandler)
    }

    /**
     * Backed by errorType, so it carries every network and OTP result except refresh-token expiry.
     */
    override val errorTypeLiveData2: LiveData<ErrorType>
        get() = errorType
}
