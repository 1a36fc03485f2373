/*
 * Drives the accelerated checkout review screen by deciding, from a Checkout, whether to send the
 * first shipping address and whether to auto-apply a saved card, then running those calls as flows
 * in viewModelScope. When a shipping call is made, the card is applied from its collector and
 * onFetchCheckout runs when the flow ends; otherwise the card is applied directly. Private helpers
 * derive banner and place-order button states from the same Checkout. They share the
 * card-member-exclusive test and the branded-card checks of the card validator, and publish
 * results through SingleLiveData.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.common.forms.validations.card.CardValidatorImpl
import com.valvirex.velmedex.config.granifyhandler.BeltatoTracking
import com.valvirex.velmedex.domain.home.buy.cart.GetCardmemberExclusiveItemsUseCase as GetCardMemberExclusiveItemsUseCase
import com.valvirex.velmedex.domain.home.buy.cart.model.CartItem
import com.valvirex.velmedex.domain.home.buy.checkout.PaymentMethod
import com.valvirex.velmedex.domain.home.buy.checkout.delivery.ShippingInfoUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutAddress
import com.valvirex.velmedex.domain.home.buy.checkout.model.Person
import com.valvirex.velmedex.domain.home.buy.checkout.model.PickupOrderType
import com.valvirex.velmedex.domain.home.buy.checkout.payment.list.LocalSelectedPaymentMethodIdUseCase
import com.valvirex.velmedex.domain.home.shared.account.SignedInStatusUseCase
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.framework.utils.getDomainBrand
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.mapper.MelteNexUiMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.mapper.ReviewPlaceOrderUIMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.mapper.UPSUseCase
import com.valvirex.velmedex.presentation.home.buy.checkout.CheckoutSharedViewModel
import com.valvirex.velmedex.presentation.home.buy.checkout.review.PlaceOrder
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.common.utils.observers.SingleLiveData
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class MelteNexViewModel(
    private val shippingInfoUseCase: ShippingInfoUseCase,
    private val reviewUiMapper: MelteNexUiMapper,
    private val reviewPlaceOrderUIMapper: ReviewPlaceOrderUIMapper,
    private val signedInStatusUseCase: SignedInStatusUseCase,
    private val upsUseCase: UPSUseCase,
    private val getCardMemberExclusiveItemsUseCase: GetCardMemberExclusiveItemsUseCase,
    private val cardValidatorImpl: CardValidatorImpl,
    private val localSelectedPaymentMethodIdUseCase: LocalSelectedPaymentMethodIdUseCase,
) : ViewModel(), ErrorTriggerViewModel, BeltatoTracking, PlaceOrder {

    /**
     * Holds one of three states: hidden, show with a use-card action, or show with an add-card
     * action.
     */
    private val _onShowCardMemberExclusiveBanner =
        SingleLiveData<CheckoutSharedViewModel.CardMemberExclusiveBannerState>()

    private val _onPlaceOrderButton = SingleLiveData<PlaceOrderButtonState>()

    /**
     * Starts false; showEmptyPaymentMethod returns it and setPlaceOrderButton passes it to the
     * place-order mapper.
     */
    private var showEmptyPaymentMethodState = false


    /**
     * Returns true when it started shipping or payment work and false when nothing was sent. For
     * example, if the order is not pickup-only, has an address, the caller passes false and no
     * card is selected, it sends shipping and then applies the default card.
     */
    fun setSelectedAddressAndPaymentOrAutoApplyIfNoneSelected(
        checkout: Checkout,
        isShippingAddressSelected: Boolean,
    ): Boolean {
        val shippingAddress = checkout.shippingAddresses?.firstOrNull()
        val isAnyPaymentSelected: Boolean
        val validPaymentMethodToApply: PaymentMethod?
        val shouldAutoApplyPaymentMethod: Boolean

        // When a gift card covers the order, no card is chosen, so this method can only return
        // true through the shipping branch.
        val isGiftCard = checkout.giftCardCoversOrderPayment
        if (isGiftCard) {
            isAnyPaymentSelected = false
            validPaymentMethodToApply = null
            shouldAutoApplyPaymentMethod = false
        } else {
            // A selected unexpired card or any applied vendor payment counts as a chosen payment
            // and blocks auto-apply.
            isAnyPaymentSelected = checkout.paymentMethods?.any { it.selected && !it.card.isExpired } == true ||
                    (checkout.appliedVendorPayments?.isNotEmpty() == true)
            // Prefers the default unexpired card; otherwise takes the first unexpired card with a
            // non-blank id. If neither exists, the result is null and auto-apply stays off.
            validPaymentMethodToApply = checkout.paymentMethods?.firstOrNull {
                it.default && !it.card.isExpired
            } ?: checkout.paymentMethods?.firstOrNull {
                !it.card.id.isNullOrBlank() && !it.card.isExpired
            }
            shouldAutoApplyPaymentMethod = validPaymentMethodToApply != null && !isAnyPaymentSelected
        }
        // A pick-up person missing either name is sent as null.
        val checkoutPerson = getCheckoutPerson(checkout.pickUp?.person)

        // Shipping is sent only for orders that are not pickup-only, when a first address exists
        // and the caller says no address is already selected. Any pending auto-apply is then
        // deferred into that flow instead of being run here.
        return if (checkout.pickUpOrderType != PickupOrderType.OnlyPickup &&
            shippingAddress != null && !isShippingAddressSelected
        ) {
            sendShippingInfoAndApplyPaymentMethod(
                shippingAddress,
                checkoutPerson,
                validPaymentMethodToApply,
                shouldAutoApplyPaymentMethod
            )
            true
        } else if (shouldAutoApplyPaymentMethod) {
            applyPaymentMethod(validPaymentMethodToApply)
            true
        } else {
            false
        }
    }

    private fun getCheckoutPerson(person: Person?): Person? {
        // Both names must be non-blank; a person with only a first name yields null.
        return if (person?.firstName.isNullOrBlank().not() && person?.lastName.isNullOrBlank().not()) {
            person
        } else {
            null
        }
    }

    private fun sendShippingInfoAndApplyPaymentMethod(
        shippingAddress: CheckoutAddress,
        pickUpPerson: Person?,
        validPaymentMethod: PaymentMethod?,
        shouldAutoApplyPayment: Boolean,
    ) {
        viewModelScope.launch {
            shippingInfoUseCase.sendShippingInfo(
                shippingAddress = shippingAddress,
                person = pickUpPerson
            )
                .onStart {
                    // Sets the pair to false, false before the shipping request begins.
                    _onPaymentsAvailable.value = Pair(false, false)
                }
                .onCompletion {
                    // onCompletion also runs when the flow fails or is cancelled, so
                    // onFetchCheckout is called whether or not shipping succeeded.
                    onFetchCheckout()
                }
                .collect {
                    // The card is applied once per emission; if the shipping flow emits nothing,
                    // no card is applied.
                    if (shouldAutoApplyPayment) {
                        applyPaymentMethod(validPaymentMethod)
                    }
                }
        }
    }

    private fun applyPaymentMethod(validPaymentMethod: PaymentMethod?) {
        // A null method does nothing, and no coroutine is launched.
        validPaymentMethod?.let {
            viewModelScope.launch {
                // The sign-in status is read before selection, and the result is passed along with
                // the card.
                val isAuthenticated = isAuthenticated()
                selectPaymentMethodUseCase.selectPaymentMethod(
                    card = validPaymentMethod.card,
                    isAuthenticated
                )
                    .onStart {
                        // The loading state is set to true on start and back to false on
                        // completion, covering both errors and cancellation.
                        setLoadingState(true)
                    }.onCompletion {
                        setLoadingState(false)
                    }
                    .collect {
                        giftCardTracking.addGiftCardInEligibilityMethodSelectionPaymentEvent(viewModelScope)
                        // Each selection result is checked, and an eligible result triggers the
                        // auto place-order path.
                        if (shouldAutoPlaceOrder(it)) {
                            onAutoPlaceOrderTriggerEligible()
                        }
                    }
            }
        }
    }

    private suspend fun isAuthenticated(): Boolean {
        val accountLoggedStatus = signedInStatusUseCase.getStatus()
        // Only AuthenticatedStatus counts; every other status gives false.
        return accountLoggedStatus == AccountLoggedStatus.AuthenticatedStatus
    }

    fun showEmptyPaymentMethod(): Boolean = showEmptyPaymentMethodState

    private fun setCardMemberExclusiveItemBanner(checkout: Checkout) {
        // If card-member items are in the bag, a non-branded card is selected first and no gift
        // card covers payment, the banner shows. It offers use-card when any saved card is branded
        // and add-card otherwise.
        _onShowCardMemberExclusiveBanner.value = if (shouldShowCardMemberExclusiveMessage(
                checkout
            )
        ) {
            if (hasAnyBrandedCard(checkout)) {
                CheckoutSharedViewModel.CardMemberExclusiveBannerState.ShowBannerWithUseCardAction(
                    bannerText = reviewUiMapper.getBannerMessage(true),
                    bannerButtonText = reviewUiMapper.getBannerViewButtonText(true),
                    brandedCardPaymentMethodId = getBrandedCardPaymentMethodId(checkout)
                )
            } else {
                CheckoutSharedViewModel.CardMemberExclusiveBannerState.ShowBannerWithAddAction(
                    bannerText = reviewUiMapper.getBannerMessage(false),
                    bannerButtonText = reviewUiMapper.getBannerViewButtonText(false)
                )
            }
        } else {
            CheckoutSharedViewModel.CardMemberExclusiveBannerState.HideBanner
        }
    }

    private fun setPlaceOrderButton(checkout: Checkout) {
        // The place-order state is rebuilt from the checkout total, the three local wallet
        // selections and the empty-section flags.
        val total = checkout.orderSummary.total
        val isPayPalSelected = localSelectedPaymentMethodIdUseCase.isPayPalLocallySelected()
        val isAfterpaySelected = localSelectedPaymentMethodIdUseCase.isAfterpayLocallySelected()
        val isKlarnaSelected = localSelectedPaymentMethodIdUseCase.isKlarnaLocallySelected()
        val shouldShowEmptyAddShippingState = shouldShowEmptyAddShippingState(checkout)
        val shouldShowEmptyPickupSectionState = shouldShowEmptyPickupSectionState(checkout)
        val isCardMemberItem = shouldShowCardMemberExclusiveMessage(checkout)
        _onPlaceOrderButton.value =
            reviewPlaceOrderUIMapper.mapToPlaceOrder(
                total,
                shouldShowEmptyAddShippingState,
                shouldShowEmptyPickupSectionState,
                showEmptyPaymentMethodState,
                isPayPalSelected,
                isAfterpaySelected,
                isKlarnaSelected,
                isCardMemberItem
            )
    }

    /**
     * The empty shipping state needs no saved addresses and no UPS location in the checkout
     * groups, and the order type must be omni or shipping-only.
     */
    private fun shouldShowEmptyAddShippingState(checkout: Checkout) =
        checkout.shippingAddresses.isNullOrEmpty() &&
                !upsUseCase.hasUPSLocation(checkout.checkoutGroups) &&
                (checkout.pickUpOrderType == PickupOrderType.OmniOrder ||
                        checkout.pickUpOrderType == PickupOrderType.OnlyShipping)

    /**
     * Only an empty first name counts here, so a whitespace name is treated as present, unlike
     * getCheckoutPerson.
     */
    private fun shouldShowEmptyPickupSectionState(checkout: Checkout) =
        checkout.pickUp?.person?.firstName.isNullOrEmpty() &&
                (checkout.pickUpOrderType == PickupOrderType.OmniOrder ||
                        checkout.pickUpOrderType == PickupOrderType.OnlyPickup)

    // Only the first selected payment method is checked for being a branded card.
    private fun shouldShowCardMemberExclusiveMessage(checkout: Checkout): Boolean =
        hasCardMemberExclusiveItemsInBag(checkout.cartItems) &&
                checkout.paymentMethods?.firstOrNull { it.selected }?.let { !isBrandedCard(it) } == true &&
                !checkout.giftCardCoversOrderPayment

    /**
     * Compares every configured id against every cart item's styleId and returns on the first hit.
     * A null or empty cart, or an empty id list, gives false.
     */
    fun hasCardMemberExclusiveItemsInBag(cartItems: List<CartItem>?): Boolean {
        val itemIds = getCardMemberExclusiveItemsUseCase.getItemIds()
        itemIds.forEach { itemId ->
            cartItems?.forEach { item ->
                if (itemId.isNotBlank() && item.product.styleId?.contains(itemId) == true) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Considers all saved cards, not only the selected one; a null list gives false.
     */
    private fun hasAnyBrandedCard(checkout: Checkout): Boolean =
        checkout.paymentMethods?.any { isBrandedCard(it) } ?: false

    /**
     * Returns null when no saved card is branded; otherwise it picks one branded card's id by the
     * preference below.
     */
    private fun getBrandedCardPaymentMethodId(checkout: Checkout): String? {
        val brandedPaymentMethods = checkout.paymentMethods
            ?.filter { cardValidatorImpl.isBrandedCard(it.card.cardType) }

        return if (brandedPaymentMethods.isNullOrEmpty()) {
            null
        } else {
            val currentBrand = getDomainBrand(BrandManager.INSTANCE.getCurrentBrand())
            // Preference order: a CBCC card of the current brand, then any card of the current
            // brand, then any CBCC card, then any branded card. For example, with a current-brand
            // non-CBCC card and another brand's CBCC card, the current-brand card wins.
            val brandedPaymentMethod =
                brandedPaymentMethods.filter { it.card.cardBrand == currentBrand.businessUnitId }
                    .filter { cardValidatorImpl.isCBCCBrandedCard(it.card.cardType) }
                    .ifEmpty {
                        if (brandedPaymentMethods.any { it.card.cardBrand == currentBrand.businessUnitId }) {
                            brandedPaymentMethods.filter { it.card.cardBrand == currentBrand.businessUnitId }
                        } else {
                            brandedPaymentMethods
                                .filter { cardValidatorImpl.isCBCCBrandedCard(it.card.cardType) }
                        }
                    }
                    .ifEmpty { brandedPaymentMethods }
            // first() cannot throw here: the last ifEmpty falls back to brandedPaymentMethods,
            // which is known to be non-empty.
            brandedPaymentMethod.first().card.id
        }
    }

    /**
     * Only the card type decides; brand and expiry are ignored.
     */
    private fun isBrandedCard(paymentMethod: PaymentMethod): Boolean =
        cardValidatorImpl.isBrandedCard(paymentMethod.card.cardType)
}
