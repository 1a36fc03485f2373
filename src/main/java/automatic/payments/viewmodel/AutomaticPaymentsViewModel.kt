/*
 * Manages the screen state for setting up, changing and cancelling a card's repeating automatic
 * payment, bridging the payment and subscription-option use cases to LiveData the UI observes.
 * Each public entry point starts a coroutine in viewModelScope that collects a use-case flow,
 * toggles the shared loading flag and a per-request RequestState, and maps Success results into
 * view models while turning Failure results into retry or error events. The mapped subscription
 * status held in paymentStatus is the shared state that decides later calls: while it is non-null,
 * submitting updates the existing subscription instead of creating one, and cancelling is
 * possible. getAutomaticPaymentStatus therefore has to complete before submitRepeatPayment or
 * onCancelRepeatPayment can reach the update path, and getPaymentMethods fills the due-date option
 * labels that the index and label lookups read.
 */
package automatic.payments.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import automaticpayment.AutomaticPaymentUseCase
import autopayment.AutomaticPaymentsConfirmationMapper
import com.valvirex.wallet.barclays.app.presentation.card.payment.automatic.model.AutomaticPaymentsConfiguration
import com.valvirex.wallet.barclays.app.presentation.card.payment.automatic.model.AutomaticPaymentsConfirmationModel
import com.valvirex.wallet.barclays.app.presentation.card.payment.automatic.model.AutomaticPaymentsConfirmationModel.AutomaticPaymentsConfirmationSucess
import com.valvirex.wallet.barclays.app.presentation.card.payment.automatic.model.AutomaticPaymentsStatus
import com.valvirex.wallet.barclays.app.presentation.card.payment.automatic.model.CustomRange
import com.valvirex.wallet.barclays.app.presentation.card.payment.options.PaymentOptionsItemsModel
import com.valvirex.wallet.barclays.domain.card.payment.automatic.model.CreateSubscriptionDetails
import com.valvirex.wallet.barclays.domain.card.payment.automatic.model.CreateSubscriptionRequest
import com.valvirex.wallet.barclays.domain.card.payment.automatic.model.ModifySubscriptionDataRequest
import com.valvirex.wallet.barclays.domain.card.payment.automatic.model.ModifySubscriptionDetails
import com.valvirex.wallet.barclays.domain.card.payment.automatic.model.ModifySubscriptionRequest
import com.valvirex.wallet.barclays.domain.utils.error.Error
import com.valvirex.wallet.barclays.framework.session.token.BarclaysNetworkException.UnexpectedErrorCodeException
import app.barclays.errors.ErrorTriggerSource
import app.barclays.errors.ErrorTriggerSourceImpl
import app.barclays.errors.ErrorWithRetry
import app.barclays.errors.MessageCustomEvent
import app.extensions.formatDateUs
import app.extensions.nullToZeroDouble
import app.extensions.removeNonLetters
import app.extensions.setValueOrPost
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.ui.common.SingleLiveEvent
import responsemapper.AutomaticPaymentResponseMapper
import app.result.Failure
import app.result.Success
import state.RequestState
import app.subscription.data.SubscriptionOptionsUseCase
import subscriptionmapper.SubscriptionOptionsResponseMapper
import java.util.Date

/**
 * Implements ErrorTriggerSource by forwarding its three getters to eventDelegate, so the error,
 * message and custom-message streams all come from that one object.
 */
class AutomaticPaymentsViewModel(
    private val automaticPaymentUseCase: AutomaticPaymentUseCase,
    private val subscriptionOptionsUseCase: SubscriptionOptionsUseCase,
    private val subscriptionOptionsResponseMapper: SubscriptionOptionsResponseMapper,
    private val mapper: AutomaticPaymentsConfirmationMapper,
    private val automaticPaymentResponseMapper: AutomaticPaymentResponseMapper
) : ViewModel(), ErrorTriggerSource {

    /**
     * CREATE, UPDATE and CANCEL are sent as the modify request's actionType and also pick the
     * branch taken in handleConfirmationAction; FORMAT_DATE is an ISO-8601 pattern with
     * milliseconds and a zone offset, used for startDate and creationDate.
     */
    companion object {
        const val CREATE = "CREATE"
        const val UPDATE = "UPDATE"
        const val CANCEL = "CANCEL"
        const val FORMAT_DATE = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
    }

    /**
     * Receives the errors posted by onError and backs the ErrorTriggerSource getters.
     */
    private val eventDelegate = ErrorTriggerSourceImpl()

    private val paymentOptions = SingleLiveEvent<List<PaymentOptionsItemsModel>>()

    private val configuration = SingleLiveEvent<AutomaticPaymentsConfiguration>()
    val configurationLiveData: LiveData<AutomaticPaymentsConfiguration> = configuration

    private val paymentMethodsLoading = SingleLiveEvent<Boolean>()

    /**
     * Holds the mapped status of the current subscription; null means none exists, which
     * hasActiveSubscription and updateRepeatPayment depend on, and a successful cancel resets it
     * to null.
     */
    private val paymentStatus = SingleLiveEvent<AutomaticPaymentsStatus?>()

    private val confirmationSuccess = SingleLiveEvent<AutomaticPaymentsConfirmationSucess>()
    private val repeatPaymentVisible = SingleLiveEvent<Boolean>()
    private val daysBeforeDueDateOptions = SingleLiveEvent<List<String>>()
    /**
     * Unlike the other holders this is a plain MutableLiveData, shared by all five requests, so
     * whichever request emits last decides its value.
     */
    private val loading = MutableLiveData<Boolean>()
    private val accountMessage = SingleLiveEvent<String>()
    private val cancelPaymentVisible = SingleLiveEvent<Boolean>()
    private val automaticPaymentStatusResult = SingleLiveEvent<RequestState>()
    private val paymentMethodsResult = SingleLiveEvent<RequestState>()
    private val addPaymentMethodResult = SingleLiveEvent<RequestState>()
    private val createRepeatPaymentResult = SingleLiveEvent<RequestState>()
    private val updateRepeatPaymentResult = SingleLiveEvent<RequestState>()
    private val retryEvent = SingleLiveEvent<Unit>()

    val repeatPaymentVisibleLiveData: LiveData<Boolean> = repeatPaymentVisible
    val daysBeforeDueDateOptionsLiveData: LiveData<List<String>> = daysBeforeDueDateOptions
    val cancelPaymentState: LiveData<Boolean> = cancelPaymentVisible
    val createRepeatPaymentState: LiveData<RequestState> = createRepeatPaymentResult
    val addPaymentMethodState: LiveData<RequestState> = addPaymentMethodResult
    val automaticPaymentStatusState: LiveData<RequestState> = automaticPaymentStatusResult
    val paymentMethodsState: LiveData<RequestState> = paymentMethodsResult
    val updateRepeatPaymentState: LiveData<RequestState> = updateRepeatPaymentResult
    val accountMessageLiveData: LiveData<String> = accountMessage
    val retryEventLiveData: LiveData<Unit> = retryEvent

    val paymentStatusLiveData: LiveData<AutomaticPaymentsStatus?> = paymentStatus
    val paymentOptionsLiveData: LiveData<List<PaymentOptionsItemsModel>> = paymentOptions
    val loadingLiveData: LiveData<Boolean> = loading

    val confirmationSuccessState: LiveData<AutomaticPaymentsConfirmationSucess> = confirmationSuccess

    val paymentMethodsLoadingState: LiveData<Boolean> = paymentMethodsLoading

    /**
     * Each of these getters only returns the delegate's stream, so this class adds nothing to the
     * events the delegate emits.
     */
    override fun getMessageCustomLiveData(): LiveData<MessageCustomEvent> =
        eventDelegate.getMessageCustomLiveData()

    override fun getErrorLiveData(): LiveData<ErrorWithRetry> =
        eventDelegate.getErrorLiveData()

    override fun getMessageLiveData(): LiveData<String> = eventDelegate.getMessageLiveData()

    /**
     * Flow exceptions raised upstream reach catch and mark the request Failed, while a Failure
     * result arrives through collect and is routed to retry or error events instead; a later
     * paymentStatus value switches submitRepeatPayment to the update path.
     */
    fun getAutomaticPaymentStatus(accountId: String) {
        viewModelScope.launch {
            automaticPaymentUseCase.getPaymentSubscriptions(accountId)
                .onStart {
                    loading.setValueOrPost(true)
                    // Direct value assignment is fine here because viewModelScope launches on the
                    // main dispatcher and collect runs in the launching context.
                    automaticPaymentStatusResult.value = RequestState.Loading
                }
                .catch {
                    loading.setValueOrPost(false)
                    automaticPaymentStatusResult.value = RequestState.Failed
                }.collect {
                    loading.setValueOrPost(false)
                    if (it is Success) {
                        // paymentMethodsLoading is set to true on success and false on failure.
                        paymentMethodsLoading.setValueOrPost(true)
                        paymentStatus.setValue(automaticPaymentResponseMapper.toPaymentStatus(it.value))
                    } else if (it is Failure) {
                        paymentMethodsLoading.setValueOrPost(false)
                        val throwable = it.reason.throwable
                        // An UnexpectedErrorCodeException emits retryEvent unless its code is
                        // 1070; any other failure goes to onError with an empty retry action.
                        if (throwable is UnexpectedErrorCodeException) {
                            // Error code 1070 raises no retry event
                            if (throwable.errorCode != 1070) {
                                retryEvent.value = Unit
                            }
                        } else {
                            onError(it.reason) { }
                        }
                    }
                }

        }
    }

    /**
     * Falls back to "On Due Date" when the options are not loaded yet or the index is out of
     * range, so index 0 and any bad index give the same label.
     */
    fun getDaysBeforeDueDateOption(index: Int): String {
        return daysBeforeDueDateOptions.value?.getOrNull(index) ?: "On Due Date"
    }

    /**
     * Maps an unknown label or an unloaded list to 0, the "On Due Date" slot; with options ["On
     * Due Date", "1 days before due date"], "1 days before due date" gives 1 and "5 days before
     * due date" gives 0.
     */
    fun indexOfDaysBeforeDueDate(date: String): Int {
        val index = daysBeforeDueDateOptions.value?.indexOf(date) ?: 0
        return if (index < 0) 0 else index
    }

    /**
     * On success the day labels are rebuilt synchronously before configuration is emitted, so an
     * observer of configuration can already look up labels by index.
     */
    fun getPaymentMethods(accountId: String) {
        viewModelScope.launch {
            subscriptionOptionsUseCase.getSubscriptionOptions(accountId)
                .onStart {
                    loading.setValueOrPost(true)
                    paymentMethodsResult.value = RequestState.Loading
                }.catch {
                    loading.setValueOrPost(false)
                    paymentMethodsResult.value = RequestState.Failed
                }.collect {
                    loading.setValueOrPost(false)
                    if (it is Success) {
                        paymentOptions.setValueOrPost(subscriptionOptionsResponseMapper.toPaymentOptions(it.value))
                        val conf = subscriptionOptionsResponseMapper.toConfiguration(it.value)
                        updateDaysBeforeDueDateOptions(conf.daysBeforeDueDate)
                        configuration.setValueOrPost(conf)
                    } else if (it is Failure) {
                        retryEvent.value = Unit
                    }
                }
        }
    }

    /**
     * On success the string returned by getSsoUrl is published through accountMessage; a Failure
     * result only emits retryEvent.
     */
    fun onAddPaymentMethodsClick(accountId: String) {
        viewModelScope.launch {
            subscriptionOptionsUseCase.getSsoUrl(accountId)
                .onStart {
                    loading.setValueOrPost(true)
                    addPaymentMethodResult.value = RequestState.Loading
                }.catch {
                    loading.setValueOrPost(false)
                    addPaymentMethodResult.value = RequestState.Failed
                }.collect {
                    loading.setValueOrPost(false)
                    if (it is Success) {
                        accountMessage.setValueOrPost(it.value)
                    } else if (it is Failure) {
                        retryEvent.value = Unit
                    }
                }
        }
    }

    /**
     * With no stored subscription nothing is sent and cancelPaymentState simply receives true.
     */
    fun onCancelRepeatPayment(accountId: String) {
        if (hasActiveSubscription()) {
            cancelRepeatPayment(accountId)
        } else {
            cancelPaymentVisible.setValueOrPost(true)
        }
    }

    /**
     * retryAction is handed to the delegate with the error; getAutomaticPaymentStatus passes an
     * empty lambda.
     */
    fun onError(error: Error, retryAction: () -> Unit) {
        eventDelegate.postError(error, retryAction)
    }

    fun showRepeatPaymentDialog() {
        repeatPaymentVisible.setValueOrPost(true)
    }

    /**
     * Chooses between modifying and creating by whether paymentStatus is set; action is forwarded
     * only on the update path, since creation always confirms as CREATE.
     */
    fun submitRepeatPayment(
        accountId: String,
        amount: Double,
        paymentOptionType: String,
        daysBeforeDueDateToProcess: String,
        paymentOption: PaymentOptionsItemsModel,
        action: String
    ) {
        if (hasActiveSubscription()) {
            updateRepeatPayment(
                accountId,
                amount,
                paymentOptionType,
                daysBeforeDueDateToProcess,
                paymentOption,
                action
            )
        } else {
            createRepeatPayment(
                accountId,
                amount,
                paymentOptionType,
                daysBeforeDueDateToProcess,
                paymentOption
            )
        }
    }

    /**
     * Rebuilds a request from the stored status (a null amount becomes 0.0) and sends it as
     * CANCEL; an option model with only bankAccountId filled is enough because updateRepeatPayment
     * reads bankAccountId and nameMethod from it. Does nothing if paymentStatus is null.
     */
    private fun cancelRepeatPayment(accountId: String) {
        paymentStatus.value?.let {
            updateRepeatPayment(
                accountId = accountId,
                amount = nullToZeroDouble(it.amount),
                paymentOptionType = it.repeatPayOptionType.name,
                daysBeforeDueDateToProcess = it.daysBeforeDueDateToProcess.toString(),
                paymentOption = PaymentOptionsItemsModel(it.bankAccountId, "", ""),
                action = CANCEL
            )
        }
    }

    private fun createRepeatPayment(
        accountId: String,
        amount: Double,
        paymentOptionType: String,
        daysBeforeDueDate: String,
        paymentOption: PaymentOptionsItemsModel
    ) {
        // Any label other than "On Due Date" is run through removeNonLetters, trimmed and parsed
        // with toInt, which throws NumberFormatException for a non-integer result; that throw
        // happens before the coroutine starts, so the flow's catch does not see it.
        val daysBefore = if (daysBeforeDueDate == "On Due Date") {
            0
        } else {
            daysBeforeDueDate.removeNonLetters().trim().toString().toInt()
        }

        // startDate and creationDate come from two separate Date() calls, so they can differ by a
        // few milliseconds.
        val paymentRequest = CreateSubscriptionRequest(
            subscriptionDetails = CreateSubscriptionDetails(
                paymentAmount = amount,
                daysBeforeDueDateToProcess = daysBefore,
                bankAccountId = paymentOption.bankAccountId,
                repeatPayOptionType = paymentOptionType,
                startDate = Date().formatDateUs(FORMAT_DATE),
                termsAndConditionsDescription = "By selecting Create Subscription, I authorize Example Bank..",
                creationDate = Date().formatDateUs(FORMAT_DATE)
            )
        )

        viewModelScope.launch {
            automaticPaymentUseCase.createPaymentSubscription(accountId, paymentRequest)
                .onStart {
                    loading.setValueOrPost(true)
                    createRepeatPaymentResult.value = RequestState.Loading
                }.catch {
                    loading.setValueOrPost(false)
                    createRepeatPaymentResult.value = RequestState.Failed
                }.collect {
                    loading.setValueOrPost(false)
                    if (it is Success) {
                        // The original day label, not the parsed number, is passed to the mapper.
                        val model = mapper.toCreateConfirmation(
                            confirmation = it.value,
                            paymentOptionName = paymentOption.nameMethod,
                            daysBeforeDueDate = daysBeforeDueDate
                        )
                        handleConfirmationAction(
                            paymentReq = model,
                            action = CREATE
                        )
                    } else if (it is Failure) {
                        retryEvent.value = Unit
                    }
                }

        }
    }

    /**
     * Index 0 is always "On Due Date" and each non-zero value in the inclusive range adds a label;
     * for minimum 0 and maximum 3 the list is "On Due Date" followed by 1, 2 and 3 "days before
     * due date". A range whose minimum exceeds its maximum leaves only "On Due Date", and negative
     * values would also get labels.
     */
    private fun updateDaysBeforeDueDateOptions(daysBeforeDueDate: CustomRange) {
        val newOptions = mutableListOf<String>()
        newOptions.add("On Due Date")
        // Zero is skipped because "On Due Date" already stands for it.
        for (i in daysBeforeDueDate.minimum .. daysBeforeDueDate.maximum) {
            if (i != 0) {
                newOptions.add("$i days before due date")
            }
        }
        daysBeforeDueDateOptions.value = newOptions
    }

    /**
     * Reached when the mapper yields a non-success model; for CANCEL the cancel state is set back
     * to false, and a retry event is emitted for every action.
     */
    private fun handleCancelAction(action: String) {
        if (action == CANCEL) {
            cancelPaymentVisible.setValueOrPost(false)
        }
        retryEvent.value = Unit
    }

    private fun handleConfirmationAction(paymentReq: AutomaticPaymentsConfirmationModel, action: String) {
        // A successful CANCEL clears paymentStatus, which makes hasActiveSubscription false, so
        // the next submit creates a new subscription.
        if (paymentReq is AutomaticPaymentsConfirmationSucess) {
            when (action) {
                UPDATE, CREATE -> confirmationSuccess.value = paymentReq
                CANCEL -> {
                    cancelPaymentVisible.setValueOrPost(true)
                    paymentStatus.setValueOrPost(null)
                }
            }
        } else {
            handleCancelAction(action)
        }
    }

    private fun hasActiveSubscription() = paymentStatus.value != null

    private fun updateRepeatPayment(
        accountId: String,
        amount: Double,
        paymentOptionType: String,
        daysBeforeDueDateToProcess: String,
        paymentOption: PaymentOptionsItemsModel,
        action: String
    ) {
        // Returns silently when there is no subscription, so no loading state or result is
        // emitted.
        val subscriptionId = paymentStatus.value?.subscriptionId ?: return

        // Parses the day label the same way createRepeatPayment does, with the same
        // NumberFormatException rule.
        val daysBefore = if (daysBeforeDueDateToProcess == "On Due Date") {
            0
        } else {
            daysBeforeDueDateToProcess.removeNonLetters().trim().toString().toInt()
        }

        val modifyRequest = ModifySubscriptionRequest(
            subscriptionDataRequest = ModifySubscriptionDataRequest(
                actionType = action,
                subscriptionDetails = ModifySubscriptionDetails(
                    paymentAmount = amount,
                    daysBeforeDueDateToProcess = daysBefore,
                    bankAccountId = paymentOption.bankAccountId,
                    repeatPayOptionType = paymentOptionType,
                    termsAndConditionsDescription = "By selecting Create Subscription, I authorize Example Bank..",
                    creationDate = Date().formatDateUs(FORMAT_DATE),
                    startDate = Date().formatDateUs(FORMAT_DATE)
                )
            )
        )

        viewModelScope.launch {
            // The subscription id is converted with toString because the use case takes it as a
            // String.
            automaticPaymentUseCase.modifyRepeatPaymentSubscription(
                accountId = accountId,
                subscriptionId = subscriptionId.toString(),
                modifySubscriptionDataRequest = modifyRequest
            )
                .onStart {
                    loading.setValueOrPost(true)
                    updateRepeatPaymentResult.value = RequestState.Loading
                }.catch {
                    loading.setValueOrPost(false)
                    updateRepeatPaymentResult.value = RequestState.Failed
                }.collect {
                    loading.setValueOrPost(false)
                    if (it is Success) {
                        val paymentReq = mapper.toModifyConfirmation(
                            confirmation = it.value,
                            paymentOptionName = paymentOption.nameMethod,
                            daysBeforeDueDate = daysBeforeDueDateToProcess
                        )
                        handleConfirmationAction(
                            paymentReq = paymentReq,
                            action = action
                        )
                    } else if (it is Failure) {
                        // A Failure result emits retryEvent; for CANCEL it also sets the cancel
                        // state back to false, the same as handleCancelAction does for a
                        // non-success model.
                        retryEvent.value = Unit
                        if (action == CANCEL) {
                            cancelPaymentVisible.setValueOrPost(false)
                        }
                    }
                }
        }
    }
}
