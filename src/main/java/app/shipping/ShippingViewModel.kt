/*
 * Drives the shipping step of checkout. On creation it records a checkout-step analytics event.
 * submitShippingAddress maps a form address, asks the shipping use case to update the checkout,
 * and collects the resulting flow. Loading flags and the returned Checkout are published through
 * LiveData the screen observes, while failures go to an embedded error handler with a retry
 * callback. Every submission writes the same loading and checkout LiveData, so overlapping
 * submissions interleave their updates.
 */
package app.shipping

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import checkout.expdate.CheckoutEventTracker
import app.checkout.shipping.ShippingMethodUseCase
import app.error.ErrorTrigger
import app.error.ErrorTriggerViewModel
import app.error.RetryableError
import app.livedata.SettableLiveData
import app.mybag.FormAddressMapper
import app.result.AuthError
import app.result.Failure
import app.result.Result2
import app.result.Success
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import com.valvirex.velmedex.domain.home.shared.account.SignedInStatusUseCase

class ShippingViewModel(
    private val signedInStatusUseCase: SignedInStatusUseCase,
    private val checkoutAnalytics: CheckoutEventTracker,
    private val shippingInfoUseCase: ShippingMethodUseCase,
    private val formAddressCheckoutAddressMapper: FormAddressMapper
) : ViewModel(), ErrorTrigger {

    /**
     * errorEvents and handleError both route through this helper, so observers see only what it
     * emits.
     */
    private val errorHandler = ErrorTriggerViewModel()
    internal val loadingState = SettableLiveData<Boolean>()
    internal val checkoutState = SettableLiveData<Checkout>()

    /**
     * Runs on viewModelScope, so tracking is cancelled if the ViewModel is cleared first.
     */
    init {
        viewModelScope.launch {
            checkoutAnalytics.trackCheckoutStep("Shipping", signedInStatusUseCase)
        }
    }

    private fun requestCheckout(formAddress: FormAddress): Flow<Result2<Checkout, AuthError>> {
        // Only the mapped address is passed; the other three arguments are null.
        val address = formAddressCheckoutAddressMapper.toCheckoutAddress(formAddress, true)

        return shippingInfoUseCase.updateShippingMethod(
            null,
            null,
            address,
            null
        )
    }

    fun getCheckoutState(): LiveData<Checkout> = checkoutState

    override val errorEvents: LiveData<RetryableError?> get() {
        return errorHandler.errorEvents
    }

    override fun handleError(error: AuthError, retryAction: () -> Unit) {
        errorHandler.postError(error, retryAction)
    }

    /**
     * onStart sets loading true before collection and onCompletion resets it on normal end, error
     * or cancellation; each Success replaces the checkout value and each Failure posts its reason.
     */
    fun submitShippingAddress(checkoutAddress: FormAddress) {
        // The retry callback calls submitShippingAddress again with the same address, launching a
        // new coroutine rather than resuming this one.
        viewModelScope.launch {
            requestCheckout(checkoutAddress)
                .onStart {
                    loadingState.value = true
                }.onCompletion {
                    loadingState.value = false
                }.collect { result ->
                    when (result) {
                        is Success -> checkoutState.value = result.value
                        is Failure -> handleError(result.reason) {
                            // Retry action
                            submitShippingAddress(checkoutAddress)
                        }
                    }
                }
        }
    }

    fun getLoadingState(): LiveData<Boolean> = loadingState
}
