/*
 * Drives the screen for adding a payment card during accelerated checkout. A loaded checkout
 * either signals pickup-only or picks a shipping address and sets two complementary visibility
 * states. Card details entered through setCardDetails are stored in billingInfoParameters, and
 * submission goes ahead only when the new-shipping state is visible and an address was chosen.
 * Submission fetches a vault token for the card number and then sends an ADD payment-method update
 * with that token and a billing address, publishing the resulting Checkout. Failures at either
 * step go through postError with a retry lambda that repeats the same step.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.add

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.digest.Kind
import app.ext.DateUtils
import app.result.Failure
import app.result.Success
import com.valvirex.common.utils.domain.Error
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutAddress
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutCard
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutPaymentMethodUpdate
import com.valvirex.velmedex.domain.home.buy.checkout.model.PaymentMethodOperationType
import com.valvirex.velmedex.domain.home.buy.checkout.model.PickupOrderType
import com.valvirex.velmedex.domain.home.buy.checkout.payment.BillingInfoUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.CreditCardVaultEntriesUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.list.UpdateSelectedPaymentMethodUseCase
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.add.mapper.AcceleratedAddPaymentUIMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.mapper.CheckoutUiAddressMapper
import com.valvirex.velmedex.presentation.home.buy.common.mapper.BillingInfoCheckoutCardMapper
import com.valvirex.velmedex.presentation.home.buy.common.model.payment.BillingInfoParameters
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.ui.common.SingleLiveEvent

/**
 * When fromPaymentChooser is true, the payment-method update is wrapped in Kind.Start and Kind.End
 * dialog events. Otherwise dialogStates never emits.
 */
class AcceleratedAddPaymentViewModel(
    private val billingInfoUseCase: BillingInfoUseCase,
    private val creditCardVaultEntriesUseCase: CreditCardVaultEntriesUseCase,
    private val updateSelectedPaymentMethodUseCase: UpdateSelectedPaymentMethodUseCase,
    private val acceleratedAddPaymentUIMapper: AcceleratedAddPaymentUIMapper,
    private val billingInfoCheckoutCardMapper: BillingInfoCheckoutCardMapper,
    private val addressMapper: CheckoutUiAddressMapper,
    private val fromPaymentChooser: Boolean
) : ViewModel(), ErrorTriggerViewModel by ErrorTriggerViewModelImpl() {
    // Navigation Events
    private val _navigationEvents = MutableLiveData<NavigationEvent>()
    val navigationEvents: LiveData<NavigationEvent> get() = _navigationEvents
    private val _selectedAddressLabel = MutableLiveData<String>()
    private val pickupOnlyAction = MutableLiveData<Unit>()
    private val _newShippingAddressState = MutableLiveData<NewShippingAddressState>()
    private val _savedAddressesState = MutableLiveData<NewShippingAddressState>()
    /**
     * Set to true when the vault lookup starts. Set back to false when the payment-method update
     * flow completes, or inside the retry lambda after a vault failure.
     */
    internal val loadingState = SingleLiveEvent<Boolean>()
    private val checkoutResult = SingleLiveEvent<Checkout>()
    private val billingInfoSaved = SingleLiveEvent<Unit>()
    private val addressRequired = SingleLiveEvent<Unit>()
    /**
     * Replaced as a whole by setCardDetails. Both the vault lookup and the card mapping read it
     * when they run, so card details must be set before either submission path starts.
     */
    private var billingInfoParameters = BillingInfoParameters()
    /**
     * Set only by selectShippingAddress. It stays null for a pickup-only checkout unless an
     * earlier load set it.
     */
    private var selectedAddress: CheckoutAddress? = null
    private val dialogState = SingleLiveEvent<Kind>()
    /**
     * Template that updateShippingVisibility copies. Both fields are passed in explicitly on every
     * copy.
     */
    private val defaultShippingState = NewShippingAddressState()

    val loading: LiveData<Boolean> get() = loadingState
    val dialogStates: LiveData<Kind> get() = dialogState
    val selectedAddressLabel: LiveData<String> get() = _selectedAddressLabel
    val checkoutResults: LiveData<Checkout> get() = checkoutResult
    val billingInfoSavedEvents: LiveData<Unit> get() = billingInfoSaved
    val addressRequiredEvents: LiveData<Unit> get() = addressRequired
    val savedAddressesState: LiveData<NewShippingAddressState> get() = _savedAddressesState
    val pickupOnlyEvents: LiveData<Unit> get() = pickupOnlyAction
    val newShippingAddressState: LiveData<NewShippingAddressState> get() = _newShippingAddressState

    // Handle Navigation Events
    fun onAddNewAddressClicked() {
        _navigationEvents.value = NavigationEvent.AddNewAddress
    }

    /**
     * Starts tokenization directly with the submitted form address as the billing address. It
     * skips the visibility and selected-address check that submitBillingInfo applies.
     */
    fun onAddressFormSubmitted(formAddress: FormAddress) {
        getTokenizedCreditCardInfo(formAddress)
    }

    fun onBillingInfoSaved() {
        billingInfoSaved.value = Unit
    }

    fun onCheckoutLoaded(checkout: Checkout) {
        // A pickup-only checkout emits pickupOnlyEvents and leaves the address and visibility
        // states untouched.
        when (checkout.pickUpOrderType) {
            is PickupOrderType.OnlyPickup -> pickupOnlyAction.value = Unit
            else -> handleShippingAddresses(checkout)
        }
    }

    /**
     * Function to handle errors.
     * @param error The error object.
     * @param retryAction The action to retry.
     */
    fun handleError(error: Error, retryAction: () -> Unit) {
        postError(error, retryAction)
    }


    sealed class NavigationEvent {
        object AddNewAddress : NavigationEvent()
    }

    /**
     * isAddressArrayEmpty is true only when handleShippingAddresses found no shipping addresses.
     */
    data class NewShippingAddressState(
        val isVisible: Boolean = false,
        val isAddressArrayEmpty: Boolean = false
    )

    fun setCardDetails(cardNumber: String, expirationDate: String, cvv: String) {
        /**
         * Stored before submitting because the coroutines launched later read these fields, not
         * the arguments.
         */
        billingInfoParameters = BillingInfoParameters(
            cardNumber = cardNumber,
            expirationDate = DateUtils.convertCardExpiry(expirationDate),
            cvv = cvv,
        )
        submitBillingInfo()
    }

    private fun selectShippingAddress(shippingAddresses: List<CheckoutAddress>) {
        val selectedAddress = findSelectedAddress(shippingAddresses)
        val label = acceleratedAddPaymentUIMapper.getFormattedAddress(selectedAddress)
        _selectedAddressLabel.value = label
        this.selectedAddress = selectedAddress
    }

    private fun handleShippingAddresses(checkout: Checkout) {
        val shippingAddresses = checkout.shippingAddresses
        // A null list and an empty list are treated the same. For example, zero addresses gives
        // updateShippingVisibility(false, true), which hides the new-shipping state.
        if (!shippingAddresses.isNullOrEmpty()) {
            selectShippingAddress(shippingAddresses)
            updateShippingVisibility(true)
        } else {
            updateShippingVisibility(false, true)
        }
    }

    private fun submitBillingInfo() {
        val selectedAddress = this.selectedAddress
        // Both conditions are needed. With no addresses the new-shipping state is hidden, so this
        // emits addressRequired even if a stale selectedAddress exists.
        if (isNewShippingAddressVisible() && selectedAddress != null) {
            getTokenizedCreditCardInfo(addressMapper.toFormAddress(selectedAddress))
        } else {
            addressRequired.value = Unit
        }
    }

    /**
     * The two states are always opposite in isVisible and share isAddressArrayEmpty. For example,
     * (true) gives new = (true, false) and saved = (false, false), while (false, true) gives new =
     * (false, true) and saved = (true, true).
     */
    fun updateShippingVisibility(isChecked: Boolean, isAddressArrayEmpty: Boolean = false) {
        _newShippingAddressState.value =
            defaultShippingState.copy(
                isVisible = isChecked,
                isAddressArrayEmpty = isAddressArrayEmpty
            )
        _savedAddressesState.value =
            defaultShippingState.copy(isVisible = !isChecked, isAddressArrayEmpty = isAddressArrayEmpty)
    }

    private fun isNewShippingAddressVisible(): Boolean {
        // Before any update the value is null, which counts as not visible.
        return _newShippingAddressState.value?.isVisible == true
    }

    private fun findSelectedAddress(shippingAddresses: List<CheckoutAddress>): CheckoutAddress {
        // selected is compared with true, so a null flag counts as unselected. If none is
        // selected, the first address is used. first() throws on an empty list, and the only
        // caller passes a non-empty one.
        return shippingAddresses.find { it.selected == true } ?: shippingAddresses.first()
    }

    private fun getTokenizedCreditCardInfo(formAddress: FormAddress) {
        // Each emission is handled as it arrives. On success, loading stays true, and the nested
        // update flow's onCompletion clears it.
        viewModelScope.launch {
            creditCardVaultEntriesUseCase.getVaultEntries(billingInfoParameters.cardNumber)
                .onStart { loadingState.value = true }
                .collect {
                    when (it) {
                        is Success -> {
                            sendNewBillingInfo(
                                formAddress,
                                it.value.cardToken
                            )
                        }

                        is Failure -> {
                            // The retry clears loading and repeats the vault lookup with the same
                            // form address, so the card number is read again from
                            // billingInfoParameters.
                            handleError(it.reason) {
                                loadingState.value = false
                                getTokenizedCreditCardInfo(
                                    formAddress
                                )
                            }
                        }
                    }
                }
        }
    }

    private fun sendNewBillingInfo(formAddress: FormAddress, tokenizedCreditCard: String) {
        viewModelScope.launch {
            // The form address is converted back to a CheckoutAddress and sent as the billing
            // address.
            val address = addressMapper.toCheckoutAddress(formAddress)
            // The new card is the one selected for this checkout.
            val card: CheckoutCard = billingInfoCheckoutCardMapper.mapToCheckoutCard(tokenizedCreditCard,
                billingInfoParameters.cardNumber,
                billingInfoParameters.expirationDate,
                true
            )

            // The ADD operation type attaches the new card rather than changing an existing one. A
            // successful emission is published through checkoutResults.
            billingInfoUseCase.updatePaymentMethod(
                CheckoutPaymentMethodUpdate.CheckoutPaymentMethodUpdateBody(
                    card = card,
                    billingAddress = address,
                    paymentMethodOperationType = PaymentMethodOperationType.ADD
                )
            )
                .onStart { if (fromPaymentChooser) dialogState.value = Kind.Start }
                .onCompletion { loadingState.value = false }
                .collect {
                    when (it) {
                        is Success -> checkoutResult.value = it.value
                        is Failure -> {
                            // The retry resends the update with the already obtained token and
                            // does not repeat the vault lookup.
                            handleError(it.reason) { sendNewBillingInfo(formAddress, tokenizedCreditCard) }
                        }
                    }
                    // Emitted after every collected value, success or failure, so each Start is
                    // paired with an End as long as the flow emits.
                    if (fromPaymentChooser) dialogState.value = Kind.End
                }
        }
    }
}
