/*
 * Turns an Afterpay token into a draft-order checkout and reports loader, success and error states
 * to the UI through one-shot LiveData streams. placeDraftOrder checks the token, starts
 * draft-order creation and records a place-order analytics event. The creation flow shows the
 * loader on start and hides it on each response. A success publishes the Checkout; a failure
 * either goes to the sign-in error trigger with a retry or becomes an Afterpay error plus a
 * crash-reporting breadcrumb. postError and the trackAfterPay* calls come from the delegated
 * implementations.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.thirdpartyvendors.afterpay

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.velmedex.domain.home.buy.checkout.CreateDraftOrderUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.model.AfterpayDraftOrder
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.shared.isGuestOrAuthenticatedSignInRequired
import com.valvirex.velmedex.framework.home.buy.checkout.analytics.AfterPayEventAnalytics
import com.valvirex.velmedex.framework.home.buy.checkout.analytics.AfterPayEventAnalyticsImpl
import com.valvirex.velmedex.framework.newrelic.NewRelicClient
import com.valvirex.velmedex.framework.newrelic.breadcrumb.event.impl.AfterpayDraftOrderErrorBreadcrumb
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import com.valvirex.velmedex.presentation.home.buy.checkout.thirdpartyvendors.klarna.ThirdPartyPaymentsErrorsUiMapper
import app.result.Failure
import app.result.Success
import com.valvirex.common.utils.observers.SingleLiveData
import com.valvirex.payment.vendors.core.result.PaymentError

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * The analytics delegate is built from the same analyticsService passed to the constructor.
 */
class AfterpayViewModel(
    private val createDraftOrderUseCase: CreateDraftOrderUseCase,
    private val thirdPartyPaymentsErrorsUiMapper: ThirdPartyPaymentsErrorsUiMapper,
    private val analyticsService: AnalyticsService,
    private val newRelicClient: NewRelicClient
) : ViewModel(),
    ErrorTriggerViewModel by ErrorTriggerViewModelImpl(),
    AfterPayEventAnalytics by AfterPayEventAnalyticsImpl(analyticsService) {

    /**
     * Set to true when the draft-order request starts and false once a response arrives.
     */
    private val _onDisplayLoader = SingleLiveData<Boolean>()
    val onDisplayLoader: LiveData<Boolean>
        get() = _onDisplayLoader

    private val _onDraftOrderCreated = SingleLiveData<Checkout>()
    val onDraftOrderCreated: LiveData<Checkout>
        get() = _onDraftOrderCreated

    private val _onAfterPayError = SingleLiveData<PaymentError>()
    val onAfterPayError: LiveData<PaymentError>
        get() = _onAfterPayError

    companion object {
        const val AFTERPAY_BUTTON_ID = "AFTERPAY_BUTTON"
        const val AFTERPAY_SCREEN = "Afterpay"
    }

    /**
     * Runs in viewModelScope, so the tracking coroutine is cancelled when the ViewModel is
     * cleared.
     */
    fun trackAfterpayTappedEvent(screen: String): Job =
        viewModelScope.launch {
            trackAfterPayTapped(screen)
        }

    private fun trackAfterpayPlaceOrderEvent(screen: String): Job =
        viewModelScope.launch {
            trackAfterPayPlaceOrder(screen)
        }

    /**
     * A null or empty token never reaches the use case: for example, an empty string publishes a
     * network error and records no place-order event.
     */
    fun placeDraftOrder(afterpayToken: String?, screen: String) {
        if (!afterpayToken.isNullOrEmpty()) {
            // Both calls only launch coroutines, so the analytics event is not delayed by the
            // draft-order request.
            createAfterpayDraftOrder(afterpayToken)
            trackAfterpayPlaceOrderEvent(screen)
        } else {
            handleAfterPayError()
        }
    }

    private fun handleAfterPayError() {
        // Uses the value setter, which LiveData requires to be called on the main thread.
        _onAfterPayError.value =
            PaymentError.NetworkError(thirdPartyPaymentsErrorsUiMapper.afterpayNetworkErrorRes)
    }

    /**
     * Public, so callers can bypass placeDraftOrder's token check and place-order tracking.
     */
    fun createAfterpayDraftOrder(afterpayToken: String) {
        viewModelScope.launch {
            createDraftOrderUseCase.createAfterpayDraftOrder(
                AfterpayDraftOrder(
                    token = afterpayToken
                )
            )
                .onStart {
                    // onStart runs before the request emits, so the loader is visible for the
                    // whole request.
                    displayLoader()
                }.collect { response ->
                    hideLoader()

                    when (response) {
                        is Success -> {
                            _onDraftOrderCreated.setValue(response.value)
                        }

                        is Failure -> {
                            val error = response.reason
                            // When sign-in is required, the retry lambda reruns creation with the
                            // same token, and no breadcrumb or Afterpay error is emitted.
                            if (error.isGuestOrAuthenticatedSignInRequired()) {
                                postError(error) {
                                    createAfterpayDraftOrder(afterpayToken)
                                }
                            } else {
                                // Every other failure shows the mapped init error and leaves a
                                // breadcrumb carrying the original failure reason.
                                _onAfterPayError.value =
                                    PaymentError.OnDraftOrderError(
                                        thirdPartyPaymentsErrorsUiMapper.afterpayInitError
                                    )
                                newRelicClient.leaveBreadcrumb(
                                    AfterpayDraftOrderErrorBreadcrumb(
                                        error
                                    )
                                )
                            }

                        }
                    }
                }
        }
    }

    /**
     * Both loader helpers use setValue, so they rely on the collection running on the main thread.
     */
    private fun displayLoader() {
        _onDisplayLoader.setValue(true)
    }

    private fun hideLoader() {
        _onDisplayLoader.setValue(false)
    }

}
