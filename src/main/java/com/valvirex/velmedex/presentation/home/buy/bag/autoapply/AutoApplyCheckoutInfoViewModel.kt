/*
 * Runs the auto-apply checkout screen's requests: adding a gift card, removing gift cards and
 * refreshing the checkout preview each run as a flow in viewModelScope. Each flow's start and
 * emissions go to callbacks provided through the delegated interfaces. Progress is published as
 * AutoApplyProcessState on processState, beginning with a default state at construction. Requests
 * read and write shared checkout inputs through checkoutInputsProvider. All of this stops for good
 * once cancelRequestsToViewModelScope cancels the scope.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.autoapply

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.domain.home.buy.cart.BagSellerType
import com.valvirex.velmedex.domain.home.buy.checkout.model.AppliedGiftCards
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.GiftCardUpdateOperation
import com.valvirex.velmedex.domain.home.buy.model.BagType
import com.valvirex.velmedex.presentation.home.buy.checkout.TallaVanNavigation
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import com.valvirex.velmedex.domain.extensions.findPaymentMethodByCardId
import com.valvirex.velmedex.domain.extensions.isThereBackorderCartItem
import com.valvirex.velmedex.domain.home.buy.afterpay.MitaRoUseCase
import com.valvirex.velmedex.domain.home.buy.cart.GetCardmemberExclusiveItemsUseCase as GetCardMemberExclusiveItemsUseCase
import com.valvirex.velmedex.domain.home.buy.cart.GetConversionListUseCase
import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.domain.home.buy.cart.model.CartItem
import com.valvirex.velmedex.domain.home.buy.checkout.GetCheckoutUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.PaymentMethod
import com.valvirex.velmedex.domain.home.buy.checkout.delivery.ShippingInfoUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutAddress
import com.valvirex.velmedex.domain.home.buy.checkout.model.Person
import com.valvirex.velmedex.domain.home.buy.checkout.payment.BillingInfoUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.gift.GiftCardUseCase
import com.valvirex.velmedex.domain.home.buy.shared.SignInGateVariation
import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.domain.home.shared.buy.model.MitaRoState
import com.valvirex.velmedex.framework.home.buy.shared.SharedFeatureFlagsHelper
import com.valvirex.velmedex.framework.newrelic.NewRelicClient
import com.valvirex.velmedex.framework.newrelic.breadcrumb.event.impl.GetCheckoutInformationBreadcrumb
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.mapper.UPSUseCase
import com.valvirex.velmedex.presentation.home.buy.bag.autoapply.mapper.CheckoutPreviewCartCheckoutMapper
import com.valvirex.velmedex.presentation.home.buy.bag.autoapply.usecase.GetNextCheckoutStepUseCase
import com.valvirex.velmedex.presentation.home.buy.bag.mapper.BagTypeParcelableMapper
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.acceleratedguest.AcceleratedCheckoutGuestNavigation
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.acceleratedguest.model.AcceleratedGuestInformationResult
import com.valvirex.velmedex.presentation.home.buy.checkout.mapper.CheckoutParcelableMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.model.CheckoutInformationResult
import com.valvirex.velmedex.presentation.utils.models.OnLoadTime
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutPaymentMethodUpdate
import com.valvirex.velmedex.domain.home.buy.checkout.model.PaymentMethodOperationType
import com.valvirex.velmedex.presentation.home.buy.checkout.GiftIntData
import com.valvirex.common.utils.observers.SingleLiveData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * Screen callbacks and age-gate members are forwarded by delegation to the injected providers, and
 * the state component list comes from a NullStateComponentListProvider created for each instance.
 */
class AutoApplyCheckoutInfoViewModel(
    private val mitaRoUseCase: MitaRoUseCase,
    private val getCheckoutUseCase: GetCheckoutUseCase,
    private val shippingInfoUseCase: ShippingInfoUseCase,
    internal val billingInfoUseCase: BillingInfoUseCase,
    private val getConversionListUseCase: GetConversionListUseCase,
    private val getNextCheckoutStepUseCase: GetNextCheckoutStepUseCase,
    private val checkoutMapper: CheckoutParcelableMapper,
    private val bagTypeParcelableMapper: BagTypeParcelableMapper,
    private val checkoutPreviewCartCheckoutMapper: CheckoutPreviewCartCheckoutMapper,
    private val newRelicClient: NewRelicClient,
    private val cardMemberExclusiveItemsUseCase: GetCardMemberExclusiveItemsUseCase,
    private val upsUseCase: UPSUseCase,
    private val giftCardUseCase: GiftCardUseCase,
    private val accountUseCase: AccountUseCase,
    private val sharedFeatureFlagsHelper: SharedFeatureFlagsHelper,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val autoApplyGiftCardProvider: AutoApplyGiftCardProvider,
) : ViewModel(),
    ScreenProvider by autoApplyGiftCardProvider,
    ErrorTriggerViewModel by ErrorTriggerViewModelImpl() {

    /**
     * Only this class writes the backing event, and observers get it through the read-only
     * processState.
     */
    private val _processState = LiveEvent<AutoApplyProcessState>()
    val processState: LiveData<AutoApplyProcessState> = _processState
    private val hasClearCheckoutData = LiveEvent<AutoApplyShippingAddressState>()

    val viewState: MutableLiveData<TallaVanViewState> = MutableLiveData()
    /**
     * Nothing in this class removes entries, so after one refreshCheckout call the list stays
     * non-empty for the life of the instance.
     */
    private val processWithoutUpdateList = mutableListOf<CheckoutProcess>()
    val checkoutData: MutableLiveData<CheckoutData> = MutableLiveData<CheckoutData>()

    var pickUpGuestModel: PickUpGuestModel? = null

    /**
     * Observers have a DefaultState to read before any request starts.
     */
    init {
        emitDefaultState()
    }

    fun checkoutPreviewFinished() {
        _processState.value = AutoApplyProcessState.DefaultState(isCartPreviewLoadedEvent = true)
    }

    fun saveAgeVerificationToDefault(checkoutData: CheckoutData) {
        // Builds the request body with its three optional inputs set to null, stores it as the
        // current request data, and then reports NoUpdate.
        checkoutInputsProvider.updateRequestData(autoApplyGiftCardProvider.getCheckoutRequestBody(checkoutData,
                                                                                                   null,
                                                                                                   null,
                                                                                                   null,
                                                                                                   checkoutInputsProvider))
        _processState.postEvent(AutoApplyProcessState.NoUpdate)
    }

    fun refreshCheckout(checkoutData: CheckoutData) {
        // The entry is recorded before the request starts, so it is kept even if the preview flow
        // fails or emits nothing.
        processWithoutUpdateList.add(CheckoutProcess.APPLY_GIFT_CARD)
        // Repeated calls are not merged: two quick calls start two preview collections that run
        // side by side.
        autoApplyGiftCardProvider.getCheckoutPreview(checkoutData)
            .onStart { autoApplyRefreshCheckoutOnStart() }
            .onEach { autoApplyRefreshCheckoutOnEach(it) }
            .launchIn(viewModelScope)
    }

    private fun emitDefaultState() {
        _processState.value = AutoApplyProcessState.DefaultState()
    }

    fun clearCheckoutData() {
        // Resets the clear-data event to null before signalling UpdateStarted.
        hasClearCheckoutData.value = null
        _processState.value = AutoApplyProcessState.UpdateStarted
    }

    fun setShippingAddressAlreadyUpdated(isEnabled: Boolean) {
        checkoutInputsProvider.setShippingAddressAlreadyUpdated(isEnabled)
    }

    fun detectGiftCardAsConciergeProduct(giftCards: List<AppliedGiftCards>) {
        // Copies the current shipping state and changes only isConciergeProductInCart. The flag is
        // true if any card number equals ONLINE_CONCIERGE_CARD_NUMBER, and false for an empty
        // list.
        checkoutInputsProvider.updateShippingState(checkoutInputsProvider.getShippingState().currentState.copy(isConciergeProductInCart = giftCards.any { isConcierge ->
            isConcierge.id == ONLINE_CONCIERGE_CARD_NUMBER
        }))
    }

    fun removeGiftCard(
        appliedGiftCards: List<AppliedGiftCards>?,
        autoApplyCheckoutNavigation: TallaVanNavigation,
        bagType: BagType,
        isThereBackorderCartItem: Boolean,
        bagSellerType: BagSellerType,
        preFilledCheckout: Checkout
    ) {
        // collect suspends until each delete flow finishes, so with two cards the collector runs
        // for index 0 before the second delete starts. An exception ends the coroutine, and the
        // remaining cards are skipped. A null list launches a coroutine that does nothing.
        viewModelScope.launch {
            // Deletes each applied gift card one after another, in list order
            appliedGiftCards?.forEachIndexed { index, appliedGiftCard ->
                giftCardUseCase.updateGiftCard(GiftCardUpdateOperation.DeleteGiftCard(appliedGiftCard.id))
                    .onStart { autoApplyRemoveGiftCardOnStart() }
                    .collect {
                        autoApplyRemoveGiftCardCollector(
                            index,
                            appliedGiftCards,
                            autoApplyCheckoutNavigation,
                            bagType,
                            isThereBackorderCartItem,
                            bagSellerType,
                            preFilledCheckout
                        )
                    }
            }
        }
    }

    fun addGiftCard(
        cardNumber: String,
        cardPin: String,
        autoApplyCheckoutNavigation: TallaVanNavigation,
        bagType: BagType,
        isThereBackorderCartItem: Boolean,
        bagSellerType: BagSellerType,
        appliedGiftCards: List<AppliedGiftCards>?,
        shouldUpdateShippingAddress: Boolean,
        preFilledCheckout: Checkout
    ) {
        // Unlike removal, launchIn returns at once. Every emission is passed to the callback
        // together with the unchanged context arguments.
        flow { emitAll(giftCardUseCase.updateGiftCard(GiftCardUpdateOperation.AddGiftCard(cardNumber, cardPin, cardNumber.takeLast(LAST_FOUR)))) }
            .onStart { autoApplyAddGiftCardOnStart() }
            .onEach {
                autoApplyAddGiftCardOnEach(it,
                                           autoApplyCheckoutNavigation,
                                           bagType,
                                           isThereBackorderCartItem,
                                           bagSellerType,
                                           appliedGiftCards,
                                           shouldUpdateShippingAddress,
                                           preFilledCheckout)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Returns true once refreshCheckout has been called on this instance.
     */
    fun getProcessWithoutUpdateList() = processWithoutUpdateList.isNotEmpty()

    fun cancelRequestsToViewModelScope() {
        // Cancelling viewModelScope is permanent: anything launched in it later, including from
        // refreshCheckout, addGiftCard or removeGiftCard, is cancelled at once and never collects
        // its flow.
        viewModelScope.cancel()
    }
/*
 * Decides where the bag screen sends the user when checkout starts, and gets the checkout ready
 * before that. getCheckoutInformation picks one of three flows from the sign-in gate flag and the
 * account status. The preview flow builds a skeleton checkout from the cart. The other two fetch
 * the checkout, which handleCheckoutResult may then fill in by sending a default shipping address
 * or payment method. Each path ends in goToFullCheckoutOrGuestApplyFlow or posts to
 * onGoToFullCheckout directly, and the screen observes the result through the LiveData fields.
 * Failures go through handleCheckoutInformationError with a lambda that repeats the failed step.
 */

/**
 * Every flow takes the same four values (bag type, backorder flag, seller type and, at the entry
 * point, cart data) and threads them unchanged into the final result. dispatcher is used only by
 * the entry point and the three top-level flows. The apply and remove steps launch on
 * viewModelScope's default dispatcher.
 */

    /**
     * Loader visibility. It is switched on when a checkout fetch starts and off on every error
     * path or when navigation has been decided.
     */
    val onDisplayLoader: LiveData<Boolean>
        get() = _onDisplayLoader
    private var _onDisplayLoader: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Carries only errors with code 1029. All other errors go through postError from the delegated
     * ErrorTriggerViewModel.
     */
    val onError: LiveData<Error>
        get() = _onError
    private var _onError: SingleLiveData<Error> = SingleLiveData()

    /**
     * Uses postValue, so the IO-dispatcher coroutines can call it as well as the main thread.
     */
    internal fun displayLoader(shouldDisplay: Boolean) {
        _onDisplayLoader.postValue(shouldDisplay)
    }

    /**
     * Entry point from the bag screen. It runs on dispatcher and reads the feature flag and the
     * account before choosing a flow. The chosen flow launches its own coroutine, so this call
     * returns before any result is posted.
     */
    fun getCheckoutInformation(
        bagType: BagType,
        isThereBackorderCartItem: Boolean,
        bagSellerType: BagSellerType,
        cartData: CartData,
    ) {
        viewModelScope.launch(dispatcher) {
            val signInGateVariation = sharedFeatureFlagsHelper.getSignInGateVariation()
            val account = accountUseCase.getAccountInfo()
            // A null account gives a null status, so isLoggedIn is false and the preview flow runs
            // unless the flag branch matches first.
            val status = account?.userLoggedStatus
            // Guest status counts here the same as authenticated, so any status other than these
            // two (or none) leads to the preview flow.
            val isLoggedIn = status == AccountLoggedStatus.GuestStatus || status == AccountLoggedStatus.AuthenticatedStatus
            when {
                // The flag branch comes first, so with CONTROL_SHOW_INTERSTITIAL the login status
                // is never looked at.
                signInGateVariation == SignInGateVariation.CONTROL_SHOW_INTERSTITIAL ->
                    getCheckoutInfoAutoApplyGuestOrCheckoutReviewFlow(bagType, isThereBackorderCartItem, bagSellerType, cartData)
                isLoggedIn -> getCheckoutInfoCheckoutReviewFlow(bagType, isThereBackorderCartItem, bagSellerType, cartData)
                else -> getCheckoutInfoCheckoutPreviewFlow(bagType, isThereBackorderCartItem, bagSellerType, cartData)
            }
        }
    }

    /**
     * Fetches the checkout and either sends it to the gift-card removal review or runs
     * handleCheckoutResult to fill in missing shipping and payment data.
     */
    private fun getCheckoutInfoAutoApplyGuestOrCheckoutReviewFlow(
        bagType: BagType,
        isThereBackorderCartItem: Boolean,
        sellerType: BagSellerType,
        cartData: CartData,
    ) {
        // A new coroutine is launched inside the entry point's coroutine. Both run on dispatcher.
        viewModelScope.launch(dispatcher) {
            getCheckoutUseCase.getCheckoutInformation()
                .onStart {
                    // Only this flow posts the preview start-time mark, and it does so before the
                    // loader is shown.
                    _onLoadTimeInteraction.postValue(OnLoadTime.OnLoadTimeStart)
                    displayLoader(true)
                }
                .collect { result ->
                    when (result) {
                        is Success -> {
                            // Only the first applied gift card is used to build the navigation.
                            // let returns Unit from goToFullCheckoutOrGuestApplyFlow, which is
                            // non-null, so the elvis branch runs only when there are no applied
                            // gift cards.
                            result.value.appliedGiftCards?.firstOrNull()?.let { value ->
                                giftCardUseCase.isUserAssociate = result.value.adjustments.any {
                                    it.associate == true
                                }
                                // For Mixed and multi-store pick-up bags the shipping address and
                                // pick-up person are not pushed into the gift-card use case.
                                if (bagType !is BagType.Mixed && bagType !is BagType.DralatixMultipleStore) {
                                    // Takes the shipment of the first group that has one. Its
                                    // addressId picks the matching address. If there is no
                                    // shipment or no address with that id, the selected address is
                                    // used instead, and null is passed when neither exists.
                                    val shipment = result.value.checkoutGroups.firstNotNullOfOrNull { group -> group.shippingMethods?.find { it.selected } }
                                    val shippingAddress = result.value.shippingAddresses?.find { it.selected }
                                    giftCardUseCase.updateShippingAddressAndPickUpPerson(
                                        checkoutAddress = shippingAddress,
                                        shipment = shipment,
                                        person = result.value.pickUp?.person,
                                    )
                                }
                                // A missing display name becomes an empty string. The serial
                                // number is passed as is.
                                val gift = GiftIntData(value.lastFour.orEmpty(), value.id)
                                // The gift-card navigation still goes through the next-step use
                                // case, so a guest may be routed to the accelerated guest flow
                                // instead.
                                goToFullCheckoutOrGuestApplyFlow(
                                    result.value,
                                    TallaVanNavigation.GoToRemoveGiftCardCheckoutReview(gift),
                                    bagType,
                                    isThereBackorderCartItem,
                                    sellerType,
                                )
                            } ?: handleCheckoutResult(result.value, bagType, isThereBackorderCartItem, sellerType)
                        }
                        is Failure -> {
                            // The loader is hidden before the error is dispatched. The retry
                            // repeats the whole entry point, so the flag and the account are read
                            // again and the flow may change.
                            displayLoader(false)
                            handleCheckoutInformationError(result.reason) {
                                getCheckoutInformation(bagType, isThereBackorderCartItem, sellerType, cartData)
                            }
                        }
                    }
                }
        }
    }

    /**
     * Maps the arguments onto the Afterpay use case. totalAmount is passed as the cost until free
     * shipping, and the bag type string is passed as the seller type. The backorder flag is worked
     * out from the items, not taken from the caller, and the card-member exclusive item ids come
     * from their own use case.
     */
    fun getMitaRoState(
        cartItems: List<CartItem>,
        totalAmount: Double,
        bagType: String,
    ): MitaRoState = mitaRoUseCase.getMitaRoState(
        cartItems = cartItems,
        totalAmount = totalAmount,
        bagType = bagType,
        isThereBackorderCartItem = isThereBackorderCartItem(cartItems),
        cardMemberExclusiveItems = cardMemberExclusiveItemsUseCase.getItemIds(),
    )

    /**
     * Picks what to send to the server and where to navigate, from whether shipping, pick-up
     * person and payment are already chosen or can be defaulted. Example: a ShipToAddress bag with
     * addresses [A, B], none selected and no UPS location, and no selected payment, but a
     * non-expired default card "c1". defaultShipping becomes A and paymentMethodId becomes "c1",
     * so A is sent, then c1, and navigation is GoToReview.
     */
    fun handleCheckoutResult(checkout: Checkout, bagType: BagType, isThereBackorderCartItem: Boolean, bagSellerType: BagSellerType) {
        // Shipping counts as chosen if any address is selected or the groups hold a UPS location.
        // A null address list counts as false because of the == true comparison.
        val isShippingInfoSelected = checkout.shippingAddresses?.any { it.selected } == true || upsUseCase.hasUPSLocation(checkout.checkoutGroups)
        val defaultShipping = checkout.shippingAddresses?.firstOrNull()
        // A selected card that is expired does not count as a chosen payment.
        val isPaymentMethodSelected = checkout.paymentMethods?.any { it.selected && !it.card.isExpired } == true
        // The payment id comes from the default non-expired card first. Otherwise it is the first
        // non-expired card with a non-blank id. It is null when the list is null or no card
        // qualifies.
        val defaultPayment = checkout.paymentMethods?.firstOrNull { it.default && !it.card.isExpired }
        val paymentMethodId = defaultPayment?.card?.id
            ?: checkout.paymentMethods?.firstOrNull { !it.card.id.isNullOrBlank() && !it.card.isExpired }?.card?.id
        // An empty id is passed when none was found. paymentMethod is only used in branches where
        // paymentMethodId is non-blank.
        val paymentMethod = (checkout.paymentMethods ?: emptyList()).findPaymentMethodByCardId(paymentMethodId.orEmpty())
        // person is null unless both names are filled in, and the Dralatix and Mixed branches below
        // depend on that.
        val person = getCheckoutPerson(checkout.pickUp?.person)
        when (bagType) {
            is BagType.ShipToAddress -> when {
                // Shipping is already chosen, so only payment decides between review, applying the
                // found card, or going to the payment step.
                isShippingInfoSelected ->
                    when {
                        isPaymentMethodSelected -> goToFullCheckoutOrGuestApplyFlow(checkout, TallaVanNavigation.GoToReview, bagType, isThereBackorderCartItem, bagSellerType)
                        !paymentMethodId.isNullOrBlank() ->
                            applyPaymentMethodAndGoToCheckout(
                                paymentMethod = paymentMethod,
                                navigation = TallaVanNavigation.GoToReview,
                                bagType = bagType,
                                isThereBackorderCartItem,
                                bagSellerType,
                            )
                        else -> goToFullCheckoutOrGuestApplyFlow(checkout, TallaVanNavigation.GoToPayment, bagType, isThereBackorderCartItem, bagSellerType)
                    }
                // No shipping is chosen but an address exists, so the first address is sent to the
                // server along with whatever payment step applies.
                defaultShipping != null ->
                    when {
                        isPaymentMethodSelected ->
                            applyShippingAddressAndGoToCheckout(defaultShipping, person, TallaVanNavigation.GoToReview, bagType, isThereBackorderCartItem, bagSellerType)
                        !paymentMethodId.isNullOrBlank() ->
                            applyShippingAddressThenPaymentMethodAndGoToCheckout(
                                shippingAddress = defaultShipping,
                                paymentMethod = paymentMethod,
                                person = person,
                                navigation = TallaVanNavigation.GoToReview,
                                bagType = bagType,
                                isThereBackorderCartItem,
                                bagSellerType,
                            )
                        else -> applyShippingAddressAndGoToCheckout(defaultShipping, person, TallaVanNavigation.GoToPayment, bagType, isThereBackorderCartItem, bagSellerType)
                    }
                else ->
                    when {
                        // With no address at all the user always lands on shipping. A found but
                        // unselected card is still applied first.
                        isPaymentMethodSelected -> goToShipping(checkout, bagType, isThereBackorderCartItem, bagSellerType)
                        !paymentMethodId.isNullOrBlank() ->
                            applyPaymentMethodAndGoToCheckout(
                                paymentMethod = paymentMethod,
                                navigation = TallaVanNavigation.GoToShipping,
                                bagType = bagType,
                                isThereBackorderCartItem,
                                bagSellerType,
                            )
                        else -> goToShipping(checkout, bagType, isThereBackorderCartItem, bagSellerType)
                    }
            }
            is BagType.DralatixSingleStore, is BagType.DralatixMultipleStore ->
                when {
                    // For pick-up bags a valid person is treated like a chosen shipping address.
                    // Without a person every outcome goes to GoToPickUp, and a found card is
                    // applied first.
                    person != null ->
                        when {
                            isPaymentMethodSelected -> goToFullCheckoutOrGuestApplyFlow(checkout, TallaVanNavigation.GoToReview, bagType, isThereBackorderCartItem, bagSellerType)
                            !paymentMethodId.isNullOrBlank() ->
                                applyPaymentMethodAndGoToCheckout(
                                    paymentMethod = paymentMethod,
                                    navigation = TallaVanNavigation.GoToReview,
                                    bagType = bagType,
                                    isThereBackorderCartItem,
                                    bagSellerType,
                                )
                            else -> goToFullCheckoutOrGuestApplyFlow(checkout, TallaVanNavigation.GoToPayment, bagType, isThereBackorderCartItem, bagSellerType)
                        }
                    // No valid person: the navigation is GoToPickUp whatever the payment state.
                    isPaymentMethodSelected -> goToFullCheckoutOrGuestApplyFlow(checkout, TallaVanNavigation.GoToPickUp, bagType, isThereBackorderCartItem, bagSellerType)
                    !paymentMethodId.isNullOrBlank() ->
                        applyPaymentMethodAndGoToCheckout(
                            paymentMethod = paymentMethod,
                            navigation = TallaVanNavigation.GoToPickUp,
                            bagType = bagType,
                            isThereBackorderCartItem,
                            bagSellerType,
                        )
                    else -> goToFullCheckoutOrGuestApplyFlow(checkout, TallaVanNavigation.GoToPickUp, bagType, isThereBackorderCartItem, bagSellerType)
                }
            is BagType.Mixed ->
                when {
                    // Mixed bags reach review only when shipping is chosen and a valid pick-up
                    // person exists. Without a person, navigation falls back to GoToPickUp.
                    isShippingInfoSelected ->
                        person?.let { personLocal ->
                            when {
                                isPaymentMethodSelected -> goToFullCheckoutOrGuestApplyFlow(checkout, TallaVanNavigation.GoToReview, bagType, isThereBackorderCartItem, bagSellerType)
                                !paymentMethodId.isNullOrBlank() ->
                                    applyPaymentMethodAndGoToCheckout(
                                        paymentMethod = paymentMethod,
                                        navigation = TallaVanNavigation.GoToReview,
                                        bagType = bagType,
                                        isThereBackorderCartItem,
                                        bagSellerType,
                                    )
                                else -> goToFullCheckoutOrGuestApplyFlow(checkout, TallaVanNavigation.GoToPayment, bagType, isThereBackorderCartItem, bagSellerType)
                            }
                        } ?: when {
                            // Shipping is chosen but the person is invalid, so the pick-up step
                            // comes next whatever the payment state.
                            isPaymentMethodSelected -> goToFullCheckoutOrGuestApplyFlow(checkout, TallaVanNavigation.GoToPickUp, bagType, isThereBackorderCartItem, bagSellerType)
                            !paymentMethodId.isNullOrBlank() ->
                                applyPaymentMethodAndGoToCheckout(
                                    paymentMethod = paymentMethod,
                                    navigation = TallaVanNavigation.GoToPickUp,
                                    bagType = bagType,
                                    isThereBackorderCartItem,
                                    bagSellerType,
                                )
                            else -> goToFullCheckoutOrGuestApplyFlow(checkout, TallaVanNavigation.GoToPickUp, bagType, isThereBackorderCartItem, bagSellerType)
                        }
                    // The inner when has only an else, so this branch always runs when a default
                    // address exists and shipping is not chosen.
                    defaultShipping != null ->
                        when {
                            else -> person?.let { personForApply ->
                                when {
                                    // Sends the first address together with the valid person. The
                                    // payment state then decides between review and the payment
                                    // step.
                                    isPaymentMethodSelected ->
                                        applyShippingAddressAndGoToCheckout(defaultShipping, personForApply, TallaVanNavigation.GoToReview, bagType, isThereBackorderCartItem, bagSellerType)
                                    !paymentMethodId.isNullOrBlank() ->
                                        applyShippingAddressThenPaymentMethodAndGoToCheckout(
                                            shippingAddress = defaultShipping,
                                            paymentMethod = paymentMethod,
                                            person = personForApply,
                                            navigation = TallaVanNavigation.GoToReview,
                                            bagType = bagType,
                                            isThereBackorderCartItem,
                                            bagSellerType,
                                        )
                                    else -> applyShippingAddressAndGoToCheckout(defaultShipping, personForApply, TallaVanNavigation.GoToPayment, bagType, isThereBackorderCartItem, bagSellerType)
                                }
                            } ?: when {
                                // Without a valid person the address is still sent with a null
                                // person. In the last case nothing is sent and the user goes
                                // straight to pick-up.
                                isPaymentMethodSelected -> applyShippingAddressAndGoToCheckout(defaultShipping, null, TallaVanNavigation.GoToPickUp, bagType, isThereBackorderCartItem, bagSellerType)
                                !paymentMethodId.isNullOrBlank() ->
                                    applyShippingAddressThenPaymentMethodAndGoToCheckout(defaultShipping, paymentMethod, null, TallaVanNavigation.GoToPickUp, bagType, isThereBackorderCartItem, bagSellerType)
                                else -> goToFullCheckoutOrGuestApplyFlow(checkout, TallaVanNavigation.GoToPickUp, bagType, isThereBackorderCartItem, bagSellerType)
                            }
                        }
                    else -> goToShipping(checkout, bagType, isThereBackorderCartItem, bagSellerType)
                }
            else -> goToShipping(checkout, bagType, isThereBackorderCartItem, bagSellerType)
        }
    }

    // A pick-up person only counts when both first and last name are filled in
    private fun getCheckoutPerson(person: Person?) =
        person?.takeIf { !it.firstName.isNullOrBlank() && !it.lastName.isNullOrBlank() }

    /**
     * Sends only the address and person. Email and shipment are always null here.
     */
    private fun sendShippingInfoFlow(checkoutAddress: CheckoutAddress, person: Person?): Flow<Result<Checkout, Error>> =
        shippingInfoUseCase.sendShippingInfo(
            shippingMethodId = null,
            shippingMethodTypeId = null,
            address = checkoutAddress,
            person = person,
        )

    /**
     * On success it goes on with the checkout returned by the server, not the one
     * handleCheckoutResult examined. The retry lambda repeats this call with the same arguments.
     */
    internal fun applyShippingAddressAndGoToCheckout(shippingAddress: CheckoutAddress, person: Person?, navigation: TallaVanNavigation, bagType: BagType, isThereBackorderCartItem: Boolean, bagSellerType: BagSellerType) {
        viewModelScope.launch {
            sendShippingInfoFlow(
                checkoutAddress = shippingAddress,
                person = person,
            ).collect { result ->
                when (result) {
                    is Success -> goToFullCheckoutOrGuestApplyFlow(result.value, navigation, bagType, isThereBackorderCartItem, bagSellerType)
                    is Failure -> {
                        displayLoader(false)
                        handleCheckoutInformationError(result.reason) {
                            applyShippingAddressAndGoToCheckout(shippingAddress, person, navigation, bagType, isThereBackorderCartItem, bagSellerType)
                        }
                    }
                }
            }
        }
    }

    /**
     * The payment method may be null here, and it is passed to the billing use case as is. On
     * success the updated checkout from the billing call drives navigation.
     */
    internal fun applyPaymentMethodAndGoToCheckout(paymentMethod: PaymentMethod?, navigation: TallaVanNavigation, bagType: BagType, isThereBackorderCartItem: Boolean, bagSellerType: BagSellerType) {
        viewModelScope.launch {
            billingInfoUseCase.updatePaymentMethod(
                paymentMethod?.let {
                    CheckoutPaymentMethodUpdate.CheckoutPaymentMethodUpdateBody(
                        card = it.card.toCheckoutCard(),
                        billingAddress = it.billingAddress,
                        paymentMethodOperationType = PaymentMethodOperationType.SELECT
                    )
                }
            ).collect { result ->
                when (result) {
                    is Success -> goToFullCheckoutOrGuestApplyFlow(result.value, navigation, bagType, isThereBackorderCartItem, bagSellerType)
                    is Failure -> {
                        displayLoader(false)
                        handleCheckoutInformationError(result.reason) {
                            applyPaymentMethodAndGoToCheckout(paymentMethod, navigation, bagType, isThereBackorderCartItem, bagSellerType)
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs the two server calls in order: the payment call starts only after the shipping call
     * succeeds. The checkout returned by the shipping call is discarded, and navigation uses the
     * one from the billing call.
     */
    internal fun applyShippingAddressThenPaymentMethodAndGoToCheckout(shippingAddress: CheckoutAddress, paymentMethod: PaymentMethod?, person: Person?, navigation: TallaVanNavigation, bagType: BagType, isThereBackorderCartItem: Boolean, bagSellerType: BagSellerType) {
        viewModelScope.launch {
            sendShippingInfoFlow(
                checkoutAddress = shippingAddress,
                person = person,
            ).collect { result ->
                when (result) {
                    is Success -> applyPaymentMethodAndGoToCheckout(paymentMethod, navigation, bagType, isThereBackorderCartItem, bagSellerType)
                    is Failure -> {
                        displayLoader(false)
                        handleCheckoutInformationError(result.reason) {
                            applyShippingAddressThenPaymentMethodAndGoToCheckout(shippingAddress, paymentMethod, person, navigation, bagType, isThereBackorderCartItem, bagSellerType)
                        }
                    }
                }
            }
        }
    }

    /**
     * Navigates to the shipping step with the checkout unchanged. Nothing is sent to the server.
     */
    private fun goToShipping(checkout: Checkout, bagType: BagType, isThereBackorderCartItem: Boolean, sellerType: BagSellerType) {
        goToFullCheckoutOrGuestApplyFlow(checkout, TallaVanNavigation.GoToShipping, bagType, isThereBackorderCartItem, sellerType)
    }

    /**
     * Every server-backed path ends here. The loader is hidden only after the next step has been
     * decided and its result posted. The exception is the gift-card removal path, where the
     * removal runs in its own coroutine and may finish after the loader is hidden.
     */
    internal fun goToFullCheckoutOrGuestApplyFlow(checkout: Checkout, navigation: TallaVanNavigation, bagType: BagType, isThereBackorderCartItem: Boolean, bagSellerType: BagSellerType) {
        viewModelScope.launch {
            determineNextCheckoutFlow(checkout, navigation, bagType, isThereBackorderCartItem, bagSellerType)
            displayLoader(false)
        }
    }

    /**
     * The next-step use case looks at the navigation, the pick-up person and the shipping
     * addresses, and returns either the accelerated guest flow, which carries its own guest
     * navigation, or the full checkout experience.
     */
    private suspend fun determineNextCheckoutFlow(checkout: Checkout, navigation: TallaVanNavigation, bagType: BagType, isThereBackorderCartItem: Boolean, sellerType: BagSellerType) {
        when (val nextCheckoutFlow = getNextCheckoutStepUseCase.getNextCheckoutStep(navigation, checkout.pickUp?.person, checkout.shippingAddresses)) {
            is GetNextCheckoutStepUseCase.NextCheckoutFlow.AcceleratedCheckoutPelviVel ->
                goToAcceleratedCheckoutPelviVel(checkout, bagType, isThereBackorderCartItem, sellerType, nextCheckoutFlow.guestNavigation)
            GetNextCheckoutStepUseCase.NextCheckoutFlow.FullCheckoutExperienceFlow ->
                goToFullCheckoutFlow(checkout, navigation, bagType, isThereBackorderCartItem, sellerType)
        }
    }

    /**
     * The guest result carries the use case's guestNavigation, not the TallaVanNavigation
     * that was worked out earlier.
     */
    private fun goToAcceleratedCheckoutPelviVel(checkout: Checkout, bagType: BagType, isThereBackorderCartItem: Boolean, sellerType: BagSellerType, guestNavigation: AcceleratedCheckoutGuestNavigation) {
        _onGoToCheckoutGuest.postValue(
            AcceleratedGuestInformationResult(
                checkout = checkout,
                bagType = bagType,
                isThereBackorderCartItem = isThereBackorderCartItem,
                bagSellerType = sellerType,
                navigation = guestNavigation,
            ),
        )
    }

    /**
     * Suspends while the result is mapped. In the removal case it returns as soon as the removal
     * coroutine is launched.
     */
    private suspend fun goToFullCheckoutFlow(checkout: Checkout, navigation: TallaVanNavigation, bagType: BagType, isThereBackorderCartItem: Boolean, sellerType: BagSellerType) {
        val isAssociate = checkout.adjustments.any { it.associate }
        val appliedGiftCards = checkout.appliedGiftCards
        // Associate checkouts get their applied gift cards removed before going on
        if (isAssociate && !appliedGiftCards.isNullOrEmpty()) {
            // The posted result is then built from the checkout returned by the removal, not from
            // the one passed in.
            removeGiftCard(checkout, appliedGiftCards, navigation, bagType, isThereBackorderCartItem, sellerType)
        } else {
            val result = getCheckoutInformationResult(checkout, navigation, bagType, isThereBackorderCartItem, sellerType)
            _onGoToFullCheckout.postValue(result)
        }
    }

    /**
     * Removes all the given cards in one call. A retry reuses the original card list and checkout.
     */
    private fun removeGiftCard(checkout: Checkout, appliedGiftCards: List<AppliedGiftCards>, navigation: TallaVanNavigation, bagType: BagType, isThereBackorderCartItem: Boolean, sellerType: BagSellerType) {
        viewModelScope.launch {
            giftCardUseCase.removeGiftCards(appliedGiftCards).collect { result ->
                when (result) {
                    is Success -> _onGoToFullCheckout.postValue(
                        getCheckoutInformationResult(result.value, navigation, bagType, isThereBackorderCartItem, sellerType),
                    )
                    is Failure -> {
                        displayLoader(false)
                        handleCheckoutInformationError(result.reason) {
                            removeGiftCard(checkout, appliedGiftCards, navigation, bagType, isThereBackorderCartItem, sellerType)
                        }
                    }
                }
            }
        }
    }

    /**
     * Navigation event for the full checkout. The full flow, the gift-card removal and the preview
     * flow all post to it.
     */
    internal val _onGoToFullCheckout: SingleLiveData<CheckoutInformationResult> = SingleLiveData()
    val onGoToFullCheckout: LiveData<CheckoutInformationResult>
        get() = _onGoToFullCheckout

    /**
     * Navigation event for the accelerated guest flow. Only determineNextCheckoutFlow posts to it.
     */
    private val _onGoToCheckoutGuest: SingleLiveData<AcceleratedGuestInformationResult> = SingleLiveData()
    internal val onGoToCheckoutGuest: LiveData<AcceleratedGuestInformationResult>
        get() = _onGoToCheckoutGuest

    /**
     * Maps the checkout, its group items and the bag type to parcelables, then fetches the
     * conversion list through a suspending call and maps that too. costUntilFreeShipping stays at
     * -1.0 for every caller except the preview flow.
     */
    internal suspend fun getCheckoutInformationResult(
        checkout: Checkout,
        navigation: TallaVanNavigation,
        bagType: BagType,
        isThereBackorderCartItem: Boolean,
        sellerType: BagSellerType,
        costUntilFreeShipping: Double = -1.0,
    ): CheckoutInformationResult {
        val checkoutParcelable = checkoutMapper.toCheckoutParcelable(checkout)
        val checkoutGroupItemListParcelable = checkoutMapper.toCheckoutGroupItemListParcelable(checkout)
        val bagTypeParcelable = bagTypeParcelableMapper.toBagTypeParcelable(bagType)
        val conversionListModel = getConversionListUseCase.getConversionListResponse(checkout)
        val conversionListParcelable = checkoutMapper.toConversionListParcelable(conversionListModel)

        return CheckoutInformationResult(
            checkout = checkoutParcelable,
            checkoutGroupItemList = checkoutGroupItemListParcelable,
            navigation = navigation,
            bagTypeParcelable = bagTypeParcelable,
            pointsConversionItemListParcelable = conversionListParcelable,
            isThereBackorderCartItem = isThereBackorderCartItem,
            bagSellerType = sellerType,
            costUntilFreeShipping = costUntilFreeShipping,
        )
    }

    /**
     * Only the gift-card flow posts a start mark here.
     */
    internal val _onLoadTimeInteraction: SingleLiveData<OnLoadTime> = SingleLiveData()
    val onLoadTimeInteraction: LiveData<OnLoadTime>
        get() = _onLoadTimeInteraction

    /**
     * Error code 1029 is posted to onError with a New Relic breadcrumb and gets no retry action.
     * Every other code goes to postError along with the caller's retry lambda.
     */
    internal fun handleCheckoutInformationError(error: Error, retryAction: () -> Unit) {
        if (error.errorCode == 1029) {
            _onError.postValue(error)
            newRelicClient.leaveBreadcrumb(GetCheckoutInformationBreadcrumb(error))
        } else {
            postError(error, retryAction)
        }
    }

    /**
     * Used when the user is a guest or authenticated and the interstitial flag is off. It fetches
     * the checkout and picks native checkout or the full checkout with personal data, without
     * sending anything to the server.
     */
    private fun getCheckoutInfoCheckoutReviewFlow(
        bagType: BagType,
        isThereBackorderCartItem: Boolean,
        sellerType: BagSellerType,
        cartData: CartData,
    ) {
        viewModelScope.launch(dispatcher) {
            getCheckoutUseCase.getCheckoutInformation()
                .onStart {
                    displayLoader(true)
                }
                .collect { result: Result<Checkout, Error> ->
                    when (result) {
                        is Success -> {
                            // Sets the shared associate flag, the same as the gift-card flow does.
                            giftCardUseCase.isUserAssociate = result.value.adjustments.any { it.associate }
                            // && binds tighter than ||, so this is true for any bag type other
                            // than the three listed, whatever is selected. For those three it
                            // needs some group with a selected payment and some group, not
                            // necessarily the same one, with a selected shipping.
                            val paymentAndShippingMethodSelected =
                                (bagType !is BagType.ShipToAddress && bagType !is BagType.Mixed && bagType !is BagType.DralatixSingleStore) ||
                                    result.value.paymentMethods?.any { it.selected } == true &&
                                    result.value.checkoutGroups.any { group -> group.shippingMethods?.any { it.selected } == true }
                            // Both outcomes still go through the next-step use case and the
                            // associate gift-card check.
                            if (paymentAndShippingMethodSelected) {
                                goToFullCheckoutOrGuestApplyFlow(result.value, TallaVanNavigation.GoToNativeCheckout, bagType, isThereBackorderCartItem, sellerType)
                            } else {
                                goToFullCheckoutOrGuestApplyFlow(
                                    checkout = result.value,
                                    navigation = TallaVanNavigation.FullCheckoutWithPersonalData,
                                    bagType = bagType,
                                    isThereBackorderCartItem = isThereBackorderCartItem,
                                    bagSellerType = sellerType,
                                )
                            }
                        }
                        is Failure -> {
                            // The retry repeats the whole entry point, as it does in the gift-card
                            // flow.
                            displayLoader(false)
                            handleCheckoutInformationError(result.reason) {
                                getCheckoutInformation(bagType, isThereBackorderCartItem, sellerType, cartData)
                            }
                        }
                    }
                }
        }
    }

    /**
     * Used when there is no usable account status and the interstitial flag is off. It makes no
     * checkout request and never touches the loader.
     */
    private fun getCheckoutInfoCheckoutPreviewFlow(
        bagType: BagType,
        isThereBackorderCartItem: Boolean,
        sellerType: BagSellerType,
        cartData: CartData,
    ) {
        viewModelScope.launch(dispatcher) {
            // The skeleton checkout is built only from the cart data and bag type.
            val checkout: Checkout = checkoutPreviewCartCheckoutMapper.toSkeletonCheckout(cartData, bagType)
            // Posts straight to onGoToFullCheckout with GoToPreview and the cart's cost until free
            // shipping. This skips the next-step use case and the associate gift-card removal.
            getCheckoutInformationResult(
                checkout = checkout,
                navigation = TallaVanNavigation.GoToPreview,
                bagType = bagType,
                isThereBackorderCartItem = isThereBackorderCartItem,
                sellerType = sellerType,
                costUntilFreeShipping = cartData.costUntilFreeShipping,
            ).also(_onGoToFullCheckout::postValue)
        }
    }
}

private const val ONE = 1
private const val LAST_FOUR = 4
// The online concierge gift card's number is not among this tree's sources; no applied card matches it
private const val ONLINE_CONCIERGE_CARD_NUMBER = ""

