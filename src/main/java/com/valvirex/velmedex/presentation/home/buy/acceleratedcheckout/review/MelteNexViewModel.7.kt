/*
 * Holds the state behind the accelerated checkout review screen and turns user actions into calls
 * to the shipping and billing use cases. Each shipping or payment call collects a flow of
 * Either-style results: it raises the progress flag on start, and on success it either rebuilds
 * the review item list or emits a bottom-sheet navigation. On failure it posts an error string
 * resource. Shipping requests depend on which destination is currently held: a UPS location or a
 * regular address. The simple navigation handlers only publish a BottomSheetNavigation value for
 * the view to act on.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.R
import com.valvirex.velmedex.config.granifyhandler.BeltatoTracking
import com.valvirex.velmedex.domain.extensions.findPaymentMethodByCardId
import com.valvirex.velmedex.domain.home.buy.checkout.delivery.ShippingInfoUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutAddress
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutPaymentMethodUpdate
import com.valvirex.velmedex.domain.home.buy.checkout.model.DeliveryAddress
import com.valvirex.velmedex.domain.home.buy.checkout.model.PaymentMethodOperationType
import com.valvirex.velmedex.domain.home.buy.checkout.payment.BillingInfoUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.CheckoutPlaceOrder
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.giftcard.models.GiftCardItem.DetailGiftCardItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.mapper.DeliveryUiMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem
import com.valvirex.velmedex.presentation.home.buy.checkout.review.PlaceOrder
import com.valvirex.velmedex.support.beltato.BeltatoManager
import com.valvirex.common.utils.observers.SingleLiveData
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class MelteNexViewModel(
    private val shippingInfoUseCase: ShippingInfoUseCase,
    private val billingInfoUseCase: BillingInfoUseCase,
    private val beltatoManager: BeltatoManager,
    private val deliveryUiMapper: DeliveryUiMapper,
) : ViewModel(), ErrorTriggerViewModel, BeltatoTracking, PlaceOrder {

    /**
     * Current review rows; shipping updates copy this list and replace only its shipping method
     * entries.
     */
    private val _onReviewDataReady = SingleLiveData<List<MelteNexItem>>()
    private val _onBottomSheetNavigation = SingleLiveData<BottomSheetNavigation>()
    private val _onCurrentGiftCardList = SingleLiveData<List<DetailGiftCardItem>>()

    /**
     * Must be assigned before useBrandedCard runs, or reading it throws an
     * UninitializedPropertyAccessException.
     */
    private lateinit var checkoutInfo: Checkout
    /**
     * Regular destination, used only when selectedUPSLocation is null; if it is also null,
     * sendRegularShippingMethod sends nothing.
     */
    private var selectedShippingAddress: CheckoutAddress? = null
    /**
     * When non-null, sendShippingMethod routes the request through the UPS path instead of the
     * regular address.
     */
    private var selectedUPSLocation: DeliveryAddress? = null

    /**
     * Sends the chosen UPS address with the currently held shipping method id. No method type id
     * or billing address is sent.
     */
    fun sendShippingInfoUPS(checkoutAddress: CheckoutAddress) {
        viewModelScope.launch {
            shippingInfoUseCase.sendShippingInfo(currentShippingMethodInfo?.id ?: "", null, checkoutAddress, null)
                .onStart {
                    _onShowProgress.value = true
                }
                .collect { eitherAcceleratedShippingMethodInfo ->
                    eitherAcceleratedShippingMethodInfo
                        .onRight { shippingMethodInfo ->
                            _onReviewDataReady.value?.let { oldValues ->
                                _onReviewDataReady.value = mutableListOf<MelteNexItem>().apply {
                                    // Copying into a new list and then assigning it gives
                                    // observers a fresh instance instead of a mutated old one.
                                    addAll(oldValues)
                                    replaceShippingMethods(shippingMethodInfo)
                                }
                            }
                            // The mapper may return null, and in that case no UPS confirmation
                            // sheet is shown.
                            deliveryUiMapper.mapUPSShippingDataAndDeliveryAddress(shippingMethodInfo, checkoutAddress)?.let {
                                _onBottomSheetNavigation.value = BottomSheetNavigation.ShowUPSConfirmation(it)
                            }
                        }
                        .onLeft { _ ->
                            _onShowError.value = R.string.checkout_shipping_methods_error_message
                        }
                }
        }
    }

    // A selected UPS location takes precedence over the regular shipping address.
    fun sendShippingMethod(shippingMethodId: String, shippingMethodTypeId: String) {
        viewModelScope.launch {
            if (selectedUPSLocation != null) {
                sendUPSShippingMethod(shippingMethodId, shippingMethodTypeId)
            } else {
                sendRegularShippingMethod(shippingMethodId, shippingMethodTypeId)
            }
        }
    }

    /**
     * Sends the shipping method against the selected UPS location converted to a checkout address.
     * The method type id is not sent to the service, but it is still stored locally on the
     * returned info.
     */
    private fun sendUPSShippingMethod(shippingMethodId: String, shippingMethodTypeId: String) {
        viewModelScope.launch {
            shippingInfoUseCase.sendShippingInfo(
                shippingMethodId = shippingMethodId,
                shippingMethodTypeId = null,
                shippingAddress = deliveryUiMapper.mapDataForUPSLocationToCheckoutAddress(selectedUPSLocation),
                billingAddress = null,
            )
                .onStart {
                    // onStart and onCompletion bracket the whole collection, so the progress flag
                    // also clears after a failed result.
                    _onShowProgress.value = true
                }
                .onCompletion {
                    _onShowProgress.value = false
                }
                .collect { eitherAcceleratedShippingMethodInfo ->
                    eitherAcceleratedShippingMethodInfo
                        .onRight { shippingMethodInfo ->
                            currentShippingMethodInfo = shippingMethodInfo
                            // Copies the caller's type id onto the new info so the chosen option
                            // stays marked even though the request omitted it.
                            currentShippingMethodInfo?.apply {
                                selectedShippingTypeId = shippingMethodTypeId
                            }
                            // If no review data exists yet, the list is left untouched and only
                            // the navigation below is emitted.
                            _onReviewDataReady.value?.let { oldValues ->
                                _onReviewDataReady.value = mutableListOf<MelteNexItem>().apply {
                                    addAll(oldValues)
                                    replaceShippingMethods(shippingMethodInfo)
                                }
                            }
                            _onBottomSheetNavigation.value = BottomSheetNavigation.ShowShippingMethodList
                        }
                        .onLeft { _ ->
                            _onShowError.value = R.string.checkout_shipping_methods_error_message
                        }
                }
        }
    }

    private fun sendRegularShippingMethod(shippingMethodId: String, shippingMethodTypeId: String) {
        // Returns silently, with no progress or error shown, when no shipping address is held.
        selectedShippingAddress ?: return
        viewModelScope.launch {
            // Unlike the UPS path, this request includes the type id along with the regular
            // address.
            shippingInfoUseCase.sendShippingInfo(
                shippingMethodId = shippingMethodId,
                shippingMethodTypeId = shippingMethodTypeId,
                shippingAddress = selectedShippingAddress,
                billingAddress = null,
            )
                .onStart {
                    _onShowProgress.value = true
                }
                .onCompletion {
                    _onShowProgress.value = false
                }
                .collect { eitherAcceleratedShippingMethodInfo ->
                    eitherAcceleratedShippingMethodInfo
                        .onRight { shippingMethodInfo ->
                            currentShippingMethodInfo = shippingMethodInfo
                            currentShippingMethodInfo?.apply {
                                selectedShippingTypeId = shippingMethodTypeId
                            }
                            _onReviewDataReady.value?.let { oldValues ->
                                _onReviewDataReady.value = mutableListOf<MelteNexItem>().apply {
                                    addAll(oldValues)
                                    replaceShippingMethods(shippingMethodInfo)
                                }
                            }
                            _onBottomSheetNavigation.value = BottomSheetNavigation.ShowShippingMethodList
                        }
                        .onLeft { _ ->
                            _onShowError.value = R.string.checkout_shipping_methods_error_message
                        }
                }
        }
    }

    /**
     * Passes the current message through so the sheet can open in edit mode when it is not empty.
     */
    fun handleGiftMessageNavigation(giftMessage: String) {
        _onBottomSheetNavigation.value = BottomSheetNavigation.AddOrEditGiftMessage(giftMessage)
    }

    fun handleAddGuestShippingNavigation() {
        _onBottomSheetNavigation.value = BottomSheetNavigation.AddShippingAddressGuest
    }

    fun handleAddPickupInfoNavigation() {
        _onBottomSheetNavigation.value = BottomSheetNavigation.AddPickupInfo
    }

    fun handleEditPickupInfoNavigation() {
        _onBottomSheetNavigation.value = BottomSheetNavigation.EditPickupInfo
    }

    fun handleEditPaymentMethodNavigation() {
        _onBottomSheetNavigation.value = BottomSheetNavigation.PaymentMethodSelector
    }

    fun useBrandedCard(cardId: String) {
        viewModelScope.launch {
            // A null payment method list counts as empty. An unknown cardId finds nothing and the
            // call does nothing.
            val paymentMethod = findPaymentMethodByCardId(checkoutInfo.paymentMethods ?: listOf(), cardId)
            paymentMethod?.let {
                // Builds a SELECT operation from the stored card and the billing address that
                // belongs to it.
                val body = CheckoutPaymentMethodUpdate.CheckoutPaymentMethodUpdateBody(
                    paymentMethod = it.card.toCheckoutCard(),
                    billingAddress = it.billingAddress,
                    operation = PaymentMethodOperationType.SELECT,
                )

                // Each emitted result goes to handleUseBrandedCardResult together with the cardId
                // that was asked for.
                billingInfoUseCase.updatePaymentMethod(body)
                    .onStart {
                        _onShowProgress.value = true
                    }
                    .onCompletion {
                        _onShowProgress.value = false
                    }
                    .collect { httpResult ->
                        handleUseBrandedCardResult(httpResult, cardId)
                    }
            }
        }
    }

    fun handleAddOrShowGiftCard() {
        // The flag tells the sheet whether to list existing gift cards or to start by adding one.
        _onBottomSheetNavigation.value = BottomSheetNavigation.AddOrShowGiftCard(existsGiftCardListInfo())
    }

    /**
     * Publishes the gift cards from the first gift card review item as DetailGiftCardItem values,
     * then reports whether any exist. For example, an item holding two cards emits two details and
     * returns true, and an empty list returns false. It expects the review data to contain a gift
     * card item, because the cast of a missing item to the non-null type throws.
     */
    private fun existsGiftCardListInfo(): Boolean {
        _onCurrentGiftCardList.value = (_onReviewDataReady.value
            ?.filterIsInstance<MelteNexItem.GiftCardAcceleratedItem>()
            ?.firstOrNull() as MelteNexItem.GiftCardAcceleratedItem)
            .giftCardList
            .map { giftCardItem -> DetailGiftCardItem(giftCardItem.cardId, giftCardItem.giftCardText, giftCardItem.discount, giftCardItem.balance) }

        // Reads back the value it just set instead of keeping the mapped list in a local.
        val giftCardList = _onCurrentGiftCardList.value
        return giftCardList?.isNotEmpty() == true
    }

    /**
     * Forwards the finished order and its checkout to trackOrder with the injected Beltato
     * manager.
     */
    fun orderCompletedBeltatoEvent(order: CheckoutPlaceOrder, checkout: Checkout) {
        trackOrder(beltatoManager, order, checkout)
    }
}
