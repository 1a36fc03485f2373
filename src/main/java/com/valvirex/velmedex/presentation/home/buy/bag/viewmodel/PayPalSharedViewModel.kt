/*
 * Runs a PayPal payment from the bag or the checkout payment screen and turns the result into a
 * draft order whose checkout is published to the UI. requestPayPalToken gets a token for the
 * brand, sets up the PayPal helper and fires completedState. launchPayPal then opens
 * authorization, and checkPayPalResult feeds the returned state to onPayPalNonceListener. A
 * received nonce becomes draftOrderParameters, then createDraftCheckout and createPayPalDraftOrder
 * build and send the order request. setPayPalBagFlow must run before launchPayPal or nonce
 * handling, because payPalBagFlow and bagType are read there; shippingInfoUPS and device data are
 * read whenever a draft order is built.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.common.SingleLiveEvent
import app.ext.removeNonDigits
import app.extensions.setValueOrPost as setValueSafely
import app.result.Failure
import app.result.Success
import com.braintreepayments.api.PayPalAccountNonce
import com.valvirex.velmedex.domain.home.buy.checkout.CreateDraftOrderUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.GetCheckoutUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.BillingInfoUseCase
import com.valvirex.velmedex.domain.home.buy.paypal.BrandUseCase
import com.valvirex.velmedex.domain.home.buy.paypal.PayPalTokenUseCase
import com.valvirex.velmedex.domain.home.buy.shared.isGuestOrAuthenticatedSignInRequired
import com.valvirex.velmedex.framework.home.buy.CheckoutFeatureFlagsHelper
import com.valvirex.velmedex.framework.newrelic.NewRelicClient
import com.valvirex.velmedex.framework.newrelic.breadcrumb.event.impl.PayPalCreateDraftOrderErrorBreadcrumb
import com.valvirex.velmedex.framework.newrelic.breadcrumb.event.impl.PayPalGetTokenErrorBreadcrumb
import com.valvirex.velmedex.framework.newrelic.breadcrumb.event.impl.PayPalNonceEmailNullErrorBreadcrumb
import com.valvirex.velmedex.framework.newrelic.breadcrumb.event.impl.PayPalNonceErrorBreadcrumb
import com.valvirex.velmedex.framework.newrelic.breadcrumb.event.impl.PayPalReceivedNullOrEmptyTokenErrorBreadcrumb
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import com.valvirex.velmedex.presentation.home.buy.bag.SCREEN_BAG
import com.valvirex.velmedex.presentation.home.buy.bag.mapper.BagTypeParcelableMapper
import com.valvirex.velmedex.presentation.home.buy.bag.paypal.PayPalHelper
import com.valvirex.velmedex.presentation.home.buy.bag.paypal.PayPalState
import com.valvirex.velmedex.presentation.home.buy.bag.paypal.mapper.PayPalUiMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.mapper.CheckoutParcelableMapper
import com.valvirex.velmedex.domain.home.buy.cart.BagSellerType
import com.valvirex.velmedex.domain.home.buy.checkout.model.Address
import com.valvirex.velmedex.domain.home.buy.checkout.model.BillingInfo
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.PayPalDraftOrder
import com.valvirex.velmedex.domain.home.buy.checkout.model.PickUpInfo
import com.valvirex.velmedex.domain.home.buy.checkout.model.PickupOrderType
import com.valvirex.velmedex.domain.home.buy.checkout.model.ShippingInfo
import com.valvirex.velmedex.domain.home.buy.checkout.model.ShippingInfoUPS
import com.valvirex.velmedex.domain.home.buy.model.BagType
import com.valvirex.velmedex.domain.home.shared.account.store.model.Address as StoreAddress
import com.valvirex.velmedex.domain.home.shared.account.store.model.PickupType.SimpleStoreInfo
import com.valvirex.velmedex.presentation.home.buy.bag.model.DraftOrderParameters
import com.valvirex.velmedex.presentation.home.buy.checkout.TallaVanNavigation
import com.valvirex.velmedex.presentation.home.buy.checkout.model.CheckoutInformationResult
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import com.valvirex.velmedex.domain.home.shared.account.SignedInStatusUseCase

/**
 * Screen name given to the PayPal helper when the flow is PaymentFlow; MyBagFlow uses SCREEN_BAG
 * instead.
 */
private const val PAYMENT_SCREEN = "Checkout - Payment"

/**
 * Error display comes from the delegated ErrorTriggerViewModelImpl: postError is used for
 * sign-in-required failures and takes a retry lambda that repeats the failed request.
 */
class PayPalSharedViewModel(
    private val createDraftOrderUseCase: CreateDraftOrderUseCase,
    private val getCheckoutUseCase: GetCheckoutUseCase,
    private val billingInfoUseCase: BillingInfoUseCase,
    private val payPalTokenUseCase: PayPalTokenUseCase,
    private val brandUseCase: BrandUseCase,
    private val signedInStatusUseCase: SignedInStatusUseCase,
    private val payPalHelper: PayPalHelper,
    private val checkoutParcelableMapper: CheckoutParcelableMapper,
    private val bagTypeParcelableMapper: BagTypeParcelableMapper,
    private val payPalUiMapper: PayPalUiMapper,
    private val newRelicClient: NewRelicClient,
    private val checkoutFeatureFlagsHelper: CheckoutFeatureFlagsHelper
) : ViewModel(), ErrorTriggerViewModel by ErrorTriggerViewModelImpl() {

    /**
     * The two entry points into PayPal: MyBagFlow already carries its bag type, while PaymentFlow
     * carries the checkout and store map from which resolveBagType derives one.
     */
    sealed class PayPalBagFlow {
        abstract val isThereBackorderCartItem: Boolean
        abstract val bagSellerType: BagSellerType
        data class MyBagFlow(
            val bagType: BagType,
            override val isThereBackorderCartItem: Boolean,
            override val bagSellerType: BagSellerType
        ) : PayPalBagFlow()

        data class PaymentFlow(
            val checkout: Checkout?, val storesInfo: Map<String, SimpleStoreInfo>,
            override val isThereBackorderCartItem: Boolean,
            override val bagSellerType: BagSellerType
        ) : PayPalBagFlow()
    }

    /**
     * Stays null until setPayPalBagFlow runs; launchPayPal and handleNonceReceived throw
     * IllegalStateException while it is null.
     */
    private var bagType: BagType? = null
    /**
     * lateinit, so reading it before setPayPalBagFlow throws UninitializedPropertyAccessException;
     * the nonce, draft order and result code all read it.
     */
    internal lateinit var payPalBagFlow: PayPalBagFlow
    /**
     * When set, the draft order's shipping info is built from this UPS data instead of the pickup
     * info and PayPal or checkout address.
     */
    private var shippingInfoUPS: ShippingInfoUPS? = null

    /**
     * Assigned only in handleNonceReceived; createDraftCheckout and createPayPalDraftOrder read
     * it, so calling them before a nonce arrives throws.
     */
    private lateinit var draftOrderParameters: DraftOrderParameters

    /**
     * Filled by the device-data callback passed to initPayPalObjects; until that callback runs,
     * draft orders carry an empty deviceData.
     */
    private var payPalDeviceInfo = ""

    /**
     * Despite its name, this event carries error text: either the mapper's generic message or a
     * message from the helper's launch callback.
     */
    internal val payPalUrlState = SingleLiveEvent<String>()
    fun getPayPalUrlState(): LiveData<String> = payPalUrlState

    private val checkoutInformationState = SingleLiveEvent<CheckoutInformationResult>()
    fun getCheckoutInformationState(): LiveData<CheckoutInformationResult> =
        checkoutInformationState

    internal val checkoutState = SingleLiveEvent<Checkout>()
    fun getCheckoutState(): LiveData<Checkout> = checkoutState

    private val payPalEmailState = SingleLiveEvent<String>()
    fun getPayPalEmailState(): LiveData<String> = payPalEmailState

    internal val completedState = SingleLiveEvent<Unit>()
    fun getCompletedState(): LiveData<Unit> = completedState

    internal val loadingState = SingleLiveEvent<Boolean>()
    fun getLoadingState(): LiveData<Boolean> = loadingState

    companion object

    private fun showLoading() {
        loadingState.value = true
    }

    private fun hideLoading() {
        loadingState.value = false
    }

    /**
     * Hides the spinner before emitting the message, so an error never leaves loading visible.
     */
    private fun showPayPalError() {
        hideLoading()
        payPalUrlState.value = payPalUiMapper.getGenericErrorMessage()
    }

    /**
     * The store is looked up by the first cart item's shipToNode, so a multi-store cart would use
     * only that first store. Name and phone come from the selected checkout address, and street
     * fields come from the store. An unknown store id still yields an Address with empty street
     * fields.
     */
    private fun buildPickupAddress(
        model: Checkout?,
        storesInfo: Map<String, SimpleStoreInfo>
    ): Address? {
        model ?: return null
        val storeId = model.cartItems?.firstOrNull()?.shipToNode.orEmpty()
        val cAddress = model.shippingAddresses?.find { it.selected }
        val addressStore = storesInfo[storeId]?.address

        return buildAddressFromStore(
            addressStore,
            cAddress?.firstName,
            cAddress?.lastName,
            cAddress?.phone
        )
    }

    /**
     * Each null input becomes an empty string. Only the first two address lines are used: ["12
     * Main St", "Suite 4", "Floor 2"] gives address1 "12 Main St" and address2 "Suite 4", and
     * "Floor 2" is dropped.
     */
    private fun buildAddressFromStore(
        pickUpAddress: StoreAddress?,
        firstName: String?,
        lastName: String?,
        phone: String?
    ): Address {
        return Address(
            firstName = firstName.orEmpty(),
            lastName = lastName.orEmpty(),
            address1 = pickUpAddress?.addressLines?.firstOrNull().orEmpty(),
            address2 = pickUpAddress?.addressLines?.getOrNull(1).orEmpty(),
            city = pickUpAddress?.city.orEmpty(),
            state = pickUpAddress?.stateProvince.orEmpty(),
            country = pickUpAddress?.countryCode.orEmpty(),
            zip = pickUpAddress?.postalCode.orEmpty(),
            phone = phone.orEmpty()
        )
    }

    /**
     * In PaymentFlow the ship-to address is the checkout's selected address and the PayPal address
     * is ignored. Other flows map the PayPal shipping address. Dashes are stripped from the phone,
     * so "555-123-4567" becomes "5551234567", and the nonce's own phone is the fallback when the
     * shipping phone is null.
     */
    private fun buildPayPalAddress(
        isDralatix: Boolean,
        firstName: String,
        lastName: String,
        nonce: PayPalAccountNonce
    ): Address? {
        val shipToAddress: Address? = when (payPalBagFlow) {
            is PayPalBagFlow.PaymentFlow -> toAddressFromCheckout(model = (payPalBagFlow as PayPalBagFlow.PaymentFlow).checkout)
            else -> {
                Address(
                    firstName = firstName,
                    lastName = lastName,
                    address1 = nonce.shippingAddress.streetAddress.orEmpty(),
                    address2 = nonce.shippingAddress.extendedAddress.orEmpty(),
                    city = nonce.shippingAddress.locality.orEmpty(),
                    state = nonce.shippingAddress.region.orEmpty(),
                    country = nonce.shippingAddress.countryCodeAlpha2.orEmpty(),
                    zip = nonce.shippingAddress.postalCode.orEmpty(),
                    phone = nonce.shippingAddress.phoneNumber?.replace("-", "") ?: nonce.phone?.replace("-", "")
                )
            }
        }
        // DRALATIX orders never carry a ship-to address, even when one was built above.
        return if (isDralatix) {
            null
        } else {
            shipToAddress
        }
    }

    /**
     * A null checkout gives BagType.Undefined; otherwise the order total is carried as its string
     * form in every variant.
     */
    private fun resolveBagType(
        checkout: Checkout?,
        storesInfo: Map<String, SimpleStoreInfo>
    ): BagType {
        checkout ?: return BagType.Undefined

        // Counts distinct non-empty shipToNode values. For items at nodes "A", "A", "B" and one
        // with none, storeCount is 2, giving DralatixMultipleStore with a null address.
        val total = checkout.orderSummary.total.toString()
        // Number of distinct stores the cart items are shipped to
        val storeCount = checkout.cartItems.orEmpty()
            .filter { !it.shipToNode.isNullOrEmpty() }
            .groupingBy { it.shipToNode }
            .eachCount()
            .keys
            .size

        // Only OnlyPickup is treated as DRALATIX; every other pickup type ships to the selected
        // checkout address.
        return if (checkout.pickUpOrderType is PickupOrderType.OnlyPickup) {
            if (storeCount == 1) {
                BagType.DralatixSingleStore(total, buildPickupAddress(checkout, storesInfo))
            } else {
                BagType.DralatixMultipleStore(total, null)
            }
        } else {
            // The address may be null here when no shipping address is marked selected.
            BagType.ShipToAddress(total, toAddressFromCheckout(checkout))
        }
    }

    /**
     * Wraps pickup data and address into ShippingInfo without a shipping method, which only the
     * UPS path supplies.
     */
    private fun createPickUpShippingInfo(
        pickUpInfo: PickUpInfo?,
        address: Address?
    ): ShippingInfo {
        return ShippingInfo(
            pickUpInfo = pickUpInfo,
            address = address,
        )
    }

    /**
     * Needs a selected shipping address; with none, or with no checkout, it returns null.
     * Arguments are positional, so they must follow Address's constructor order; a null address2
     * becomes "".
     */
    private fun toAddressFromCheckout(model: Checkout?): Address? {
        model ?: return null
        val cAddress = model.shippingAddresses?.find { it.selected } ?: return null
        return Address(
            cAddress.id,
            cAddress.firstName,
            cAddress.lastName,
            cAddress.address1,
            cAddress.address2 ?: "",
            cAddress.city,
            cAddress.state,
            cAddress.country,
            cAddress.zip,
            cAddress.phone,
        )
    }

    /**
     * Maps the UPS address field by field and keeps the UPS shipping method, so this ShippingInfo
     * has no pickup info.
     */
    private fun toShippingInfoFromUps(shippingInfoUPS: ShippingInfoUPS): ShippingInfo {
        val ups = shippingInfoUPS.address
        return ShippingInfo(
            address = Address(
                firstName = ups.firstName,
                lastName = ups.lastName,
                address1 = ups.address1,
                address2 = ups.address2 ?: "",
                city = ups.city,
                state = ups.state,
                zip = ups.zip,
                phone = ups.phone
            ),
            shippingMethod = shippingInfoUPS.shippingMethod
        )
    }

    /**
     * Uses the bag type set by setPayPalBagFlow. hasCheckoutStarted is true only for PaymentFlow,
     * which lets createDraftCheckout skip the sign-in check. Both DRALATIX bag variants mark the
     * order as DRALATIX.
     */
    private fun handleNonceReceived(nonceReceived: PayPalState.NonceReceived) {
        val bagType =
            bagType ?: throw IllegalStateException("Please specify the bag flow calling setCurrentPayPalFlow method.")

        val hasCheckoutStarted = when (payPalBagFlow) {
            is PayPalBagFlow.MyBagFlow -> false
            is PayPalBagFlow.PaymentFlow -> true
        }

        draftOrderParameters =
            DraftOrderParameters(
                nonceReceived.payPalAccountNonce,
                bagType,
                bagType is BagType.DralatixSingleStore || bagType is BagType.DralatixMultipleStore
            )
        createDraftCheckout(hasCheckoutStarted)
    }

    private suspend fun checkSignedIn(): Boolean {
        return signedInStatusUseCase.isSignedIn()
    }

    /**
     * recipientName is split on spaces, and its first and last pieces become the name: "Ana Maria
     * Lopez" gives "Ana" and "Lopez", while "Ana" alone gives "Ana" for both. A null recipient
     * falls back to the nonce's names. Billing always uses the nonce's names and billing address,
     * and the order is identified by the nonce email, or "" when it is null.
     */
    private fun buildPayPalDraftOrder(
        nonce: PayPalAccountNonce,
        isDralatix: Boolean,
        shippingInfoUPS: ShippingInfoUPS?
    ): PayPalDraftOrder {
        val nonceName = nonce.shippingAddress.recipientName?.split(" ")
        // Pickup info exists only for DRALATIX orders. In PaymentFlow it is taken from the
        // checkout's pickup person, field by field falling back to the nonce; otherwise it is
        // taken from the PayPal recipient. Phones keep digits only.
        val pickUpInfo = if (isDralatix) {
            when (payPalBagFlow) {
                is PayPalBagFlow.PaymentFlow -> {
                    val personPickup = (payPalBagFlow as PayPalBagFlow.PaymentFlow).checkout?.pickUp?.person
                    PickUpInfo(
                        firstName = personPickup?.firstName ?: nonce.firstName,
                        lastName = personPickup?.lastName ?: nonce.lastName,
                        phone = personPickup?.phone?.removeNonDigits()
                    )
                }
                else -> PickUpInfo(
                    firstName = nonceName?.firstOrNull() ?: nonce.firstName,
                    lastName = nonceName?.lastOrNull() ?: nonce.lastName,
                    phone = (nonce.shippingAddress.phoneNumber ?: nonce.phone)?.removeNonDigits()
                )
            }
        } else {
            null
        }

        // Stored UPS info takes precedence; only without it are pickup info and the ship-to
        // address used.
        val shippingInfo = if (shippingInfoUPS != null) {
            toShippingInfoFromUps(shippingInfoUPS)
        } else {
            createPickUpShippingInfo(
                pickUpInfo = pickUpInfo,
                address = buildPayPalAddress(
                    isDralatix,
                    nonceName?.firstOrNull() ?: nonce.firstName,
                    nonceName?.lastOrNull() ?: nonce.lastName,
                    nonce
                )
            )
        }

        return PayPalDraftOrder(
            orderIdentifier = nonce.email.orEmpty(),
            billingInfo = BillingInfo(
                nonce = nonce.string,
                deviceData = payPalDeviceInfo,
                address = Address(
                    firstName = nonce.firstName,
                    lastName = nonce.lastName,
                    address1 = nonce.billingAddress.streetAddress.orEmpty(),
                    address2 = nonce.billingAddress.extendedAddress.orEmpty(),
                    city = nonce.billingAddress.locality.orEmpty(),
                    state = nonce.billingAddress.region.orEmpty(),
                    country = nonce.billingAddress.countryCodeAlpha2.orEmpty(),
                    zip = nonce.billingAddress.postalCode.orEmpty(),
                    phone = nonce.phone
                )
            ),
            shippingInfo = shippingInfo
        )
    }

    /**
     * Device-data callback from initPayPalObjects; the value is sent with every later draft order.
     */
    private fun onDeviceInformationCollected(data: String) {
        payPalDeviceInfo = data
    }

    /**
     * Public so the UI can call it again; it still needs draftOrderParameters from a received
     * nonce.
     */
    fun createDraftCheckout(
        hasCheckoutStarted: Boolean
    ) {
        viewModelScope.launch {
            // Branch order matters: a started checkout skips the signed-in check entirely. Guests
            // need the nonce email: it is handed to the UI and identifies the guest's draft order.
            // A null email is shown as an error and tracked.
            when {
                hasCheckoutStarted -> {
                    createPayPalDraftOrder()
                }
                checkSignedIn() -> {
                    createPayPalDraftOrder()
                }
                else -> {
                    draftOrderParameters.nonce.email
                        ?.let { email ->
                            payPalEmailState.value = email
                            createPayPalDraftOrder()
                        }
                        ?: run {
                            showPayPalError()
                            newRelicClient.leaveBreadcrumb(PayPalNonceEmailNullErrorBreadcrumb())
                        }
                }
            }
        }
    }

    /**
     * The request is built before the coroutine starts, so missing draftOrderParameters throws at
     * the call site. The current shippingInfoUPS and device data are read at this moment, so a
     * retry picks up newer values.
     */
    fun createPayPalDraftOrder() {
        val nonce = draftOrderParameters.nonce
        val draftOrder = buildPayPalDraftOrder(
            nonce,
            draftOrderParameters.isDralatix,
            shippingInfoUPS
        )

        viewModelScope.launch {
            showLoading()

            createDraftOrderUseCase.createPayPalDraftOrder(draftOrder).collect { result ->
                when (result) {
                    is Success -> {
                        val checkout = result.value
                        // The raw checkout goes to checkoutState, and a parcelable copy plus
                        // grouped items go into the navigation result.
                        val checkoutParcelable = checkoutParcelableMapper.toCheckoutParcelable(checkout)
                        checkoutState.setValueSafely(checkout)
                        val checkoutGroupItem =
                            checkoutParcelableMapper.toCheckoutGroupItemListParcelable(checkout)

                        // ThirdState navigation carries the bag type chosen for this nonce and the
                        // flow's backorder and seller values.
                        checkoutInformationState.value =
                            CheckoutInformationResult(
                                checkout = checkoutParcelable,
                                checkoutGroupItemList = checkoutGroupItem,
                                navigation = TallaVanNavigation.ThirdState,
                                bagTypeParcelable = bagTypeParcelableMapper.toBagTypeParcelable(
                                    draftOrderParameters.bagType
                                ),
                                pointsConversionItemListParcelable = null,
                                isThereBackorderCartItem = payPalBagFlow.isThereBackorderCartItem,
                                bagSellerType = payPalBagFlow.bagSellerType
                            )
                    }
                    is Failure -> {
                        val authError = result.reason
                        if (authError.isGuestOrAuthenticatedSignInRequired()) {
                            // The retry runs createPayPalDraftOrder again, rebuilding the request
                            // from current state rather than reusing this draftOrder.
                            postError(result.reason) { createPayPalDraftOrder() }
                        } else {
                            showPayPalError()
                            newRelicClient.leaveBreadcrumb(PayPalCreateDraftOrderErrorBreadcrumb(result.reason))
                        }
                    }
                }
                // Runs after each emitted result, whether it succeeded or failed, so the spinner
                // clears once the flow answers.
                hideLoading()
            }
        }
    }

    /**
     * Needs setPayPalBagFlow first; the bag type and the screen name for the flow are handed to
     * the helper along with the brand.
     */
    fun launchPayPal(brandName: String) {
        val bagType =
            bagType ?: throw IllegalStateException("Please specify the bag flow calling setCurrentPayPalFlow method.")

        val screen = when (payPalBagFlow) {
            is PayPalBagFlow.MyBagFlow -> SCREEN_BAG
            is PayPalBagFlow.PaymentFlow -> PAYMENT_SCREEN
        }
        // A launch error reaches the UI as text on payPalUrlState, like the other PayPal errors.
        payPalHelper.launchPayPalAuthorization(bagType, brandName, screen) { message ->
            hideLoading()
            payPalUrlState.value = message
        }
    }

    /**
     * Reads the browser-switch result once the user is back from PayPal; the state goes to
     * onPayPalNonceListener.
     */
    fun checkPayPalResult() {
        payPalHelper.onPayPalNonceState(::onPayPalNonceListener)
    }

    /**
     * Each PayPal outcome is handled separately. Only a received nonce proceeds to a draft order.
     * A user cancellation just clears loading and shows no error.
     */
    fun onPayPalNonceListener(payPalState: PayPalState) {
        when (payPalState) {
            is PayPalState.NonceReceived -> handleNonceReceived(payPalState)
            is PayPalState.NonceError -> {
                showPayPalError()
                newRelicClient.leaveBreadcrumb(PayPalNonceErrorBreadcrumb(payPalState.exception))
            }
            is PayPalState.NonceErrorWithoutException -> showPayPalError()
            is PayPalState.UserCancellationError -> hideLoading()
            // Nothing came back from a browser switch, e.g. on a resume without PayPal.
            is PayPalState.NoBrowserSwitchResult -> Unit
        }
    }

    /**
     * The brand name is fetched before the token request. Loading is shown when collection starts
     * and hidden on each result before the result is handled.
     */
    fun requestPayPalToken() {
        viewModelScope.launch {
            val brandName = brandUseCase.getBrandName()
            payPalTokenUseCase.getPayPalToken(brandName)
                .onStart {
                    showLoading()
                }
                .collect { result ->
                    hideLoading()
                    when (result) {
                        is Success -> {
                            val payPalToken = result.value.token.orEmpty()
                            // A null token is turned into "" above, so null and empty both take
                            // this error path.
                            if (payPalToken.isEmpty()) {
                                showPayPalError()
                                newRelicClient.leaveBreadcrumb(PayPalReceivedNullOrEmptyTokenErrorBreadcrumb())
                            } else {
                                // completedState fires after the PayPal clients are set up; nonce
                                // results arrive later through checkPayPalResult.
                                payPalHelper.initPayPalObjects(payPalToken, ::onDeviceInformationCollected)
                                completedState.value = Unit
                            }
                        }
                        is Failure -> {
                            val authError = result.reason
                            if (authError.isGuestOrAuthenticatedSignInRequired()) {
                                // The retry calls requestPayPalToken again, which also fetches the
                                // brand name again.
                                postError(result.reason) { requestPayPalToken() }
                            } else {
                                showPayPalError()
                                newRelicClient.leaveBreadcrumb(PayPalGetTokenErrorBreadcrumb(result.reason))
                            }
                        }
                    }
                }
        }
    }

    /**
     * Replaces both the flow and the bag type on each call. For PaymentFlow the bag type is
     * recomputed from the checkout, so a newer checkout needs a new call before PayPal is
     * launched.
     */
    fun setPayPalBagFlow(payPalBagFlow: PayPalBagFlow) {
        this.payPalBagFlow = payPalBagFlow
        bagType = when (payPalBagFlow) {
            is PayPalBagFlow.MyBagFlow -> payPalBagFlow.bagType
            is PayPalBagFlow.PaymentFlow -> resolveBagType(payPalBagFlow.checkout,
                payPalBagFlow.storesInfo)
        }
    }

    /**
     * Read only when a draft order is built, so it must be set before the nonce arrives, or before
     * a retry, for it to take effect.
     */
    fun setShippingInfoUPS(shippingInfoUPS: ShippingInfoUPS) {
        this.shippingInfoUPS = shippingInfoUPS
    }
}
