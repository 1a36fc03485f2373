/*
 * Holds the state of an accelerated checkout review screen and exposes it to the UI as observable
 * streams. Each stream pairs a private SingleLiveData or MutableLiveData, which only this class
 * writes, with a public LiveData view that the screen observes. The current Checkout, the selected
 * shipping address and UPS location, points conversion data and a payment-view flag are private
 * mutable fields shared by the class's methods. Injected use cases, mappers, analytics clients and
 * managers do the actual work. Error triggering and Beltato tracking are forwarded to
 * implementation objects, and personalization loading starts as soon as an instance is built.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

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

/**
 * All collaborators are passed in through the constructor. beltatoManager is the only nullable
 * one, so any use of it has to cope with null. ErrorTriggerViewModel and BeltatoTracking calls are
 * forwarded to a fresh ErrorTriggerViewModelImpl and BeltatoTrackingImpl created for each
 * ViewModel instance, while PlaceOrder is implemented by this class itself.
 */
class MelteNexViewModel(
    private val checkoutPlaceOrderUseCase: CheckoutPlaceOrderUseCase,
    private val reviewUiMapper: MelteNexUiMapper,
    private val accountUseCase: AccountUseCase,
    private val shippingInfoUseCase: ShippingInfoUseCase,
    private val singleBrandBagValidatorUseCase: SingleBrandBagValidatorUseCase<CartItem>,
    private val iovationManager: IovationManager,
    private val featureFlagHelper: FeatureFlagHelper,
    private val deliveryUiMapper: DeliveryUiMapper,
    private val redeemPointsUseCase: RedeemPointsUseCase,
    private val redeemingStatusMessageUiMapper: RedeemingStatusMessageUiMapper,
    private val payPalPaymentUiMapper: PayPalPaymentUiMapperImpl,
    private val reviewPlaceOrderUIMapper: ReviewPlaceOrderUIMapper,
    private val checkoutPlaceOrderParcelableMapper: CheckoutPlaceOrderParcelableMapper,
    private val billingInfoUseCase: BillingInfoUseCase,
    private val checkoutFeatureFlagsHelper: CheckoutFeatureFlagsHelper,
    private val savingCalculatorUseCase: GetSavingCalculatorUseCase,
    private val walletFeatureFlagsHelper: WalletFeatureFlagsHelper,
    private val bagEventsAnalytics: BagEventsAnalytics,
    private val cardPromoUiMapper: CardPromoUiMapper,
    private val amsKeyValueLocalContentUseCase: AmsKeyValueLocalContentUseCase,
    private val signedInStatusUseCase: SignedInStatusUseCase,
    private val cardAcquisitionAmsUseCase: CardAcquisitionAmsUseCase,
    private val getCardMemberExclusiveItemsUseCase: GetCardMemberExclusiveItemsUseCase,
    private val newRelicClient: NewRelicClient,
    private val cardApplyDataHelper: CardApplyDataHelper,
    private val cardValidatorImpl: CardValidatorImpl,
    private val checkoutUPSMessagePreferenceUseCase: CheckoutUPSMessagePreferenceUseCase,
    private val upsUseCase: UPSUseCase,
    private val localSelectedPaymentMethodIdUseCase: LocalSelectedPaymentMethodIdUseCase,
    private val newCardAddedCvvUseCase: NewCardAddedCvvUseCase,
    private val personalizationService: PersonalizationService,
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
    private var checkoutInfo: Checkout? = null

    // The public getter returns this same object typed as LiveData, so observers can read events
    // but cannot post them; only this class emits.
    private val _displayLoader = SingleLiveData<Boolean>()
    val displayLoader: LiveData<Boolean>
        get() = _displayLoader

    private val _onError = SingleLiveData<String>()
    // Unlike most streams here, this property and onPaymentError expose the SingleLiveData type
    // itself rather than narrowing it to LiveData.
    val onError: SingleLiveData<String>
        get() = _onError

    private val _onPaymentError = SingleLiveData<String>()
    val onPaymentError: SingleLiveData<String>
        get() = _onPaymentError

    // From here on, backing fields are declared var. A property initialised with "= _x" captures
    // the object present at construction, whereas one with "get() = _x" reads the field on every
    // access. Replacing a backing object later would therefore leave observers of the "="
    // properties attached to the old object, so keep each backing object in place.
    private var _onPlaceOrderConfirmation = SingleLiveData<OrderConfirmation>()
    val onPlaceOrderConfirmation: LiveData<OrderConfirmation> = _onPlaceOrderConfirmation

    private var _onPlaceOrderError = SingleLiveData<String>()
    val onPlaceOrderError: LiveData<String> = _onPlaceOrderError

    // Each emission carries a whole List of MelteNexItem rather than single rows. The
    // public name is onReviewReady, not onReviewDataReady.
    private var _onReviewDataReady = SingleLiveData<List<MelteNexItem>>()
    val onReviewReady: LiveData<List<MelteNexItem>> = _onReviewDataReady

    // Emits a full Checkout rather than only the chosen method, as updateCheckoutInfo and
    // switchedToBrandedCard below also do, so observers receive the whole checkout with each
    // event.
    private var _onShippingMethodUpdated = SingleLiveData<Checkout>()
    val onShippingMethodUpdated: LiveData<Checkout>
        get() = _onShippingMethodUpdated

    private var _onShippingMethodSelected = SingleLiveData<ShippingMethodInfo>()

    private var _onUpdateReviewMode = SingleLiveData<ReviewPaymentMethodType>()
    val onUpdateReviewMode: LiveData<ReviewPaymentMethodType>
        get() = _onUpdateReviewMode

    private var _onBottomSheetNavigation = SingleLiveData<BottomSheetNavigation>()
    val onBottomSheetNavigation: LiveData<BottomSheetNavigation> = _onBottomSheetNavigation

    // Only DetailGiftCardItem entries, the detail subtype of GiftCardItem, can be carried by this
    // stream.
    private var _onCurrentGiftCardList = SingleLiveData<List<GiftCardItem.DetailGiftCardItem>>()
    val onCurrentGiftCardList: LiveData<List<GiftCardItem.DetailGiftCardItem>>
        get() = _onCurrentGiftCardList

    private val _updateCheckoutInfo = SingleLiveData<Checkout>()
    val updateCheckoutInfo: LiveData<Checkout> = _updateCheckoutInfo

    // send changes to the reward points
    private val _rewardPointsState = SingleLiveData<RewardPointsState>()
    val rewardPointsState: LiveData<RewardPointsState> = _rewardPointsState

    // State to check if user switch to branded card
    private val _switchedToBrandedCard = SingleLiveData<Checkout>()
    val switchedToBrandedCard: LiveData<Checkout> = _switchedToBrandedCard

    // Public and mutable, starting at false, so code outside this class can set or clear it
    // directly.
    var shouldRetryVendorSdk = false

    // flag to know if we have already auto applied checkout info
    private var hasAutoAppliedCheckoutInfo = false

    // State to have the information of Points of the Conversion table
    private var pointsConversionItem: PointsConversionItem? = null

    // State of card member exclusive promo banner
    private val _onShowCardMemberExclusiveBanner = SingleLiveData<CheckoutSharedViewModel.CardMemberExclusiveBannerState>()
    // The state type is nested in CheckoutSharedViewModel, so this screen reuses that view model's
    // banner states instead of defining its own.
    val onShowCardMemberExclusiveBanner: LiveData<CheckoutSharedViewModel.CardMemberExclusiveBannerState> = _onShowCardMemberExclusiveBanner

    // selected shipping address
    private var selectedShippingAddress: CheckoutAddress? = null

    // state of place order button
    private val _onPlaceOrderButton = SingleLiveData<PlaceOrderButtonState>()
    val onPlaceOrderButton: LiveData<PlaceOrderButtonState> = _onPlaceOrderButton

    // if true we show the empty state of payment method view
    private var showEmptyPaymentMethodState: Boolean = false

    // State to know if we need to open PayPal popup and then place order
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
    private var selectedUPSLocation: DeliveryAddress? = null

    // Kotlin runs this block after every property initialiser above it, so
    // fetchPersonalizationInfo can already use _personalizationInfo and the injected services. The
    // call happens once per ViewModel instance.
    init {
        fetchPersonalizationInfo()
    }

}
