/*
 * Drives the one-time card payment screen: it loads payment data, submits a payment and fetches
 * the add-payment-method URL, each through a flow from OneTimePaymentUseCase collected in
 * viewModelScope. Responses are mapped by PaymentOptionsResponseMapper and pushed into one-shot
 * LiveData events the screen observes through getters. Each operation sets its own SealedVariant
 * state to SecondVariant and sets loading true when its flow starts, and sets the state to
 * FirstVariant and loading false if the flow throws. The screen stores the chosen day and
 * timestamp here before calling makePayment, which reads the timestamp into the request. Load
 * errors go to the shared error source, while payment errors become a PaymentResult.
 */
package com.valvirex.wallet.barclays.app.presentation.card.payment.single

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.barclays.errors.ErrorTriggerSource
import app.barclays.errors.ErrorTriggerSourceImpl
import app.barclays.errors.ErrorWithRetry
import app.barclays.errors.MessageCustomEvent
import app.extensions.setValueOrPost
import com.valvirex.wallet.barclays.app.presentation.card.payment.options.PaymentOptionsItemsModel
import com.valvirex.wallet.barclays.app.presentation.extensions.timestampToDateFormatEST
import com.valvirex.wallet.barclays.data.card.payment.mapper.PaymentOptionsResponseMapper
import app.state.SealedVariant
import app.result.Failure
import app.result.Success
import app.ui.common.SingleLiveEvent
import com.valvirex.wallet.barclays.domain.card.payment.single.OneTimePaymentUseCase
import com.valvirex.wallet.barclays.domain.card.payment.single.model.MakePaymentBodyRequestAmount
import com.valvirex.wallet.barclays.domain.card.payment.single.model.OneTimePaymentItemResponse
import com.valvirex.wallet.barclays.domain.card.payment.single.model.OneTimePaymentRequest
import com.valvirex.wallet.barclays.domain.card.payment.single.model.OneTimePaymentRequestData
import com.valvirex.wallet.barclays.domain.utils.error.Error
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Implements ErrorTriggerSource by forwarding its three LiveData properties to baseState, so error
 * and message events from handleError reach the screen through the same interface.
 */
class MakePaymentViewModel(
    private val paymentsUseCase: OneTimePaymentUseCase,
    private val paymentOptionsResponseMapper: PaymentOptionsResponseMapper
) : ViewModel(), ErrorTriggerSource {

    /**
     * Outcome of makePayment: ErrorPayment wraps a Failure's Error, while SuccessPayment and
     * FailurePayment wrap the two response subtypes. Only SuccessPayment exposes its payload, so
     * observers can only tell the other two cases apart by type.
     */
    sealed class PaymentResult {
        data class ErrorPayment(private val error: Error) : PaymentResult()

        data class SuccessPayment(
            val result: OneTimePaymentItemResponse.SuccessResponse
        ) : PaymentResult()

        data class FailurePayment(
            private val failure: OneTimePaymentItemResponse.NonSuccessResponse
        ) : PaymentResult()
    }

    /**
     * Holds the error and message LiveData; handleError posts into it.
     */
    private val baseState = ErrorTriggerSourceImpl()
    private val makePaymentItem = SingleLiveEvent<MakePaymentItem>()
    private val paymentResult = SingleLiveEvent<PaymentResult>()
    private val paymentOptions = SingleLiveEvent<List<PaymentOptionsItemsModel>>()
    private val paymentMethodUrl = SingleLiveEvent<String>()
    private val loading = SingleLiveEvent<Boolean>()
    private val dateOptions = SingleLiveEvent<List<DateItem>>()

    /**
     * These states are written with .value rather than setValueOrPost. That works because onStart
     * and catch run in the collector's context, which is viewModelScope's main dispatcher.
     */
    private val fetchPaymentState = SingleLiveEvent<SealedVariant>()
    private val makePaymentState = SingleLiveEvent<SealedVariant>()
    private val addPaymentMethodState = SingleLiveEvent<SealedVariant>()
    /**
     * selectedDay starts at 0. selectedTimestamp defaults to the moment the ViewModel was created,
     * so a payment made without setSelectedTimestamp is dated on that day.
     */
    private var selectedDay: Int = 0
    private var selectedTimestamp: Long = System.currentTimeMillis()

    override val messageCustomLiveData: LiveData<MessageCustomEvent> get() =
        baseState.messageCustomLiveData

    override val errorLiveData: LiveData<ErrorWithRetry> get() = baseState.errorLiveData

    override val messageLiveData: LiveData<String> get() = baseState.messageLiveData


    fun getSelectedDay(): Int {
        return selectedDay
    }

    fun getDateOptions(): LiveData<List<DateItem>> {
        return dateOptions
    }

    fun getMakePaymentItem(): LiveData<MakePaymentItem> {
        return makePaymentItem
    }

    /**
     * With reload false, a Success publishes the header item, date options and payment options.
     * With reload true, it publishes only the payment options and leaves the first two events
     * untouched.
     */
    fun getMakePaymentData(accountId: String, reload: Boolean = false) {
        viewModelScope.launch {
            paymentsUseCase.getMakePaymentData(accountId).onStart {
                fetchPaymentState.value = SealedVariant.SecondVariant
                loading.setValueOrPost(true)
            }.catch {
                loading.setValueOrPost(false)
                fetchPaymentState.value = SealedVariant.FirstVariant
            }.collect { result ->
                when (result) {
                    is Success -> {
                        // On reload only the payment options are refreshed
                        if (!reload) {
                            makePaymentItem.setValueOrPost(
                                paymentOptionsResponseMapper.mapResponseToMakePaymentItem(result.value)
                            )
                            // Builds the selectable dates from the response's due date.
                            dateOptions.setValueOrPost(
                                paymentOptionsResponseMapper.generateDatesList(
                                    result.value.data.dateOptions.dueDate
                                )
                            )
                        }
                        paymentOptions.setValueOrPost(
                            paymentOptionsResponseMapper.mapResponseToPaymentMethods(result.value)
                        )
                    }
                    is Failure -> {
                        // Posts the error with a no-op retry, so retrying from the error UI does
                        // not reload anything.
                        handleError(result.reason) {}
                    }
                }
            }
        }
    }

    fun getPaymentMethodUrl(): LiveData<String> {
        return paymentMethodUrl
    }

    fun getFetchPaymentState(): LiveData<SealedVariant> {
        return fetchPaymentState
    }

    fun getMakePaymentState(): LiveData<SealedVariant> {
        return makePaymentState
    }

    fun getAddPaymentMethodState(): LiveData<SealedVariant> {
        return addPaymentMethodState
    }

    fun getSelectedTimestamp(): Long {
        return selectedTimestamp
    }

    fun getPaymentOptions(): LiveData<List<PaymentOptionsItemsModel>> {
        return paymentOptions
    }

    fun getPaymentResult(): LiveData<PaymentResult> {
        return paymentResult
    }

    /**
     * Formats in the EST zone using the extension function. The payment date and both request
     * timestamps go through this method.
     */
    fun formatDate(currentTimeMillis: Long, format: String): String =
        currentTimeMillis.timestampToDateFormatEST(format)

    /**
     * amount is sent as Float.toString, so 25.5f becomes "25.5" and 100f becomes "100.0", and the
     * currency is always "USD". paymentDate uses the selected timestamp, while both other times
     * are taken from the clock when the coroutine starts.
     */
    fun makePayment(
        accountId: String,
        amount: Float,
        paymentType: String,
        bankAccountId: String,
        authorizationText: String
    ) {
        viewModelScope.launch {
            val request = OneTimePaymentRequest(
                data = OneTimePaymentRequestData(
                    amount = MakePaymentBodyRequestAmount(
                        amount = amount.toString(),
                        currencyCode = "USD"
                    ),
                    amountOptionType = paymentType,
                    authorizationText = authorizationText,
                    bankAccountId = bankAccountId,
                    paymentDate = formatDate(getSelectedTimestamp(), "yyyy-MM-dd"),
                    actionSubmittedTime = formatDate(
                        System.currentTimeMillis(),
                        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
                    ),
                    // Authorization is stamped one minute before the transaction
                    sessionLoginTime = formatDate(
                        System.currentTimeMillis() - 60_000L,
                        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
                    )
                )
            )
            // Uses the same onStart and catch pattern as getMakePaymentData, but with
            // makePaymentState.
            paymentsUseCase.makeOneTimePayment(accountId, request).onStart {
                loading.setValueOrPost(true)
                makePaymentState.value = SealedVariant.SecondVariant
            }.catch {
                loading.setValueOrPost(false)
                makePaymentState.value = SealedVariant.FirstVariant
            }.collect { result ->
                when (result) {
                    is Success -> {
                        val response = result.value
                        when (response) {
                            is OneTimePaymentItemResponse.SuccessResponse -> {
                                // The server's response type decides between SuccessPayment and
                                // FailurePayment; both arrive as a Success result.
                                paymentResult.setValueOrPost(PaymentResult.SuccessPayment(response))
                            }

                            is OneTimePaymentItemResponse.NonSuccessResponse -> {
                                paymentResult.setValueOrPost(PaymentResult.FailurePayment(response))
                            }
                        }
                    }

                    is Failure -> {
                        // Unlike the other two operations, this Failure is not sent to
                        // handleError. The screen must observe getPaymentResult to show it.
                        val error = result.reason
                        paymentResult.setValueOrPost(PaymentResult.ErrorPayment(error))
                    }
                }
            }
        }
    }

    /**
     * On success, publishes the URL string for the screen to open. A Failure goes to handleError
     * with a no-op retry.
     */
    fun onClickAddPaymentMethod(accountId: String) {
        viewModelScope.launch {
            paymentsUseCase.getAddPaymentMethodUrl(accountId).onStart {
                loading.setValueOrPost(true)
                addPaymentMethodState.value = SealedVariant.SecondVariant
            }.catch {
                loading.setValueOrPost(false)
                addPaymentMethodState.value = SealedVariant.FirstVariant
            }.collect { result ->
                when (result) {
                    is Success ->
                        paymentMethodUrl.setValueOrPost(result.value)
                    is Failure ->
                        handleError(result.reason) {}
                }
            }
        }
    }

    /**
     * Passes reload = true, so only the payment options list is re-emitted.
     */
    fun reloadMakePaymentData(accountId: String) {
        getMakePaymentData(accountId, true)
    }

    /**
     * Forwards to baseState.postError, which surfaces the error through errorLiveData.
     */
    fun handleError(error: Error, retryAction: () -> Unit) = baseState.postError(
        error, retryAction
    )

    /**
     * Only stored here for the screen to read back; makePayment does not use it.
     */
    fun setSelectedDay(day: Int) {
        selectedDay = day
    }

    /**
     * makePayment formats this value as the request's paymentDate.
     */
    fun setSelectedTimestamp(timestamp: Long) {
        selectedTimestamp = timestamp
    }

    /**
     * Shared by all three operations, so concurrent calls overwrite each other's loading flag.
     */
    fun getLoading(): LiveData<Boolean> = loading
}
