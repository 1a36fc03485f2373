/*
 * Loads one account's payment history from the use case's flow and exposes it to the screen as
 * LiveData. onStart turns the shimmer on and emits the load-time start before the first value.
 * onCompletion turns the shimmer off and emits the end when the flow finishes, fails or is
 * cancelled. Success values are mapped to rows by PaymentHistoryUiMapper, while a failure clears
 * the list and hands the error to the message delegate.
 */
package com.valvirex.wallet.barclays.app.presentation.card.payment.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.result.Failure
import app.result.Success
import com.valvirex.wallet.barclays.app.presentation.messageHandler.ShowMessageTriggerViewModel
import com.valvirex.wallet.barclays.app.presentation.messageHandler.ShowMessageTriggerViewModelImpl
import com.valvirex.wallet.barclays.app.presentation.utils.SingleLiveData
import com.valvirex.wallet.barclays.app.presentation.utils.models.OnLoadTime
import com.valvirex.wallet.barclays.domain.card.payment.history.PaymentHistoryUseCase
import com.valvirex.wallet.barclays.domain.utils.error.Error

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class CreditCardPaymentHistoryViewModel(
    private val paymentHistoryUseCase: PaymentHistoryUseCase,
    private val paymentHistoryUiMapper: PaymentHistoryUiMapper
) : ViewModel(), ShowMessageTriggerViewModel by ShowMessageTriggerViewModelImpl() {

    private val _onTransactionList = SingleLiveData<List<PaymentHistoryItem>>()
    val onTransactionList : LiveData<List<PaymentHistoryItem>> = _onTransactionList

    private val _onDisplayShimmer = MutableLiveData<Boolean>()
    val onDisplayShimmer : LiveData<Boolean> = _onDisplayShimmer

    private val _onLoadTimeInteraction = SingleLiveData<OnLoadTime>()
    val onLoadTimeInteraction: LiveData<OnLoadTime> = _onLoadTimeInteraction

    /**
     * Each call starts its own collection in viewModelScope, so it is cancelled when the ViewModel
     * is cleared. Calls are not de-duplicated, and overlapping calls each write to the same
     * LiveData.
     */
    fun getPaymentHistory(accountId: String) {
        viewModelScope.launch {
            paymentHistoryUseCase.getPaymentHistory(accountId).onStart {
                _onDisplayShimmer.value = true

                _onLoadTimeInteraction.value = OnLoadTime.OnLoadTimeStart
            }.onCompletion {
                _onDisplayShimmer.value = false

                _onLoadTimeInteraction.value = OnLoadTime.OnLoadTimeEnd
            }.collect {
                when (it) {
                    is Success -> {
                        // The mapper keeps the service order and returns an empty list for an
                        // empty payload.
                        _onTransactionList.value = paymentHistoryUiMapper.convertList(it.value.data)
                    }
                    is Failure -> {
                        // An empty list is still posted, so the list observer fires on failure as
                        // well as on success.
                        _onTransactionList.value = emptyList()
                        // The reason is cast to the domain Error, so a Failure must carry that
                        // type. The trailing lambda is left empty.
                        postDropdownError(it.reason as Error) {/*Nothing to do here*/ }
                    }
                }
            }
        }
    }
}
