/*
 * Loads one account's payment history and exposes it as LiveData: a loading flag, a UI state, the
 * mapped item list and three error streams. The error streams are read from an
 * ErrorTriggerSourceImpl. loadPaymentHistory collects the use case's flow in viewModelScope.
 * Success results are mapped by PaymentHistoryUiMapper. Failures clear the list and go to
 * showError, which posts them to that same trigger.
 */
package payment.history.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.barclays.errors.ErrorTriggerSource
import app.barclays.errors.ErrorTriggerSourceImpl
import app.barclays.errors.ErrorWithRetry
import app.barclays.errors.MessageCustomEvent
import app.result.Failure
import app.result.Success
import app.ui.common.SingleLiveEvent
import app.ui.state.UiState
import com.valvirex.wallet.barclays.app.presentation.card.payment.history.PaymentHistoryItem
import com.valvirex.wallet.barclays.domain.utils.error.Error
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import paymenthistory.PaymentHistoryUseCase

class PaymentHistoryViewModel(
    private val paymentHistoryUseCase: PaymentHistoryUseCase,
    private val uiMapper: PaymentHistoryUiMapper
) : ViewModel(),
    ErrorTriggerSource {

    private val errorTrigger: ErrorTriggerSourceImpl = ErrorTriggerSourceImpl()
    private val paymentHistoryState: SingleLiveEvent<List<PaymentHistoryItem>> = SingleLiveEvent()
    private val loadingState: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Set to Loading on start and to Failed on errors. The Success branch does not change it, so a
     * successful load leaves it at Loading.
     */
    private val _uiState: SingleLiveEvent<UiState> = SingleLiveEvent()
    val loading: LiveData<Boolean>
        get() = loadingState
    val uiState: LiveData<UiState>
        get() = _uiState
    val paymentHistory: LiveData<List<PaymentHistoryItem>>
        get() = paymentHistoryState

    /**
     * All three error properties read through to errorTrigger, which is where showError posts.
     */
    override val errorWithRetry: LiveData<ErrorWithRetry>
        get() = errorTrigger.errorWithRetry

    override val messageEvent: LiveData<MessageCustomEvent>
        get() = errorTrigger.messageEvent

    override val errorMessage: LiveData<String>
        get() = errorTrigger.errorMessage

    /**
     * Each call launches a new collection that is cancelled when the view model is cleared.
     * Repeated calls are not merged, so results from several calls can interleave.
     */
    fun loadPaymentHistory(accountId: String) {
        viewModelScope.launch {
            paymentHistoryUseCase.getPaymentHistory(accountId)
                .onStart {
                    loadingState.value = true
                    _uiState.value = UiState.Loading
                }
                .catch {
                    loadingState.value = false
                    _uiState.value = UiState.Failed
                }
                .collect { result ->
                    when (result) {
                        is Success -> {
                            loadingState.value = false
                            // Setting value requires the main thread, which viewModelScope's
                            // default dispatcher provides.
                            paymentHistoryState.value = uiMapper
                                .toPaymentHistoryItems(result.value.data)
                        }
                        is Failure -> {
                            loadingState.value = false
                            _uiState.value = UiState.Failed
                            paymentHistoryState.value = listOf()
                            // The retry action is empty, so retrying from this error does nothing.
                            showError(result.reason) { }
                        }
                    }
                }
        }
    }

    fun showError(error: Error, retryAction: () -> Unit) {
        errorTrigger.postError(error, retryAction)
    }
}
