package com.valvirex.velmedex.presentation.home.buy.checkout

import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.model.ChooserItem
import app.analytics.errors.AddPromoCodeError
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.valvirex.velmedex.domain.home.buy.checkout.model.Adjustment
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.profile.wallet.offers.model.MultiTenderOffersModel
import com.valvirex.velmedex.domain.home.shared.rewards.model.RewardType
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import dagger.hilt.android.lifecycle.HiltViewModel
import app.errors.isRecoverable
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import oneshot.SingleUseValue
import app.result.AuthError
import app.result.Failure
import app.result.Success
import app.analytics.errors.RemovePromoCodeError
import app.result.Result
import kotlinx.coroutines.flow.FlowCollector
import afterpay.AfterpayButtonUseCase
import analytics.CheckoutEventsAnalyticsUseCase
import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import checkoutdata.GetCheckoutUseCase
import checkoutdata.PaymentMethod
import checkoutext.hasAfterpayPayment
import checkoutext.hasPaypalPayment
import checkoutflags.CheckoutFlagsHelper
import com.braze.Braze
import com.valvirex.velmedex.common.forms.validations.card.CardValidatorImpl
import com.valvirex.velmedex.domain.home.buy.cart.BagSellerType
import com.valvirex.velmedex.domain.home.buy.cart.GetCardmemberExclusiveItemsUseCase
import com.valvirex.velmedex.domain.home.buy.cart.model.CartItem
import com.valvirex.velmedex.domain.home.buy.checkout.afterpay.model.AfterpayButtonState
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutAddress
import com.valvirex.velmedex.domain.home.buy.checkout.model.Person
import com.valvirex.velmedex.domain.home.buy.checkout.paypal.model.PayPalButtonState
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.CheckoutPlaceOrder
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.domain.home.shared.account.store.model.PickupType
import com.valvirex.velmedex.domain.home.shared.buy.model.MitaRoState
import com.valvirex.velmedex.domain.home.shared.rewards.model.PaymentInformation
import com.valvirex.velmedex.domain.home.shared.rewards.model.PointsConversionItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.giftcard.models.GiftCardItem
import com.valvirex.velmedex.presentation.home.buy.checkout.model.CheckoutParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.PointsConversionItemListParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.order.model.OrderConfirmationCardDetails
import com.valvirex.velmedex.presentation.home.buy.rewards.RewardsContract
import com.valvirex.mobile.bananarepublic.R
import app.error.ErrorTrigger
import app.error.ErrorTriggerViewModel
import featureflags.FeatureFlagHelper
import giftcard.GiftCardListUiMapper
import kotlinx.coroutines.launch
import app.ui.common.SingleLiveEvent
import mapper.CheckoutParcelableMapper
import newrelic.RelicClient
import newrelicevents.NewRelicEvent
import app.offers.MultiTenderOffersUseCase
import payment.PayPalButtonStateUseCase
import app.payment3.PaymentInfoInteractor
import app.prefs.PersonalizationPrefs
import app.checkout.promo.PromoCodeActions
import app.checkout.promo.PromoCodeViewModel
import promocodes.PromoCodesUseCase
import sharedflags.FeatureFlagsHelper
import com.valvirex.velmedex.domain.home.shared.account.SignedInStatusUseCase
import util.capitalizeWords
import util.combine
import util.convertCardExpiry
import app.wallet2.WalletUseCase

@HiltViewModel
class CheckoutSharedViewModel(
    private val promoCodesUseCase: PromoCodesUseCase,
    private val walletUseCase: WalletUseCase,
    private val billingInfoUseCase: PaymentInfoInteractor,
    private val checkoutParcelableMapper: CheckoutParcelableMapper,
    private val offersUseCase: MultiTenderOffersUseCase,
    private val signedInStatusUseCase: SignedInStatusUseCase,
    private val newRelicClient: RelicClient,
    private val featureFlagHelper: FeatureFlagHelper,
    internal val isThereBackorderCartItem: Boolean,
    internal val bagSellerType: BagSellerType,
    private val getCheckoutUseCase: GetCheckoutUseCase,
    private val getCardMemberExclusiveItemsUseCase: GetCardmemberExclusiveItemsUseCase,
    private val giftCardListUiMapper: GiftCardListUiMapper,
    private val checkoutFeatureFlagsHelper: CheckoutFlagsHelper,
    private val cardValidatorImpl: CardValidatorImpl,
    private val afterpayButtonUseCase: AfterpayButtonUseCase,
    private val payPalButtonStateUseCase: PayPalButtonStateUseCase,
    private val checkoutEventsAnalytics: CheckoutEventsAnalyticsUseCase,
    private val personalizationPreferences: PersonalizationPrefs,
    private val sharedFeatureFlagsHelper: FeatureFlagsHelper,
    private val addPromoCodeUseCase: AddPromoCode,
) : ViewModel(), PromoCodeActions by PromoCodeViewModel(),
    ErrorTrigger by ErrorTriggerViewModel() {

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    private val _checkout = MutableLiveData<Checkout>()
    val checkout: LiveData<Checkout> = _checkout

    private val _promoCodeError = MutableLiveData<SingleUseValue<AuthError>>()
    val promoCodeError: LiveData<SingleUseValue<AuthError>> = _promoCodeError

    /**
     * With no replay or buffer, a state emitted while nothing collects is dropped, and emit waits
     * for every active collector to take it.
     */
    private val _promoCodeState = MutableSharedFlow<PromoCodeState>()
    val promoCodeState: SharedFlow<PromoCodeState> = _promoCodeState

    private val _multiTenderOffers = MutableLiveData<List<MultiTenderOffersModel>>()
    val multiTenderOffers: LiveData<List<MultiTenderOffersModel>> = _multiTenderOffers

    private val _wallet = MutableLiveData<Wallet?>()
    val wallet: LiveData<Wallet?> = _wallet


    fun addPromoCode(source: String, promoCode: String, rewardId: String, rewardType: RewardType) {
        launchOn {
            addPromoCodeUseCase(promoCode, rewardId, rewardType)
                .onStart { _isLoading.value = true }
                .onCompletion { _isLoading.value = false }
                .collect { result ->
                    if (result is Success) {
                        // The code is recorded and the checkout replaced before Applied is
                        // emitted, so collectors reacting to Applied already see the new checkout.
                        setAppliedPromoCode(promoCode)
                        updateCheckout(result.value)
                        emitPromoCodeState(PromoCodeState.Applied(source, promoCode, rewardType))
                    } else if (result is Failure) {
                        val error = result.reason
                        // Recoverable errors offer a retry; all others are reported as a failed promo code
                        if (!error.isRecoverable()) {
                            _promoCodeError.value = SingleUseValue(error)
                            newRelicClient.track(AddPromoCodeError(error, source, promoCode, rewardType))
                            emitPromoCodeState(PromoCodeState.Failed(source, promoCode, error, rewardType))
                        } else {
                            // A retry reruns the whole call, so the loading flag is raised and
                            // cleared again.
                            showErrorWithRetry(error) {
                                addPromoCode(source, promoCode, rewardId, rewardType)
                            }
                        }
                    }
                }
        }
    }

    /**
     * Always tracks through the plain code path, because no reward type is passed.
     */
    override fun addTypedPromoCode(screen: String, code: String) {
        viewModelScope.launch {
            promoCodesUseCase.addPromoCode(code, personalizationPreferences.isAssociate)
                .onStart {
                    booleanState.value = true
                }.onCompletion {
                    booleanState.value = false
                }.collect {
                    handlePromoCodeState(PromoCodeState.AddedPromoCodeSuccess(screen, code))
                }
        }
    }

    /**
     * Shares booleanState with the promo operations, so the same loading signal covers both.
     */
    fun getCheckoutInformation() {
        viewModelScope.launch {
            getCheckoutUseCase.getCheckout()
                .onStart {
                    booleanState.value = true
                }.onCompletion {
                    booleanState.value = false
                }.collect {
                    checkoutUpdates.value = it
                }
        }
    }

    /**
     * Signed-out users never trigger a fetch, so multiTenderOffersState keeps no value.
     */
    private fun getMultiTenderOffers() {
        viewModelScope.launch {
            if (signedInStatusUseCase.getSignedInStatus() == AccountLoggedStatus.AuthenticatedStatus) {
                offersUseCase.getOffers(featureFlagHelper.isMultiTenderOffersEnabled())
                    .collect {
                        multiTenderOffersState.value = it
                    }
            }
        }
    }

    override fun getWallet(): LiveData<Wallet> = walletState

    fun updateCheckout(checkout: Checkout, onUpdated: (() -> Unit)? = null) {
        // This is setValue, which LiveData allows only on the main thread; onUpdated runs after
        // it, so observers have already been notified.
        _checkout.value = checkout
        onUpdated?.invoke()
    }

    private suspend fun emitPromoCodeState(state: PromoCodeState) {
        _promoCodeState.emit(state)
    }

    /**
     * rewardType stays null for typed codes and is set only for reward-based codes.
     */
    sealed class PromoCodeState {
        data class Failed(
            val source: String,
            val promoCode: String,
            val error: AuthError,
            val rewardType: RewardType? = null
        ) : PromoCodeState()

        data class Applied(
            val source: String,
            val promoCode: String,
            val rewardType: RewardType? = null
        ) : PromoCodeState()

    @Keep
        data class AddedPromoCodeFailure(val screen: String, val code: String, val error: AuthError, val rewardType: RewardType? = null) : PromoCodeState()

        data class AddedPromoCodeSuccess(val screen: String, val code: String, val rewardType: RewardType? = null) : PromoCodeState()
    }
   // Runs when the card expiration update flow completes; reports false to the callback.
   class CardExpirationErrorCallback(callback: ((Boolean) -> Unit)?) {
      private final val callback: ((Boolean) -> Unit)?

      init {
         this.callback = callback
      }

      public suspend fun invoke(collector: FlowCollector<Result<Checkout, AuthError>>, it: Throwable?) {
         // The Throwable is ignored, so the callback receives false on both normal and failed
         // completion.
         callback?.invoke(false)
      }
   }

   public inner class CardExpirationCollector(cvv: String?) : FlowCollector<Result<Checkout, AuthError>> {
      private final val cvv: String?

      init {
         this.cvv = cvv
      }

      override suspend fun emit(value: Result<Checkout, AuthError>) {
         handleCardExpirationResult(value)
      }

      suspend fun handleCardExpirationResult(result: Result<Checkout, AuthError>) {
         if (result is Success) {
            applyCheckout(result.value)
            // The cvv given at construction is passed on with the success result. A failure
            // carries nothing.
            cardExpirationUpdateState.postValue(SingleUseValue(CardExpirationUpdateResult.UpdateSuccess(this.cvv)))
         } else if (result is Failure) {
            cardExpirationUpdateState.postValue(SingleUseValue(CardExpirationUpdateResult.UpdateFailure()))
         }
      }
   }

   // Runs when the card expiration update flow starts; reports true to the callback.
   class CardExpirationSuccessCallback(callback: ((Boolean) -> Unit)?) {
      private final val callback: ((Boolean) -> Unit)?

      init {
         this.callback = callback
      }

      public suspend fun invoke(collector: FlowCollector<Result<Checkout, AuthError>>) {
         callback?.invoke(true)
      }
   }

   /**
    * The constructor takes secondaryCode before rewardType, but RemovePromoCodeCollector takes
    * them the other way round. Positional arguments must follow each class's own order.
    */
   public inner class PromoCodeRetryAction(promoCode: String?, secondaryCode: String?, rewardType: RewardType?) : () -> Unit {
      private final val promoCode: String?
      private final val rewardType: RewardType?
      private final val secondaryCode: String?

      init {
         this.promoCode = promoCode
         this.secondaryCode = secondaryCode
         this.rewardType = rewardType
      }

      override fun invoke() {
         removePromoCode(this.promoCode, this.secondaryCode, this.rewardType)
      }
   }

   public inner class RemovePromoCodeCollector(promoCode: String?, rewardType: RewardType?, secondaryCode: String?) : FlowCollector<Result<Checkout, AuthError>> {
      private final val promoCode: String?
      private final val rewardType: RewardType?
      private final val secondaryCode: String?

      init {
         this.promoCode = promoCode
         this.rewardType = rewardType
         this.secondaryCode = secondaryCode
      }

      override suspend fun emit(value: Result<Checkout, AuthError>) {
         handleRemovePromoResult(value)
      }

      suspend fun handleRemovePromoResult(result: Result<Checkout, AuthError>) {
         if (result is Success) {
            // The promo code is cached only after a successful removal, before the new checkout is
            // applied. The secondary code is not cached.
            cachePromoCode(this.promoCode)
            applyCheckout(result.value)
         } else if (result is Failure) {
            val reason: AuthError = result.reason
            if (reason.isRecoverable()) {
               // Only recoverable errors offer a retry, and it re-runs removePromoCode with the
               // same three values. Those failures are not sent to trackError.
               showErrorWithRetry(reason, PromoCodeRetryAction(this.promoCode, this.secondaryCode, this.rewardType))
            } else {
               // Non-recoverable errors are shown once and tracked together with the promo code
               // and reward type. The secondary code is not included.
               errorState.value = SingleUseValue(reason)
               newRelicClient.trackError(RemovePromoCodeError(reason, this.promoCode, this.rewardType))
            }
         }
      }
   }

   // Runs when the remove promo code flow completes.
   public inner class RemovePromoCodeLoadingOff {
      public suspend fun invoke(collector: FlowCollector<Result<Checkout, AuthError>>, it: Throwable?) {
         // This runs whether or not a Throwable ended the flow, so loading is always turned off.
         removePromoCodeLoading.value = false
      }
   }

   // Runs when the remove promo code flow starts.
   public inner class RemovePromoCodeLoadingOn {
      public suspend fun invoke(collector: FlowCollector<Result<Checkout, AuthError>>) {
         removePromoCodeLoading.value = true
      }
   }

    /**
     * Must be assigned before its first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var storesInfo: Map<String, PickupType.SimpleStoreInfo>

    private val booleanState: SingleLiveEvent<Boolean> = SingleLiveEvent()
    private val booleanStateLiveData: LiveData<Boolean> = booleanState
    private val rewardsState: SingleLiveEvent<RewardsContract.PromoRewardsState> = SingleLiveEvent()
    private val errorState: SingleLiveEvent<SingleUseValue<AuthError>> = SingleLiveEvent()
    private val errorStateLiveData: LiveData<SingleUseValue<AuthError>> = errorState
    private val walletState: MutableLiveData<Wallet> = MutableLiveData()
    private val multiTenderOffersState: MutableLiveData<List<MultiTenderOffersModel>> = MutableLiveData()
    private val titleResId: SingleLiveEvent<Int> = SingleLiveEvent()
    private val checkoutState: MutableLiveData<Checkout> = MutableLiveData()
    internal val checkoutLiveData: LiveData<Checkout> = checkoutState
    internal val cardExpirationUpdateState: SingleLiveEvent<SingleUseValue<CardExpirationUpdateResult>> = SingleLiveEvent()
    /**
     * This recomputes only while it has an active observer, and it emits on every checkout set,
     * even when the adjustments are unchanged.
     */
    /**
     * Follows checkoutState only, so values posted to checkoutUpdates do not change the
     * adjustments.
     */
    private val adjustments: LiveData<List<Adjustment>> = checkoutLiveData.map { it.adjustments }
    private val checkoutAddressState = MutableLiveData<CheckoutAddress>()
    internal var mitaRoState: MitaRoState = MitaRoState.HideMitaRo
    /**
     * Kept apart from checkoutState: values fetched by getCheckoutInformation land only here.
     * Adjustments, payment checks and getCheckoutValue do not see them until setCheckout is
     * called.
     */
    private val checkoutUpdates: MutableLiveData<Checkout> = MutableLiveData()
    internal val directionsState: SingleLiveEvent<DirectionsState> = SingleLiveEvent()
    private val selectedShippingMethodState: SingleLiveEvent<ChooserItem.ChooserItemShippingMethod?> = SingleLiveEvent()
    private val giftCards: ArrayList<GiftCardItem.DetailGiftCardItem> = ArrayList()
    private var pointsConversionItems: List<PointsConversionItem>? = null
    private var pickupPersonInfo: PickupPersonInfo? = null
    private var isFormReady: Boolean = false

    /**
     * The title is set before the offers fetch so observers get it right away.
     */
    init {
        titleResId.value = R.string.text_promos_title
        getMultiTenderOffers()
    }

    /**
     * Emits true while a promo add or remove, or a checkout fetch, is running, then false when it
     * completes.
     */
    override fun getPromoApplied(): LiveData<Boolean> = booleanStateLiveData

    override fun getRewardEvents(): LiveData<RewardsContract.PromoRewardsState> = rewardsState

    /**
     * Emits a string resource id for the promos title, set once in init, not a number of codes.
     */
    override fun getPromoCodeCount(): LiveData<Int> = titleResId

    override fun getMultiTenderOffersLiveData(): LiveData<List<MultiTenderOffersModel>> = multiTenderOffersState

    override fun getPromoMessages(): LiveData<SingleUseValue<AuthError>> = errorStateLiveData

    override fun getAdjustments(): LiveData<List<Adjustment>> = adjustments

    /**
     * 0.0 when no checkout or order summary has been set yet.
     */
    fun getOrderTotal(): Double {
        return checkoutState.value?.orderSummary?.total ?: 0.0
    }

    fun isFormReadyState(): Boolean {
        return isFormReady
    }

    fun getCheckoutLiveData(): LiveData<Checkout> {
        return checkoutLiveData
    }

    /**
     * Read by isCardPaymentValid as the final outcome for a supported selected card.
     */
    fun setFormReady(isReady: Boolean) {
        isFormReady = isReady
    }

    /**
     * A non-null reward type routes tracking through the wallet-aware rewards calls, and the code
     * itself is not sent.
     */
    internal suspend fun handlePromoCodeState(promoCodeState: PromoCodeState) {
        when (promoCodeState) {
            is PromoCodeState.AddedPromoCodeSuccess -> {
                if (promoCodeState.rewardType != null) {
                    trackPromoCodeSuccessSuspend(promoCodeState.screen, promoCodeState.rewardType)
                } else {
                    trackPromoCodeSuccess(promoCodeState.code, promoCodeState.screen)
                }
            }
            is PromoCodeState.AddedPromoCodeFailure -> {
                if (promoCodeState.rewardType != null) {
                    trackPromoCodeFailureSuspend(promoCodeState.error, promoCodeState.screen, promoCodeState.rewardType)
                } else {
                    trackPromoCodeFailure(promoCodeState.code, promoCodeState.screen, promoCodeState.error)
                }
            }
        }
    }

    /**
     * Every call launches a new collector on the cached wallet. Repeated calls keep several
     * collectors writing to walletState.
     */
    override fun prepareWalletInfoFromCache() {
        viewModelScope.launch {
            walletUseCase.observeCachedWallet()
                .collect {
                    walletState.value = it
                }
        }
    }

    fun navigateToAddPaymentMethod() {
        directionsState.value = DirectionsState.GoToAddPaymentMethodDirections
    }

    /**
     * The shipping method picked in the edit sheet, for the review screen to send.
     */
    val selectedShippingMethod: LiveData<ChooserItem.ChooserItemShippingMethod?>
        get() = selectedShippingMethodState

    fun updateSelectedShippingMethod(shippingMethod: ChooserItem.ChooserItemShippingMethod?) {
        selectedShippingMethodState.value = shippingMethod
    }

    fun navigateToAddPaymentMethodNoReturn(args: Bundle) {
        directionsState.value = DirectionsState.GoToAddPaymentMethodNoReturnDirections(args)
    }

    fun navigateToPaymentMethodList() {
        directionsState.value = DirectionsState.GoToPaymentMethodListDirections
    }

    fun navigateToEditAddress(args: Bundle) {
        directionsState.value = DirectionsState.GoToEditAddressDirections(args)
    }

    fun navigateToAddAddress(args: Bundle?) {
        directionsState.value = DirectionsState.GoToAddAddressDirections(args)
    }

    fun navigateToAddressList() {
        directionsState.value = DirectionsState.GoToAddressListDirections
    }

    fun navigateToGiftCardList() {
        directionsState.value = DirectionsState.GoToGiftCardListDirections
    }

    fun navigateToAddGiftCard() {
        directionsState.value = DirectionsState.GoToAddGiftCardDirections
    }

    fun navigateToUpsAccess(upsAccessArguments: Bundle) {
        directionsState.value = DirectionsState.GoToUPSAccessDirections(upsAccessArguments)
    }

    /**
     * The email defaults to an empty string, never null, when the caller has none.
     */
    fun setPickupPersonInfo(person: Person, email: String = "") {
        pickupPersonInfo = PickupPersonInfo(
            firstName = person.firstName,
            lastName = person.lastName,
            email = email,
            phone = person.phone
        )
    }

    /**
     * The callback reports progress, not the result: true when the update flow starts and false
     * when it completes, whether it ended normally, failed or was cancelled. Each value the flow
     * emits posts one UpdateSuccess carrying the cvv.
     */
    fun updateCardExpirationDate(cardId: String, expirationDate: String, cvv: String, success: ((Boolean) -> Unit)?) {
        viewModelScope.launch {
            val updatedDate = convertCardExpiry(expirationDate)
            billingInfoUseCase.updateCardExpirationDate(cardId, cvv, updatedDate)
                .onStart {
                    success?.invoke(true)
                }.onCompletion {
                    success?.invoke(false)
                }.collect {
                    cardExpirationUpdateState.value = SingleUseValue(CardExpirationUpdateResult.UpdateSuccess(cvv))
                }
        }
    }

    /**
     * With an expired session and account logout disabled, the checkout is dropped and the stored
     * one is left as it was. A checkout with no customer is always stored.
     */
    fun setCheckout(checkout: Checkout, isInEditMode: Boolean? = null) {
        checkout.customer?.let { customer ->
            if (customer.sessionExpired == true && !featureFlagHelper.isAccountLogoutEnabled()) {
                handleSessionExpired(isInEditMode)
            } else {
                checkoutState.value = checkout
            }
        } ?: run {
            checkoutState.value = checkout
        }
    }

    fun setMitaRoState(value: MitaRoState) {
        mitaRoState = value
    }

    /**
     * Both lists are comma-separated and trimmed: "a, b" becomes ["a", "b"]. An empty string gives
     * a single empty entry, not an empty list.
     */
    fun trackOrderConfirmationScreen(pageName: String, productCCIDApp: String, productPageType: String) {
        viewModelScope.launch {
            val finalProductCCIDApp = productCCIDApp.split(",").map { it.trim() }
            val finalProductPageType = productPageType.split(",").map { it.trim() }
            val tierStatusValue = getLoyaltyTierStatus()
            checkoutEventsAnalytics.trackProductView(
                pageName,
                finalProductCCIDApp,
                finalProductPageType,
                tierStatusValue
            )
        }
    }

    fun trackOrderCompletedEvent(order: CheckoutPlaceOrder, checkout: Checkout, brazeInstance: Braze?) {
        viewModelScope.launch {
            val tierStatusValue = getLoyaltyTierStatus()
            checkoutEventsAnalytics.trackPlaceOrder(
                order,
                checkout,
                getBagSellerType(),
                brazeInstance,
                tierStatusValue
            )
        }
    }

    private fun trackPromoCodeSuccess(code: String, screen: String) {
        checkoutEventsAnalytics.trackCode(code, screen)
    }

    private fun trackPromoCodeFailure(code: String, screen: String, error: AuthError) {
        checkoutEventsAnalytics.trackError(code, error.errorCode.toString(), error.message, screen)
    }

    /**
     * Replaces the contents in place by clearing first. Passing back the list from getGiftCards()
     * therefore leaves it empty.
     */
    fun setGiftCards(giftCardsList: List<GiftCardItem.DetailGiftCardItem>) {
        giftCards.clear()
        giftCards.addAll(giftCardsList)
    }

    /**
     * Returns the backing list itself, so a later setGiftCards changes what earlier callers hold.
     */
    fun getGiftCards(): List<GiftCardItem.DetailGiftCardItem> = giftCards

    fun getCardExpirationUpdateState(): LiveData<SingleUseValue<CardExpirationUpdateResult>> = cardExpirationUpdateState

    fun getMitaRoState() = mitaRoState

    fun getCheckoutValue(): Checkout? = checkoutState.value

    fun getCheckoutUpdates(): LiveData<Checkout> = checkoutUpdates

    fun getDirectionsState(): DirectionsState? = directionsState.value

    fun getDirectionsStateLiveData(): LiveData<DirectionsState> = directionsState

    fun getPickupPersonInfo() = pickupPersonInfo

    /**
     * Null until a checkout has been set.
     */
    fun getCheckoutParcelable(): CheckoutParcelable? {
        return checkoutLiveData.value?.let { checkoutParcelableMapper.mapToParcelable(it) }
    }

    fun setPointsConversionItems(conversionListResponse: PointsConversionItemListParcelable?) {
        pointsConversionItems = checkoutParcelableMapper.mapPointsConversionItems(conversionListResponse)
    }

    /**
     * Points conversion items and the Afterpay copy state are read each time the lambda runs and
     * are not sources of updates. Set them before the wallet or checkout changes for them to
     * appear.
     */
    fun getPaymentInformation(): LiveData<PaymentInformation> {
        return getWallet().combine(checkoutLiveData) { wallet, checkout ->
            PaymentInformation(
                wallet, checkout, pointsConversionItems,
                getMitaRoState(), isBackorderCartItemPresent(), getBagSellerType()
            )
        }
    }

    fun hasAfterpayPayment(): Boolean {
        return checkoutLiveData.value?.hasAfterpayPayment() ?: false
    }

    fun hasPaypalPayment(): Boolean {
        return checkoutLiveData.value?.hasPaypalPayment() ?: false
    }

    fun getBagSellerType(): BagSellerType = bagSellerType

    fun getCheckoutAddress(): CheckoutAddress? = checkoutAddressState.value

    /**
     * Uses the validator passed in, not the injected one. With no selected card, it returns empty
     * strings, a CVV length of 0, not expired, and no card id.
     */
    fun getOrderConfirmationCardDetails(cardValidatorImpl: CardValidatorImpl): OrderConfirmationCardDetails {
        return getPaymentMethodOrNull()?.card?.let { card ->
            OrderConfirmationCardDetails(
                cardId = card.id,
                lastFour = card.lastFour,
                cvvLength = cardValidatorImpl.getBackendCvvLength(card.cardType),
                cardType = card.cardType,
                isExpired = card.isExpired
            )
        } ?: OrderConfirmationCardDetails(
            lastFour = "",
            cvvLength = 0,
            cardType = "",
            isExpired = false
        )
    }

    /**
     * No checkout yet means the button is hidden. The positional arguments differ in order from
     * getAfterpayButtonState: here the GAP check comes before the backorder flag.
     */
    fun getPayPalButtonState(): PayPalButtonState {
        return checkoutLiveData.value?.let { checkout ->
            payPalButtonStateUseCase.resolve(
                checkout,
                sharedFeatureFlagsHelper.isPayPalEnabledRemote(),
                bagSellerType == BagSellerType.GAP,
                isThereBackorderCartItem,
                hasCardMemberExclusiveItemsInCart()
            )
        } ?: PayPalButtonState.HidePayPalButton
    }

    /**
     * No checkout yet means the button is hidden. Here the backorder flag comes before the GAP
     * check, unlike the PayPal call.
     */
    fun getAfterpayButtonState(): AfterpayButtonState {
        return checkoutLiveData.value?.let { checkout ->
            afterpayButtonUseCase.resolve(
                checkout,
                mitaRoState,
                isThereBackorderCartItem,
                bagSellerType == BagSellerType.GAP,
                hasCardMemberExclusiveItemsInCart()
            )
        } ?: AfterpayButtonState.HideAfterpayButton
    }

    /**
     * Cardmember-exclusive items hide both express buttons, whatever their own state. Otherwise
     * one enabled button is enough.
     */
    fun shouldShowExpressPaymentButtons(): Boolean {
        return hasCardMemberExclusiveItemsInCart().not() && (
                getPayPalButtonState() == PayPalButtonState.ShowEnabledPayPalButton ||
                        getAfterpayButtonState() == AfterpayButtonState.ShowEnabledAfterpayButton
                )
    }

    /**
     * Null when nothing is selected. If digital cards are disabled, an unsupported card falls
     * through to the form-ready flag like any other card.
     */
    fun isCardPaymentValid(): Boolean {
        val selectedPayment = getPaymentMethodOrNull()
        return when {
            selectedPayment == null -> false

            // An unsupported selected card is still valid when any saved payment method is supported
            !isCardTypeSupported(selectedPayment) && checkoutFeatureFlagsHelper.isDigitalCardsEnabled() ->
                checkoutState.value?.paymentMethods?.any { isCardTypeSupported(it) } == true

            else -> isFormReady
        }
    }

    /**
     * A payment method without a card passes a null card type to the validator.
     */
    private fun isCardTypeSupported(paymentMethod: PaymentMethod) =
        cardValidatorImpl.isBackendDigitalCard(paymentMethod.card?.cardType)

    /**
     * Matching is by substring of the style id, not equality. For example, item id "123" matches
     * style id "0123456". A null style id or an empty cart never matches.
     */
    private fun hasCardMemberExclusiveItemsInCart(): Boolean {
        return getCardMemberExclusiveItemsUseCase.itemIds.any { itemId ->
            getCartItems().any { cartItem -> cartItem.product.styleId?.contains(itemId) == true }
        }
    }

    fun isBackorderCartItemPresent(): Boolean = isThereBackorderCartItem

    /**
     * On success the multi-tender offers are refetched. No promo analytics event is sent here.
     */
    override fun removePromoCode(code: String, message: String?, rewardType: RewardType?) {
        viewModelScope.launch {
            promoCodesUseCase.removePromoCode(code, personalizationPreferences.isAssociate)
                .onStart {
                    booleanState.value = true
                }.onCompletion {
                    booleanState.value = false
                }.collect {
                    getMultiTenderOffers()
                }
        }
    }

    /**
     * Success is tracked once per emitted value. A reward type switches tracking to the rewards
     * path.
     */
    override fun addPromoCode(screen: String, code: String, category: String?, rewardType: RewardType?) {
        viewModelScope.launch {
            promoCodesUseCase.addPromoCode(code, personalizationPreferences.isAssociate)
                .onStart {
                    booleanState.value = true
                }.onCompletion {
                    booleanState.value = false
                }.collect {
                    handlePromoCodeState(PromoCodeState.AddedPromoCodeSuccess(screen, code, rewardType))
                }
        }
    }

    /**
     * A null edit-mode flag records nothing. Otherwise true marks the expiry as in edit mode and
     * false as in checkout.
     */
    internal fun handleSessionExpired(isInEditMode: Boolean?) {
        isInEditMode?.let {
            newRelicClient.setAttribute(
                if (it) {
                    NewRelicEvent.SessionExpiredInEditMode
                } else {
                    NewRelicEvent.SessionExpiredInCheckout
                }
            )
        }
    }

    // Signed-out users have no loyalty tier
    private suspend fun getLoyaltyTierStatus(): String? {
        return if (signedInStatusUseCase.getSignedInStatus() == AccountLoggedStatus.AuthenticatedStatus) {
            // A signed-in user with no cached wallet or tier is reported as "unknown" rather than
            // null.
            walletUseCase.getWalletFromCache()?.mtl?.tierStatus?.tier?.capitalizeWords() ?: "unknown"
        } else {
            null
        }
    }

    /**
     * If more than one method is flagged as selected, the first one wins.
     */
    private fun getPaymentMethodOrNull(): PaymentMethod? {
        return checkoutState.value
                ?.paymentMethods
                ?.firstOrNull { it.isSelected }
    }

    /**
     * Empty until a checkout has been set, which makes the exclusive-item check false.
     */
    private fun getCartItems(): List<CartItem> {
        return checkoutState.value?.cartItems.orEmpty()
    }

    private suspend fun trackPromoCodeFailureSuspend(authError: AuthError, screen: String, rewardType: RewardType) {
        checkoutEventsAnalytics.trackScreenError(screen, authError, rewardType, walletUseCase)
    }

    private suspend fun trackPromoCodeSuccessSuspend(screen: String, rewardType: RewardType) {
        checkoutEventsAnalytics.trackRewards(screen, rewardType, walletUseCase)
    }

    @Keep
    sealed class CardMemberExclusiveBannerState {
        object HideBanner : CardMemberExclusiveBannerState()

        /**
         * @param message banner text to display
         */
        data class ShowBanner(val message: String) : CardMemberExclusiveBannerState()

        /**
         * @param message banner text to display
         * @param buttonText text to display for add card button in banner
         */
        data class ShowBannerWithAddAction(val message: String, val buttonText: CharSequence) : CardMemberExclusiveBannerState()

        /**
         * @param message banner text to display
         * @param buttonText text to display for use card button in banner
         * @param cardId card id of the cardmember card
         */
        data class ShowBannerWithUseCardAction(val message: String, val buttonText: CharSequence, val cardId: String?) : CardMemberExclusiveBannerState()
    }

    @Keep
    sealed class DirectionsState {
        data class GoToAddAddressDirections(val args: Bundle?) : DirectionsState()

        data object GoToAddGiftCardDirections : DirectionsState()

        data object GoToAddPaymentMethodDirections : DirectionsState()

        data class GoToAddPaymentMethodNoReturnDirections(val args: Bundle) : DirectionsState()

        data object GoToAddressListDirections : DirectionsState()

        data class GoToEditAddressDirections(val args: Bundle) : DirectionsState()

        data object GoToGiftCardListDirections : DirectionsState()

        data object GoToPaymentMethodListDirections : DirectionsState()

        data class GoToUPSAccessDirections(val args: Bundle) : DirectionsState()
    }

    @Keep
    sealed class CardExpirationUpdateResult {
        /**
         * Defaults to the generic update-failure string when no message id is supplied.
         */
        data class UpdateFailure(val messageId: Int = R.string.text_checkout_update_exp_date_update_failure) : CardExpirationUpdateResult()

        data class UpdateSuccess(val cvv: String) : CardExpirationUpdateResult()
    }

    @Keep
    data class PickupPersonInfo(val firstName: String?, val lastName: String?, val email: String?, val phone: String?)
}
