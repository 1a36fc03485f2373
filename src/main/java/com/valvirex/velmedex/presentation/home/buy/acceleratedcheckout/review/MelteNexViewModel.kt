/*
 * Declares file-private constants: an error status code, two group identifiers and two analytics
 * labels.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import app.result.Failure
import app.result.Success
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valvirex.velmedex.common.forms.validations.card.CardValidatorImpl
import com.valvirex.velmedex.config.granifyhandler.BeltatoTracking
import com.valvirex.velmedex.config.granifyhandler.BeltatoTrackingImpl
import com.valvirex.velmedex.domain.ams.AmsKeyValueLocalContentUseCase
import com.valvirex.velmedex.domain.config.FeatureFlagHelper
import com.valvirex.velmedex.domain.home.buy.brandvalidation.SingleBrandBagValidatorUseCase
import com.valvirex.velmedex.domain.home.buy.cart.GetCardmemberExclusiveItemsUseCase as GetCardMemberExclusiveItemsUseCase
import com.valvirex.velmedex.domain.home.buy.cart.model.CartItem
import com.valvirex.velmedex.domain.home.buy.checkout.CheckoutUPSMessagePreferenceUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.HeaderProvider
import com.valvirex.velmedex.domain.home.buy.checkout.NewCardAddedCvvUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.RedeemPointsUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.delivery.ShippingInfoUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutAddress
import com.valvirex.velmedex.domain.home.buy.checkout.model.DeliveryAddress
import com.valvirex.velmedex.domain.home.buy.checkout.payment.BillingInfoUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.list.LocalSelectedPaymentMethodIdUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.review.CheckoutPlaceOrderUseCase
import com.valvirex.velmedex.domain.home.buy.common.CardAcquisitionAmsUseCase
import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import com.valvirex.velmedex.domain.home.shared.account.SignedInStatusUseCase
import com.valvirex.velmedex.domain.home.shared.buy.GetSavingCalculatorUseCase
import com.valvirex.velmedex.domain.home.shared.rewards.model.PointsConversionItem
import com.valvirex.velmedex.framework.home.buy.CheckoutFeatureFlagsHelper
import com.valvirex.velmedex.framework.home.buy.checkout.analytics.KlarnaEventAnalytics
import com.valvirex.velmedex.framework.newrelic.NewRelicClient
import com.valvirex.velmedex.framework.profile.wallet.WalletFeatureFlagsHelper
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.address.ShippingMethodInfo
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.giftcard.models.GiftCardItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.mapper.MelteNexUiMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.mapper.DeliveryUiMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.mapper.RedeemingStatusMessageUiMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.mapper.ReviewPlaceOrderUIMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.mapper.UPSUseCase
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem
import com.valvirex.velmedex.presentation.home.buy.bag.BagEventsAnalytics
import com.valvirex.velmedex.presentation.home.buy.bag.paypal.mapper.impl.PayPalPaymentUiMapperImpl
import com.valvirex.velmedex.presentation.home.buy.checkout.CheckoutSharedViewModel
import com.valvirex.velmedex.presentation.home.buy.checkout.mapper.CheckoutPlaceOrderParcelableMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.review.PlaceOrder
import com.valvirex.velmedex.presentation.home.buy.common.mapper.CardPromoUiMapper
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelper
import com.valvirex.velmedex.presentation.home.shared.rewards.model.RewardPointsState
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.support.beltato.BeltatoManager
import com.valvirex.velmedex.support.iovation.utils.IovationManager
import com.valvirex.velmedex.support.signifyd.SignifydManager
import com.valvirex.common.utils.observers.SingleLiveData
import com.valvirex.wallet.personalization.library.app.gateway.services.PersonalizationService
import com.valvirex.wallet.personalization.library.domain.personalization.model.PersonalizationInfo
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.domain.home.buy.checkout.model.Person
import com.valvirex.velmedex.domain.home.shared.rewards.model.ConversionListItems
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl
import com.valvirex.common.utils.extensions.safeSetValue
import kotlinx.coroutines.launch
import com.valvirex.velmedex.domain.home.buy.checkout.PaymentMethod
import com.valvirex.velmedex.domain.home.buy.checkout.model.PickupOrderType
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.framework.utils.getDomainBrand
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import com.valvirex.velmedex.domain.ams.model.AmsSupportedKeys
import com.valvirex.velmedex.domain.home.buy.checkout.model.Address
import com.valvirex.velmedex.domain.home.buy.checkout.model.PayPalDraftOrder
import com.valvirex.velmedex.domain.home.buy.checkout.model.ShippingMethod
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.BillingAddress
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.DigitalWalletRequest
import com.valvirex.velmedex.presentation.home.buy.checkout.payment.mode.PaymentMode
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.payment.vendors.providers.afterpay.result.AfterpayResponse
import com.valvirex.payment.vendors.providers.klarna.result.KlarnaResponse
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.CheckoutPlaceOrderBody
import com.valvirex.velmedex.R
import com.valvirex.velmedex.domain.extensions.findPaymentMethodByCardId
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutPaymentMethodUpdate
import com.valvirex.velmedex.domain.home.buy.checkout.model.PaymentMethodOperationType
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.CheckoutPlaceOrder
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.giftcard.models.GiftCardItem.DetailGiftCardItem
import android.app.Application
import android.content.Context
import androidx.lifecycle.MediatorLiveData
import com.valvirex.velmedex.domain.home.buy.checkout.model.RedeemPoints
import com.valvirex.velmedex.presentation.constructor.io.ConstructorIoManagerImpl
import com.valvirex.velmedex.presentation.home.buy.checkout.headers.CheckoutHeaderProviderImpl
import com.valvirex.wallet.barclays.app.presentation.extensions.orZero
import io.constructor.core.ConstructorIo
import io.constructor.data.model.purchase.PurchaseItem
import kotlinx.coroutines.flow.collect
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.PlaceOrderPayments
import com.valvirex.velmedex.presentation.home.buy.checkout.model.CheckoutPlaceOrderParcelable
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.valvirex.velmedex.framework.utils.brandShortName

private const val COMPOSITE_ERROR_CODE = 422
private const val DRALATIX_GROUP = "dralatix"
private const val UPS_GROUP = "access-point"
private const val CHECKOUT_ANALYTICS_TYPE = "Checkout"
private const val CHECKOUT_ANALYTICS_NAME = ":checkout:Checkout:module:Payment"
/*
 * Holds the state of an accelerated checkout review screen and exposes it to the UI as observable
 * streams. Each stream pairs a private SingleLiveData or MutableLiveData, which only this class
 * writes, with a public LiveData view that the screen observes. The current Checkout, the selected
 * shipping address and UPS location, points conversion data and a payment-view flag are private
 * mutable fields shared by the class's methods. Injected use cases, mappers, analytics clients and
 * managers do the actual work. Error triggering and Beltato tracking are forwarded to
 * implementation objects, and personalization loading starts as soon as an instance is built.
 */

/**
 * All collaborators are passed in through the constructor. beltatoManager is the only nullable
 * one, so any use of it has to cope with null. ErrorTriggerViewModel and BeltatoTracking calls are
 * forwarded to a fresh ErrorTriggerViewModelImpl and BeltatoTrackingImpl created for each
 * ViewModel instance, while PlaceOrder is implemented by this class itself.
 */
class MelteNexViewModel(
    private val checkoutPlaceOrderUseCase: CheckoutPlaceOrderUseCase,
    internal val reviewUiMapper: MelteNexUiMapper,
    internal val accountUseCase: AccountUseCase,
    private val shippingInfoUseCase: ShippingInfoUseCase,
    private val singleBrandBagValidatorUseCase: SingleBrandBagValidatorUseCase<CartItem>,
    private val iovationManager: IovationManager,
    internal val featureFlagHelper: FeatureFlagHelper,
    private val deliveryUiMapper: DeliveryUiMapper,
    private val redeemPointsUseCase: RedeemPointsUseCase,
    internal val redeemingStatusMessageUiMapper: RedeemingStatusMessageUiMapper,
    private val payPalPaymentUiMapper: PayPalPaymentUiMapperImpl,
    private val reviewPlaceOrderUIMapper: ReviewPlaceOrderUIMapper,
    private val checkoutPlaceOrderParcelableMapper: CheckoutPlaceOrderParcelableMapper,
    internal val billingInfoUseCase: BillingInfoUseCase,
    internal val checkoutFeatureFlagsHelper: CheckoutFeatureFlagsHelper,
    private val savingCalculatorUseCase: GetSavingCalculatorUseCase,
    private val walletFeatureFlagsHelper: WalletFeatureFlagsHelper,
    private val bagEventsAnalytics: BagEventsAnalytics,
    internal val cardPromoUiMapper: CardPromoUiMapper,
    private val amsKeyValueLocalContentUseCase: AmsKeyValueLocalContentUseCase,
    private val signedInStatusUseCase: SignedInStatusUseCase,
    internal val cardAcquisitionAmsUseCase: CardAcquisitionAmsUseCase,
    private val getCardMemberExclusiveItemsUseCase: GetCardMemberExclusiveItemsUseCase,
    internal val newRelicClient: NewRelicClient,
    private val cardApplyDataHelper: CardApplyDataHelper,
    private val cardValidatorImpl: CardValidatorImpl,
    private val checkoutUPSMessagePreferenceUseCase: CheckoutUPSMessagePreferenceUseCase,
    private val upsUseCase: UPSUseCase,
    private val localSelectedPaymentMethodIdUseCase: LocalSelectedPaymentMethodIdUseCase,
    private val newCardAddedCvvUseCase: NewCardAddedCvvUseCase,
    internal val personalizationService: PersonalizationService,
    private val beltatoManager: BeltatoManager?,
    private val klarnaEventAnalytics: KlarnaEventAnalytics,
    private val signifydManager: SignifydManager,
    private val headerProvider: HeaderProvider
) : ViewModel(), ErrorTriggerViewModel by ErrorTriggerViewModelImpl(),
    BeltatoTracking by BeltatoTrackingImpl(),
    PlaceOrder {

    // Read once from the BrandManager singleton when the ViewModel is constructed, so a brand
    // change made afterwards is not seen by this instance.
    private val currentBrand: Brand = BrandManager.INSTANCE.getCurrentBrand()

    // Null until a checkout has been stored, so every reader has to handle the case where no
    // checkout is known yet.
    /**
     * Set only by initWithCheckout; reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    /**
     * Reading it before it is assigned throws, which is why removeSelectedCvvFromCache checks
     * isInitialized first.
     */
    /**
     * Must be assigned before useBrandedCard runs, or reading it throws an
     * UninitializedPropertyAccessException.
     */
    /**
     * Latest checkout known here; read for customer loyalty data and UPS eligibility and
     * overwritten only in success branches.
     */
    private lateinit var checkoutInfo: Checkout

    // The public getter returns this same object typed as LiveData, so observers can read events
    // but cannot post them; only this class emits.
    internal val _displayLoader = SingleLiveData<Boolean>()
    val displayLoader: LiveData<Boolean>
        get() = _displayLoader

    internal val _onError = SingleLiveData<String>()
    // Unlike most streams here, this property and onPaymentError expose the SingleLiveData type
    // itself rather than narrowing it to LiveData.
    val onError: SingleLiveData<String>
        get() = _onError

    internal val _onPaymentError = SingleLiveData<String>()
    val onPaymentError: SingleLiveData<String>
        get() = _onPaymentError

    // From here on, backing fields are declared var. A property initialised with "= _x" captures
    // the object present at construction, whereas one with "get() = _x" reads the field on every
    // access. Replacing a backing object later would therefore leave observers of the "="
    // properties attached to the old object, so keep each backing object in place.
    internal var _onPlaceOrderConfirmation = SingleLiveData<OrderConfirmation>()
    val onPlaceOrderConfirmation: LiveData<OrderConfirmation> = _onPlaceOrderConfirmation

    internal var _onPlaceOrderError = SingleLiveData<String>()
    val onPlaceOrderError: LiveData<String> = _onPlaceOrderError

    // Each emission carries a whole List of MelteNexItem rather than single rows. The
    // public name is onReviewReady, not onReviewDataReady.
    /**
     * Current review rows; shipping updates copy this list and replace only its shipping method
     * entries.
     */
    private val _onReviewDataReady = SingleLiveData<List<MelteNexItem>>()
    val onReviewReady: LiveData<List<MelteNexItem>> = _onReviewDataReady

    // Emits a full Checkout rather than only the chosen method, as updateCheckoutInfo and
    // switchedToBrandedCard below also do, so observers receive the whole checkout with each
    // event.
    internal var _onShippingMethodUpdated = SingleLiveData<Checkout>()
    val onShippingMethodUpdated: LiveData<Checkout>
        get() = _onShippingMethodUpdated

    /**
     * Internal, so the screen can observe it. It is also the only store behind
     * currentShippingMethodInfo.
     */
    internal val _onShippingMethodSelected = SingleLiveData<ShippingMethodInfo>()

    private var _onUpdateReviewMode = SingleLiveData<ReviewPaymentMethodType>()
    val onUpdateReviewMode: LiveData<ReviewPaymentMethodType>
        get() = _onUpdateReviewMode

    /**
     * Carries the destination chosen by handleShippingNavigation or
     * handleEditShippingMethodNavigation.
     */
    private val _onBottomSheetNavigation = SingleLiveData<BottomSheetNavigation>()
    val onBottomSheetNavigation: LiveData<BottomSheetNavigation> = _onBottomSheetNavigation

    // Only DetailGiftCardItem entries, the detail subtype of GiftCardItem, can be carried by this
    // stream.
    private var _onCurrentGiftCardList = SingleLiveData<List<GiftCardItem.DetailGiftCardItem>>()
    val onCurrentGiftCardList: LiveData<List<GiftCardItem.DetailGiftCardItem>>
        get() = _onCurrentGiftCardList

    internal val _updateCheckoutInfo = SingleLiveData<Checkout>()
    val updateCheckoutInfo: LiveData<Checkout> = _updateCheckoutInfo

    // send changes to the reward points
    internal val _rewardPointsState = SingleLiveData<RewardPointsState>()
    val rewardPointsState: LiveData<RewardPointsState> = _rewardPointsState

    // State to check if user switch to branded card
    internal val _switchedToBrandedCard = SingleLiveData<Checkout>()
    val switchedToBrandedCard: LiveData<Checkout> = _switchedToBrandedCard

    // Public and mutable, starting at false, so code outside this class can set or clear it
    // directly.
    var shouldRetryVendorSdk = false

    // flag to know if we have already auto applied checkout info
    /**
     * Guards the auto-apply step so it runs at most once per ViewModel instance, whatever
     * initWithCheckout is later called with.
     */
    private var hasAutoAppliedCheckoutInfo = false

    // State to have the information of Points of the Conversion table
    /**
     * Replaced only when the checkout carries points; a checkout without points leaves the
     * previous value in place.
     */
    var pointsConversionItem: PointsConversionItem? = null

    // State of card member exclusive promo banner
    /**
     * Holds one of three states: hidden, show with a use-card action, or show with an add-card
     * action.
     */
    private val _onShowCardMemberExclusiveBanner = SingleLiveData<CheckoutSharedViewModel.CardMemberExclusiveBannerState>()
    // The state type is nested in CheckoutSharedViewModel, so this screen reuses that view model's
    // banner states instead of defining its own.
    val onShowCardMemberExclusiveBanner: LiveData<CheckoutSharedViewModel.CardMemberExclusiveBannerState> = _onShowCardMemberExclusiveBanner

    // selected shipping address
    /**
     * Passed to the address form mapper when a guest edits shipping. If it is null, the form is
     * built from no address.
     */
    /**
     * Regular destination, used only when selectedUPSLocation is null; if it is also null,
     * sendRegularShippingMethod sends nothing.
     */
    private var selectedShippingAddress: CheckoutAddress? = null

    // state of place order button
    private val _onPlaceOrderButton = SingleLiveData<PlaceOrderButtonState>()
    val onPlaceOrderButton: LiveData<PlaceOrderButtonState> = _onPlaceOrderButton

    // if true we show the empty state of payment method view
    private var showEmptyPaymentMethodState: Boolean = false

    // State to know if we need to open PayPal popup and then place order
    /**
     * Set to Unit by executePayPalOrder, so it signals only that the action was requested. The
     * next two fields follow the same pattern for the other execute methods.
     */
    private val _launchPayPalAndPlaceOrder = SingleLiveData<Unit>()
    // This stream and the Afterpay and Klarna streams below carry Unit. The event itself is the
    // signal to open the popup and then place the order, so no payload is needed.
    val launchPayPalAndPlaceOrder: LiveData<Unit> = _launchPayPalAndPlaceOrder

    // State to know if we need to open AfterPay popup and then place order
    private val _launchAfterpayAndPlaceOrder = SingleLiveData<Unit>()
    val launchAfterpayAndPlaceOrder: LiveData<Unit> = _launchAfterpayAndPlaceOrder

    // State to know personalization information
    private val _personalizationInfo = MutableLiveData<PersonalizationInfo>()
    // This is the only stream backed by a plain MutableLiveData. Following standard LiveData
    // behaviour, its latest value is kept and delivered again to each new observer, for example
    // after the view is recreated.
    val personalizationInfo: LiveData<PersonalizationInfo> = _personalizationInfo

    // State to know if we need to open Klarna popup and then place order
    private val _launchKlarnaAndPlaceOrder = SingleLiveData<Unit>()
    val launchKlarnaAndPlaceOrder: LiveData<Unit> = _launchKlarnaAndPlaceOrder

    // state of selected UPS Location
    /**
     * When this is non-null and the user is not logged in, shipping navigation shows the address
     * list instead of the edit form.
     */
    /**
     * When non-null, sendShippingMethod routes the request through the UPS path instead of the
     * regular address.
     */
    private var selectedUPSLocation: DeliveryAddress? = null

    // Kotlin runs this block after every property initialiser above it, so
    // fetchPersonalizationInfo can already use _personalizationInfo and the injected services. The
    // call happens once per ViewModel instance.
    init {
        fetchPersonalizationInfo()
    }

/*
 * Turns a Checkout into the list of items for the accelerated-checkout review screen and publishes
 * that list, the payment review mode and any checkout error through single-shot LiveData.
 * initWithCheckout is the entry point. It records the checkout and the selected shipping or UPS
 * address, and on its first call it may hand off to an auto-apply step and return early. Otherwise
 * it launches a coroutine that maps the checkout through MelteNexUiMapper, then in order
 * publishes the list, defaults the shipping method, tracks the savings calculator, publishes the
 * review mode, sets the banner and place-order state, and finally reports the error.
 */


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

    internal fun trackKlarnaErrorEvent() = viewModelScope.launch {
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
/*
 * Drives the accelerated checkout review screen by deciding, from a Checkout, whether to send the
 * first shipping address and whether to auto-apply a saved card, then running those calls as flows
 * in viewModelScope. When a shipping call is made, the card is applied from its collector and
 * onFetchCheckout runs when the flow ends; otherwise the card is applied directly. Private helpers
 * derive banner and place-order button states from the same Checkout. They share the
 * card-member-exclusive test and the branded-card checks of the card validator, and publish
 * results through SingleLiveData.
 */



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

    internal fun sendShippingInfoAndApplyPaymentMethod(
        shippingAddress: CheckoutAddress,
        pickUpPerson: Person?,
        validPaymentMethod: PaymentMethod?,
        shouldAutoApplyPayment: Boolean,
    ) {
        viewModelScope.launch {
            shippingInfoUseCase.sendShippingInfo(
                shippingMethodId = null,
                shippingMethodTypeId = null,
                address = shippingAddress,
                person = pickUpPerson
            )
                .onStart {
                    _displayLoader.value = true
                }
                .onCompletion {
                    _displayLoader.value = false
                }
                .collect { result ->
                    when (result) {
                        is Success -> {
                            _updateCheckoutInfo.safeSetValue(result.value)
                            // The card is applied once the shipping info is accepted.
                            if (shouldAutoApplyPayment) {
                                applyPaymentMethod(validPaymentMethod)
                            }
                        }
                        is Failure -> {
                            postError(result.reason) {
                                sendShippingInfoAndApplyPaymentMethod(
                                    shippingAddress,
                                    pickUpPerson,
                                    validPaymentMethod,
                                    shouldAutoApplyPayment
                                )
                            }
                        }
                    }
                }
        }
    }

    internal fun applyPaymentMethod(validPaymentMethod: PaymentMethod?) {
        // A null method does nothing, and no coroutine is launched.
        validPaymentMethod?.let {
            viewModelScope.launch {
                ApplyPaymentMethodAction(this@MelteNexViewModel, it)(this)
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
                    message = reviewUiMapper.getBannerMessage(true),
                    buttonText = reviewUiMapper.getBannerViewButtonText(true),
                    cardId = getBrandedCardPaymentMethodId(checkout)
                )
            } else {
                CheckoutSharedViewModel.CardMemberExclusiveBannerState.ShowBannerWithAddAction(
                    message = reviewUiMapper.getBannerMessage(false),
                    buttonText = reviewUiMapper.getBannerViewButtonText(false)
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
            ?.filter { cardValidatorImpl.isBackendDigitalCard(it.card.cardType) }

        return if (brandedPaymentMethods.isNullOrEmpty()) {
            null
        } else {
            val currentBrand = getDomainBrand(BrandManager.INSTANCE.getCurrentBrand())
            // Preference order: a CBCC card of the current brand, then any card of the current
            // brand, then any CBCC card, then any branded card. For example, with a current-brand
            // non-CBCC card and another brand's CBCC card, the current-brand card wins.
            val brandedPaymentMethod =
                brandedPaymentMethods.filter { it.card.cardBrand == currentBrand.businessUnitId }
                    .filter { cardValidatorImpl.isBackendMastercardCbcc(it.card.cardType) }
                    .ifEmpty {
                        if (brandedPaymentMethods.any { it.card.cardBrand == currentBrand.businessUnitId }) {
                            brandedPaymentMethods.filter { it.card.cardBrand == currentBrand.businessUnitId }
                        } else {
                            brandedPaymentMethods
                                .filter { cardValidatorImpl.isBackendMastercardCbcc(it.card.cardType) }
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
        cardValidatorImpl.isBackendDigitalCard(paymentMethod.card.cardType)
/*
 * Backs the accelerated checkout review step. It tracks the chosen shipping method, builds the
 * savings calculator item, picks how the payment method is shown on review, and turns PayPal,
 * Klarna or Afterpay results into digital-wallet requests passed to placeOrder. Shipping state
 * lives in _onShippingMethodSelected, which the default setter writes and
 * currentShippingMethodInfo reads. The savings item comes from two flows collected one after the
 * other: legal text first, then calculator data, merged into one UI item.
 */


    private fun setShippingMethodInfoDefault(shippingMethods: List<ShippingMethod>?) {
        // Only the first method flagged selected is used. A null list or one with no selected
        // entry leaves the current value unchanged.
        shippingMethods?.find { it.selected }?.let {
            _onShippingMethodSelected.value = ShippingMethodInfo(
                id = it.id,
                typeId = it.typeId
            )
        }
    }

    /**
     * Reads the latest stored value, so it stays null until a shipping method has been set.
     */
    val currentShippingMethodInfo: ShippingMethodInfo?
        get() = _onShippingMethodSelected.value

    private suspend fun getSavingsCalculator(): MyBagUIModel.MyBagUISavingsCalculatorItem? =
        if (walletFeatureFlagsHelper.isSavingsCalculatorEnabled) {
            // Reassigned inside collect, which suspends until the flow completes. The last
            // successful emission therefore wins, and failures alone leave it null.
            var model: MyBagUIModel.MyBagUISavingsCalculatorItem? = null
            // Legal text is loaded before the calculator flow so it can be copied into the mapped
            // item.
            val savingsLegalDetails = getLegalDetailsFromAms()
            // Employee status falls back to false when personalization info is absent.
            savingCalculatorUseCase.getSavingCalculator(personalizationInfo.value?.isEmployee ?: false).collect { result ->
                if (result is Success) {
                    // The mapped item carries the legal content, which may be empty.
                    model = cardPromoUiMapper.toCardPromoUiItem(
                        result.value,
                        personalizationInfo.value?.customer?.firstName,
                        cardAcquisitionAmsUseCase.getBarclaysMessageBagPreApprovedOrDefault(),
                        cardAcquisitionAmsUseCase.getBarclaysMessageBagGenericOrDefault(),
                        savingsLegalDetails.orEmpty()
                    )
                }
            }
            model
        } else {
            null
        }

    private suspend fun getLegalDetailsFromAms(): String? {
        var legalDetails: String? = null
        // Same pattern as the calculator: failures are ignored, the last successful emission wins,
        // and the result is null if none succeeds.
        amsKeyValueLocalContentUseCase.getLocalContent(AmsSupportedKeys.SAVINGS_CALCULATOR_LEGAL_DETAILS).collect { result ->
            legalDetails = result?.getValue(AmsSupportedKeys.SAVINGS_CALCULATOR_LEGAL_DETAILS)
        }
        return legalDetails
    }

    private fun getReviewModeType(
        isPayPal: Boolean,
        isAfterpay: Boolean,
        isKlarna: Boolean,
        payPalLauncher: Boolean,
        afterpayLauncher: Boolean,
        klarnaLauncher: Boolean
    ): ReviewPaymentMethodType {
        return when {
            // With no vendor flag set, the result is credit card and the launcher flags are never
            // looked at.
            !isPayPal && !isAfterpay && !isKlarna -> ReviewPaymentMethodType.CreditCard
            else -> {
                // The error message id reaches every vendor branch, while paymentMode is used only
                // by Vendor.
                val (paymentMode, mapperErrorMessageId) = this.determinePaymentVendorDetails(
                    isPayPal, isKlarna
                )

                // Launchers are checked in fixed order: PayPal, then Afterpay, then Klarna. For
                // example, afterpayLauncher and klarnaLauncher both true gives AfterpayFlow. With
                // no launcher set, Vendor carries the edit mode.
                when {
                    payPalLauncher -> ReviewPaymentMethodType.PayPalFlow(mapperErrorMessageId)
                    afterpayLauncher -> ReviewPaymentMethodType.AfterpayFlow(mapperErrorMessageId)
                    klarnaLauncher -> ReviewPaymentMethodType.KlarnaFlow(mapperErrorMessageId)
                    else -> ReviewPaymentMethodType.Vendor(paymentMode, mapperErrorMessageId)
                }
            }
        }
    }

    private fun determinePaymentVendorDetails(
        isPayPal: Boolean,
        isKlarna: Boolean
    ): Pair<PaymentMode, Int> =
        when {
            isPayPal -> PaymentMode.PAYMENT_PAY_PAL_EDIT_MODE to payPalPaymentUiMapper.getErrorMessageResource()
            isKlarna -> PaymentMode.PAYMENT_KLARNA_EDIT_MODE to com.valvirex.velmedex.R.string.text_place_order_popup_error_klarna_body
            else -> PaymentMode.PAYMENT_AFTERPAY_EDIT_MODE to com.valvirex.velmedex.R.string.text_place_order_popup_error_afterpay_body
        }

    /**
     * PayPal supplies the order identifier, payment nonce, device data and billing address from
     * its own draft order.
     */
    fun placePaypalOrder(payPalDraftOrder: PayPalDraftOrder) {
        placeOrder(
            digitalWalletRequest = DigitalWalletRequest.PaypalDigitalWalletRequest(
                orderIdentifier = payPalDraftOrder.orderIdentifier,
                token = payPalDraftOrder.billingInfo.nonce,
                deviceData = payPalDraftOrder.billingInfo.deviceData,
                billingAddress = getBillingAddressFromPaypal(payPalDraftOrder.billingInfo.address)
            ))
    }

    /**
     * The Klarna authorization token acts as the order identifier. Billing comes from the
     * checkout, not from the vendor response.
     */
    fun placeKlarnaOrder(klarnaResponse: KlarnaResponse, checkout: Checkout) {
        placeOrder(
            digitalWalletRequest = DigitalWalletRequest.KlarnaDigitalWalletRequest(
                token = klarnaResponse.authorizationToken,
                billingAddress = getBillingAddressFromCheckout(checkout)
            ))
    }

    /**
     * Like Klarna, billing comes from the checkout, and only the token is taken from the Afterpay
     * response.
     */
    fun placeAfterpayOrder(afterpayResponse: AfterpayResponse, checkout: Checkout) {
        placeOrder(
            digitalWalletRequest = DigitalWalletRequest.AfterpayDigitalWalletRequest(
                token = afterpayResponse.afterpayToken ?: "",
                billingAddress = getBillingAddressFromCheckout(checkout)
            ))
    }

    /**
     * Copies the PayPal address field by field, renaming state to province and zip to postcode.
     */
    private fun getBillingAddressFromPaypal(address: Address): BillingAddress = BillingAddress(
        firstName = address.firstName,
        lastName = address.lastName,
        address1 = address.address1,
        city = address.city,
        state = address.state,
        country = address.country,
        zip = address.zip,
        phone = address.phone ?: ""
    )
/*
 * Drives the review step of an accelerated checkout. It places the order through a use-case flow,
 * reports loading, success and error through state the PlaceOrder contract supplies, and turns
 * shipping and payment actions into one-off events for the view. placeOrder builds the request
 * body from feature flags and optional wallet data, then collects the flow and routes each result
 * status. The shipping navigation picks a bottom sheet from the account state and the stored
 * shipping and UPS location selections, and checkoutInfo decides which cached CVV gets removed.
 */

/**
 * The three execute methods only raise an event, so placing the order for those payment types is
 * left to whoever observes it.
 */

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
                address1 = dralatixGroup?.storePickupInfo?.storeAddressInfo?.addressLine1.orEmpty(),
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
                    address1 = address?.addressLine1.orEmpty(),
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
                    address1 = selectedAddressBilling?.address1 ?: "",
                    city = selectedAddressBilling?.city ?: "",
                    state = selectedAddressBilling?.state ?: "",
                    country = selectedAddressBilling?.country ?: "",
                    zip = selectedAddressBilling?.zip ?: "",
                    phone = selectedAddressBilling?.phone.orEmpty()
                )
            }
        }
    }

    override fun placeOrder(cvv: String?, digitalWalletRequest: DigitalWalletRequest?) {
        viewModelScope.launch {

            // With the flag set, the request carries no device id. Otherwise the black box is
            // fetched inside the coroutine before the body is built.
            val orderDeviceId = if (featureFlagHelper.isOrderDeviceIdDisabled()) null
            else
                iovationManager.getBlackBox()

            // A single wallet request becomes a one-element list, and null stays null, so card
            // orders send no wallet entry.
            val digitalWalletRequestList = if (digitalWalletRequest != null) listOf(digitalWalletRequest) else null

            // siftSessionId is the manager's last session id only when the Signifyd flag is on,
            // and null otherwise.
            val place = CheckoutPlaceOrderBody(
                cvv = cvv, orderDeviceId = orderDeviceId,
                payments = digitalWalletRequestList,
                secureSessionId = if (checkoutFeatureFlagsHelper.isSignifydEnabled())
                    signifydManager.getLastSessionId() else null

            )
            checkoutPlaceOrderUseCase.placeOrder(place)
                .onStart(PlaceOrderOnStart(this@MelteNexViewModel))
                .onCompletion(PlaceOrderOnCompletion(this@MelteNexViewModel))
                .collect(MelteNexViewModelPlaceOrderCollector(this@MelteNexViewModel, digitalWalletRequest, cvv))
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

    fun isPayPalLocallySelected() = localSelectedPaymentMethodIdUseCase.isPayPalLocallySelected()

    override fun executePayPalOrder() {
        _launchPayPalAndPlaceOrder.value = Unit
    }

    fun isAfterpayLocallySelected() = localSelectedPaymentMethodIdUseCase.isAfterpayLocallySelected()

    override fun executeAfterpayOrder() {
        _launchAfterpayAndPlaceOrder.value = Unit
    }

    fun isKlarnaLocallySelected() = localSelectedPaymentMethodIdUseCase.isKlarnaLocallySelected()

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
/*
 * Holds the state behind the accelerated checkout review screen and turns user actions into calls
 * to the shipping and billing use cases. Each shipping or payment call collects a flow of
 * Either-style results: it raises the progress flag on start, and on success it either rebuilds
 * the review item list or emits a bottom-sheet navigation. On failure it posts an error string
 * resource. Shipping requests depend on which destination is currently held: a UPS location or a
 * regular address. The simple navigation handlers only publish a BottomSheetNavigation value for
 * the view to act on.
 */


    /**
     * Sends the chosen UPS address with the currently held shipping method id. No method type id
     * or billing address is sent.
     */
    fun sendShippingInfoUPS(checkoutAddress: CheckoutAddress) {
        viewModelScope.launch {
            shippingInfoUseCase.sendShippingInfo(currentShippingMethodInfo?.id ?: "", null, checkoutAddress, null)
                .onStart {
                    ShippingInfoUpsOnStart(this@MelteNexViewModel)()
                }
                .collect(ShippingInfoUpsCollector(this@MelteNexViewModel, checkoutAddress))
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
    internal fun sendUPSShippingMethod(shippingMethodId: String, shippingMethodTypeId: String) {
        viewModelScope.launch {
            shippingInfoUseCase.sendShippingInfo(
                shippingMethodId = shippingMethodId,
                shippingMethodTypeId = null,
                address = deliveryUiMapper.mapDataForUPSLocationToCheckoutAddress(selectedUPSLocation),
                person = null,
            )
                .onStart {
                    // onStart and onCompletion bracket the whole collection, so the progress flag
                    // also clears after a failed result.
                    _displayLoader.value = true
                }
                .onCompletion {
                    _displayLoader.value = false
                }
                .collect { result ->
                    when (result) {
                        is Success -> {
                            _onShippingMethodUpdated.safeSetValue(result.value)
                            _onShippingMethodSelected.safeSetValue(ShippingMethodInfo(shippingMethodId, shippingMethodTypeId))
                        }
                        is Failure -> {
                            postError(result.reason) {
                                sendUPSShippingMethod(shippingMethodId, shippingMethodTypeId)
                            }
                            _displayLoader.value = false
                        }
                    }
                }
        }
    }

    internal fun sendRegularShippingMethod(shippingMethodId: String, shippingMethodTypeId: String) {
        // Returns silently, with no progress or error shown, when no shipping address is held.
        selectedShippingAddress ?: return
        viewModelScope.launch {
            // Unlike the UPS path, this request includes the type id along with the regular
            // address.
            shippingInfoUseCase.sendShippingInfo(
                shippingMethodId = shippingMethodId,
                shippingMethodTypeId = shippingMethodTypeId,
                address = selectedShippingAddress,
                person = null,
            )
                .onStart {
                    _displayLoader.value = true
                }
                .onCompletion {
                    _displayLoader.value = false
                }
                .collect { result ->
                    when (result) {
                        is Success -> {
                            _onShippingMethodUpdated.safeSetValue(result.value)
                            _onShippingMethodSelected.safeSetValue(ShippingMethodInfo(shippingMethodId, shippingMethodTypeId))
                        }
                        is Failure -> {
                            postError(result.reason) {
                                sendRegularShippingMethod(shippingMethodId, shippingMethodTypeId)
                            }
                            _displayLoader.value = false
                        }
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
            val paymentMethod = (checkoutInfo.paymentMethods ?: listOf()).findPaymentMethodByCardId(cardId)
            paymentMethod?.let {
                // Builds a SELECT operation from the stored card and the billing address that
                // belongs to it.
                val body = CheckoutPaymentMethodUpdate.CheckoutPaymentMethodUpdateBody(
                    card = it.card.toCheckoutCard(),
                    billingAddress = it.billingAddress,
                    paymentMethodOperationType = PaymentMethodOperationType.SELECT,
                )

                // Each emitted result goes to handleUseBrandedCardResult together with the cardId
                // that was asked for.
                billingInfoUseCase.updatePaymentMethod(body)
                    .onStart {
                        _displayLoader.value = true
                    }
                    .onCompletion {
                        _displayLoader.value = false
                    }
                    .collect(BrandedCardCollector(this@MelteNexViewModel, cardId))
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
/*
 * Backs the accelerated checkout review screen. It applies or removes loyalty reward points
 * through the use case flows and publishes start, result and completion events to LiveData. After
 * each successful call it replaces the cached Checkout and republishes the order summary. It also
 * reports a placed order's purchases to ConstructorIo one brand at a time, switching the global
 * client's brand key before each report. checkoutInfo must already hold a checkout before points
 * or UPS calls run, because reading an unset lateinit throws.
 */


    /**
     * Only products whose category equals a brand short name are reported; any other category
     * falls into no group and is dropped. Each non-empty group sends the full order total and
     * order id, so an order with two Gap items and one Old Navy item yields two trackPurchase
     * calls with the same total.
     */
    fun executeTrackConstructorIoPurchase(
        checkoutPlaceOrder: CheckoutPlaceOrder,
        checkout: Checkout,
        context: Context,
        constructorIoManagerImpl: ConstructorIoManagerImpl
    ) {
        // Converts each matching analytics row into a PurchaseItem of style id, product id and
        // quantity.
        val gapItems =
            checkoutPlaceOrder.productsAnalytics.filter { item -> item.category == Brand.GAP.brandShortName }
                .map { item -> PurchaseItem(item.styleId, item.productId, item.quantity) }
        val oldNavyItems =
            checkoutPlaceOrder.productsAnalytics.filter { item -> item.category == Brand.OldNavy.brandShortName }
                .map { item -> PurchaseItem(item.styleId, item.productId, item.quantity) }
        val bananaItems =
            checkoutPlaceOrder.productsAnalytics.filter { item -> item.category == Brand.BananaRepublic.brandShortName }
                .map { item -> PurchaseItem(item.styleId, item.productId, item.quantity) }
        val athletaItems =
            checkoutPlaceOrder.productsAnalytics.filter { item -> item.category == Brand.Athleta.brandShortName }
                .map { item -> PurchaseItem(item.styleId, item.productId, item.quantity) }

        // The brand key must be set before trackPurchase, since ConstructorIo is called statically
        // and reports under whatever key was last initialized.
        if (gapItems.isNotEmpty()) {
            initializeConstructorIoByBrand(context, constructorIoManagerImpl, Brand.GAP)
            ConstructorIo.trackPurchase(
                gapItems.toTypedArray(),
                checkout.orderSummary.total,
                checkoutPlaceOrder.id
            )
        }

        if (oldNavyItems.isNotEmpty()) {
            initializeConstructorIoByBrand(context, constructorIoManagerImpl, Brand.OldNavy)
            ConstructorIo.trackPurchase(
                oldNavyItems.toTypedArray(),
                checkout.orderSummary.total,
                checkoutPlaceOrder.id
            )
        }

        if (bananaItems.isNotEmpty()) {
            initializeConstructorIoByBrand(context, constructorIoManagerImpl, Brand.BananaRepublic)
            ConstructorIo.trackPurchase(
                bananaItems.toTypedArray(),
                checkout.orderSummary.total,
                checkoutPlaceOrder.id
            )
        }

        if (athletaItems.isNotEmpty()) {
            initializeConstructorIoByBrand(context, constructorIoManagerImpl, Brand.Athleta)
            ConstructorIo.trackPurchase(
                athletaItems.toTypedArray(),
                checkout.orderSummary.total,
                checkoutPlaceOrder.id
            )
        }

        //Restore Brand after tracking
        initializeConstructorIoByBrand(context, constructorIoManagerImpl, currentBrand)
    }

    /**
     * Reinitializes the shared ConstructorIo client with the application context and the brand's
     * key from BrandManager.
     */
    private fun initializeConstructorIoByBrand(
        context: Context,
        constructorIoManagerImpl: ConstructorIoManagerImpl,
        brand: Brand
    ) {
        val currentEnvApplication = context.applicationContext as Application
        constructorIoManagerImpl.initializeConstructorIo(
            application = currentEnvApplication,
            bKey = BrandManager.INSTANCE.getConstructorIoBKeyByBrand(brand)
        )
    }

    /**
     * A null item sends zero amount and zero points through orZero, and missing loyalty tier or
     * event type become empty strings.
     */
    fun redeemRewardPoints(item: PointsConversionItem?) {
        viewModelScope.launch {
            redeemPointsUseCase.redeemPoints(
                headers = getHeaders(),
                redeemPoints = RedeemPoints(
                    amount = item?.amount.orZero(),
                    points = item?.points.orZero()
                )
            ).onStart {
                // Shown before the use case produces anything, and hidden whether the flow
                // finishes normally or with an error.
                RedeemRewardPointsOnStart(this@MelteNexViewModel).invoke(this)
            }.onCompletion {
                _displayLoader.safeSetValue(false)
            }.collect(RedeemRewardPointsCollector(this@MelteNexViewModel, item))
        }
    }

    /**
     * Mirrors redeemRewardPoints without an item.
     */
    fun removeRewardPoints() {
        viewModelScope.launch {
            redeemPointsUseCase.removePoints(
                headers = getHeaders()
            ).onStart {
                RemoveRewardPointsShowLoader(this@MelteNexViewModel)(this)
            }.onCompletion {
                _displayLoader.safeSetValue(false)
            }.collect(RemoveRewardPointsResultCollector(this@MelteNexViewModel))
        }
    }

    /**
     * For CheckoutHeaderProviderImpl, an x-associate flag is added to its headers; Map plus
     * replaces any existing entry with that key.
     */
    private suspend fun getHeaders(): Map<String, Any> {
        return if (headerProvider is CheckoutHeaderProviderImpl) {
            // Checkout headers also report whether the shopper is an employee
            val isAssociate = personalizationInfo.value?.isEmployee == true
            (headerProvider as CheckoutHeaderProviderImpl).getHeaders() + ("x-associate" to isAssociate)
        } else {
            // Any other provider's headers are used as returned, without the associate flag.
            headerProvider.getHeaders()
        }
    }

    /**
     * Launched in viewModelScope, so the analytics call is cancelled if the ViewModel is cleared
     * first.
     */
    fun trackApplyCreditCardTappedAnalytics(savingsAmount: String, preApproved: Boolean) {
        viewModelScope.launch {
            bagEventsAnalytics.trackAppliedCreditCardTapped(savingsAmount, preApproved)
        }
    }

    /**
     * The stored preference is read only when UPS location is enabled for the cached checkout;
     * otherwise the message state is always false.
     */
    fun getUPSMessageState(): Boolean {
        if (upsUseCase.isUPSLocationEnabled(checkoutInfo)) {
            return checkoutUPSMessagePreferenceUseCase.getUPSMessageState()
        }
        return false
    }
/*
 * Backs a checkout review screen by forwarding work to injected collaborators, not by holding
 * state of its own. It stores a shipping-message preference through a use case and turns a placed
 * order into its parcelable form through a mapper. It also chooses the payment label for a placed
 * order, reads legal text from the UI mapper, and lists the bottom sheets the screen can open. No
 * call order is required.
 */

/**
 * Each instance builds its own ErrorTriggerViewModelImpl and BeltatoTrackingImpl at construction,
 * and the members of those interfaces are forwarded to them.
 */

    /**
     * Holds the placed order, an email that may be null and the personalization info together as
     * one value.
     */
    data class OrderConfirmation(
        val checkoutPlaceOrder: CheckoutPlaceOrder,
        val email: String?,
        val personalizationInfo: PersonalizationInfo
    )

    fun setUPSMessageState(state: Boolean) {
        checkoutUPSMessagePreferenceUseCase.setUPSMessageState(state)
    }

    /**
     * The mapper does the whole conversion, and this method adds no logic of its own.
     */
    fun getPlaceOrderParcelable(checkoutPlaceOrder: CheckoutPlaceOrder): CheckoutPlaceOrderParcelable {
        return checkoutPlaceOrderParcelableMapper.toCheckoutPlaceOrderParcelable(checkoutPlaceOrder)
    }

    // Without any card payment, the first applied vendor payment names the payment type.
    fun getPaymentTypeForROKT(placeOrderPayments: PlaceOrderPayments, checkout: Checkout, cardText: String): String {
        // Any credit or gift card returns cardText even when vendor payments exist. With no cards
        // and a null or empty vendor list, the result is an empty string.
        return when {
            placeOrderPayments.creditCard.isNotEmpty() || placeOrderPayments.giftCard.isNotEmpty() -> cardText
            else -> checkout.appliedVendorPayments?.firstOrNull()?.vendor.orEmpty()
        }
    }

    /**
     * The getter calls the mapper on every read, so the value is never cached.
     */
    val legalText: CharSequence
        get() = reviewUiMapper.getLegalSection()

    /**
     * The objects carry no data. The data classes carry the value their sheet needs, such as the
     * current gift message or the address to edit.
     */
    sealed class BottomSheetNavigation {
        object ShowListAddress : BottomSheetNavigation()
        object AddShippingAddress : BottomSheetNavigation()
        object AddShippingAddressGuest : BottomSheetNavigation()
        object EditShippingMethod : BottomSheetNavigation()
        object AddPickupInfo : BottomSheetNavigation()
        object EditPickupInfo : BottomSheetNavigation()
        data object PaymentMethodSelector : BottomSheetNavigation()
        data class AddOrEditGiftMessage(val giftMessage: String) : BottomSheetNavigation()
        data class AddOrShowGiftCard(val showGiftCard: Boolean) : BottomSheetNavigation()
        data class EditShippingAddress(val formAddress: FormAddress) : BottomSheetNavigation()
    }
/*
 * Defines a view model that holds two closed sets of UI states: one for the main action button's
 * variant, label and enabled flag, and one for how the selected payment method is shown. Because
 * both are sealed, a `when` over either can be exhaustive without an else branch.
 */


    /**
     * Each variant declares its own text and active flag, so code must branch on the subtype to
     * read them.
     */
    sealed class PlaceOrderButtonState {
        data class AddPickupButton(val buttonText: String, val isActive: Boolean) :
            PlaceOrderButtonState()

        data class AddShippingButton(val buttonText: String, val isActive: Boolean) :
            PlaceOrderButtonState()

        data class AddPaymentButton(val buttonText: String, val isActive: Boolean) :
            PlaceOrderButtonState()

        data class PlaceOrderButton(val buttonText: String, val isActive: Boolean) :
            PlaceOrderButtonState()

        /**
         * Only this variant adds an icon, passed as a drawable resource id.
         */
        data class PlaceOrderVendorButton(
            val buttonText: String,
            @DrawableRes
            val rightIcon: Int,
            val isActive: Boolean,
        ) :
            PlaceOrderButtonState()
    }

    /**
     * Vendor pairs a PaymentMode with a string resource id; CreditCard has no data, so a single
     * shared instance stands for it.
     */
    sealed class ReviewPaymentMethodType {
        data class Vendor(
            val paymentVendorMode: PaymentMode,
            @StringRes
            val mainMessageResource: Int
        ) : ReviewPaymentMethodType()

        data class PayPalFlow(@StringRes val mainMessageResource: Int) : ReviewPaymentMethodType()

        data class KlarnaFlow(@StringRes val mainMessageResource: Int) : ReviewPaymentMethodType()

        data class AfterpayFlow(@StringRes val mainMessageResource: Int) :
            ReviewPaymentMethodType()

        data object CreditCard : ReviewPaymentMethodType()
    }
}
