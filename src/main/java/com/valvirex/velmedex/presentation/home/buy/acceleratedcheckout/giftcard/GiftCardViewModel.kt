/*
 * Runs the gift card step of accelerated checkout. A card number and PIN become vault tokens, gift
 * cards are applied to or deleted from the checkout through GiftCardUseCase, and the resulting
 * Checkout, gift card list, loading flag and error text are published as LiveData. Adding a card
 * goes from getTokenizedGiftCardInfo to addGiftCard, which also confirms that the new card shows
 * up among the applied cards. Removing a card can lead on to fetchBillingInfo, which selects a
 * saved payment method. Most failures go through postError with a retry lambda that repeats the
 * same request.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.giftcard

import android.content.Context
import android.text.SpannableString
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.domain.home.buy.checkout.PaymentMethod
import app.result.Failure
import app.result.Success
import com.valvirex.common.utils.domain.Error
import com.valvirex.velmedex.domain.home.buy.checkout.model.AppliedGiftCards
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutCard
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutPaymentMethodUpdate
import com.valvirex.velmedex.domain.home.buy.checkout.model.GiftCardUpdateOperation
import com.valvirex.velmedex.domain.home.buy.checkout.model.PaymentMethodOperationType
import com.valvirex.velmedex.domain.home.buy.checkout.payment.BillingInfoUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.gift.GiftCardUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.gift.GiftCardVaultEntriesUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.gift.model.GiftCardVaultEntry
import com.valvirex.velmedex.domain.home.buy.shared.isGuestOrAuthenticatedSignInRequired
import com.valvirex.velmedex.framework.newrelic.NewRelicClient
import com.valvirex.velmedex.framework.newrelic.breadcrumb.event.impl.AddGiftCardBreadcrumb
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.giftcard.models.GiftCardItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.giftcard.uimapper.GiftCardListUiMapper
import com.valvirex.mobile.bananarepublic.R
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * ViewModel for managing gift card operations and UI state.
 */
class GiftCardViewModel(
    private val giftCardUseCase: GiftCardUseCase,
    private val giftCardVaultEntriesUseCase: GiftCardVaultEntriesUseCase,
    private val billingInfoUseCase: BillingInfoUseCase?,
    private val errorMessagesMap: Map<Int, String>,
    private val giftCardListUiMapper: GiftCardListUiMapper?,
    private val newRelicClient: NewRelicClient
) : ViewModel(), ErrorTriggerViewModel by ErrorTriggerViewModelImpl() {

    /**
     * Written only in the success branch of removeGiftCard and reset to false at the end of that
     * branch, so it means nothing outside it.
     */
    private var fullCoverage = false

    // Live data for UI updates
    internal val loading = MutableLiveData<Boolean>()
    /**
     * Only addGiftCard writes this, so checkout observers see additions, while removals and
     * payment method selections arrive through checkoutUpdates.
     */
    internal val checkoutState = MutableLiveData<Checkout>()
    private val checkoutUpdates = MutableLiveData<Checkout>()
    internal val errorMessage = MutableLiveData<String?>()
    /**
     * Stays null when no giftCardListUiMapper was injected, because both setters assign the
     * mapper's nullable result.
     */
    private val giftCardItems = MutableLiveData<List<GiftCardItem>?>()
    private val noGiftCards = MutableLiveData<Boolean>()

    // Public getters for LiveData
    val checkout: LiveData<Checkout> get() = checkoutState
    fun getErrorMessage(): LiveData<String?> = errorMessage
    fun getCheckoutUpdates(): LiveData<Checkout> = checkoutUpdates
    fun getGiftCardItems(): LiveData<List<GiftCardItem>?> = giftCardItems
    fun getNoGiftCards(): LiveData<Boolean> = noGiftCards
    fun getLoading(): LiveData<Boolean> = loading

    /**
     * Returns null when no mapper was injected.
     */
    fun getCoverageMessage(coversTotal: Boolean): SpannableString? {
        return giftCardListUiMapper?.getAddOrCoversGiftCardMessage(coversTotal)
    }

    /**
     * Fetches tokenized gift card information from the vault and adds the card.
     */
    fun getTokenizedGiftCardInfo(number: String, pin: String) {
        // Loading turns on when collection starts, and this flow never clears it on success. On
        // success the flag is left for addGiftCard's onCompletion to clear; on failure it stays on
        // until the retry lambda runs.
        viewModelScope.launch {
            giftCardVaultEntriesUseCase.getVaultEntries(number, pin)
                .onStart { loading.value = true }
                .collect { result ->
                    when (result) {
                        is Success -> {
                            // The last four characters of the raw number are later matched against
                            // the applied cards. A number shorter than four characters is passed
                            // whole.
                            addGiftCard(result.value, number.takeLast(4))
                        }
                        is Failure -> {
                            // The retry clears loading first and then repeats the whole vault
                            // lookup with the same number and PIN, which sets loading again on
                            // start.
                            showRetryableError(result.reason) {
                                loading.value = false
                                getTokenizedGiftCardInfo(number, pin)
                            }
                        }
                    }
                }
        }
    }

    /**
     * postError comes from the ErrorTriggerViewModel delegate, which receives the retry action
     * together with the error.
     */
    private fun showRetryableError(error: Error, retryAction: () -> Unit) {
        postError(error, retryAction)
    }

    /**
     * Removes a gift card from the checkout.
     */
    fun removeGiftCard(id: String, amountToCover: Double = 0.0) {
        viewModelScope.launch {
            giftCardUseCase.updateGiftCard(GiftCardUpdateOperation.DeleteGiftCard(id))
                .onStart { loading.value = true }
                .collect { result ->
                    when (result) {
                        is Success -> {
                            val checkout = result.value
                            // Sums the amounts of the cards still applied. For example, 20.0 and
                            // 30.0 give 50.0, and a null list gives 0.0.
                            val totalGiftCardAmount = checkout.appliedGiftCards?.sumOf { it.amount } ?: 0.0
                            // This uses exact Double equality. With a total of 50.0 and
                            // amountToCover 50.0 the flag is true, and the default amountToCover
                            // of 0.0 always makes it true.
                            fullCoverage = totalGiftCardAmount == amountToCover || amountToCover == 0.0

                            val paymentMethods = checkout.paymentMethods
                            // A payment method is selected only when a billing use case was
                            // injected, coverage matched and at least one saved payment method
                            // exists. Otherwise loading ends here and the checkout is published
                            // directly.
                            if (billingInfoUseCase != null && fullCoverage && paymentMethods?.isNotEmpty() == true) {
                                fetchBillingInfo(checkout)
                            } else {
                                loading.value = false
                                updateCheckoutState(checkout)
                            }
                            fullCoverage = false
                        }
                        is Failure -> {
                            showRetryableError(result.reason) {
                                loading.value = false
                                // The retry passes only the id, so amountToCover falls back to 0.0
                                // and fullCoverage is true on the repeated call.
                                removeGiftCard(id)
                            }
                        }
                    }
                }
        }
    }

    fun setGiftCardItems(giftCardList: List<GiftCardItem.DetailGiftCardItem>) {
        // A mutable copy of the detail items is handed to the mapper, whose full list replaces the
        // current value.
        giftCardItems.value = giftCardListUiMapper?.getFullGiftCardList(giftCardList.toMutableList())
    }

    fun setAppliedGiftCards(giftCardList: List<AppliedGiftCards>?) {
        // Rebuilds the displayed list from the checkout's applied gift cards; a null list is
        // passed to the mapper as is.
        giftCardItems.value = giftCardListUiMapper?.getFullGiftCardListFromCheckout(giftCardList)
    }

    private fun addGiftCard(vaultToken: GiftCardVaultEntry, lastFour: String) {
        viewModelScope.launch {
            // onCompletion clears loading whatever the outcome, including the loading started by
            // getTokenizedGiftCardInfo.
            giftCardUseCase.updateGiftCard(
                GiftCardUpdateOperation.AddGiftCard(
                    cardId = vaultToken.cardToken,
                    pin = vaultToken.pinToken,
                    lastFour = lastFour
                )
            ).onCompletion { loading.value = false }
                .collect { result ->
                    when (result) {
                        is Success -> {
                            // A successful response is accepted only if some applied card has the
                            // entered last four digits. For example, an entry ending in 1234 needs
                            // an applied card whose lastFour is 1234.
                            if (hasGiftCard(lastFour, result.value)) {
                                checkoutState.value = result.value
                                setAppliedGiftCards(result.value.appliedGiftCards)
                            } else {
                                // If the card is missing from the response, the generic server
                                // error message stored under key 0 is shown.
                                errorMessage.value = errorMessagesMap[ERROR_CODE_KEY]
                            }
                        }
                        is Failure -> {
                            val authError = result.reason
                            // Sign-in errors go through postError with a retry that reuses the
                            // same vault tokens. Other errors are shown inline and also recorded
                            // as a NewRelic breadcrumb.
                            if (authError.isGuestOrAuthenticatedSignInRequired()) {
                                showRetryableError(authError) {
                                    addGiftCard(vaultToken, lastFour)
                                }
                            } else {
                                errorMessage.value = resolveErrorMessage(authError)
                                newRelicClient.leaveBreadcrumb(AddGiftCardBreadcrumb(authError))
                            }
                        }
                    }
                }
        }
    }

    private fun fetchBillingInfo(checkout: Checkout) {
        viewModelScope.launch {
            // Nothing happens, and loading is left as it is, when no billing use case was
            // injected.
            billingInfoUseCase?.let { useCase ->
                val billingMethod = findValidCardId(checkout)
                    ?: findCardIdWithValidId(checkout)

                // A default card that has not expired is preferred. Failing that, any card with a
                // non-blank id that has not expired is used. If none qualifies, nothing is
                // selected and loading ends.
                if (billingMethod == null) {
                    loading.value = false
                    return@let
                }
                // Sends the chosen saved card and its billing address with the SELECT operation,
                // and onCompletion then clears loading.
                useCase.updatePaymentMethod(
                    CheckoutPaymentMethodUpdate.CheckoutPaymentMethodUpdateBody(
                        card = billingMethod.toSelectedCheckoutCard(),
                        billingAddress = billingMethod.billingAddress,
                        paymentMethodOperationType = PaymentMethodOperationType.SELECT
                    )
                )
                    .onCompletion { loading.value = false }
                    .collect { result ->
                        when (result) {
                            is Success -> updateCheckoutState(result.value)
                            is Failure -> {
                                showRetryableError(result.reason) {
                                    // The retry re-runs the selection against the same checkout
                                    // snapshot that was passed in originally.
                                    fetchBillingInfo(checkout)
                                }
                            }
                        }
                    }
            }
        }
    }

    private fun updateCheckoutState(checkout: Checkout) {
        // Publishes to checkoutUpdates rather than checkoutState, then rebuilds the list and the
        // empty flag from the same checkout.
        checkoutUpdates.value = checkout
        setAppliedGiftCards(checkout.appliedGiftCards)
        // The check `!= false` makes both a null list and an empty list count as no gift cards;
        // only a non-empty list gives false.
        noGiftCards.value = checkout.appliedGiftCards?.isEmpty() != false
    }

    private fun hasGiftCard(lastFour: String, checkout: Checkout): Boolean {
        // A null applied list yields false, which sends addGiftCard down its error path.
        return checkout.appliedGiftCards?.any { it.lastFour == lastFour } == true
    }

    private fun findValidCardId(checkout: Checkout): PaymentMethod? {
        // Picks the first default payment method whose card has not expired; a null list gives
        // null.
        return checkout.paymentMethods?.firstOrNull { it.isDefault && !it.card.isExpired }
    }

    private fun findCardIdWithValidId(checkout: Checkout): PaymentMethod? {
        // This is the fallback when no default card qualifies. It takes the first unexpired card
        // whose id is neither null nor blank.
        return checkout.paymentMethods?.find {
            !it.card.id.isNullOrBlank() && !it.card.isExpired
        }
    }

    /**
     * The saved card, by its id, as the checkout card to select; the expiry is sent as year-month.
     */
    private fun PaymentMethod.toSelectedCheckoutCard(): CheckoutCard = CheckoutCard(
        cardToken = card.id.orEmpty(),
        temporary = false,
        lastFourDigits = card.lastFour,
        expirationDate = if (card.expirationYear != null && card.expirationMonth != null) {
            "${card.expirationYear}-${card.expirationMonth}"
        } else {
            // If the year or the month is missing, no expiration date is sent; otherwise the two
            // values are joined with a hyphen exactly as they are.
            null
        },
        cardBrand = card.cardBrand,
        cardType = card.cardType
    )

    // Resolves the appropriate error message based on the authentication error.
    private fun resolveErrorMessage(error: Error): String {
        // Looks up the error's code first, then the generic message under key 0, and finally falls
        // back to an empty string if neither entry exists.
        return errorMessagesMap[error.errorCode] ?: errorMessagesMap[ERROR_CODE_KEY] ?: ""
    }

    companion object {
        /**
         * Key 0 serves as the generic fallback message, both for an unmatched error code and for a
         * card that is absent from the response.
         */
        private const val ERROR_CODE_KEY = 0
        private const val ALREADY_COVERED_ERROR_CODE = 1024

        /**
         * Creates a map of error messages for gift card operations.
         */
        fun createErrorMessages(context: Context): Map<Int, String> {
            // Only these two codes have messages; any other code resolves to the generic text
            // through resolveErrorMessage.
            return mapOf(
                ALREADY_COVERED_ERROR_CODE to context.getString(R.string.text_gift_card_already_cover_cost_error),
                ERROR_CODE_KEY to context.getString(R.string.text_gift_card_server_error)
            )
        }
    }
}
