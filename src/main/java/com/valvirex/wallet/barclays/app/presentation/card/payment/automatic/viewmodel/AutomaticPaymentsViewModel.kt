/*
 * Holds private constants for the automatic payments view model: a numeric error code, default
 * indexes and display text.
 */
package com.valvirex.wallet.barclays.app.presentation.card.payment.automatic.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.Failure
import app.result.Success
import com.valvirex.wallet.barclays.app.presentation.card.payment.automatic.AutomaticPaymentsConfirmationUIMapper
import com.valvirex.wallet.barclays.app.presentation.card.payment.automatic.model.AutomaticPaymentsConfiguration
import com.valvirex.wallet.barclays.app.presentation.card.payment.automatic.model.AutomaticPaymentsConfirmationModel
import com.valvirex.wallet.barclays.app.presentation.card.payment.automatic.model.AutomaticPaymentsStatus
import com.valvirex.wallet.barclays.app.presentation.card.payment.automatic.model.CustomRange
import com.valvirex.wallet.barclays.app.presentation.card.payment.options.PaymentOptionsItemsModel
import com.valvirex.wallet.barclays.app.presentation.extensions.applyFormat
import com.valvirex.wallet.barclays.app.presentation.extensions.clearAlphabeticalChars
import com.valvirex.wallet.barclays.app.presentation.extensions.orZero
import com.valvirex.wallet.barclays.app.presentation.extensions.safeSetValue
import com.valvirex.wallet.barclays.app.presentation.messageHandler.ErrorEvent
import com.valvirex.wallet.barclays.app.presentation.messageHandler.MessageHandlerEvent
import com.valvirex.wallet.barclays.app.presentation.messageHandler.ShowMessageTriggerViewModel
import com.valvirex.wallet.barclays.app.presentation.messageHandler.ShowMessageTriggerViewModelImpl
import com.valvirex.wallet.barclays.app.presentation.utils.SingleLiveData
import com.valvirex.wallet.barclays.app.presentation.utils.models.OnLoadTime
import com.valvirex.wallet.barclays.data.card.payment.automatic.AutomaticPaymentResponseMapper
import com.valvirex.wallet.barclays.data.card.payment.subscription_options.SubscriptionOptionsResponseMapper
import com.valvirex.wallet.barclays.domain.card.payment.automatic.AutomaticPaymentUseCase
import com.valvirex.wallet.barclays.domain.card.payment.automatic.model.CreateSubscriptionDetails
import com.valvirex.wallet.barclays.domain.card.payment.automatic.model.CreateSubscriptionRequest
import com.valvirex.wallet.barclays.domain.card.payment.automatic.model.ModifySubscriptionDataRequest
import com.valvirex.wallet.barclays.domain.card.payment.automatic.model.ModifySubscriptionDetails
import com.valvirex.wallet.barclays.domain.card.payment.automatic.model.ModifySubscriptionRequest
import com.valvirex.wallet.barclays.domain.card.payment.subscription_options.SubscriptionOptionsUseCase
import com.valvirex.wallet.barclays.domain.utils.handler.MessageCustomHandler
import com.valvirex.wallet.barclays.framework.session.token.BarclaysNetworkException
import java.util.Date
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

private const val CODE_NO_SUBSCRIPTION_FOUND = 1070
private const val DEFAULT_PAYMENT_DATE_INDEX = 0
private const val DAY_TO_PROCESS_ON_DUE_DATE = 0
private const val DAYS_BEFORE_DUE_DATE = "days before due date"
private const val AUTH_TEXT = "By selecting Create Subscription, I authorize Barclays.."
/*
 * Drives the automatic-payments screen: it loads the account's current repeat-payment subscription
 * and the available payment methods and day-offset choices, then creates, modifies or cancels the
 * subscription and reports each outcome through LiveData. Every request is a use-case Flow
 * collected in viewModelScope. Each is wrapped by onStart/onCompletion, which toggle the shared
 * loader flag and emit start/end load-time markers on that request's own channel. The cached
 * subscription in _paymentInfo is the shared state that picks the path: non-null means modify,
 * null means create, and a successful cancel clears it. getAutomaticPaymentStatus should therefore
 * deliver before validateAutomaticPaymentAction or onCancelSubscriptionButtonTapped, and
 * getPaymentMethods before the date-label lookups, which otherwise fall back to the due-date
 * label.
 */

/**
 * Dropdown messages (postDropdownError, postCustomDropdownMessage) come from the
 * ShowMessageTriggerViewModelImpl delegate, so this class keeps no message state of its own.
 */
internal class AutomaticPaymentsViewModel(
    private val automaticPaymentUseCase: AutomaticPaymentUseCase,
    private val subscriptionOptionsUseCase: SubscriptionOptionsUseCase,
    private val subscriptionOptionsResponseMapper: SubscriptionOptionsResponseMapper,
    private val mapper: AutomaticPaymentsConfirmationUIMapper,
    private val automaticPaymentResponseMapper: AutomaticPaymentResponseMapper
    ) : ViewModel(), ShowMessageTriggerViewModel by ShowMessageTriggerViewModelImpl() {
    private val _paymentMethods = SingleLiveData<List<PaymentOptionsItemsModel>>()
    val paymentMethods: LiveData<List<PaymentOptionsItemsModel>> = _paymentMethods

    private val _automaticPaymentsConfiguration = SingleLiveData<AutomaticPaymentsConfiguration>()
    val automaticPaymentsConfiguration: LiveData<AutomaticPaymentsConfiguration> = _automaticPaymentsConfiguration

    private val _monthlyPaymentDates = SingleLiveData<List<String>>()
    val monthlyPaymentDates: LiveData<List<String>> = _monthlyPaymentDates

    private val _isEnabledAutomaticPayments = SingleLiveData<Boolean?>()
    val isEnabledAutomaticPayments: LiveData<Boolean?> = _isEnabledAutomaticPayments

    /**
     * Current subscription as last mapped by getAutomaticPaymentStatus; hasSubscriptionActive only
     * tests it for non-null, and a successful cancel resets it to null.
     */
    private val _paymentInfo = SingleLiveData<AutomaticPaymentsStatus?>()
    val paymentInfo: LiveData<AutomaticPaymentsStatus?> = _paymentInfo

    private val _repeatPayment = SingleLiveData<AutomaticPaymentsConfirmationModel.AutomaticPaymentsConfirmationSucess>()
    val repeatPayment: LiveData<AutomaticPaymentsConfirmationModel.AutomaticPaymentsConfirmationSucess> = _repeatPayment

    private val _hasChanges = SingleLiveData<Boolean>()
    val hasChanges: LiveData<Boolean> = _hasChanges

    private val _onPaymentMethodUrlFetched = SingleLiveData<String?>()
    /**
     * Unlike the other outputs this is a plain MutableLiveData shared by every request, so
     * whichever flow starts or completes last decides whether the loader shows.
     */
    private val _onDisplayLoader = MutableLiveData<Boolean>()
    val onDisplayLoader: LiveData<Boolean> = _onDisplayLoader
    val onPaymentMethodUrlFetched: LiveData<String?> = _onPaymentMethodUrlFetched

    private val _onCancelAutomaticPayment = SingleLiveData<Boolean>()
    val onCancelAutomaticPayment: LiveData<Boolean> = _onCancelAutomaticPayment

    private val _onLoadTimeSubscriptions = SingleLiveData<OnLoadTime?>()
    val onLoadTimeSubscriptions: LiveData<OnLoadTime?> = _onLoadTimeSubscriptions

    private val _onLoadTimeSubscriptionsOptions = SingleLiveData<OnLoadTime?>()
    val onLoadTimeSubscriptionsOptions: LiveData<OnLoadTime?> = _onLoadTimeSubscriptionsOptions

    private val _onLoadTimeSso = SingleLiveData<OnLoadTime?>()
    val onLoadTimeSSo: LiveData<OnLoadTime?> = _onLoadTimeSso

    private val _onLoadTimeCreateSubscription = SingleLiveData<OnLoadTime?>()
    val onLoadTimeCreateSubscription: LiveData<OnLoadTime?> = _onLoadTimeCreateSubscription

    private val _onLoadTimeUpload = SingleLiveData<OnLoadTime?>()
    val onLoadTimeUpload: LiveData<OnLoadTime?> = _onLoadTimeUpload

    /**
     * Receives Unit for request failures that are not posted as a dropdown, and also when create,
     * modify or cancel returns a non-success confirmation model.
     */
    private val _onRequestFailed = SingleLiveData<Unit?>()
    val onRequestFailed: LiveData<Unit?> = _onRequestFailed

    companion object {
        /**
         * Label of the zero-day choice; it is the first entry of monthlyPaymentDates, the fallback
         * of the label lookups, and the value the request builders turn into 0 days.
         */
        const val ON_DUE_DATE = "On Due Date"
    }

    /**
     * Loads the existing subscription; success marks automatic payments enabled and caches the
     * mapped status, failure marks them disabled and leaves the cached status unchanged.
     */
    fun getAutomaticPaymentStatus(accountId: String) {
        viewModelScope.launch {
            automaticPaymentUseCase.getPaymentSubscriptions(accountId)
                .onStart {
                    _onDisplayLoader.safeSetValue(true)
                    _onLoadTimeSubscriptions.value = OnLoadTime.OnLoadTimeStart
                }
                .onCompletion {
                    // onCompletion runs after success, error or cancellation of the flow, so the
                    // loader is always cleared and each start marker gets its end marker.
                    _onDisplayLoader.safeSetValue(false)
                    _onLoadTimeSubscriptions.value = OnLoadTime.OnLoadTimeEnd
                }
                .collect { successOrError ->
                    when (successOrError) {
                        is Success -> {
                            _isEnabledAutomaticPayments.safeSetValue(true)
                            _paymentInfo.value = automaticPaymentResponseMapper.mapResponseToAutomaticPaymentStatus(successOrError.value)
                        }
                        is Failure -> {
                            // A TryAgainException with code 1070 is dropped without any signal,
                            // and any other TryAgainException raises onRequestFailed. return@let
                            // yields Unit, not null, so the elvis branch runs only when the cast
                            // fails, sending every other error to postDropdownError.
                            _isEnabledAutomaticPayments.safeSetValue(false)
                            (successOrError.reason.throwable as? BarclaysNetworkException.TryAgainException)?.let { exception ->
                                if (exception.code == CODE_NO_SUBSCRIPTION_FOUND) {
                                    return@let
                                }
                                _onRequestFailed.value = Unit
                            } ?: postDropdownError(successOrError.reason) {}
                        }
                    }
                }
        }
    }


    /**
     * Fetches a URL for adding a payment method and publishes it on onPaymentMethodUrlFetched;
     * this request is timed on the SSO load-time channel.
     */
    fun onAddPaymentMethodsClick(accountId: String) {
        viewModelScope.launch {
            subscriptionOptionsUseCase.getAddPaymentMethodUrl(accountId)
                .onStart {
                    _onDisplayLoader.safeSetValue(true)
                    _onLoadTimeSso.value = OnLoadTime.OnLoadTimeStart
                }
                .onCompletion {
                    _onDisplayLoader.safeSetValue(false)
                    _onLoadTimeSso.value = OnLoadTime.OnLoadTimeEnd
                }
                .collect { successOrError ->
                    when (successOrError) {
                        is Success -> _onPaymentMethodUrlFetched.safeSetValue(successOrError.value)
                        is Failure -> _onRequestFailed.value = Unit
                    }
                }
        }
    }

    /**
     * Loads the subscription options once and derives three outputs from the same response: the
     * payment-method list, the date labels and the configuration.
     */
    fun getPaymentMethods(accountId: String) {
        viewModelScope.launch {
            subscriptionOptionsUseCase.getSubscriptionOptions(accountId)
                .onStart {
                    _onDisplayLoader.safeSetValue(true)
                    _onLoadTimeSubscriptionsOptions.value = OnLoadTime.OnLoadTimeStart
                }
                .onCompletion {
                    _onDisplayLoader.safeSetValue(false)
                    _onLoadTimeSubscriptionsOptions.value = OnLoadTime.OnLoadTimeEnd
                }
                .collect { successOrError ->
                    when (successOrError) {
                        is Success -> {
                            _paymentMethods.safeSetValue(subscriptionOptionsResponseMapper.mapResponseToPaymentMethods(successOrError.value))
                            subscriptionOptionsResponseMapper.mapResponseToAutomaticPaymentsConfiguration(successOrError.value).let {
                                // Date labels are set before the configuration is published, so an
                                // observer reacting to automaticPaymentsConfiguration can already
                                // resolve labels and indices.
                                getAutoPaymentDates(it.daysBeforeDueDate)
                                _automaticPaymentsConfiguration.safeSetValue(it)
                            }
                        }
                        is Failure -> _onRequestFailed.value = Unit
                    }
                }
        }
    }

    /**
     * Maps a selector position to its label; with four labels loaded, index 5 returns ON_DUE_DATE,
     * as does any index before getPaymentMethods has succeeded.
     */
    fun getMonthlyPaymentDate(index: Int): String {
        return monthlyPaymentDates.value?.getOrNull(index) ?: ON_DUE_DATE
    }

    /**
     * Reverse of getMonthlyPaymentDate: an unknown label gives indexOf's -1, which coerceAtLeast
     * turns into 0, the ON_DUE_DATE position; a missing list also gives 0.
     */
    fun getMonthlyPaymentDateIndex(date: String): Int {
        return monthlyPaymentDates.value?.indexOf(date)?.coerceAtLeast(0) ?: 0
    }

    /**
     * Builds the labels from the inclusive range, skipping 0 because ON_DUE_DATE already covers
     * it. For example, minimum 0 and maximum 3 give ON_DUE_DATE followed by labels for 1, 2 and 3
     * days. If minimum is above maximum the range is empty and only ON_DUE_DATE remains.
     */
    private fun getAutoPaymentDates(
        daysBeforeDueDate: CustomRange
    ) {
        _monthlyPaymentDates.value = mutableListOf<String>().apply {
            add(ON_DUE_DATE)
            (daysBeforeDueDate.minimum..daysBeforeDueDate.maximum).forEach { date ->
                if (date != 0) add("$date days before due date")
            }
        }
    }

    /**
     * Only ever sets true; nothing in this class resets it, so once any change is tracked the flag
     * stays raised for the ViewModel's life.
     */
    fun trackChanges() {
        _hasChanges.safeSetValue(true)
    }

    /**
     * Entry point for saving the form: with a cached subscription it modifies it using the given
     * action, otherwise it creates one and action is ignored in favour of the fixed "CREATE" tag.
     */
    fun validateAutomaticPaymentAction(
        accountId: String,
        amount: Double = 0.0,
        paymentOptionType: String,
        daysBeforeDueDateToProcess: String,
        paymentOption: PaymentOptionsItemsModel,
        action: String
    ) {
        if (hasSubscriptionActive()) {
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
     * True only after getAutomaticPaymentStatus has cached a status and no successful cancel has
     * cleared it since.
     */
    private fun hasSubscriptionActive(): Boolean {
        return _paymentInfo.value != null
    }

    private fun createRepeatPayment(
        accountId: String,
        amount: Double = 0.0,
        paymentOptionType: String,
        daysBeforeDueDateToProcess: String,
        paymentOption: PaymentOptionsItemsModel
    ) {
        // The ON_DUE_DATE label maps to 0, matching the zero that getAutoPaymentDates leaves out
        // of the numbered labels. Any other label goes through clearAlphabeticalChars, trim and
        // toInt to become the day count sent to the service.
        val daysBeforeDueDateToProcessValue =
            if (daysBeforeDueDateToProcess == ON_DUE_DATE) 0 else daysBeforeDueDateToProcess
                .clearAlphabeticalChars()
                .trim()
                .toInt()

        // Arguments are positional: both timestamps come from separate Date() calls formatted as
        // ISO-8601 with milliseconds and zone offset, around the fixed authorization text.
        val createSubscriptionRequest =
            CreateSubscriptionRequest(
                CreateSubscriptionDetails(
                    amount,
                    daysBeforeDueDateToProcessValue,
                    paymentOption.bankAccountId,
                    paymentOptionType,
                    Date().applyFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"),
                    "By selecting Create Subscription, I authorize Barclays..",
                    Date().applyFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
                )
            )
        // Success is turned into a confirmation model, which carries the payment method name and
        // the original day label. handleSubscriptionResponse then decides between publishing the
        // confirmation and signalling failure.
        viewModelScope.launch {
            automaticPaymentUseCase.createPaymentSubscription(accountId, createSubscriptionRequest)
                .onStart {
                    _onDisplayLoader.safeSetValue(true)
                    _onLoadTimeCreateSubscription.value = OnLoadTime.OnLoadTimeStart
                }
                .onCompletion {
                    _onDisplayLoader.safeSetValue(false)
                    _onLoadTimeCreateSubscription.value = OnLoadTime.OnLoadTimeEnd
                }
                .collect { successOrError ->
                    when (successOrError) {
                        is Success -> handleSubscriptionResponse(
                            mapper.createSubscriptionResponseToAutomaticPaymentsConfirmationModel(
                                successOrError.value,
                                paymentOption.nameMethod,
                                daysBeforeDueDateToProcess
                            ),
                            "CREATE"
                        )
                        is Failure -> _onRequestFailed.value = Unit
                    }
                }
        }
    }

    /**
     * Shared by update and cancel: action is forwarded both in the request body and to
     * handleSubscriptionResponse, which branches on it.
     */
    private fun updateRepeatPayment(
        accountId: String,
        amount: Double = 0.0,
        paymentOptionType: String,
        daysBeforeDueDateToProcess: String,
        paymentOption: PaymentOptionsItemsModel,
        action: String
    ) {
        // Without a cached subscription id nothing is sent and no output changes, not even the
        // loader or load-time markers.
        _paymentInfo.value?.subscriptionId?.let { id ->
            val daysBeforeDueDateToProcessValue = if (daysBeforeDueDateToProcess == ON_DUE_DATE) 0
            else daysBeforeDueDateToProcess.clearAlphabeticalChars().trim().toInt()

            val modifySubscriptionRequest = ModifySubscriptionRequest(
                ModifySubscriptionDataRequest(
                    action,
                    ModifySubscriptionDetails(
                        amount,
                        daysBeforeDueDateToProcessValue,
                        paymentOption.bankAccountId,
                        paymentOptionType,
                        "By selecting Create Subscription, I authorize Barclays..",
                        Date().applyFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"),
                        Date().applyFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
                    )
                )
            )
            viewModelScope.launch {
                automaticPaymentUseCase.modifyRepeatPaymentSubscription(
                    accountId,
                    id.toString(),
                    modifySubscriptionRequest
                )
                    .onStart {
                        _onDisplayLoader.safeSetValue(true)
                        _onLoadTimeUpload.value = OnLoadTime.OnLoadTimeStart
                    }
                    .onCompletion {
                        _onDisplayLoader.safeSetValue(false)
                        _onLoadTimeUpload.value = OnLoadTime.OnLoadTimeEnd
                    }
                    .collect { successOrError ->
                        when (successOrError) {
                            is Success -> handleSubscriptionResponse(
                                mapper.modifySubscriptionResponseToAutomaticPaymentsConfirmationModel(
                                    successOrError.value,
                                    paymentOption.nameMethod,
                                    daysBeforeDueDateToProcess
                                ),
                                action
                            )
                            is Failure -> {
                                _onRequestFailed.value = Unit
                                // A failed cancel also reports false on onCancelAutomaticPayment
                                // so the screen can leave its cancelling state; update failures
                                // only raise onRequestFailed.
                                if (action == "CANCEL") {
                                    _onCancelAutomaticPayment.safeSetValue(false)
                                }
                            }
                        }
                    }
            }
        }
    }

    /**
     * A successful cancel signals true and clears _paymentInfo, so the next save takes the create
     * path; successful create or update publishes the confirmation; any other action string on
     * success changes nothing.
     */
    private fun handleSubscriptionResponse(
        automaticPaymentsConfirmationModel: AutomaticPaymentsConfirmationModel,
        action: String
    ) {
        if (automaticPaymentsConfirmationModel is AutomaticPaymentsConfirmationModel.AutomaticPaymentsConfirmationSucess) {
            when (action) {
                "CANCEL" -> {
                    _onCancelAutomaticPayment.safeSetValue(true)
                    _paymentInfo.safeSetValue(null)
                }
                "UPDATE", "CREATE" -> _repeatPayment.value = automaticPaymentsConfirmationModel
            }
        } else {
            handleSubscriptionErrorResponse(action)
        }
    }

    /**
     * Mirrors the Failure branch of updateRepeatPayment so a non-success response body and a
     * failed request look the same to observers.
     */
    private fun handleSubscriptionErrorResponse(
        action: String
    ) {
        if (action == "CANCEL") {
            _onCancelAutomaticPayment.safeSetValue(false)
        }
        _onRequestFailed.value = Unit
    }

    /**
     * Wraps the text and colour in a MessageCustomHandler and posts it through the delegated
     * message trigger.
     */
    fun setDropDownMessageWithBackgroundColor(message: String, brandColor: Int) {
        postCustomDropdownMessage(MessageCustomHandler(brandColor, message))
    }

    /**
     * With no cached subscription, cancellation is reported as already done without a request;
     * otherwise a "CANCEL" modification is sent.
     */
    fun onCancelSubscriptionButtonTapped(accountId: String) {
        if (hasSubscriptionActive()) {
            cancelRepeatPayment(accountId)
        } else {
            _onCancelAutomaticPayment.safeSetValue(true)
        }
    }

    /**
     * Rebuilds the modify request from the cached subscription's own amount, option type, day
     * offset and bank account, so only the action differs from what is stored; the other
     * PaymentOptionsItemsModel fields are filled with empty strings.
     */
    private fun cancelRepeatPayment(accountId: String) {
        _paymentInfo.value?.let {
            updateRepeatPayment(
                accountId,
                it.amount.orZero(),
                it.repeatPayOptionType.name,
                it.daysBeforeDueDateToProcess.toString(),
                PaymentOptionsItemsModel(
                    it.bankAccountId,
                    "",
                    ""
                ),
                "CANCEL"
            )
        }
    }
}
