/*
 * Drives the edit-card sheet of accelerated checkout: it loads one saved card, a shipping address
 * and the card's billing address into LiveData for the view, then sends an EDIT payment-method
 * update. initViewModelWithCheckout must run first, because it sets editCard and
 * shippingCheckoutAddressParameter, which every later step reads. Saving is split across calls:
 * handleSaveButtonClick only emits validatePaymentCardForm, updateCreditCardInfo stores the card
 * values, and the request goes out either at once with the shipping address or later through
 * handleUpdatedBillingAddressModel with a form address. Success emits the returned Checkout for
 * the view to close on; failure shows a drop-down message and posts a retryable error.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.domain.home.buy.checkout.PaymentMethod
import com.valvirex.velmedex.domain.home.buy.checkout.model.Card
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutAddress
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutPaymentMethodUpdate
import com.valvirex.velmedex.domain.home.buy.checkout.model.PaymentMethodOperationType
import com.valvirex.velmedex.domain.home.buy.checkout.model.PickupOrderType
import com.valvirex.velmedex.domain.home.buy.checkout.payment.BillingInfoUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.list.UpdateSelectedPaymentMethodUseCase
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.add.mapper.AcceleratedAddPaymentUIMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.mapper.CheckoutUiAddressMapper
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddressWithFieldHints
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormEditPaymentCard
import com.valvirex.velmedex.presentation.utils.models.OnLoadTime
import com.valvirex.common.utils.extensions.getCheckoutFormatDate
import com.valvirex.common.utils.observers.SingleLiveData
import app.result.Failure
import app.result.Success
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.onStart

class AcceleratedEditPaymentViewModel(
    private val billingInfoUseCase: BillingInfoUseCase,
    private val updateSelectedPaymentMethodUseCase: UpdateSelectedPaymentMethodUseCase,
    private val acceleratedAddPaymentUIMapper: AcceleratedAddPaymentUIMapper,
    private val addressMapper: CheckoutUiAddressMapper,
) : ViewModel(), ErrorTriggerViewModel by ErrorTriggerViewModelImpl() {

    /**
     * Stays null for pickup-only orders or when there are no shipping addresses, which forces
     * validateShippingAddress down the billing-form path.
     */
    private var shippingCheckoutAddressParameter: CheckoutAddress? = null
    /**
     * Set only by initViewModelWithCheckout; if no payment method matched cardId it stays null and
     * editPaymentInfo returns without sending anything.
     */
    private var editCard: Card? = null
    /**
     * Kept between calls so handleUpdatedBillingAddressModel, which arrives later, can reuse the
     * card values captured at save time; null before the first updateCreditCardInfo.
     */
    private var billingInfoCardParameters: BillingInfoCardParameters? = null

    private val _navigation = MutableLiveData<Navigation>()
    val navigation: LiveData<Navigation> get() = _navigation

    private val _showCardForm = MutableLiveData<FormEditPaymentCard>()
    val showCardForm: LiveData<FormEditPaymentCard> get() = _showCardForm

    private val _showDefaultShippingAddress = MutableLiveData<String>()
    val showDefaultShippingAddress: LiveData<String> get() = _showDefaultShippingAddress

    private val _hideShippingAddress = MutableLiveData<Unit>()
    val hideShippingAddress: LiveData<Unit> get() = _hideShippingAddress

    private val _showBillingAddressForm = MutableLiveData<FormAddressWithFieldHints>()
    val showBillingAddressForm: LiveData<FormAddressWithFieldHints> get() = _showBillingAddressForm

    /**
     * Null until setBillingAddressFormVisibility is first called, and
     * isUsingDefaultShippingAddress treats null as the form being shown.
     */
    private val _isBillingAddressFormVisible = MutableLiveData<Boolean>()
    val isBillingAddressFormVisible: LiveData<Boolean> get() = _isBillingAddressFormVisible

    /**
     * SingleLiveData is used for loader, messages and commands so each value acts as a one-off
     * event rather than restored state.
     */
    private val _displayLoader = SingleLiveData<Boolean>()
    val displayLoader: LiveData<Boolean> get() = _displayLoader

    private val _showDropDownMessage = SingleLiveData<String>()
    val showDropDownMessage: LiveData<String> get() = _showDropDownMessage

    private val _updateCheckoutInfoAndClose = SingleLiveData<Checkout>()
    val updateCheckoutInfoAndClose: LiveData<Checkout> get() = _updateCheckoutInfoAndClose

    private val _validatePaymentCardForm = SingleLiveData<Unit>()
    val validatePaymentCardForm: LiveData<Unit> get() = _validatePaymentCardForm

    private val _validateShippingAddressForm = SingleLiveData<Unit>()
    val validateShippingAddressForm: LiveData<Unit> get() = _validateShippingAddressForm

    private val _onLoadTimeInteraction = SingleLiveData<OnLoadTime>()
    val onLoadTimeInteraction: LiveData<OnLoadTime> get() = _onLoadTimeInteraction

    fun initViewModelWithCheckout(checkout: Checkout, cardId: String) {
        // When no card id matches, nothing is emitted and every later submit is dropped because
        // editCard stays null.
        findPaymentMethodById(checkout.paymentMethods, cardId)?.let { paymentMethod ->
            editCard = paymentMethod.card
            val expirationDate = acceleratedAddPaymentUIMapper.getFormattedExpiration(
                paymentMethod.card.expirationMonth,
                paymentMethod.card.expirationYear
            )
            _showCardForm.value = FormEditPaymentCard(
                cardId = paymentMethod.card.id,
                cardType = paymentMethod.card.cardType,
                expiration = expirationDate,
                default = paymentMethod.isDefault
            )
            // Pickup-only orders take this branch before shipping addresses are checked, so the
            // shipping address is hidden even if the list is non-empty.
            if (checkout.pickUpOrderType is PickupOrderType.OnlyPickup) {
                _hideShippingAddress.value = Unit
            } else {
                setShippingLogic(checkout)
            }
            // Filled from the card's stored billing address in both branches, independent of which
            // shipping address was chosen.
            _showBillingAddressForm.value = addressMapper.toFormAddressWithFieldHints(paymentMethod.billingAddress)
        }
    }

    /**
     * A null list and a list with no match both give null.
     */
    private fun findPaymentMethodById(paymentMethods: List<PaymentMethod>?, cardId: String): PaymentMethod? =
        paymentMethods?.find { cardId == it.card.id }

    private fun setShippingLogic(checkout: Checkout) {
        val shippingMethods = checkout.shippingAddresses
        if (shippingMethods.isNullOrEmpty()) {
            _hideShippingAddress.value = Unit
        } else {
            populateDefaultShippingAddress(shippingMethods)
        }
    }

    private fun populateDefaultShippingAddress(shippingMethods: List<CheckoutAddress>) {
        val shippingAddress = getSelectedShippingAddressOrFirst(shippingMethods)
        val formattedShippingAddress = acceleratedAddPaymentUIMapper.getFormattedAddress(shippingAddress)
        _showDefaultShippingAddress.value = formattedShippingAddress
        shippingCheckoutAddressParameter = shippingAddress
    }

    private fun getSelectedShippingAddressOrFirst(shippingMethods: List<CheckoutAddress>): CheckoutAddress {
        // Prefers the address flagged selected, else the first one; for [A, B(selected)] it
        // returns B, for [A, B] it returns A. setShippingLogic only calls this with a non-empty
        // list, so first() has an element.
        return shippingMethods.find { it.selected } ?: shippingMethods.first()
    }

    fun setBillingAddressFormVisibility(isChecked: Boolean) {
        // A checked box means billing equals shipping, so the form visibility is the inverse;
        // checked true stores false.
        _isBillingAddressFormVisible.value = !isChecked
    }

    fun updateCreditCardInfo(formEditPaymentCard: FormEditPaymentCard) {
        validateShippingAddress(formEditPaymentCard)
    }

    private fun validateShippingAddress(formEditPaymentCard: FormEditPaymentCard) {
        // A null expiration becomes an empty string before being converted to the checkout date
        // format.
        val formattedExpirationDate = formEditPaymentCard.expiration.orEmpty().getCheckoutFormatDate()
        billingInfoCardParameters = BillingInfoCardParameters(
            cardId = formEditPaymentCard.cardId,
            cvv = formEditPaymentCard.cvv,
            expiration = formattedExpirationDate,
            default = formEditPaymentCard.default
        )
        val shippingAddress = shippingCheckoutAddressParameter
        // Both conditions are required: with the box checked but no shipping address
        // (pickup-only), the view is still asked to validate the billing form.
        if (isUsingDefaultShippingAddress() && shippingAddress != null) {
            editPaymentInfo(billingInfoCardParameters, shippingAddress)
        } else {
            _validateShippingAddressForm.value = Unit
        }
    }

    /**
     * Compares strictly with false, so a never-set value (null) counts as not using the default
     * address.
     */
    private fun isUsingDefaultShippingAddress(): Boolean = _isBillingAddressFormVisible.value == false

    fun handleUpdatedBillingAddressModel(formAddress: FormAddress) {
        val address = addressMapper.toCheckoutAddress(formAddress)
        // Uses the parameters stored by the latest updateCreditCardInfo call, not values passed
        // with the address.
        editPaymentInfo(billingInfoCardParameters, checkoutAddress = address)
    }

    private fun editPaymentInfo(
        billingInfoCardParameters: BillingInfoCardParameters?,
        checkoutAddress: CheckoutAddress
    ) {
        viewModelScope.launch {
            // Both early returns happen inside the coroutine before onStart, so when data is
            // missing no loader or timing event is emitted.
            val card = editCard ?: return@launch
            val cardParams = billingInfoCardParameters ?: return@launch
            // The card is rebuilt from the stored editCard with only expiration and default taken
            // from the form values.
            val checkoutPaymentMethod = CheckoutPaymentMethodUpdate.CheckoutPaymentMethodUpdateBody(
                card = card.toCheckoutCard(
                    expiration = cardParams.expiration,
                    default = cardParams.default
                ),
                billingAddress = checkoutAddress,
                paymentMethodOperationType = PaymentMethodOperationType.EDIT
            )
            billingInfoUseCase.updatePaymentMethod(checkoutPaymentMethod)
                .onStart {
                    _displayLoader.value = true
                    _onLoadTimeInteraction.value = OnLoadTime.OnLoadTimeStart
                }
                .collect { updatePaymentInfo ->
                    when (updatePaymentInfo) {
                        is Success -> {
                            // The Checkout is published and payment methods updated before the
                            // loader is hidden.
                            updateCheckoutInfoAndClose(updatePaymentInfo.value)
                            _displayLoader.value = false
                        }
                        is Failure -> {
                            _showDropDownMessage.value =
                                acceleratedAddPaymentUIMapper.getAddOrEditCardErrorMessage()
                            // The retry lambda captures cardParams and checkoutAddress from this
                            // attempt, so a retry resends the same values, though editCard is read
                            // again.
                            postError(updatePaymentInfo.reason) {
                                editPaymentInfo(cardParams, checkoutAddress)
                            }
                            _displayLoader.value = false
                        }
                    }
                    // Runs after every emission, success or failure, pairing each start timing
                    // with an end.
                    _onLoadTimeInteraction.value = OnLoadTime.OnLoadTimeEnd
                }
        }
    }

    private fun updateCheckoutInfoAndClose(checkout: Checkout) {
        // Pushes the new payment methods to the shared selection use case before the view gets the
        // Checkout and closes.
        updateSelectedPaymentMethodUseCase.updateWithPaymentMethods(checkout.paymentMethods)
        _updateCheckoutInfoAndClose.value = checkout
    }

    fun handleSaveButtonClick() {
        _validatePaymentCardForm.value = Unit
    }

    fun handleCancelButtonClick() {
        // Dismissal is the only navigation this screen emits.
        _navigation.value = Navigation.OnDismissBottomSheet
    }

    sealed class Navigation {
        data object OnDismissBottomSheet : Navigation()
    }

    /**
     * Snapshot of the card form taken by validateShippingAddress; expiration is already in
     * checkout format when stored here.
     */
    data class BillingInfoCardParameters(
        val cardId: String?,
        val cvv: String,
        val expiration: String,
        val default: Boolean,
    )
}
