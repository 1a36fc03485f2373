/*
 * Drives the accelerated-checkout payment method picker: it turns a Checkout into a list of saved
 * cards plus PayPal, Afterpay and Klarna rows and answers taps on those rows. initWithCheckout
 * must run first, because it stores the checkout, its payment methods and the backorder flag that
 * every later action reads. A card tap posts a SELECT update through BillingInfoUseCase. A vendor
 * tap posts an UNSELECT update for the current card and records the vendor as the local choice.
 * Results reach the view only through LiveData events: list items, banner state, UPS details,
 * loader state, sheet navigation and two kinds of dismiss carrying the resulting Checkout.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valvirex.velmedex.common.forms.validations.card.CardValidatorImpl
import com.valvirex.velmedex.domain.extensions.getSelectedShippingMethodId
import com.valvirex.velmedex.domain.extensions.findPaymentMethodByCardId
import com.valvirex.velmedex.domain.home.buy.cart.model.CartItem
import com.valvirex.velmedex.domain.home.buy.checkout.PaymentMethod
import com.valvirex.velmedex.domain.home.buy.checkout.model.Card
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutPaymentMethodUpdate
import com.valvirex.velmedex.domain.home.buy.checkout.model.PaymentMethodOperationType
import com.valvirex.velmedex.domain.home.buy.checkout.model.delivery.ShippingInfoBody
import com.valvirex.velmedex.domain.home.buy.checkout.payment.BillingInfoUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.CheckExclusiveItemsInBagUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.list.AfterpaySelectorState
import com.valvirex.velmedex.domain.home.buy.checkout.payment.list.AfterpaySelectorStateUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.list.KlarnaSelectorStateUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.list.LocalSelectedPaymentMethodIdUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.list.PayPalSelectorState
import com.valvirex.velmedex.domain.home.buy.checkout.payment.list.PayPalSelectorStateUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.list.PaymentMethodBuilderUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.list.UpdateSelectedPaymentMethodUseCase
import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import com.valvirex.velmedex.framework.home.buy.CheckoutFeatureFlagsHelper
import com.valvirex.velmedex.framework.home.buy.shared.SharedFeatureFlagsHelper
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.mapper.PaymentMethodSelectorUIMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.mapper.UPSInformationMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.uimodel.PaymentMethodSelectorItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.mapper.UPSUseCase
import com.valvirex.velmedex.presentation.home.buy.checkout.CheckoutSharedViewModel
import app.result.Failure
import app.result.Success
import com.valvirex.common.utils.observers.SingleLiveData

import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Errors go through the delegated ErrorTriggerViewModel; each postError call passes a retry lambda
 * that reruns the failed action.
 */
class PaymentMethodSelectorViewModel(
    private val paymentMethodBuilderUseCase: PaymentMethodBuilderUseCase,
    private val payPalSelectorStateUseCase: PayPalSelectorStateUseCase,
    private val afterpaySelectorStateUseCase: AfterpaySelectorStateUseCase,
    private val klarnaSelectorStateUseCase: KlarnaSelectorStateUseCase,
    private val billingInfoUseCase: BillingInfoUseCase,
    private val checkExclusiveItemsInBagUseCase: CheckExclusiveItemsInBagUseCase,
    private val accountUseCase: AccountUseCase,
    private val upsUseCase: UPSUseCase,
    private val localSelectedPaymentMethodIdUseCase: LocalSelectedPaymentMethodIdUseCase,
    private val updateSelectedPaymentMethodUseCase: UpdateSelectedPaymentMethodUseCase,
    private val paymentMethodSelectorUIMapper: PaymentMethodSelectorUIMapper,
    private val upsInformationMapper: UPSInformationMapper,
    private val cardValidatorImpl: CardValidatorImpl,
    private val sharedFeatureFlagsHelper: SharedFeatureFlagsHelper,
    private val checkoutFeatureFlagsHelper: CheckoutFeatureFlagsHelper
) : ViewModel(), ErrorTriggerViewModel by ErrorTriggerViewModelImpl() {
    /**
     * Passed to the payment method builder on every rebuild, and flipped only by
     * onExpandCollapseClick.
     */
    private var isListExpanded = false
    /**
     * Stays null until initWithCheckout runs; card lookups then fall back to an empty list, so
     * card and edit taps do nothing.
     */
    private var checkoutPaymentMethods: List<PaymentMethod>? = null
    /**
     * Read by reInitWithCheckout and by the no-selected-card branch of unselectPaymentMethod, so
     * both throw UninitializedPropertyAccessException if initWithCheckout has never run.
     */
    private lateinit var checkout: Checkout

    private val _onShowListItems = SingleLiveData<List<PaymentMethodSelectorItem>>()
    val onShowListItems: LiveData<List<PaymentMethodSelectorItem>> get() = _onShowListItems

    private val _onPaymentMethodSheetNavigation = SingleLiveData<PaymentMethodSheetNavigation>()
    val onPaymentMethodSheetNavigation: LiveData<PaymentMethodSheetNavigation> get() = _onPaymentMethodSheetNavigation

    private val _onDisplayLoader = SingleLiveData<Boolean>()
    val onDisplayLoader: LiveData<Boolean> get() = _onDisplayLoader

    private val _onUpdateCheckoutInfoDismiss = SingleLiveData<Checkout>()
    val onUpdateCheckoutInfoDismiss: LiveData<Checkout> get() = _onUpdateCheckoutInfoDismiss

    private val _onShowCardMemberExclusiveBanner = SingleLiveData<CheckoutSharedViewModel.CardMemberExclusiveBannerState>()
    val onShowCardMemberExclusiveBanner: LiveData<CheckoutSharedViewModel.CardMemberExclusiveBannerState> get() = _onShowCardMemberExclusiveBanner

    private val _onUPSInformation = SingleLiveData<ShippingInfoBody.UPSShippingInfo>()
    val onUPSInformation: LiveData<ShippingInfoBody.UPSShippingInfo> get() = _onUPSInformation

    private val _onUpdateCheckoutInfoRemoveObserversDismiss = SingleLiveData<Checkout>()
    val onUpdateCheckoutInfoRemoveObserversDismiss: LiveData<Checkout> get() = _onUpdateCheckoutInfoRemoveObserversDismiss

    /**
     * Kept only so reInitWithCheckout can rebuild the list with the same flag the caller first
     * passed.
     */
    private var isThereBackorderCartItem: Boolean = false

    fun initWithCheckout(
        checkout: Checkout,
        isThereBackorderCartItem: Boolean
    ) {
        // The banner and UPS events fire first, then the list is emitted after the three selector
        // states and the builder have been evaluated in order.
        viewModelScope.launch {
            // Runs before the selector states are built so that checkoutPaymentMethods is already
            // set when the banner check reads it.
            initMemberProperties(checkout, isThereBackorderCartItem)

            val payPalState = getPayPalSelectorState(checkout, isThereBackorderCartItem)
            val afterpaySelectorState = getAfterpaySelectorState(checkout, isThereBackorderCartItem)
            val klarnaSelectorState = klarnaSelectorStateUseCase.getKlarnaSelectorState(
                checkout = checkout,
                isThereBackorderCartItem = isThereBackorderCartItem,
                hasCardMemberExclusiveItem = hasCardMemberExclusiveItemsInBag(checkout.cartItems),
                isKlarnaFeatureEnabled = checkoutFeatureFlagsHelper.isKlarnaEnabled()
            )

            // The same inputs with a different isListExpanded give the collapsed or expanded list,
            // which is how the expand toggle works.
            val paymentMethods = paymentMethodBuilderUseCase.getPaymentMethodsByLocalSelection(
                paymentMethods = checkout.paymentMethods,
                isListExpanded = isListExpanded,
                payPalSelectorState = payPalState,
                afterpaySelectorState = afterpaySelectorState,
                klarnaSelectorState = klarnaSelectorState
            )

            _onShowListItems.value = paymentMethodSelectorUIMapper.mapToPaymentMethodSelectorList(paymentMethods)
        }
    }

    private fun initMemberProperties(checkout: Checkout, isThereBackorderCartItem: Boolean) {
        this.checkout = checkout
        this.isThereBackorderCartItem = isThereBackorderCartItem
        this.checkoutPaymentMethods = checkout.paymentMethods

        // A banner state is always emitted, either Show or Hide, so the view can clear a banner
        // left from an earlier checkout.
        _onShowCardMemberExclusiveBanner.value = if (shouldShowCardMemberExclusiveMessage(checkout)) {
            CheckoutSharedViewModel.CardMemberExclusiveBannerState.ShowBanner(paymentMethodSelectorUIMapper.getBannerMessage(checkoutPaymentMethods))
        } else {
            CheckoutSharedViewModel.CardMemberExclusiveBannerState.HideBanner
        }

        // The UPS event is sent only when a checkout group has a UPS location; otherwise no UPS
        // event is posted at all.
        if (upsUseCase.hasUPSLocation(checkoutGroups = checkout.checkoutGroups)) {
            val upsInformation = upsUseCase.getUPSInformation(checkoutGroups = checkout.checkoutGroups)
            _onUPSInformation.value = upsInformationMapper.deliveryInfoToShippingInfoUPS(
                upsInformation?.deliveryInfo,
                checkout.shippingMethods.getSelectedShippingMethodId()
            )
        }
    }

    /**
     * Example: the bag has exclusive items, the selected card is not branded and gift cards do not
     * cover the order, so the result is true; if any of the three fails, it is false.
     */
    private fun shouldShowCardMemberExclusiveMessage(checkout: Checkout): Boolean {
        val needCardMemberMessage = hasCardMemberExclusiveItemsInBag(checkout.cartItems)
        // When no method is selected, find yields null and this falls to false, so the banner
        // stays hidden.
        val noSelectedCardMemberCard = checkoutPaymentMethods?.find { it.selected }?.let { !isBrandedCard(it) } ?: false
        val hasGiftCardCoverOrderPayment = checkout.giftCardCoversOrderPayment
        return needCardMemberMessage && noSelectedCardMemberCard && !hasGiftCardCoverOrderPayment
    }

    private fun isBrandedCard(paymentMethod: PaymentMethod) =
        cardValidatorImpl.isBackendDigitalCard(paymentMethod.card.cardType)

    /**
     * Wraps the use case with the PayPal feature flag and the exclusive-items check for this cart.
     */
    private fun getPayPalSelectorState(
        checkout: Checkout,
        isThereBackorderCartItem: Boolean
    ): PayPalSelectorState {
        return payPalSelectorStateUseCase.getPayPalSelectorState(
            checkout = checkout,
            isPaypalFeatureEnabled = sharedFeatureFlagsHelper.isPayPalConfigurationEnabled(),
            isThereBackorderCartItem = isThereBackorderCartItem,
            hasCardMemberExclusiveItem = hasCardMemberExclusiveItemsInBag(checkout.cartItems)
        )
    }

    private fun hasCardMemberExclusiveItemsInBag(cartItems: List<CartItem>?) =
        checkExclusiveItemsInBagUseCase.hasExclusiveItems(cartItems)

    private fun getAfterpaySelectorState(
        checkout: Checkout,
        isThereBackorderCartItem: Boolean
    ): AfterpaySelectorState {
        return afterpaySelectorStateUseCase.getAfterpaySelectorState(
            checkout = checkout,
            isThereBackorderCartItem = isThereBackorderCartItem,
            hasCardMemberExclusiveItem = hasCardMemberExclusiveItemsInBag(checkout.cartItems)
        )
    }

    /**
     * A tap ends in one of four ways: the id is not found and nothing happens; the card is expired
     * and the expiration dialog opens; the user is logged out and nothing happens; otherwise a
     * SELECT update is sent.
     */
    fun onCardClick(paymentMethodId: String) {
        viewModelScope.launch {
            // The list is rebuilt with the tapped card marked selected, so the update body
            // describes the card that was chosen.
            val paymentMethods: List<PaymentMethod> = getPaymentMethodsByLocalSelectedCardId(paymentMethodId) ?: emptyList()
            val paymentMethod = paymentMethods.findPaymentMethodByCardId(paymentMethodId) ?: return@launch
            // Expiry is checked before the login check, so an expired card shows the dialog even
            // to a logged-out user.
            if (paymentMethod.card.isExpired) {
                showCardExpirationDialog(paymentMethod.card, paymentMethod.isDefault)
                return@launch
            }
            if (isUserLoggedIn()) {
                updatePaymentMethod(paymentMethod)
            }
        }
    }

    fun onEditClick(paymentMethodId: String) {
        viewModelScope.launch {
            val paymentMethod =
                (getPaymentMethodsByLocalSelectedCardId(paymentMethodId) ?: emptyList()).findPaymentMethodByCardId(paymentMethodId)
                    ?: return@launch
            // Only the card id goes to navigation; the edit sheet gets the rest of the data
            // itself.
            _onPaymentMethodSheetNavigation.value = PaymentMethodSheetNavigation.OpenEditPaymentMethod(paymentMethod.card.id)
        }
    }

    // Copies the checkout payment methods, marking only the one with the given card id as selected
    private fun getPaymentMethodsByLocalSelectedCardId(cardId: String): List<PaymentMethod>? {
        // Example: saved cards A (selected) and B with cardId B give A unselected and B selected;
        // an id that matches no card leaves every copy unselected.
        return checkoutPaymentMethods?.map {
            PaymentMethod(
                selected = it.card.id == cardId,
                default = it.default,
                card = it.card,
                billingAddress = it.billingAddress
            )
        }
    }

    private fun showCardExpirationDialog(card: Card, defaultCard: Boolean) {
        // The brand name resource and CVV length come from the card type through the validator, so
        // the dialog can show the matching field length.
        _onPaymentMethodSheetNavigation.value = PaymentMethodSheetNavigation.ShowUpdateCardExpirationDialog(
            cardId = card.id,
            lastFour = card.lastFour,
            cardCompanyResId = cardValidatorImpl.getBackendCardNameRes(card.cardType),
            cvvLength = cardValidatorImpl.getCVVLengthFromBackendType(card.cardType),
            defaultCard = defaultCard
        )
    }

    /**
     * A missing account counts as logged out.
     */
    private suspend fun isUserLoggedIn() = accountUseCase.getAccountInfo()?.isUserLoggedIn() ?: false

    private suspend fun updatePaymentMethod(paymentMethod: PaymentMethod) {
        val body = CheckoutPaymentMethodUpdate.CheckoutPaymentMethodUpdateBody(
            paymentMethod.card.toCheckoutCard(),
            paymentMethod.billingAddress,
            PaymentMethodOperationType.SELECT
        )

        // onCompletion also runs when the flow ends with an exception, so the loader is hidden
        // after both success and failure.
        billingInfoUseCase.updatePaymentMethod(body)
            .onStart { displayLoader(true) }
            .onCompletion { displayLoader(false) }
            .collect { result ->
                when (result) {
                    is Success -> {
                        val checkout = (result as Success<Checkout>).value
                        // The local selection store is updated before the dismiss event, so
                        // listeners that react to the dismiss read the new selection.
                        updateSelectedPaymentMethodUseCase.updateWithPaymentMethods(checkout.paymentMethods)
                        updateCheckoutInfoAndDismiss(checkout)
                    }

                    is Failure -> {
                        // The retry does not resend this body; it repeats the whole tap, including
                        // the expiry and login checks, against the methods stored at init.
                        postError(result.reason) { onCardClick(paymentMethod.card.id.orEmpty()) }
                    }
                }
            }
    }

    @VisibleForTesting
    fun displayLoader(showLoader: Boolean) {
        _onDisplayLoader.value = showLoader
    }

    @VisibleForTesting
    fun updateCheckoutInfoAndDismiss(updatedCheckout: Checkout) {
        _onUpdateCheckoutInfoDismiss.value = updatedCheckout
    }

    /**
     * A vendor row does not pick a card, so it only clears the server-side card selection and
     * records the vendor locally.
     */
    fun onVendorClick(vendorId: String) {
        unselectPaymentMethod(vendorId)
    }

    @VisibleForTesting
    fun unselectPaymentMethod(vendorId: String) {
        viewModelScope.launch {
            // Reads the selection as it was at init, not a later server result, because
            // checkoutPaymentMethods is only set in initMemberProperties.
            val selectedPaymentMethod = updateSelectedPaymentMethodUseCase.getSelectedPaymentMethod(checkoutPaymentMethods)
            selectedPaymentMethod?.let { paymentMethod ->
                val body = CheckoutPaymentMethodUpdate.CheckoutPaymentMethodUpdateBody(
                    paymentMethod.card.toCheckoutCard(),
                    paymentMethod.billingAddress,
                    PaymentMethodOperationType.UNSELECT
                )

                billingInfoUseCase.updatePaymentMethod(body)
                    .onStart { displayLoader(true) }
                    .onCompletion { displayLoader(false) }
                    .collect { result ->
                        when (result) {
                            is Success -> {
                                // The vendor id is stored only after the server accepts the
                                // UNSELECT, so a failure leaves the earlier local choice in place.
                                updateLocalSelectedPaymentMethodId(vendorId)
                                updateCheckoutInfoAndDismiss((result as Success<Checkout>).value)
                            }

                            is Failure -> {
                                // The retry calls this method again, which rereads the selected
                                // card instead of reusing the old body.
                                postError(result.reason) {
                                    unselectPaymentMethod(vendorId)
                                }
                            }
                        }
                    }
            } ?: run {
                // With no selected card there is nothing to unselect on the server, so the vendor
                // is stored right away and the checkout from init is sent back unchanged through
                // the other dismiss event.
                updateLocalSelectedPaymentMethodId(vendorId)
                updateCheckoutInfoRemoveObserversDismiss(checkout)
            }

        }
    }

    @VisibleForTesting
    fun updateLocalSelectedPaymentMethodId(paymentMethodId: String) {
        localSelectedPaymentMethodIdUseCase.setLocalSelectedPaymentMethodId(paymentMethodId)
    }

    private fun updateCheckoutInfoRemoveObserversDismiss(updatedCheckout: Checkout) {
        _onUpdateCheckoutInfoRemoveObserversDismiss.value = updatedCheckout
    }

    /**
     * Example: a collapsed list (false) becomes true and the list is rebuilt from the stored
     * checkout, so a second tap collapses it again.
     */
    fun onExpandCollapseClick() {
        isListExpanded = !isListExpanded
        reInitWithCheckout()
    }

    private fun reInitWithCheckout() {
        // This launches a new coroutine each time; the banner and UPS events are also sent again
        // along with the list.
        initWithCheckout(checkout, isThereBackorderCartItem)
    }

        /**
         * This only asks for the add-card sheet; no state in this class changes.
         */
        fun onAddCardClick() {
        _onPaymentMethodSheetNavigation.value = PaymentMethodSheetNavigation.OpenAddPaymentMethod
    }

    /**
     * One event type carries every sheet the picker can open, so the view handles them with a
     * single exhaustive when.
     */
    sealed class PaymentMethodSheetNavigation {
        data object OpenAddPaymentMethod : PaymentMethodSheetNavigation()
        /**
         * The card id is nullable because Card.id is passed here unchanged.
         */
        data class OpenEditPaymentMethod(val cardId: String?) : PaymentMethodSheetNavigation()
        /**
         * This carries everything the expiration dialog shows, so the dialog does not need to look
         * the card up again.
         */
        data class ShowUpdateCardExpirationDialog(
            val cardId: String?,
            val lastFour: String,
            val cardCompanyResId: Int,
            val cvvLength: Int,
            val defaultCard: Boolean
        ) : PaymentMethodSheetNavigation()
    }
}
