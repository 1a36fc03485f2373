/*
 * Turns a Checkout into the list of items for the accelerated-checkout review screen and publishes
 * that list, the payment review mode and any checkout error through single-shot LiveData.
 * initWithCheckout is the entry point. It records the checkout and the selected shipping or UPS
 * address, and on its first call it may hand off to an auto-apply step and return early. Otherwise
 * it launches a coroutine that maps the checkout through MelteNexUiMapper, then in order
 * publishes the list, defaults the shipping method, tracks the savings calculator, publishes the
 * review mode, sets the banner and place-order state, and finally reports the error.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.config.granifyhandler.BeltatoTracking
import com.valvirex.velmedex.domain.home.buy.brandvalidation.SingleBrandBagValidatorUseCase
import com.valvirex.velmedex.domain.home.buy.cart.model.CartItem
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutAddress
import com.valvirex.velmedex.domain.home.buy.checkout.model.DeliveryAddress
import com.valvirex.velmedex.domain.home.buy.checkout.model.Person
import com.valvirex.velmedex.domain.home.buy.checkout.payment.list.LocalSelectedPaymentMethodIdUseCase
import com.valvirex.velmedex.domain.home.shared.rewards.model.ConversionListItems
import com.valvirex.velmedex.domain.home.shared.rewards.model.PointsConversionItem
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import com.valvirex.velmedex.framework.home.buy.CheckoutFeatureFlagsHelper
import com.valvirex.velmedex.framework.home.buy.checkout.analytics.KlarnaEventAnalytics
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.mapper.MelteNexUiMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.mapper.UPSUseCase
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem
import com.valvirex.velmedex.presentation.home.buy.bag.BagEventsAnalytics
import com.valvirex.velmedex.presentation.home.buy.checkout.review.PlaceOrder
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelper
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl
import com.valvirex.common.utils.extensions.safeSetValue
import com.valvirex.common.utils.observers.SingleLiveData
import com.valvirex.wallet.personalization.library.app.gateway.services.PersonalizationService
import com.valvirex.wallet.personalization.library.domain.personalization.model.PersonalizationInfo
import kotlinx.coroutines.launch

class MelteNexViewModel(
    private val reviewUiMapper: MelteNexUiMapper,
    private val singleBrandBagValidatorUseCase: SingleBrandBagValidatorUseCase<CartItem>,
    private val checkoutFeatureFlagsHelper: CheckoutFeatureFlagsHelper,
    private val bagEventsAnalytics: BagEventsAnalytics,
    private val cardApplyDataHelper: CardApplyDataHelper,
    private val upsUseCase: UPSUseCase,
    private val localSelectedPaymentMethodIdUseCase: LocalSelectedPaymentMethodIdUseCase,
    private val personalizationService: PersonalizationService,
    private val klarnaEventAnalytics: KlarnaEventAnalytics,
    private val currentBrand: Brand
) : ViewModel(), ErrorTriggerViewModel, BeltatoTracking, PlaceOrder {

    /**
     * Set only by initWithCheckout; reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var checkoutInfo: Checkout
    private var selectedShippingAddress: CheckoutAddress? = null
    private var selectedUPSLocation: DeliveryAddress? = null
    /**
     * Guards the auto-apply step so it runs at most once per ViewModel instance, whatever
     * initWithCheckout is later called with.
     */
    private var hasAutoAppliedCheckoutInfo = false
    /**
     * Recomputed on every mapped list: true when the list holds an EmptyPaymentMethodItem.
     */
    private var showEmptyPaymentMethodState = false
    /**
     * Replaced only when the checkout carries points; a checkout without points leaves the
     * previous value in place.
     */
    var pointsConversionItem: PointsConversionItem? = null

    protected val _onError = SingleLiveData<String>()

    private var _onReviewDataReady = SingleLiveData<List<MelteNexItem>>()
    private var _onUpdateReviewMode = SingleLiveData<ReviewPaymentMethodType>()

    private val _personalizationInfo = MutableLiveData<PersonalizationInfo>()

    /**
     * Stores the service result on the main-scope LiveData, so readers of personalizationInfo see
     * null until it completes.
     */
    private fun fetchPersonalizationInfo() {
        viewModelScope.launch {
            _personalizationInfo.safeSetValue(
                personalizationService.getPersonalizationInformation()
            )
        }
    }

    private fun trackKlarnaErrorEvent() = viewModelScope.launch {
        klarnaEventAnalytics.trackKlarnaError()
    }

    /**
     * Callers may invoke this repeatedly with fresh Checkout objects; every call overwrites the
     * stored checkout and selected addresses before doing anything else.
     */
    fun initWithCheckout(
        checkout: Checkout,
        isPayPalApplied: Boolean,
        isAfterPayApplied: Boolean,
        isKlarnaApplied: Boolean,
        localPersonPickup: Person? = null,
        switchedToBrandedCard: Boolean,
        conversionListResponse: ConversionListItems,
        wallet: Wallet?,
        paymentSectionStrategy: PaymentSectionStrategy,
        onSignInClickListener: () -> Unit,
        onJoinClickListener: () -> Unit
    ) {
        checkoutInfo = checkout
        // A null address list or no entry flagged selected both give null here.
        selectedShippingAddress = checkout.shippingAddresses?.firstOrNull { it.selected }

        // When UPS locations are disabled, selectedUPSLocation keeps whatever an earlier call
        // stored (null at first).
        if (upsUseCase.isUPSLocationEnabled(checkoutInfo)) {
            selectedUPSLocation = upsUseCase.getUPSInformation(checkoutInfo.checkoutGroups)?.deliveryInfo?.deliveryAddress
        }

        var isShippingAddressSelected = selectedShippingAddress != null

        // A chosen UPS pickup location counts as a shipping address, so having either one avoids
        // the no-address path.
        if (!isShippingAddressSelected) {
            isShippingAddressSelected = upsUseCase.hasUPSLocation(checkout.checkoutGroups)
        }

        // The flag is set before the early return, so even a call that returns here never
        // auto-applies again.
        if (!hasAutoAppliedCheckoutInfo) {
            val hasAppliedSelection =
                setSelectedAddressAndPaymentOrAutoApplyIfNoneSelected(
                    checkout,
                    isShippingAddressSelected
                )
            hasAutoAppliedCheckoutInfo = true

            if (hasAppliedSelection) {
                return
            }
        }
        checkoutInfo.points?.let {
            pointsConversionItem = PointsConversionItem(it.points, it.amount, null)
        }

        // A null cart is validated as an empty list against the current brand code.
        val isAllItemsBagItemAvailable =
            singleBrandBagValidatorUseCase.isBagFromActiveBrand(
                checkout.cartItems.orEmpty(),
                currentBrand.brandCode
            )
        val saveTimeApplicableForGuestUsersCTA =
            checkoutFeatureFlagsHelper.isGuestSignInJoinCheckoutCTAEnabled()

        // Everything from here runs asynchronously, so observers get the review list before the
        // review mode, banner, place-order state and error.
        viewModelScope.launch {
            val isCmeCardAcquisitionMessageEnabled =
                checkoutFeatureFlagsHelper.isCheckoutCardAcquisitionMessageEnabled()
            // If personalization has not loaded yet this is null, which is treated like a
            // non-cardholder below.
            val isUserACardHolder = personalizationInfo.value?.isCardHolder

            // Example: a cardholder with the acquisition-message flag off gets null, so no
            // calculator item is mapped and the tracking block below is skipped; any other
            // combination builds the calculator.
            val savingsCalculator =
                if (isUserACardHolder == true && !isCmeCardAcquisitionMessageEnabled) {
                    null
                } else {
                    getSavingsCalculator()
                }
            val reviewListItems =
                reviewUiMapper.toMelteNexItemList(
                    wallet,
                    checkout,
                    isAuthenticated(),
                    isPayPalApplied,
                    isAfterPayApplied,
                    isKlarnaApplied,
                    localPersonPickup,
                    switchedToBrandedCard,
                    conversionListResponse,
                    paymentSectionStrategy,
                    savingsCalculator,
                    isAllItemsBagItemAvailable,
                    onSignInClickListener,
                    onJoinClickListener,
                    saveTimeApplicableForGuestUsersCTA,
                    getUPSMessageState()
                )
            // Derived from the mapped output rather than from the checkout, so it follows whatever
            // the mapper decided to show.
            showEmptyPaymentMethodState =
                reviewListItems.any { it is MelteNexItem.EmptyPaymentMethodItem }
            _onReviewDataReady.value = reviewListItems

            setShippingMethodInfoDefault(checkoutInfo.shippingMethods)

            savingsCalculator?.let { viewModel ->
                val referralCode =
                    "${currentBrand.brandCode.lowercase()}:checkout:Checkout:module:Payment"
                // The site code depends on both the brand and whether the calculator reports
                // pre-approval.
                val siteCode = cardApplyDataHelper.getSiteCode(
                    CardApplyDataHelperImpl.ComingFromType.ComingFromCheckoutType(
                        currentBrand.brandCode, viewModel.isPreApproved
                    )
                )
                bagEventsAnalytics.trackSavingsCalculatorShown(
                    "Checkout",
                    referralCode,
                    viewModel.isPreApproved,
                    siteCode
                )
            }

            // Locally stored selections are read after the list is published and combined with the
            // applied flags to choose the review mode.
            val isPayPalLocallySelected =
                localSelectedPaymentMethodIdUseCase.isPayPalLocallySelected()
            val isAfterpayLocallySelected =
                localSelectedPaymentMethodIdUseCase.isAfterpayLocallySelected()
            val isKlarnaLocallySelected =
                localSelectedPaymentMethodIdUseCase.isKlarnaLocallySelected()

            _onUpdateReviewMode.value =
                getReviewModeType(
                    isPayPalApplied,
                    isAfterPayApplied,
                    isKlarnaApplied,
                    isPayPalLocallySelected,
                    isAfterpayLocallySelected,
                    isKlarnaLocallySelected
                )

            setCardMemberExclusiveItemBanner(checkout = checkout)
            setPlaceOrderButton(checkout)

            // Published last, so the error reaches observers after the screen state has been
            // updated.
            checkout.error?.let { _onError.value = it.errorMessage }
        }
    }

}
