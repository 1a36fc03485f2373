/*
 * Holds three event streams, for errors with retry actions, custom messages and plain strings, and
 * exposes them only as read-only LiveData. The post methods below are the only way values enter
 * these streams.
 */
package app.barclays.errors

import androidx.lifecycle.LiveData
import app.ui.common.SingleLiveEvent
import app.wallet.messages.MessageCustom
import com.valvirex.wallet.barclays.domain.utils.error.Error

class ErrorTriggerSourceImpl : ErrorTriggerSource {

    /**
     * Kept private so only the post methods in this class can emit values.
     */
    private val errorEvents: SingleLiveEvent<ErrorWithRetry> = SingleLiveEvent()
    private val messageCustomEvents: SingleLiveEvent<MessageCustomEvent> = SingleLiveEvent()
    private val messages: SingleLiveEvent<String> = SingleLiveEvent()

    override val messageCustomLiveData: LiveData<MessageCustomEvent>
        get() = messageCustomEvents
    override val errorLiveData: LiveData<ErrorWithRetry>
        get() = errorEvents
    override val messageLiveData: LiveData<String>
        get() = messages

    // Setting a value off the main thread throws, so these fall back to posting it
    fun postMessageCustom(messageCustomHandler: MessageCustom) {
        try {
            messageCustomEvents.value = MessageCustomEvent(messageCustomHandler)
        } catch (e: IllegalStateException) {
            messageCustomEvents.postValue(MessageCustomEvent(messageCustomHandler))
        }
    }

    /**
     * Both branches wrap the same error and retry lambda in a new ErrorWithRetry. On the postValue
     * path, observers receive it later, not during this call.
     */
    fun postError(error: Error, retryAction: () -> Unit) {
        try {
            errorEvents.value = ErrorWithRetry(error, retryAction)
        } catch (e: IllegalStateException) {
            errorEvents.postValue(ErrorWithRetry(error, retryAction))
        }
    }

    /**
     * An empty string is still delivered as a message; no filtering happens here.
     */
    fun postMessage(message: String) {
        try {
            messages.value = message
        } catch (e: IllegalStateException) {
            messages.postValue(message)
        }
    }
}
