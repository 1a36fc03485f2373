/*
 * Turns reported errors and messages into values on private MutableLiveData fields, each exposed
 * read-only through the interface properties. For an error it picks an ErrorType from the
 * throwable's class or from the server code and posts it to the dropdown stream. Refresh-token
 * expiry is the exception, since it goes to its own stream.
 */
package com.valvirex.wallet.barclays.app.presentation.messageHandler

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valvirex.wallet.barclays.domain.utils.error.Error
import com.valvirex.wallet.barclays.domain.utils.handler.MessageCustomHandler
import com.valvirex.wallet.barclays.framework.session.token.BarclaysNetworkException

class BarclaysNetworkExceptionHandlerImpl : BarclaysNetworkExceptionHandler {

    private val _onRetryEvent = MutableLiveData<Boolean>()

    override val onRetryEvent: LiveData<Boolean>
        get() = _onRetryEvent

    private val _currentErrorLiveData = MutableLiveData<ErrorType>()

    override val dropdownErrorLiveData: LiveData<ErrorType>
        get() = _currentErrorLiveData

    private val _messageLiveData = MutableLiveData<MessageCustomHandler>()

    override val dropdownMessageLiveData: LiveData<MessageCustomHandler>
        get() = _messageLiveData

    private val _refreshTokenExpiredEvent = MutableLiveData<ErrorType>()

    override val refreshTokenExpiredEvent: LiveData<ErrorType>
        get() = _refreshTokenExpiredEvent

    private val _snackbarMessageLiveData = MutableLiveData<String>()
    override val snackbarMessageLiveData: LiveData<String>
        get() = _snackbarMessageLiveData

    /**
     * postValue may be called from any thread; if several posts land before the main thread runs,
     * observers only see the last one.
     */
    override fun onShowMessageEvent(messageCustomHandler: MessageCustomHandler) {
        this._messageLiveData.postValue(messageCustomHandler)
    }

    override fun onSnackbarMessageEvent(message: String) {
        this._snackbarMessageLiveData.postValue(message)
    }

    /**
     * A null error, a null throwable or any throwable not listed falls to else and posts GENERIC;
     * for example onErrorEvent(null) posts GENERIC to dropdownErrorLiveData.
     */
    override fun onErrorEvent(error: Error?) {
        val exception = error?.throwable
        when (exception as Throwable?) {
            is BarclaysNetworkException.UnauthorizedException -> _currentErrorLiveData.postValue(ErrorType.UNAUTHORIZED)
            is BarclaysNetworkException.TryAgainException -> _currentErrorLiveData.postValue(ErrorType.TRY_AGAIN)
            is BarclaysNetworkException.GenericServiceException -> _currentErrorLiveData.postValue(ErrorType.GENERIC)
            is BarclaysNetworkException.RefreshTokenExpiredException -> _refreshTokenExpiredEvent.postValue(ErrorType.REFRESH_TOKEN_EXPIRED)
            is BarclaysNetworkException.PaymentExceedException -> _currentErrorLiveData.postValue(ErrorType.EXCEED_CURRENT_BALANCE)
            else -> _currentErrorLiveData.postValue(ErrorType.GENERIC)
        }
    }

    override fun onServerError(error: Error?) {
        // Only this exact server code yields EXCEED_CURRENT_BALANCE; any other code, a null code
        // or a null error posts GENERIC.
        if (error?.serverErrorCode == "OTPY_ERR_9021") {
            _currentErrorLiveData.postValue(ErrorType.EXCEED_CURRENT_BALANCE)
        } else {
            _currentErrorLiveData.postValue(ErrorType.GENERIC)
        }
    }

    override fun onRetryEvent() {
        // Uses setValue, unlike the other methods, so it must be called on the main thread; the
        // stored true stays and is delivered to observers that start later.
        _onRetryEvent.value = true
    }
}
