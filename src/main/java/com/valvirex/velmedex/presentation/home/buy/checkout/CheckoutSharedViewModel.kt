/*
 * Holds the checkout state shared by the checkout screens and sheets, and runs the promo code,
 * payment update and tracking calls that change it. Use-case flows are launched in viewModelScope
 * with a loading flag switched on when each flow starts and off when it completes. A successful
 * promo or card update replaces the checkout in checkoutState, through updateCheckout or the
 * session-aware setCheckout, and the adjustments, PayPal and Afterpay button states, card
 * validity, order total and payment information are all read from that one value. Navigation
 * requests, promo errors and card expiration results go out as single events, while recoverable
 * errors are posted on two error channels with a retry that reruns the same call. Promo and reward
 * outcomes are tracked through checkoutEventsAnalytics, and unrecoverable promo failures are
 * recorded in New Relic with their attributes.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout

import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.model.ChooserItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.valvirex.velmedex.domain.home.buy.checkout.model.Adjustment
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.profile.wallet.offers.model.MultiTenderOffersModel
import com.valvirex.velmedex.domain.home.shared.rewards.model.RewardType
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import oneshot.SingleUseValue
import androidx.lifecycle.MediatorLiveData
import com.valvirex.common.utils.events.Event
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Success
import app.result.Result
import kotlinx.coroutines.flow.FlowCollector
import com.valvirex.velmedex.domain.home.buy.checkout.afterpay.AfterpayButtonStateUseCase
import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.domain.home.buy.checkout.GetCheckoutUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.PaymentMethod
import app.checkout.util.hasAfterpayPayment
import app.checkout.util.hasPaypalPayment
import com.valvirex.velmedex.framework.home.buy.CheckoutFeatureFlagsHelper
import com.braze.Braze
import com.valvirex.velmedex.common.forms.validations.card.CardValidatorImpl
import com.valvirex.velmedex.domain.home.buy.cart.BagSellerType
import com.valvirex.velmedex.domain.home.buy.cart.GetCardmemberExclusiveItemsUseCase
import com.valvirex.velmedex.domain.home.buy.cart.model.CartItem
import com.valvirex.velmedex.domain.home.buy.checkout.afterpay.model.AfterpayButtonState
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutAddress
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutCard
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutPaymentMethodUpdate
import com.valvirex.velmedex.domain.home.buy.checkout.model.PaymentMethodOperationType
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
import com.valvirex.velmedex.presentation.home.buy.rewards.PromoRewardsViewModel
import com.valvirex.mobile.bananarepublic.R
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import app.error.ErrorTrigger
import app.error.RetryableError
import app.result.AuthError
import app.error.ErrorTriggerViewModel as AppErrorTriggerViewModel
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.giftcard.uimapper.GiftCardListUiMapper
import kotlinx.coroutines.launch
import app.ui.common.SingleLiveEvent
import com.valvirex.velmedex.presentation.home.buy.checkout.mapper.CheckoutParcelableMapper
import com.valvirex.velmedex.framework.newrelic.NewRelicClient
import com.valvirex.velmedex.framework.newrelic.events.NewRelicCustomEvent
import com.valvirex.velmedex.domain.home.profile.wallet.offers.MultiTenderOffersUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.PayPalButtonStateUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.BillingInfoUseCase
import com.valvirex.velmedex.presentation.home.shared.promo.PromoRewardsViewModelContract
import com.valvirex.velmedex.presentation.home.shared.promo.PromoRewardsViewModelContractImpl
import com.valvirex.velmedex.domain.home.buy.checkout.payment.promotions.CheckoutPromoCodesUseCase
import com.valvirex.velmedex.framework.home.buy.shared.SharedFeatureFlagsHelper
import com.valvirex.velmedex.domain.home.shared.account.SignedInStatusUseCase
import com.valvirex.common.utils.extensions.capitalizeWords
import com.valvirex.common.utils.extensions.combineWith
import app.ext.convertCardExpiry
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.domain.home.buy.checkout.NewCardAddedCvvUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.list.LocalSelectedPaymentMethodIdUseCase
import com.valvirex.velmedex.domain.home.shared.wallet.WalletUseCase

/**
 * Everything comes in through the constructor. The backorder flag and bag seller type are fixed
 * for the instance and feed the button states and PaymentInformation. Promo sheet behaviour is
 * delegated to PromoRewardsViewModelContractImpl and error posting to ErrorTriggerViewModelImpl,
 * while errorTrigger backs the ErrorTrigger interface as a second channel.
 */
@HiltViewModel
class CheckoutSharedViewModel(
    private val promoCodesUseCase: CheckoutPromoCodesUseCase,
    private val billingInfoUseCase: BillingInfoUseCase,
    private val checkoutParcelableMapper: CheckoutParcelableMapper,
    private val offersUseCase: MultiTenderOffersUseCase,
    private val signedInStatusUseCase: SignedInStatusUseCase,
    private val newRelicClient: NewRelicClient,
    internal val isThereBackorderCartItem: Boolean,
    internal val bagSellerType: BagSellerType,
    private val getCheckoutUseCase: GetCheckoutUseCase,
    private val getCardMemberExclusiveItemsUseCase: GetCardmemberExclusiveItemsUseCase,
    private val giftCardListUiMapper: GiftCardListUiMapper,
    private val checkoutFeatureFlagsHelper: CheckoutFeatureFlagsHelper,
    private val cardValidatorImpl: CardValidatorImpl,
    private val afterpayButtonUseCase: AfterpayButtonStateUseCase,
    private val payPalButtonStateUseCase: PayPalButtonStateUseCase,
    private val localSelectedPaymentMethodIdUseCase: LocalSelectedPaymentMethodIdUseCase,
    private val newCardAddedCvvUseCase: NewCardAddedCvvUseCase,
    private val checkoutEventsAnalytics: CheckoutEventsAnalytics,
    private val sharedFeatureFlagsHelper: SharedFeatureFlagsHelper,
) : ViewModel(), PromoRewardsViewModelContract by PromoRewardsViewModelContractImpl(),
    ErrorTriggerViewModel by ErrorTriggerViewModelImpl(), ErrorTrigger {

    // The accelerated checkout sheets observe errorEvents, the preview screen onDataError.
    private val errorTrigger = AppErrorTriggerViewModel()
    /**
     * Reads straight through to errorTrigger, which receives errors only from showErrorWithRetry.
     */
    override val errorEvents: LiveData<RetryableError>
        get() = errorTrigger.errorEvents

    // The containers hand in no wallet use case; the app-wide one is read from the locator.
    private val walletUseCase: WalletUseCase by lazy { UseCasesInjection.walletUseCase }

    /**
     * _isLoading, _promoCodeError and _promoCodeState are driven only by addRewardPromoCode; the
     * other promo calls use booleanState and errorState instead.
     */
    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    /**
     * Written only by updateCheckout; setCheckout changes checkoutState alone, so after a card
     * update or promo removal this value can differ from checkoutState.
     */
    private val _checkout = MutableLiveData<Checkout>()
    val checkout: LiveData<Checkout> = _checkout

    private val _promoCodeError = MutableLiveData<SingleUseValue<Error>>()
    val promoCodeError: LiveData<SingleUseValue<Error>> = _promoCodeError

    /**
     * Built with no replay and no buffer: emit suspends until every current subscriber has
     * received the state, and a state emitted while nobody collects is dropped.
     */
    private val _promoCodeState = MutableSharedFlow<PromoCodeState>()
    val promoCodeState: SharedFlow<PromoCodeState> = _promoCodeState

    private val _multiTenderOffers = MutableLiveData<List<MultiTenderOffersModel>>()
    val multiTenderOffers: LiveData<List<MultiTenderOffersModel>> = _multiTenderOffers

    private val _wallet = MutableLiveData<Wallet?>()
    val wallet: LiveData<Wallet?> = _wallet


    /**
     * Without nullability, this overload and the addPromoCode override below share one JVM
     * signature (String, String, String, RewardType); the JvmName keeps them apart for Java.
     */
    @JvmName("addRewardPromoCode")
    fun addPromoCode(source: String, promoCode: String, rewardId: String, rewardType: RewardType) {
        // rewardId is used only to rebuild the call in the retry.
        viewModelScope.launch {
            promoCodesUseCase.addPromoCode(promoCode)
                .onStart { _isLoading.value = true }
                .onCompletion { _isLoading.value = false }
                .collect { result ->
                    if (result is Success<Checkout>) {
                        // The count is raised, then the checkout is stored, then Applied is
                        // emitted, so a promoCodeState collector already sees the updated
                        // checkout.
                        addPromoCodeCount(promoCode)
                        updateCheckout(result.value)
                        emitPromoCodeState(PromoCodeState.Applied(source, promoCode, rewardType))
                    } else if (result is Failure<Error>) {
                        val error = result.reason
                        // Recoverable errors offer a retry; all others are reported as a failed promo code
                        if (!error.isRecoverable()) {
                            _promoCodeError.value = SingleUseValue(error)
                            // The source is recorded as the screen attribute, next to the code and
                            // reward type.
                            newRelicClient.recordHandledException(Exception(error.throwable), promoCodeErrorAttributes(error, source, promoCode, rewardType))
                            emitPromoCodeState(PromoCodeState.Failed(source, promoCode, error, rewardType))
                        } else {
                            // The retry repeats the whole call with the same four arguments,
                            // including a fresh add request.
                            showErrorWithRetry(error) {
                                addPromoCode(source, promoCode, rewardId, rewardType)
                            }
                        }
                    }
                }
        }
    }

    /**
     * Passes no reward type, so handlePromoCodeState always takes the coupon tracking path,
     * trackCouponApplied or trackCouponDenied, for these codes.
     */
    override fun addTypedPromoCode(screen: String, code: String) {
        viewModelScope.launch {
            promoCodesUseCase.addPromoCode(code)
                .onStart {
                    booleanState.value = true
                }.onCompletion {
                    booleanState.value = false
                }.collect {
                    if (it is Success<Checkout>) {
                        updateCheckout(it.value)
                        handlePromoCodeState(PromoCodeState.AddedPromoCodeSuccess(screen, code))
                    } else if (it is Failure<Error>) {
                        errorState.value = SingleUseValue(it.reason)
                        handlePromoCodeState(PromoCodeState.AddedPromoCodeFailure(screen, code, it.reason))
                    }
                }
        }
    }

    // The name the preview screen calls.
    fun retrieveCheckoutInformation() = getCheckoutInformation()

    /**
     * A failure of any kind offers a retry that reruns this method; there is no non-recoverable
     * branch here.
     */
    fun getCheckoutInformation() {
        viewModelScope.launch {
            getCheckoutUseCase.getCheckoutInformation()
                .onStart {
                    booleanState.value = true
                }.onCompletion {
                    booleanState.value = false
                }.collect {
                    if (it is Success<Checkout>) {
                        checkoutUpdates.value = it.value
                        onCheckoutUpdated.value = it.value
                    } else if (it is Failure<Error>) {
                        showErrorWithRetry(it.reason) { getCheckoutInformation() }
                    }
                }
        }
    }

    /**
     * Signed-out users get no request at all; a Failure result is ignored and leaves the last
     * offers list in multiTenderOffersState.
     */
    private fun getMultiTenderOffers() {
        viewModelScope.launch {
            if (signedInStatusUseCase.getSignedInStatus() == AccountLoggedStatus.AuthenticatedStatus) {
                offersUseCase.getMultiTenderOffers()
                    .collect {
                        if (it is Success<List<MultiTenderOffersModel>>) multiTenderOffersState.value = it.value
                    }
            }
        }
    }

    /**
     * The public wallet property already compiles to a JVM getWallet(), so this function is
     * renamed to avoid the clash.
     */
    @JvmName("getWalletState")
    fun getWallet(): LiveData<Wallet> = walletState

    /**
     * Unlike setCheckout, this stores the checkout without any session-expired check, even when
     * the customer's session has expired.
     */
    fun updateCheckout(checkout: Checkout, onUpdated: (() -> Unit)? = null) {
        // This is setValue, which LiveData allows only on the main thread; onUpdated runs after
        // it, so observers have already been notified. The screens read the checkout from
        // checkoutState (getCheckoutLiveData, getCheckoutValue), so it is set there too.
        _checkout.value = checkout
        checkoutState.value = checkout
        onUpdated?.invoke()
    }

    private suspend fun emitPromoCodeState(state: PromoCodeState) {
        _promoCodeState.emit(state)
    }

    /**
     * Failed and Applied are emitted on promoCodeState by addRewardPromoCode only; the
     * AddedPromoCode states never reach a flow and are used only by handlePromoCodeState for
     * tracking.
     */
    sealed class PromoCodeState {
        data class Failed(
            val source: String,
            val promoCode: String,
            val error: Error,
            val rewardType: RewardType? = null
        ) : PromoCodeState()

        data class Applied(
            val source: String,
            val promoCode: String,
            val rewardType: RewardType? = null
        ) : PromoCodeState()

    @Keep
        data class AddedPromoCodeFailure(val screen: String, val code: String, val error: Error, val rewardType: RewardType? = null) : PromoCodeState()

        data class AddedPromoCodeSuccess(val screen: String, val code: String, val rewardType: RewardType? = null) : PromoCodeState()
    }
   // Runs when the card expiration update flow completes; reports false to the callback.
   class CardExpirationErrorCallback(callback: ((Boolean) -> Unit)?) {
      private final val callback: ((Boolean) -> Unit)?

      init {
         this.callback = callback
      }

      public suspend fun invoke(collector: FlowCollector<Result<Checkout, Error>>, it: Throwable?) {
         callback?.invoke(false)
      }
   }

   /**
    * Inner so it can call setCheckout and post to this view model's cardExpirationUpdateState; one
    * instance handles each result of updateCardExpirationDate.
    */
   public inner class CardExpirationCollector(cvv: String?) : FlowCollector<Result<Checkout, Error>> {
      private final val cvv: String?

      init {
         this.cvv = cvv
      }

      override suspend fun emit(value: Result<Checkout, Error>) {
         handleCardExpirationResult(value)
      }

      suspend fun handleCardExpirationResult(result: Result<Checkout, Error>) {
         if (result is Success<Checkout>) {
            // No edit mode is passed, so with an expired session and the logout flag off no event
            // is recorded and the checkout is not stored, yet UpdateSuccess below is still posted.
            setCheckout(result.value)
            // postValue hands the value to the main thread; a null cvv is sent as "".
            cardExpirationUpdateState.postValue(SingleUseValue(CardExpirationUpdateResult.UpdateSuccess(this.cvv.orEmpty())))
         } else if (result is Failure<Error>) {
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

      public suspend fun invoke(collector: FlowCollector<Result<Checkout, Error>>) {
         callback?.invoke(true)
      }
   }

   /**
    * Captures the arguments of a failed removal so the retry reruns removePromoCode with them; a
    * null code becomes "".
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
         removePromoCode(this.promoCode.orEmpty(), this.secondaryCode, this.rewardType)
      }
   }

   /**
    * removePromoCode passes its message as secondaryCode, so a retry hands that same message back
    * as the message argument.
    */
   public inner class RemovePromoCodeCollector(promoCode: String?, rewardType: RewardType?, secondaryCode: String?) : FlowCollector<Result<Checkout, Error>> {
      private final val promoCode: String?
      private final val rewardType: RewardType?
      private final val secondaryCode: String?

      init {
         this.promoCode = promoCode
         this.rewardType = rewardType
         this.secondaryCode = secondaryCode
      }

      override suspend fun emit(value: Result<Checkout, Error>) {
         handleRemovePromoResult(value)
      }

      suspend fun handleRemovePromoResult(result: Result<Checkout, Error>) {
         if (result is Success<Checkout>) {
            // The count is lowered before setCheckout, which may still drop the checkout if the
            // session has expired.
            removePromoCodeCount(this.promoCode.orEmpty())
            setCheckout(result.value)
         } else if (result is Failure<Error>) {
            val reason: Error = result.reason
            if (reason.isRecoverable()) {
               // Only AuthenticationNeeded and SignInRequired reach this branch, with a retry of
               // the same removal.
               showErrorWithRetry(reason, PromoCodeRetryAction(this.promoCode, this.secondaryCode, this.rewardType))
            } else {
               errorState.value = SingleUseValue(reason)
               // The screen is passed as null, so the New Relic attributes carry no screen key for
               // removals.
               newRelicClient.recordHandledException(Exception(reason.throwable), promoCodeErrorAttributes(reason, null, this.promoCode, this.rewardType))
            }
         }
      }
   }

   // Runs when the remove promo code flow completes.
   public inner class RemovePromoCodeLoadingOff {
      public suspend fun invoke(collector: FlowCollector<Result<Checkout, Error>>, it: Throwable?) {
         booleanState.value = false
      }
   }

   // Runs when the remove promo code flow starts.
   public inner class RemovePromoCodeLoadingOn {
      public suspend fun invoke(collector: FlowCollector<Result<Checkout, Error>>) {
         booleanState.value = true
      }
   }

    /**
     * Reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var storesInfo: Map<String, PickupType.SimpleStoreInfo>

    /**
     * The loader for most calls: addTypedPromoCode, the promo override, removal and
     * getCheckoutInformation switch it on at flow start and off at completion; onDisplayLoader and
     * getPromoApplied expose it.
     */
    private val booleanState: SingleLiveEvent<Boolean> = SingleLiveEvent()
    private val booleanStateLiveData: LiveData<Boolean> = booleanState
    private val rewardsState: SingleLiveEvent<PromoRewardsViewModel.PromoCodeViewModelState> = SingleLiveEvent()
    /**
     * Set on promo add and removal failures; onError unwraps it for the promo sheet and
     * getPromoMessages exposes it wrapped.
     */
    private val errorState: SingleLiveEvent<SingleUseValue<Error>> = SingleLiveEvent()
    private val errorStateLiveData: LiveData<SingleUseValue<Error>> = errorState
    private val walletState: MutableLiveData<Wallet> = MutableLiveData()
    private val multiTenderOffersState: MutableLiveData<List<MultiTenderOffersModel>> = MutableLiveData()
    /**
     * Set to the promos title in init, which runs after this declaration.
     */
    override val titleResId: SingleLiveEvent<Int> = SingleLiveEvent()
    // The promo sheet follows the checkout's own loader, adjustments, errors, wallet and offers.
    override val onDisplayLoader: LiveData<Boolean> get() = booleanStateLiveData
    override val onDisplayApplyLoader: LiveData<PromoRewardsViewModel.PromoCodeViewModelState> get() = rewardsState
    override val onAdjustmentsUpdated: LiveData<List<Adjustment>> get() = adjustments
    /**
     * Built on first access; each error taken from errorState is re-wrapped as an Event, and a
     * null from take() posts nothing. As a MediatorLiveData it forwards only while it has an
     * active observer.
     */
    override val onError: LiveData<Event<Error>> by lazy {
        MediatorLiveData<Event<Error>>().apply { addSource(errorState) { it.take()?.let { error -> value = Event(error) } } }
    }
    override val onWalletInfo: LiveData<Wallet> get() = walletState
    override val onMtlOffers: LiveData<List<MultiTenderOffersModel>> get() = multiTenderOffersState
    /**
     * The checkout every derived read uses: order total, adjustments, selected payment method,
     * cart items, button states, parcelable and payment information.
     */
    private val checkoutState: MutableLiveData<Checkout> = MutableLiveData()
    internal val checkoutLiveData: LiveData<Checkout> = checkoutState
    /**
     * Receives one result per card expiration update, posted from CardExpirationCollector.
     */
    internal val cardExpirationUpdateState: SingleLiveEvent<SingleUseValue<CardExpirationUpdateResult>> = SingleLiveEvent()
    /**
     * Recomputed from each checkout stored in checkoutState; with no observer nothing is mapped.
     */
    private val adjustments: LiveData<List<Adjustment>> = checkoutLiveData.map { it.adjustments }
    private val checkoutAddressState = MutableLiveData<CheckoutAddress>()
    /**
     * Passed to the Afterpay button use case and into PaymentInformation; changed only by
     * setMitaRoState.
     */
    internal var mitaRoState: MitaRoState = MitaRoState.HideMitaRo
    /**
     * Kept apart from checkoutState: values fetched by getCheckoutInformation land here (and in onCheckoutUpdated).
     * Adjustments, payment checks and getCheckoutValue do not see them until setCheckout is
     * called.
     */
    private val checkoutUpdates: MutableLiveData<Checkout> = MutableLiveData()
    // The preview's sign-in result, delivered once: back on the preview, it doesn't lead to the review again.
    internal val onCheckoutUpdated: SingleLiveEvent<Checkout> = SingleLiveEvent()
    internal val directionsState: SingleLiveEvent<DirectionsState> = SingleLiveEvent()
    private val selectedShippingMethodState: SingleLiveEvent<ChooserItem.ChooserItemShippingMethod?> = SingleLiveEvent()
    /**
     * Replaced as a whole by setGiftCards; getGiftCards returns this same list, so holders see
     * later replacements.
     */
    private val giftCards: ArrayList<GiftCardItem.DetailGiftCardItem> = ArrayList()
    /**
     * Set only through setPointsConversionItems and read again each time a PaymentInformation is
     * built.
     */
    var pointsConversionItems: List<PointsConversionItem>? = null
        private set
    /**
     * Null until setPickupPersonInfo is called.
     */
    private var pickupPersonInfo: PickupPersonInfo? = null
    /**
     * Set by the form screens through setFormReady; isCardPaymentValid falls back to it in its
     * last case.
     */
    private var isFormReady: Boolean = false

    /**
     * Init runs after the properties declared above it, so titleResId and multiTenderOffersState
     * already exist when they are used here.
     */
    init {
        titleResId.value = R.string.text_promos_title
        getMultiTenderOffers()
    }

    fun getPromoApplied(): LiveData<Boolean> = booleanStateLiveData

    fun getRewardEvents(): LiveData<PromoRewardsViewModel.PromoCodeViewModelState> = rewardsState

    fun getPromoCodeCount(): LiveData<Int> = titleResId

    fun getMultiTenderOffersLiveData(): LiveData<List<MultiTenderOffersModel>> = multiTenderOffersState

    fun getPromoMessages(): LiveData<SingleUseValue<Error>> = errorStateLiveData

    fun getAdjustments(): LiveData<List<Adjustment>> = adjustments

    /**
     * Returns 0.0 when no checkout is stored yet or it has no order summary.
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

    fun setFormReady(isReady: Boolean) {
        isFormReady = isReady
    }

    /**
     * Success and failure with a reward type go to the rewards tracking, which also looks up the
     * loyalty tier; without one they go to coupon tracking. Failed and Applied fall to else and
     * send nothing.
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
            else -> Unit
        }
    }

    /**
     * Each wallet the cache flow emits is set on walletState, which feeds getWallet, onWalletInfo
     * and getPaymentInformation.
     */
    fun prepareWalletInfoFromCache() {
        viewModelScope.launch {
            walletUseCase.getWalletFromCache()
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

    /**
     * Null is accepted and stored as a value.
     */
    fun updateSelectedShippingMethod(shippingMethod: ChooserItem.ChooserItemShippingMethod?) {
        selectedShippingMethodState.value = shippingMethod
    }

    fun navigateToAddPaymentMethodNoReturn(args: Bundle) {
        directionsState.value = DirectionsState.GoToAddPaymentMethodNoReturnDirections(args)
    }

    fun setGoToEditPaymentMethodFromPaymentMethodListState(args: Bundle) {
        directionsState.value = DirectionsState.GoToEditPaymentMethodDirections(args)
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
     * The email defaults to "", so the stored info never has a null email from this call.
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
     * Nothing is sent, and success is never called, when no saved method in checkoutState has this
     * card id. Otherwise the card is re-sent as a non-temporary EDIT with the converted date,
     * keeping its last four, brand, type and billing address.
     */
    fun updateCardExpirationDate(cardId: String, expirationDate: String, cvv: String, success: ((Boolean) -> Unit)?) {
        viewModelScope.launch {
            val updatedDate = convertCardExpiry(expirationDate)
            // The card is sent again with the new date, as an edit of the checkout's saved method.
            val paymentMethod = checkoutState.value?.paymentMethods?.firstOrNull { it.card.id == cardId } ?: return@launch
            billingInfoUseCase.updatePaymentMethod(
                CheckoutPaymentMethodUpdate.CheckoutPaymentMethodUpdateBody(
                    card = CheckoutCard(
                        cardToken = cardId,
                        temporary = false,
                        lastFourDigits = paymentMethod.card.lastFour,
                        expirationDate = updatedDate,
                        cardBrand = paymentMethod.card.cardBrand,
                        cardType = paymentMethod.card.cardType
                    ),
                    billingAddress = paymentMethod.billingAddress,
                    paymentMethodOperationType = PaymentMethodOperationType.EDIT
                )
            )
                .onStart {
                    // success gets true as the update starts and false when the flow ends, whether
                    // it finished, failed or was cancelled.
                    success?.invoke(true)
                }.onCompletion {
                    success?.invoke(false)
                }.collect {
                    // The cvv rides along so UpdateSuccess can give it back to the screen.
                    CardExpirationCollector(cvv).emit(it)
                }
        }
    }

    /**
     * A customer whose session expired is only stored when the account logout flag is on. Example:
     * sessionExpired true, flag off, isInEditMode true records SessionTimeOutLevelReview and
     * leaves checkoutState as it was; a null customer is always stored.
     */
    fun setCheckout(checkout: Checkout, isInEditMode: Boolean? = null) {
        checkout.customer?.let { customer ->
            if (customer.sessionExpired == true && !checkoutFeatureFlagsHelper.isAccountLogoutEnabled()) {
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

    fun trackOrderConfirmationScreen(pageName: String, productCCIDApp: String, productPageType: String) {
        viewModelScope.launch {
            // Comma lists are split and trimmed: "a, b" becomes ["a", "b"], and an empty string
            // becomes one empty entry.
            val finalProductCCIDApp = productCCIDApp.split(",").map { it.trim() }
            val finalProductPageType = productPageType.split(",").map { it.trim() }
            val tierStatusValue = getLoyaltyTierStatus()
            checkoutEventsAnalytics.trackOrderConfirmationScreen(
                pageName,
                finalProductCCIDApp,
                finalProductPageType,
                tierStatusValue.orEmpty(),
                emptyArray(),
                emptyArray(),
                ""
            )
        }
    }

    /**
     * The tier is looked up first; with a null brazeInstance the method then returns and nothing
     * is tracked.
     */
    fun trackOrderCompletedEvent(order: CheckoutPlaceOrder, checkout: Checkout, brazeInstance: Braze?) {
        viewModelScope.launch {
            val tierStatusValue = getLoyaltyTierStatus()
            brazeInstance ?: return@launch
            checkoutEventsAnalytics.trackOrderCompleted(
                order,
                checkout,
                getBagSellerType(),
                brazeInstance,
                tierStatusValue.orEmpty(),
                signedInStatusUseCase
            )
        }
    }

    private fun trackPromoCodeSuccess(code: String, screen: String) {
        checkoutEventsAnalytics.trackCouponApplied(code, screen)
    }

    private fun trackPromoCodeFailure(code: String, screen: String, error: Error) {
        // The error code is sent as text next to the message and screen.
        checkoutEventsAnalytics.trackCouponDenied(code, error.errorCode.toString(), error.message, screen)
    }

    /**
     * Clears first so the list holds exactly the new items; an empty input leaves it empty.
     */
    fun setGiftCards(giftCardsList: List<GiftCardItem.DetailGiftCardItem>) {
        giftCards.clear()
        giftCards.addAll(giftCardsList)
    }

    fun getGiftCards(): List<GiftCardItem.DetailGiftCardItem> = giftCards

    fun getCardExpirationUpdateState(): LiveData<SingleUseValue<CardExpirationUpdateResult>> = cardExpirationUpdateState

    /** Whether the customer is signed in, read once when checkout starts (the card forms offer "make default" to them only). */
    private val userAuthenticated = MutableLiveData<Boolean>().also { state ->
        viewModelScope.launch { state.value = signedInStatusUseCase.isUserAuthenticated() }
    }

    /**
     * Filled by a coroutine started during construction; until isUserAuthenticated returns,
     * observers see no value.
     */
    fun isUserAuthenticated(): LiveData<Boolean> = userAuthenticated

    fun getMitaRoState() = mitaRoState

    fun getCheckoutValue(): Checkout? = checkoutState.value

    fun getCheckoutUpdates(): LiveData<Checkout> = checkoutUpdates

    fun getDirectionsState(): DirectionsState? = directionsState.value

    fun getDirectionsStateLiveData(): LiveData<DirectionsState> = directionsState

    fun getPickupPersonInfo() = pickupPersonInfo

    /**
     * Null until a checkout is stored in checkoutState.
     */
    fun getCheckoutParcelable(): CheckoutParcelable? {
        return checkoutLiveData.value?.let { checkoutParcelableMapper.toCheckoutParcelable(it) }
    }

    /**
     * The mapper receives the parcelable as given, null included.
     */
    fun setPointsConversionItems(conversionListResponse: PointsConversionItemListParcelable?) {
        pointsConversionItems = checkoutParcelableMapper.toConversionListResponse(conversionListResponse)
    }

    /**
     * pointsConversionItems and mitaRoState are read each time the lambda builds a value, not when
     * this LiveData is created.
     */
    fun getPaymentInformation(): LiveData<PaymentInformation> {
        return getWallet().combineWith(checkoutLiveData) { wallet, checkout ->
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
     * Uses the validator passed in, not the injected one. With no selected payment method it
     * returns placeholder details with an empty last four, a cvv length of 0 and not expired.
     */
    fun getOrderConfirmationCardDetails(cardValidatorImpl: CardValidatorImpl): OrderConfirmationCardDetails {
        return getPaymentMethodOrNull()?.card?.let { card ->
            OrderConfirmationCardDetails(
                cardId = card.id,
                lastFour = card.lastFour,
                cvvLength = cardValidatorImpl.getBackendCvvLength(card.cardType),
                cardType = card.cardType,
                isCardExpired = card.isExpired
            )
        } ?: OrderConfirmationCardDetails(
            lastFour = "",
            cvvLength = 0,
            cardType = "",
            isCardExpired = false
        )
    }

    /**
     * Hidden when no checkout is stored; otherwise the use case decides from the checkout, the
     * PayPal configuration flag, backorders and cardmember-exclusive items.
     */
    fun getPayPalButtonState(): PayPalButtonState {
        return checkoutLiveData.value?.let { checkout ->
            payPalButtonStateUseCase.getPayPalButtonState(
                checkout,
                sharedFeatureFlagsHelper.isPayPalConfigurationEnabled(),
                isThereBackorderCartItem,
                hasCardMemberExclusiveItemsInCart()
            )
        } ?: PayPalButtonState.HidePayPalButton
    }

    /**
     * Hidden when no checkout is stored; otherwise decided from the checkout, mitaRoState,
     * backorders and cardmember-exclusive items.
     */
    fun getAfterpayButtonState(): AfterpayButtonState {
        return checkoutLiveData.value?.let { checkout ->
            afterpayButtonUseCase.getAfterpayButtonState(
                checkout,
                mitaRoState,
                isThereBackorderCartItem,
                hasCardMemberExclusiveItemsInCart()
            )
        } ?: AfterpayButtonState.HideAfterpayButton
    }

    /**
     * Cardmember-exclusive items hide both buttons; otherwise one enabled button is enough.
     * Example: PayPal hidden and Afterpay ShowEnabledAfterpayButton gives true.
     */
    fun shouldShowExpressPaymentButtons(): Boolean {
        return hasCardMemberExclusiveItemsInCart().not() && (
                getPayPalButtonState() == PayPalButtonState.ShowEnabledPayPalButton ||
                        getAfterpayButtonState() == AfterpayButtonState.ShowEnabledAfterpayButton
                )
    }

    /**
     * Example: the selected card is not a backend digital card, the digital cards flag is on and
     * another saved method is one, so the result is true whatever isFormReady says; with the flag
     * off the same case returns isFormReady.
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

    private fun isCardTypeSupported(paymentMethod: PaymentMethod) =
        cardValidatorImpl.isBackendDigitalCard(paymentMethod.card.cardType)

    /**
     * True when any exclusive id is found in the styleId of a cart item; a null styleId never
     * matches, and an empty id list or empty cart gives false.
     */
    private fun hasCardMemberExclusiveItemsInCart(): Boolean {
        return getCardMemberExclusiveItemsUseCase.getItemIds().any { itemId ->
            getCartItems().any { cartItem -> cartItem.product.styleId?.contains(itemId) == true }
        }
    }

    fun isBackorderCartItemPresent(): Boolean = isThereBackorderCartItem

    /**
     * The result goes through RemovePromoCodeCollector (the checkout updated, or the error shown),
     * then the multi-tender offers are refetched. No promo analytics event is sent here.
     */
    override fun removePromoCode(code: String, message: String?, rewardType: RewardType?) {
        // Unlike the add paths, removal has no reward tracking; failures are shown or recorded by
        // the collector.
        viewModelScope.launch {
            promoCodesUseCase.removePromoCode(code)
                .onStart {
                    booleanState.value = true
                }.onCompletion {
                    booleanState.value = false
                }.collect {
                    // A new collector per result carries the code, reward type and message for a
                    // possible retry.
                    RemovePromoCodeCollector(code, rewardType, message).emit(it)
                    // Runs after every result, success or failure, and still only fetches for
                    // signed-in users.
                    getMultiTenderOffers()
                }
        }
    }

    /**
     * A code applied updates the checkout; a refused one is reported. A reward type switches
     * tracking to the rewards path.
     */
    override fun addPromoCode(screen: String, code: String, category: String?, rewardType: RewardType?) {
        viewModelScope.launch {
            promoCodesUseCase.addPromoCode(code)
                .onStart {
                    booleanState.value = true
                }.onCompletion {
                    booleanState.value = false
                }.collect {
                    if (it is Success<Checkout>) {
                        updateCheckout(it.value)
                        handlePromoCodeState(PromoCodeState.AddedPromoCodeSuccess(screen, code, rewardType))
                    } else if (it is Failure<Error>) {
                        errorState.value = SingleUseValue(it.reason)
                        handlePromoCodeState(PromoCodeState.AddedPromoCodeFailure(screen, code, it.reason, rewardType))
                    }
                }
        }
    }

    /**
     * Only records an event: true means the review level, false the default level, null records
     * nothing.
     */
    internal fun handleSessionExpired(isInEditMode: Boolean?) {
        isInEditMode?.let {
            newRelicClient.trackCustomEvent(
                if (it) {
                    NewRelicCustomEvent.SessionTimeOutLevelReview
                } else {
                    NewRelicCustomEvent.SessionTimeOutLevelDefault
                }
            )
        }
    }

    // Signed-out users have no loyalty tier
    private suspend fun getLoyaltyTierStatus(): String? {
        // A signed-in user without a cached wallet or tier gets "unknown"; signed-out gives null,
        // which the tracking callers turn into "".
        return if (signedInStatusUseCase.getSignedInStatus() == AccountLoggedStatus.AuthenticatedStatus) {
            walletUseCase.getWalletFromCacheSuspend()?.mtl?.tierStatus?.tier?.capitalizeWords() ?: "unknown"
        } else {
            null
        }
    }

    /**
     * The first method marked selected wins; null when there is no checkout, no methods or none
     * selected.
     */
    private fun getPaymentMethodOrNull(): PaymentMethod? {
        return checkoutState.value
                ?.paymentMethods
                ?.firstOrNull { it.selected }
    }

    private fun getCartItems(): List<CartItem> {
        return checkoutState.value?.cartItems.orEmpty()
    }

    /**
     * Reward redemption failures carry the loyalty tier, looked up at tracking time.
     */
    private suspend fun trackPromoCodeFailureSuspend(authError: Error, screen: String, rewardType: RewardType) {
        checkoutEventsAnalytics.trackRewardsRedemptionFailure(screen, authError, rewardType, getLoyaltyTierStatus().orEmpty())
    }

    private suspend fun trackPromoCodeSuccessSuspend(screen: String, rewardType: RewardType) {
        checkoutEventsAnalytics.trackRewardsRedemptionSuccess(screen, rewardType, getLoyaltyTierStatus().orEmpty())
    }

    /**
     * The same retry action is handed to both channels, the delegated postError and errorTrigger.
     */
    private fun showErrorWithRetry(error: Error, retryAction: () -> Unit) {
        postError(error, retryAction)
        errorTrigger.postError(error.toAuthError(), retryAction)
    }

    /**
     * Only the two sign-in errors keep their type; every other error becomes AuthError.Unknown
     * with its message, code and throwable.
     */
    private fun Error.toAuthError(): AuthError = when (this) {
        is Error.AuthenticationNeeded -> AuthError.AuthenticationNeeded(message, errorCode, throwable)
        is Error.SignInRequired -> AuthError.SignInRequired(errorCode, message, throwable, flowId)
        else -> AuthError.Unknown(message, errorCode, throwable)
    }

    // Only a sign-in or authentication prompt can be retried
    private fun Error.isRecoverable() = this is Error.AuthenticationNeeded || this is Error.SignInRequired

    // The error's fields, then the screen, code and reward type, for New Relic
    private fun promoCodeErrorAttributes(error: Error, screen: String?, code: String?, rewardType: RewardType?): Map<String, String> =
        mutableMapOf<String, String>().apply {
            // Example: code 400, message "Invalid", screen "cart", code "SAVE" and no reward type
            // give four keys, with no rewardType key.
            put("errorCode", error.errorCode.toString())
            put("message", error.message)
            if (screen != null) put("screen", screen)
            if (code != null) put("code", code)
            if (rewardType != null) put("rewardType", rewardType.name)
        }

    /**
     * Four banner forms: hidden, text only, text with an add-card button, or text with a use-card
     * button carrying the card id.
     */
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

    /**
     * One state per navigation request; the screens read it through getDirectionsState or
     * getDirectionsStateLiveData, and the Bundle ones pass their arguments on to the destination.
     */
    @Keep
    sealed class DirectionsState {
        data class GoToAddAddressDirections(val args: Bundle?) : DirectionsState()

        data object GoToAddGiftCardDirections : DirectionsState()

        data object GoToAddPaymentMethodDirections : DirectionsState()

        data class GoToAddPaymentMethodNoReturnDirections(val args: Bundle) : DirectionsState()

        data object GoToAddressListDirections : DirectionsState()

        data class GoToEditAddressDirections(val args: Bundle) : DirectionsState()

        data class GoToEditPaymentMethodDirections(val args: Bundle) : DirectionsState()

        data object GoToGiftCardListDirections : DirectionsState()

        data object GoToPaymentMethodListDirections : DirectionsState()

        data class GoToUPSAccessDirections(val args: Bundle) : DirectionsState()
    }

    @Keep
    sealed class CardExpirationUpdateResult {
        /**
         * Defaults to the update failure text, which is what CardExpirationCollector posts.
         */
        data class UpdateFailure(val messageId: Int = R.string.text_checkout_update_exp_date_update_failure) : CardExpirationUpdateResult()

        /**
         * Carries the cvv from updateCardExpirationDate, "" when none was given.
         */
        data class UpdateSuccess(val cvv: String) : CardExpirationUpdateResult()
    }

    /**
     * Filled by setPickupPersonInfo from a Person plus an email.
     */
    @Keep
    data class PickupPersonInfo(val firstName: String?, val lastName: String?, val email: String?, val phone: String?)
}
