/*
 * Holds the guest's accelerated-checkout state and sends pickup or shipping details through
 * ShippingMethodUseCase. initCheckout seeds the bag type, flags and current Checkout. Each send
 * method launches a coroutine in viewModelScope and collects the use case's flow. On Success it
 * replaces the Checkout and fires one-shot events; on Failure it passes the error and a retry
 * lambda to the owned ErrorTriggerViewModel. Loading is reported two ways: loadingLiveData is true
 * from flow start to completion, and loadingState is set to Kind.End on start and Kind.Start after
 * each emitted result.
 */
package app.pelvivel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.shipping.ShippingMethodUseCase
import app.digest.Kind
import app.error.ErrorTrigger
import app.error.ErrorTriggerViewModel
import app.error.RetryableError
import app.ui.common.SingleLiveEvent
import app.mybag.FormAddressMapper
import app.result.AuthError
import app.result.Failure
import app.result.Success
import com.valvirex.velmedex.domain.home.buy.cart.BagSellerType
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.Person
import com.valvirex.velmedex.domain.home.buy.checkout.model.ShippingInfoUPS
import com.valvirex.velmedex.domain.home.buy.model.BagType
import com.valvirex.velmedex.presentation.home.buy.checkout.model.CheckoutInformationResult
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class AcceleratedCheckoutGuestViewModel(
    private val shippingInfoUseCase: ShippingMethodUseCase,
    formAddressCheckoutAddressMapper: FormAddressMapper,


):ViewModel(),ErrorTrigger {

    private val formAddressMapper = formAddressCheckoutAddressMapper
    private var hasBackorderCartItem = false
    private var bagSellerType: BagSellerType? = null
    /**
     * Errors posted through handleError reach observers only through errorEvents, which reads from
     * this instance.
     */
    private val errorTriggerViewModel = ErrorTriggerViewModel()
    override val errorEvents: LiveData<RetryableError> get() =
        errorTriggerViewModel.errorEvents
    /**
     * Stays Undefined until initCheckout runs; getBagType returns whatever is stored here.
     */
    private var bagType: BagType = BagType.Undefined

    private val _checkout = MutableLiveData<Checkout>()
    val checkoutValue: LiveData<Checkout> = _checkout
    private var _informationResult = SingleLiveEvent<CheckoutInformationResult>()
    val informationResult: LiveData<CheckoutInformationResult>
        get() = _informationResult
    private var _loading = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean>
        get() = _loading
    private val _continueEvent = SingleLiveEvent<Unit>()
    val continueEvent: LiveData<Unit>
        get() = _continueEvent
    private var _navigateEvent = SingleLiveEvent<Unit>()
    val navigateEvent: LiveData<Unit>
        get() = _navigateEvent
    private var _retryEvent = SingleLiveEvent<Unit>()
    val retryEvent: LiveData<Unit>
        get() = _retryEvent
    /**
     * Set to Kind.End when a request starts and to Kind.Start after each result, so observers see
     * the pair once per request.
     */
    private val _loadingState = SingleLiveEvent<Kind>()
    val loadingState: LiveData<Kind>
        get() = _loadingState

    fun getBagType() : BagType = bagType

    /**
     * Null until initCheckout or a successful send sets a Checkout.
     */
    fun getCheckout() : Checkout? = _checkout.value


    /**
     * Safe calls return null when there is no checkout, no pickUp or no person.
     */
    fun getPickUpPerson(): Person?{
        return checkoutValue.value?.pickUp?.person
    }

    private fun setLoading(loading: Boolean) {
        _loading.value = loading
    }

    private fun createPerson(
        firstName: String,
        lastName: String,
        phoneNumber: String
    ) = Person(
        firstName,
        lastName,
        phoneNumber
    )

    private fun postRetryEvent() {
        _retryEvent.value = Unit
    }

    private fun setCheckoutValue(it: Checkout?) {
        _checkout.value = it
    }

    /**
     * Writes _checkout with a direct value assignment, which LiveData allows only on the main
     * thread. The later send methods overwrite this Checkout on success.
     */
    fun initCheckout(
        checkout: Checkout,
        bagType: BagType,
        isThereBackorderCartItem: Boolean,
        bagSellerType: BagSellerType
    ){
        this.bagType = bagType
        this.hasBackorderCartItem =isThereBackorderCartItem
        this.bagSellerType =bagSellerType
        this._checkout.value=checkout
    }
    fun handleError(
        error: AuthError,
        retryAction: () -> Unit
    ) {
        // The retry lambda is kept with the error, so a retry re-runs the same send with the same
        // arguments.
        errorTriggerViewModel.postError(error, retryAction)
    }

    fun sendPickupInfo(person: Person){
        viewModelScope.launch {
            // Only the person argument is supplied; the other three are null.
            shippingInfoUseCase.updateShippingMethod(null, null, null, person)
                .onStart { _loadingState.value = Kind.End; setLoading(true) }
                .onCompletion { setLoading(false) }
                .collect { result ->
                    when (result) {
                        is Success -> {
                            setCheckoutValue(result.value)
                            _navigateEvent.value = Unit
                            // On success, observers get navigateEvent first and then retryEvent.
                            postRetryEvent()
                        }
                        is Failure -> {
                            handleError(
                                error = result.reason,
                                retryAction = { sendPickupInfo(person) })
                        }
                    }
                    // Runs after every result, whether Success or Failure.
                    _loadingState.value = Kind.Start
                }
        }
    }
    fun sendShippingAddress(
        formAddress: FormAddress,
        mustBeFulfilled: Boolean
    ) {
        viewModelScope.launch {
            // Mapping runs inside the coroutine before the request, so the address is built fresh
            // on each call and retry.
            val address = formAddressMapper.toCheckoutAddress(formAddress, true)

            // A person is built only when mustBeFulfilled is true, using dayPhone as the phone
            // number. If mustBeFulfilled is false, only the address is sent and person is null.
            val person  = if (mustBeFulfilled) {
                createPerson(
                    firstName = formAddress.firstName,
                    lastName = formAddress.lastName,
                    phoneNumber = formAddress.dayPhone
                )
            } else null

            shippingInfoUseCase.updateShippingMethod(null, null, address, person)
                .onStart { _loadingState.value = Kind.End; setLoading(true) }
                .onCompletion { setLoading(false) }
                .collect { result ->
                    when (result) {
                        is Success -> {
                            setCheckoutValue(result.value)
                            // Fires continueEvent rather than navigateEvent, so observers can tell
                            // the shipping result apart from the pickup result.
                            _continueEvent.value = Unit
                            postRetryEvent()
                        }
                        is Failure -> handleError(result.reason) { sendShippingAddress(formAddress, mustBeFulfilled) }
                    }
                    _loadingState.value = Kind.Start
                }
        }
    }
    fun sendShippingAddressUPS(shippingInfoUPS : ShippingInfoUPS) {
        viewModelScope.launch {
            // Uses the separate UPS method with the address and shipping method from
            // ShippingInfoUPS. Results are handled the same way as in sendShippingAddress, and the
            // retry lambda resends the same ShippingInfoUPS.
            shippingInfoUseCase.updateUpsShippingMethod(shippingInfoUPS.address,shippingInfoUPS.shippingMethod)
                .onStart { _loadingState.value = Kind.End; setLoading(true) }
                .onCompletion { setLoading(false) }
                .collect { result ->
                    when (result) {
                        is Success -> {
                            setCheckoutValue(result.value)
                            _continueEvent.value = Unit
                            postRetryEvent()
                        }
                        is Failure -> handleError(result.reason) { sendShippingAddressUPS(shippingInfoUPS) }
                    }
                    _loadingState.value = Kind.Start
                }
        }
    }
}
