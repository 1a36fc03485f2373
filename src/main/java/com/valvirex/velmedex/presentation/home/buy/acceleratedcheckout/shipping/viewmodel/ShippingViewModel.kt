/*
 * Sends a form-entered shipping address to checkout and reports the outcome to the UI through
 * LiveData. The send method maps the address, collects the use case's result flow in
 * viewModelScope, and routes a Checkout to onShippingAddressAdded or a failure to the error
 * signals. A loader flag is on for the whole collection. Failures also reach the delegated error
 * trigger with a retry action that repeats the same request.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.shipping.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valvirex.velmedex.domain.home.buy.checkout.delivery.ShippingInfoUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.shared.account.SignedInStatusUseCase
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import com.valvirex.velmedex.presentation.home.buy.checkout.CheckoutEventsAnalytics
import com.valvirex.velmedex.presentation.home.buy.common.mapper.FormAddressCheckoutAddressMapper
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.common.utils.observers.SingleLiveData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ShippingViewModel(
    private val signedInStatusUseCase: SignedInStatusUseCase,
    private val checkoutAnalytics: CheckoutEventsAnalytics,
    private val shippingInfoUseCase: ShippingInfoUseCase,
    private val formAddressCheckoutAddressMapper: FormAddressCheckoutAddressMapper
) : ViewModel(), ErrorTriggerViewModel by ErrorTriggerViewModelImpl() {

    private val _onError = SingleLiveData<Unit>()
    val onError: LiveData<Unit> get() = _onError

    private val _onDisplayLoader = SingleLiveData<Boolean>()
    val onDisplayLoader: LiveData<Boolean> get() = _onDisplayLoader

    private val _onShippingAddressAdded = SingleLiveData<Checkout>()
    val onShippingAddressAdded: LiveData<Checkout> get() = _onShippingAddressAdded

    /**
     * Each call launches its own coroutine and nothing deduplicates calls, so two quick taps send
     * twice and each toggles the loader.
     */
    fun sendCheckoutShippingAddress(checkoutAddress: FormAddress) {
        viewModelScope.launch {
            // onCompletion runs on normal end, on a thrown error and on cancellation, so the
            // loader is reset even if viewModelScope is cancelled mid-request.
            sendShippingInfoFlow(checkoutAddress)
                .onStart { _onDisplayLoader.value = true }
                .onCompletion { _onDisplayLoader.value = false }
                .collect { result ->
                    when (result) {
                        is Success -> {
                            _onShippingAddressAdded.value = result.value
                        }
                        is Failure -> {
                            // Both the plain onError event and postError are raised; the retry
                            // lambda captures the original form address and re-enters this method,
                            // which starts a fresh coroutine.
                            _onError.value = Unit
                            postError(error = result.reason) {
                                sendCheckoutShippingAddress(
                                    checkoutAddress = checkoutAddress
                                )
                            }
                        }
                    }
                }
        }
    }
    private fun sendShippingInfoFlow(formAddress: FormAddress): Flow<Result<Checkout, Error>> {
        // The mapping always marks the address as selected, and only the address reaches the use
        // case; the shipping method and the person are passed as null.
        val checkoutAddress = formAddressCheckoutAddressMapper.toCheckoutAddress(
            formAddress = formAddress,
            isAddressInfoItemSelected = true
        )

        return shippingInfoUseCase.sendShippingInfo(
            shippingMethodId = null,
            shippingMethodTypeId = null,
            address = checkoutAddress,
            person = null
        )
    }
}
