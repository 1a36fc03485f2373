/*
 * Runs gift-message save and remove requests through the use case and turns each emitted result
 * into view state. Each operation launches a coroutine in viewModelScope, sets loading to true
 * when its flow starts and to false when it completes, and hands every result to its own inner
 * collector. The collectors write successes into the shared checkout LiveData and pass failures to
 * the error handler, along with a retry action that repeats the same request. Views observe
 * checkout, loading and errorEvents.
 */
package giftmessage2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error.ErrorTrigger
import app.error.ErrorTriggerViewModel
import app.error.RetryableError
import app.livedata.EventLiveData
import app.result.AuthError
import app.result.Failure
import app.result.Result
import app.result.Success
import app.usecase.GiftMessageUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class GiftMessageViewModel(
    private val useCase: GiftMessageUseCase
) : ViewModel(), ErrorTrigger {

    /**
     * Receives each failure together with its retry action and supplies the errorEvents stream
     * exposed below.
     */
    private val errorHandler = ErrorTriggerViewModel()
    internal val loading = EventLiveData<Boolean>()
    internal val checkout = MutableLiveData<Checkout>()
    private val error = EventLiveData<AuthError>()


    fun getCheckout(): LiveData<Checkout> {
        return checkout
    }

    fun handleError(error: AuthError, retryAction: () -> Unit) {
        errorHandler.postError(error, retryAction)
    }

    fun removeGiftMessage() {
        // onCompletion runs whether the flow finishes normally, fails or is cancelled, so loading
        // is cleared in every case.
        viewModelScope.launch {
            useCase.removeGiftMessage()
                .onStart { loading.value = true }
                .onCompletion { loading.value = false }
                .collect(RemoveGiftMessageCollector())
        }
    }

    fun saveGiftMessage(message: String) {
        viewModelScope.launch {
            // The message is also passed to the collector so that a retry resends the same text.
            useCase.saveGiftMessage(message)
                .onStart { loading.value = true }
                .onCompletion { loading.value = false }
                .collect(SaveGiftMessageCollector(message))
        }
    }

    fun getLoading(): LiveData<Boolean> = loading
    override val errorEvents: LiveData<RetryableError> get() {
        return errorHandler.errorEvents
    }

    private inner class RemoveGiftMessageCollector : FlowCollector<Result<Checkout, AuthError>> {
        /**
         * Each emission is handled as it arrives, so a flow that emits several results updates
         * checkout once per Success.
         */
        override suspend fun emit(value: Result<Checkout, AuthError>) = handleResult(value)

        private suspend fun handleResult(result: Result<Checkout, AuthError>) {
            when (result) {
                is Success -> {
                    checkout.value = result.value
                }
                is Failure -> {
                    error.value = result.reason

                    // The retry calls removeGiftMessage again, which launches a new coroutine and
                    // raises loading for the new attempt.
                    handleError(result.reason) {
                        removeGiftMessage() // Retry logic
                    }
                }
            }
        }
    }

    private inner class SaveGiftMessageCollector(private val message: String) :
        FlowCollector<Result<Checkout, AuthError>> {
        override suspend fun emit(value: Result<Checkout, AuthError>) = handleResult(value)

        private suspend fun handleResult(result: Result<Checkout, AuthError>) {
            when (result) {
                is Success -> {
                    checkout.value = result.value
                }
                is Failure -> {
                    error.value = result.reason

                    handleError(result.reason) {
                        // The retry sends the message that was captured when the collector was
                        // created.
                        saveGiftMessage(message) // Retry logic
                    }
                }
            }
        }
    }

}
