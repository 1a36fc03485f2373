/*
 * Drives the review step of an accelerated checkout. It places the order through a use-case flow,
 * reports loading, success and error through state the PlaceOrder contract supplies, and turns
 * shipping and payment actions into one-off events for the view. placeOrder builds the request
 * body from feature flags and optional wallet data, then collects the flow and routes each result
 * status. The shipping navigation picks a bottom sheet from the account state and the stored
 * shipping and UPS location selections, and checkoutInfo decides which cached CVV gets removed.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.config.granifyhandler.BeltatoTracking
import com.valvirex.velmedex.domain.config.FeatureFlagHelper
import com.valvirex.velmedex.domain.home.buy.checkout.NewCardAddedCvvUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutAddress
import com.valvirex.velmedex.domain.home.buy.checkout.model.DeliveryAddress
import com.valvirex.velmedex.domain.home.buy.checkout.model.PickupOrderType
import com.valvirex.velmedex.domain.home.buy.checkout.review.CheckoutPlaceOrderUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.BillingAddress
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.CheckoutPlaceOrderBody
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.DigitalWalletRequest
import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import com.valvirex.velmedex.framework.home.buy.CheckoutFeatureFlagsHelper
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.mapper.DeliveryUiMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.review.PlaceOrder
import com.valvirex.velmedex.support.iovation.utils.IovationManager
import com.valvirex.velmedex.support.signifyd.SignifydManager
import com.valvirex.common.utils.observers.SingleLiveData
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * The three execute methods only raise an event, so placing the order for those payment types is
 * left to whoever observes it.
 */
class MelteNexViewModel(
    internal val accountUseCase: AccountUseCase,
    private val checkoutPlaceOrderUseCase: CheckoutPlaceOrderUseCase,
    private val newCardAddedCvvUseCase: NewCardAddedCvvUseCase,
    private val iovationManager: IovationManager,
    private val featureFlagHelper: FeatureFlagHelper,
    private val signifydManager: SignifydManager,
    private val deliveryUiMapper: DeliveryUiMapper,
    private val checkoutFeatureFlagsHelper: CheckoutFeatureFlagsHelper
) : ViewModel(), ErrorTriggerViewModel, BeltatoTracking, PlaceOrder {

    /**
     * Reading it before it is assigned throws, which is why removeSelectedCvvFromCache checks
     * isInitialized first.
     */
    private lateinit var checkoutInfo: Checkout
    /**
     * Passed to the address form mapper when a guest edits shipping. If it is null, the form is
     * built from no address.
     */
    private var selectedShippingAddress: CheckoutAddress? = null
    /**
     * When this is non-null and the user is not logged in, shipping navigation shows the address
     * list instead of the edit form.
     */
    private var selectedUPSLocation: DeliveryAddress? = null

    /**
     * Carries the destination chosen by handleShippingNavigation or
     * handleEditShippingMethodNavigation.
     */
    private var _onBottomSheetNavigation = SingleLiveData<BottomSheetNavigation>()
    /**
     * Set to Unit by executePayPalOrder, so it signals only that the action was requested. The
     * next two fields follow the same pattern for the other execute methods.
     */
    private val _launchPayPalAndPlaceOrder = SingleLiveData<Unit>()
    private val _launchAfterpayAndPlaceOrder = SingleLiveData<Unit>()
    private val _launchKlarnaAndPlaceOrder = SingleLiveData<Unit>()

    // Pickup-only orders bill to the pickup person at the store; otherwise the access point
    // delivery address is used, falling back to the selected shipping address.
    private fun getBillingAddressFromCheckout(checkout: Checkout): BillingAddress {
        return if (checkout.pickUpOrderType == PickupOrderType.OnlyPickup) {
            // Only the first group with groupType "dralatix" is used. If there is none, every store
            // field becomes an empty string while the names still come from pickUp.
            val dralatixGroup = checkout.checkoutGroups.find { it.groupType == "dralatix" }
            val pickup = checkout.pickUp
            BillingAddress(
                firstName = pickup?.person?.firstName ?: "",
                lastName = pickup?.person?.lastName ?: "",
                address = dralatixGroup?.storePickupInfo?.storeAddressInfo?.addressLine1.orEmpty(),
                city = dralatixGroup?.storePickupInfo?.storeAddressInfo?.city.orEmpty(),
                state = dralatixGroup?.storePickupInfo?.storeAddressInfo?.state.orEmpty(),
                country = dralatixGroup?.storePickupInfo?.storeAddressInfo?.country.orEmpty(),
                zip = dralatixGroup?.storePickupInfo?.storeAddressInfo?.postalCode.orEmpty(),
                phone = dralatixGroup?.storePickupInfo?.phone.orEmpty()
            )
        } else {
            // Only the first "access-point" group counts. If it has no deliveryInfo, every field
            // is empty rather than falling back to the shipping address.
            val apsGroup = checkout.checkoutGroups.find { it.groupType == "access-point" }
            if (apsGroup != null) {
                val address = apsGroup.deliveryInfo?.deliveryAddress
                BillingAddress(
                    firstName = address?.firstName.orEmpty(),
                    lastName = address?.lastName.orEmpty(),
                    address = address?.addressLine1.orEmpty(),
                    city = address?.city.orEmpty(),
                    state = address?.state.orEmpty(),
                    country = address?.country.orEmpty(),
                    zip = address?.postalCode.orEmpty(),
                    phone = apsGroup.deliveryInfo?.deliveryAddress?.phone.orEmpty()
                )
            } else {
                // If the list is null or nothing is selected, the billing address is all empty
                // strings rather than an error.
                val selectedAddressBilling = checkout.shippingAddresses?.find { it.selected }
                BillingAddress(
                    firstName = selectedAddressBilling?.firstName ?: "",
                    lastName = selectedAddressBilling?.lastName ?: "",
                    address = selectedAddressBilling?.address1 ?: "",
                    city = selectedAddressBilling?.city ?: "",
                    state = selectedAddressBilling?.state ?: "",
                    country = selectedAddressBilling?.country ?: "",
                    zip = selectedAddressBilling?.zip ?: "",
                    phone = selectedAddressBilling?.phone.orEmpty()
                )
            }
        }
    }

    override fun placeOrder(cvv: String, digitalWalletRequest: DigitalWalletRequest?) {
        viewModelScope.launch {

            // With the flag set, the request carries no device id. Otherwise the black box is
            // fetched inside the coroutine before the body is built.
            val orderDeviceId = if (featureFlagHelper.isOrderDeviceIdDisabled) null
            else
                iovationManager.getBlackBox()

            // A single wallet request becomes a one-element list, and null stays null, so card
            // orders send no wallet entry.
            val digitalWalletRequestList = if (digitalWalletRequest != null) listOf(digitalWalletRequest) else null

            // siftSessionId is the manager's last session id only when the Signifyd flag is on,
            // and null otherwise.
            val place = CheckoutPlaceOrderBody(
                cvv = cvv, orderDeviceId = orderDeviceId,
                digitalWallet = digitalWalletRequestList,
                siftSessionId = if (checkoutFeatureFlagsHelper.isSignifydEnabled)
                    signifydManager.getLastSessionId() else null

            )
            checkoutPlaceOrderUseCase.placeOrder(place)
                .onStart {
                    // Set before the upstream call starts, so loading shows for the whole request.
                    onPlaceOrderOnStart.value = true
                }
                .onCompletion {
                    // onCompletion runs on normal end, failure or cancellation, so the loading
                    // flag is cleared in every case.
                    onPlaceOrderOnStart.value = false
                }.collect { result ->
                    when (result.status) {
                        CheckoutResourceStatus.SUCCESS ->
                            if (digitalWalletRequest != null) {
                                // Wallet orders hand off to handleSuccessExpressCheckout with the
                                // cvv instead of emitting the order id here.
                                handleSuccessExpressCheckout(cvv)
                            } else {
                                // If the response has no data or no id, nothing is emitted, so the
                                // view receives neither success nor error for this result.
                                result.data?.id?.let { id -> _onOrderPlacedSuccess.value = id }
                            }

                        CheckoutResourceStatus.ERROR -> {
                            // A missing error is replaced by Error(null, null), so the title and
                            // message lookups still run.
                            val error = result.error ?: Error(null, null)
                            _onErrorPlaceOrder.postValue(
                                PlaceOrderErrorMessage(
                                    title = messageProvider.getString(error.getDynamicErrorTitleRes()),
                                    messageError = messageProvider.getString(error.getDynamicErrorMessageRes())
                                )
                            )
                        }
                        else -> {
                            // Loading
                        }
                    }
                }
        }
    }

    internal fun removeSelectedCvvFromCache() {
        // Returns without doing anything until checkoutInfo has been assigned.
        if (!::checkoutInfo.isInitialized) return
        // Only the first selected payment method's card id is used. No selected method or no card
        // means no CVV is removed.
        val id = checkoutInfo.paymentMethods?.find { it.selected }?.card?.id
        if (id != null) {
            newCardAddedCvvUseCase.removeCvv(id)
        }
    }

    override fun executePayPalOrder() {
        _launchPayPalAndPlaceOrder.value = Unit
    }

    override fun executeAfterpayOrder() {
        _launchAfterpayAndPlaceOrder.value = Unit
    }

    override fun executeKlarnaOrder() {
        _launchKlarnaAndPlaceOrder.value = Unit
    }

    fun handleShippingNavigation() {
        viewModelScope.launch {
            // A null account makes the `== true` check false, so that user is treated as a guest.
            val account = accountUseCase.getAccountInfo()
            // Branch order matters. A logged-in user gets AddShippingAddress even with
            // selectedUPSLocation set. A guest with a UPS location gets ShowListAddress, and a
            // guest without one gets the edit form.
            val shippingNavigation = when {
                account?.isUserLoggedIn == true -> BottomSheetNavigation.AddShippingAddress
                selectedUPSLocation != null -> BottomSheetNavigation.ShowListAddress
                else -> BottomSheetNavigation.EditShippingAddress(
                    deliveryUiMapper.mapDataForAddressForm(
                        selectedShippingAddress,
                        null
                    )
                )
            }
            _onBottomSheetNavigation.value = shippingNavigation
        }
    }

    fun handleEditShippingMethodNavigation() {
        // Set synchronously, unlike handleShippingNavigation, because no account lookup is needed.
        _onBottomSheetNavigation.value = BottomSheetNavigation.EditShippingMethod
    }

}
