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

/**
 * Screen callbacks and age-gate members are forwarded by delegation to the injected providers, and
 * the state component list comes from a NullStateComponentListProvider created for each instance.
 */
class AutoApplyCheckoutInfoViewModel @Inject constructor(
    private val autoApplyGiftCardProvider: AutoApplyGiftCardProvider,
    private val ageGate21AdapterProvider: AgeGate21AdapterProvider,
    private val savedStateHandle: SavedStateHandle
) : ViewModel(),
        ScreenProvider by autoApplyGiftCardProvider,
        AgeGate21AdapterProvider by ageGate21AdapterProvider,
        StateComponentListProvider<ShippingViewState> by NullStateComponentListProvider() {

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
            isConcierge.cardNumber == ONLINE_CONCIERGE_CARD_NUMBER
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
        giftCardUseCase.updateGiftCard(GiftCardUpdateOperation.AddGiftCard(cardNumber, cardPin))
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
}

private const val ONE = 1
