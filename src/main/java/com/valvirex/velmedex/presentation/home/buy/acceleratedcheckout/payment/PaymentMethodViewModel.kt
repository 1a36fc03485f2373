/*
 * Keeps the payment-method chooser state for an accelerated checkout screen and exposes it to the
 * UI through LiveData. A host calls onCheckoutLoaded with a checkout. applyCheckout turns it into
 * bridging fields: the card list, the vendor selection, the PayPal and Afterpay button states, and
 * the backorder, drop-ship and gift-card flags. buildChooserItems then passes those fields to the
 * chooser mapper and publishes the result. Clicks arrive through onPaymentItemClicked. Button ids
 * become dialog states; any other id marks that card selected in the list. For a saved, unexpired
 * card and a logged-in user, the card is also submitted and the returned checkout is published.
 * Submit failures go to an ErrorTriggerViewModel with a retry that repeats the whole selection.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment

import checkout.afterpay.AfterpayButtonStateMapper
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.payment3.PayPalButtonStateResolver
import app.payment3.PaymentInfoInteractor
import checkoutext.hasAfterpayPayment
import checkoutext.hasDropshipItem
import checkoutext.hasPaypalPayment
import app.checkout.chooser.ChooserListMapper
import app.checkout.chooser.ChooserListMapper.AppliedPaymentVendorMethod
import app.checkout.chooser.ShippingInfoUpsMapper
import com.valvirex.velmedex.common.forms.validations.card.CardValidatorImpl
import com.valvirex.velmedex.domain.home.buy.cart.BagSellerType
import com.valvirex.velmedex.domain.home.buy.cart.GetCardmemberExclusiveItemsUseCase
import com.valvirex.velmedex.domain.home.buy.cart.model.CartItem
import com.valvirex.velmedex.domain.home.buy.checkout.afterpay.model.AfterpayButtonAndCopyStates
import com.valvirex.velmedex.domain.home.buy.checkout.model.Card
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.ShippingInfoUPS
import com.valvirex.velmedex.domain.home.buy.checkout.paypal.model.PayPalButtonState
import com.valvirex.velmedex.domain.home.shared.buy.model.MitaRoState
import com.valvirex.velmedex.presentation.home.buy.checkout.CheckoutSharedViewModel
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.model.ChooserItem
import app.error.ErrorTrigger
import app.error.ErrorTriggerViewModel
import app.error.RetryableError
import app.tracking.FeatureFlags
import mitaro.GiftCardValidator
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import livedata.SettableLiveData
import app.checkout2.PaymentMethod2
import app.result.AuthError
import app.result.Failure
import app.result.Success
import ui.AccountUseCase
import app.checkout3.CheckoutAccessPointChecker

class PaymentMethodViewModel(
    private val accountUseCase: AccountUseCase,
    private val billingInfoUseCase: PaymentInfoInteractor,
    private val payPalButtonStateUseCase: PayPalButtonStateResolver,
    private val afterpayButtonUseCase: AfterpayButtonStateMapper,
    private val validateGiftCardUseCase: GiftCardValidator,
    private val getCardMemberExclusiveItemsUseCase: GetCardmemberExclusiveItemsUseCase,
    private val paymentMethodUIMapper: ChooserListMapper,
    private val cardValidatorImpl: CardValidatorImpl,
    private val upsUseCase: CheckoutAccessPointChecker,
    private val upsInformationMapper: ShippingInfoUpsMapper,
    private val sharedFeatureFlagsHelper: FeatureFlags
) : ViewModel(), ErrorTrigger {

    // region Bridging vars
    private var selectedCardSelection: AppliedPaymentVendorMethod? = null
    /**
     * buildChooserItems reads this field, so applyCheckout must run before any chooser rebuild,
     * including toggleShowAllPaymentMethods. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var payPalButtonState: PayPalButtonState
    /**
     * Same precondition as payPalButtonState: it is assigned only in applyCheckout and is read on
     * every chooser rebuild.
     */
    internal lateinit var afterpayButtonAndCopyStates: AfterpayButtonAndCopyStates
    private var hasBackorderCartItem = false
    private var isThereDropShipCartItem = false
    private var shouldChargeGiftCard = false
    private var showAllPaymentMethods = false
    /**
     * Cards exactly as the last applied checkout delivered them. Local clicks never replace this
     * list; they only produce marked copies of it. It stays null until applyCheckout runs.
     */
    private var paymentMethodList: List<PaymentMethod2>? = null
    // endregion

    private val errorTriggerViewModel = ErrorTriggerViewModel()
    private val isLoadingLiveData = SettableLiveData<Boolean>()
    private val paymentList = SettableLiveData<List<ChooserItem>>()
    private val showDialog = SettableLiveData<PaymentMethodDialogState>()
    private val checkoutObserver = SettableLiveData<Checkout>()
    private val cardMemberWarningBannerVisible =
        SettableLiveData<CheckoutSharedViewModel.CardMemberExclusiveBannerState>()
    private val shippingInfoUps = SettableLiveData<ShippingInfoUPS>()

    val paymentListLiveData: LiveData<List<ChooserItem>> = paymentList
    val showDialogLiveData: LiveData<PaymentMethodDialogState> = showDialog
    val shippingInfoUpsLiveData: LiveData<ShippingInfoUPS> = shippingInfoUps

    val checkoutLiveData: LiveData<Checkout>
        get() = checkoutObserver

    val loadingLiveData: LiveData<Boolean>
        get() = isLoadingLiveData

    fun getCardMemberWarningBannerVisible():
        LiveData<CheckoutSharedViewModel.CardMemberExclusiveBannerState> =
        cardMemberWarningBannerVisible

    private fun setLoading(isLoading: Boolean) {
        isLoadingLiveData.value = isLoading
    }

    /**
     * Returns a copy in which only the card whose id matches is selected. For cards [a, b] and id
     * "b", a becomes unselected and b selected. A vendor id or unknown id leaves every copy
     * unselected. Returns null before any checkout is applied.
     */
    private fun markSelectedPaymentMethod(paymentMethodId: String): List<PaymentMethod2>? {
        paymentMethodList ?: return null

        val newPaymentMethods = paymentMethodList?.map { paymentMethod ->
            PaymentMethod2(
                isSelected = paymentMethod.card.id == paymentMethodId,
                isDefault = paymentMethod.isDefault,
                card = paymentMethod.card,
                billingAddress = paymentMethod.billingAddress
            )
        }
        return newPaymentMethods
    }

    /**
     * Runs in viewModelScope because the login check and the card submit are suspend calls. The
     * chooser is redrawn first, so the UI reflects the click before any network work starts.
     */
    private fun handlePaymentMethodSelected(paymentMethodId: String) {
        viewModelScope.launch {
            selectPaymentMethod(paymentMethodId)
            // PayPal and Afterpay vendor ids stop here. Only their chooser state changes; nothing
            // is submitted.
            if (!paymentMethodId.isRegularPaymentMethodId()) {
                return@launch
            }

            // Marks the list again only to find the Card; a null list becomes empty, and the
            // lookup then returns early.
            val newPaymentMethods = markSelectedPaymentMethod(paymentMethodId).orEmpty()
            val selectedPaymentMethod =
                findCardById(newPaymentMethods, paymentMethodId) ?: return@launch

            // An expired card opens the update-expiration dialog instead of being submitted.
            if (selectedPaymentMethod.isExpired) {
                showUpdateCardExpiration(selectedPaymentMethod)
                return@launch
            }

            // Guests get only the local selection. The card id goes to the backend only when the
            // account reports a logged-in user.
            val userLoggedIn = isUserLoggedIn()
            if (userLoggedIn) {
                sendPaymentCardId(paymentMethodId)
            }
        }
    }

    /**
     * True when any non-blank configured id is a substring of some cart item's styleId. For
     * example, id "123" matches styleId "A1234". A null cart, an empty id list or null styleIds
     * all give false.
     */
    private fun hasCardMemberExclusiveItem(cartItems: List<CartItem>?): Boolean =
        getCardMemberExclusiveItemsUseCase.getItemIds().any { cmItemId ->
            cartItems?.any { cartItem ->
                cmItemId.isNotBlank() && cartItem.product.styleId?.contains(cmItemId) == true
            } ?: false
        }

    /**
     * Stores the payment state derived from the given checkout.
     */
    internal fun applyCheckout(
        checkout: Checkout,
        mitaRoState: MitaRoState,
        isThereBackorderCartItem: Boolean,
        bagSellerType: BagSellerType
    ) {
        // Stored first because shouldShowCardMemberBanner below reads paymentMethodList to find
        // the selected card.
        paymentMethodList = checkout.paymentMethods

        // When the checkout has both a PayPal and an Afterpay payment, PayPal wins (see
        // createCardSelection).
        selectedCardSelection = createCardSelection(
            hasPaypalPayment = checkout.hasPaypalPayment,
            hasAfterpayPayment = checkout.hasAfterpayPayment
        )

        val isGapEcommercePurchase: Boolean = bagSellerType == BagSellerType.GAP

        payPalButtonState = payPalButtonStateUseCase.resolve(
            checkout = checkout,
            isPaypalEnabledOwnership = sharedFeatureFlagsHelper.isPaypalEnabled,
            isGapEcommercePurchase = isGapEcommercePurchase,
            isThereBackorderCartItem = isThereBackorderCartItem,
            isCardMemberExclusiveOrder = hasCardMemberExclusiveItem(checkout.cartItems)
        )

        // The exclusive-item check is evaluated again here rather than reused from the PayPal
        // call; both calls see the same cart items.
        afterpayButtonAndCopyStates = createAfterpayButtonAndCopyStates(
            checkout,
            mitaRoState,
            isThereBackorderCartItem,
            isGapEcommercePurchase,
            hasCardMemberExclusiveItem = hasCardMemberExclusiveItem(checkout.cartItems)
        )

        hasBackorderCartItem = isThereBackorderCartItem
        isThereDropShipCartItem = checkout.hasDropshipItem
        // A null cart is checked as an empty list.
        shouldChargeGiftCard =
            validateGiftCardUseCase.containsGiftCard(checkout.cartItems ?: emptyList())

        // The branded-card message is built only when the banner is shown; otherwise HideBanner is
        // posted, so observers always get a fresh value per checkout.
        cardMemberWarningBannerVisible.value =
            if (shouldShowCardMemberBanner(checkout)) {
                CheckoutSharedViewModel.CardMemberExclusiveBannerState.ShowBanner(
                    paymentMethodUIMapper.buildBrandedCardMessage(paymentMethodList)
                )
            } else {
                CheckoutSharedViewModel.CardMemberExclusiveBannerState.HideBanner
            }

        // region UPS
        val hasAccessPointGroup =
            upsUseCase.hasAccessPointGroup(checkout.checkoutGroups)

        // shippingInfoUps is only written when an access-point group exists. Otherwise observers
        // keep whatever value was posted for an earlier checkout.
        if (hasAccessPointGroup) {
            val accessPointGroup =
                upsUseCase.findAccessPointGroup(checkout.checkoutGroups)

            shippingInfoUps.value = upsInformationMapper.toShippingInfoUps(
                accessPointGroup?.deliveryInfo
            )
        }
        // endregion
    }

    /**
     * Only these three literal ids map to dialogs. Every other id, including the vendor item ids,
     * is treated as a payment-method selection.
     */
    fun onPaymentItemClicked(itemId: String) {
        when (itemId) {
            "PAY_PAL_BUTTON" -> showDialog.value = PaymentMethodDialogState.PayPalButtonClicked
            "PAY_PAY_DISCLAIMER" -> showDialog.value =
                PaymentMethodDialogState.PayPalDisclaimerClicked
            "AFTERPAY_BUTTON" -> showDialog.value = PaymentMethodDialogState.AfterpayButtonClicked
            else -> handlePaymentMethodSelected(itemId)
        }
    }

    fun onCheckoutLoaded(
        checkout: Checkout,
        mitaRoState: MitaRoState,
        isThereBackorderCartItem: Boolean,
        bagSellerType: BagSellerType
    ) {
        applyCheckout(
            checkout = checkout,
            mitaRoState = mitaRoState,
            isThereBackorderCartItem = isThereBackorderCartItem,
            bagSellerType = bagSellerType
        )
        // Shows the checkout's own selection flags unchanged; a locally clicked card is reflected
        // only until the next rebuild from the stored list.
        updatePaymentMethods(paymentMethodList.orEmpty())
    }

    private fun updatePaymentMethods(paymentMethodList: List<PaymentMethod2>) {
        setChooserItems(buildChooserItems(paymentMethodList))
    }

    private fun isDigitalCardPayment(card: PaymentMethod2): Boolean =
        cardValidatorImpl.isBackendDigitalCard(card.card.cardType)

    /**
     * Rebuilds from the stored list, so the card selection shown comes from the last checkout
     * rather than from a later local click.
     */
    fun toggleShowAllPaymentMethods() {
        showAllPaymentMethods = !showAllPaymentMethods
        setChooserItems(buildChooserItems(paymentMethodList ?: emptyList()))
    }

    private fun findCardById(cards: List<PaymentMethod2>, id: String) =
        cards.firstOrNull { id == it.card.id }?.card

    private fun buildChooserItems(paymentMethods: List<PaymentMethod2>): List<ChooserItem> =
        paymentMethodUIMapper.buildChooserItems(
            selectedCardSelection = selectedCardSelection,
            cardsList = paymentMethods,
            showAll = showAllPaymentMethods,
            payPalButtonState = payPalButtonState,
            afterpayButtonAndCopyStates = afterpayButtonAndCopyStates,
            hasBackorderCartItem = hasBackorderCartItem,
            isThereDropShipCartItem = isThereDropShipCartItem,
            shouldChargeGiftCard = shouldChargeGiftCard
        )

    /**
     * onStart turns the spinner on and every collected result turns it off. An exception in the
     * flow is caught only to clear the spinner, so nothing is published for it.
     */
    private suspend fun sendPaymentCardId(vendorItemId: String) {
        billingInfoUseCase.submitCardId(vendorItemId)
            .onStart { setLoading(true) }
            .catch { setLoading(false) }
            .collect { result ->
                setLoading(false)
                when (result) {
                    is Success -> {
                        checkoutObserver.value = result.value
                    }
                    is Failure -> {
                        // The retry relaunches the full selection path, so the expiry and login
                        // checks run again before resubmitting.
                        handleError(result.reason) {
                            handlePaymentMethodSelected(vendorItemId)
                        }
                    }
                }
            }
    }

    /**
     * The banner needs all of these: an exclusive item in the cart, a card flagged selected in the
     * stored list, and that card not being a digital card. The gift card must also not cover the
     * order. With no selected card, the result is false.
     */
    private fun shouldShowCardMemberBanner(checkout: Checkout): Boolean {
        val hasCardMemberExclusiveItem = hasCardMemberExclusiveItem(checkout.cartItems)
        if (!hasCardMemberExclusiveItem) return false

        val selectedPaymentMethod = paymentMethodList
            ?.firstOrNull { it.isSelected }
            ?: return false

        return !isDigitalCardPayment(selectedPaymentMethod) && !checkout.giftCardCoversOrderPayment
    }

    /**
     * A null account counts as logged out.
     */
    private suspend fun isUserLoggedIn(): Boolean {
        val account = accountUseCase.getAccount()
        return account?.isUserLoggedIn == true
    }

    private fun showUpdateCardExpiration(card: Card) {
        val cardId = card.id
        val lastFour = card.lastFour
        // The card icon resource and the CVV length both come from the card type, so the dialog
        // can set up the CVV field for that card.
        val cardCompanyResId = cardValidatorImpl.getBackendCardIconRes(card.cardType)
        val cvvLength = cardValidatorImpl.getBackendCvvLength(card.cardType)

        showDialog.value = PaymentMethodDialogState.ShowUpdateCardExpirationDialog(
            cardId, lastFour, cardCompanyResId, cvvLength
        )
    }

    fun dismissDialog() {
        showDialog.value = PaymentMethodDialogState.DismissState
    }

    private fun setChooserItems(paymentMethodList: List<ChooserItem>) {
        paymentList.value = paymentMethodList
    }

    /**
     * Checked in order, so PayPal takes precedence over Afterpay; with neither, there is no vendor
     * selection and a card may be selected.
     */
    private fun createCardSelection(
        hasPaypalPayment: Boolean,
        hasAfterpayPayment: Boolean
    ): AppliedPaymentVendorMethod? =
        when {
            hasPaypalPayment -> AppliedPaymentVendorMethod.AppliedPayPalVendor(isSelected = true)
            hasAfterpayPayment -> AppliedPaymentVendorMethod.AppliedAfterpayVendor(isSelected = true)
            else -> null
        }

    /**
     * Changes the existing vendor object in place, so the next chooser build shows the vendor
     * unselected without a new object being created.
     */
    private fun deselectCard() {
        selectedCardSelection?.setSelected(isSelected = false)
    }

    /**
     * A vendor id leaves the vendor selection as it is, and marking with that id leaves every card
     * unselected.
     */
    private fun selectPaymentMethod(paymentMethodId: String) {
        if (selectedCardSelection != null && paymentMethodId.isRegularPaymentMethodId()) {
            deselectCard()
        }

        val newPaymentMethods = markSelectedPaymentMethod(paymentMethodId).orEmpty()

        updatePaymentMethods(newPaymentMethods)
    }

    // Saved cards only; the PayPal and Afterpay vendor entries are excluded.
    private fun String.isRegularPaymentMethodId(): Boolean =
        this.isNotBlank() && this !in setOf(
            "PAY_PAL_VENDOR_ITEM_ID",
            "AFTERPAY_VENDOR_ITEM_ID"
        )

    /**
     * Wraps the resolved button state together with the MitaRoState it was resolved from, so the
     * mapper receives both as one value.
     */
    fun createAfterpayButtonAndCopyStates(
        checkout: Checkout,
        mitaRoState: MitaRoState,
        isThereBackorderCartItem: Boolean,
        isGapBagSellerType: Boolean,
        hasCardMemberExclusiveItem: Boolean
    ): AfterpayButtonAndCopyStates {
        val afterpayButtonState = afterpayButtonUseCase.resolve(
            checkout,
            mitaRoState,
            isThereBackorderCartItem,
            isGapBagSellerType,
            hasCardMemberExclusiveItem
        )
        return AfterpayButtonAndCopyStates(afterpayButtonState, mitaRoState)
    }

    override val errorEvents: LiveData<RetryableError>
        get() = errorTriggerViewModel.errorEvents

    override fun handleError(
        error: AuthError,
        retryAction: () -> Unit
    ) {
        // The retry lambda is handed to ErrorTriggerViewModel along with the error, and
        // errorEvents exposes its events to observers.
        errorTriggerViewModel.postError(error, retryAction)
    }

    /**
     * One-shot dialog requests for the view. DismissState is posted after a dialog closes, so
     * observers stop reacting to the previous request.
     */
    sealed class PaymentMethodDialogState {
        object DismissState : PaymentMethodDialogState()
        object AfterpayButtonClicked : PaymentMethodDialogState()
        object PayPalDisclaimerClicked : PaymentMethodDialogState()
        object PayPalButtonClicked : PaymentMethodDialogState()
        /**
         * cardId may be null, while the icon resource and CVV length are always filled in by
         * showUpdateCardExpiration.
         */
        data class ShowUpdateCardExpirationDialog(
            val cardId: String?,
            val lastFour: String,
            val cardCompanyResId: Int,
            val cvvLength: Int
        ) : PaymentMethodDialogState()
    }
}
