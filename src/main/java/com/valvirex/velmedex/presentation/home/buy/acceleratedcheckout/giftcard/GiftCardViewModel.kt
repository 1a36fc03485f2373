package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.giftcard

import android.content.Context
import android.text.SpannableString
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import monitoring.AnalyticsTrackerImpl
import app.analytics.errors.AddGiftCardError
import app.error.ErrorTrigger
import app.error.ErrorTriggerViewModel
import app.error.RetryableError
import app.errors.isRecoverable
import app.livedata.MutableLiveValue
import app.payment3.PaymentInfoInteractor
import app.result.AuthError
import app.result.Failure
import app.result.Success
import app.vault.VaultEntriesResult
import com.valvirex.velmedex.domain.home.buy.checkout.model.AppliedGiftCards
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.giftcard.models.GiftCardItem
import com.valvirex.mobile.bananarepublic.R
import giftcard.GiftCardMapper
import giftcard2.GiftCardUseCase
import giftcard2.GiftCardVaultEntriesUseCase
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * ViewModel for managing gift card operations and UI state.
 */
class GiftCardViewModel(
    private val giftCardUseCase: GiftCardUseCase,
    private val giftCardVaultEntriesUseCase: GiftCardVaultEntriesUseCase,
    private val billingInfoUseCase: PaymentInfoInteractor?,
    private val errorMessagesMap: Map<Int, String>,
    private val giftCardListUiMapper: GiftCardMapper?,
    private val newRelicClient: AnalyticsTrackerImpl
) : ViewModel(), ErrorTrigger {

    // Internal state
    private val errorEventHandler = ErrorTriggerViewModel()
    /**
     * This flag is only meaningful while a single removal result is being handled.
     */
    private var fullCoverage = false

    // Live data for UI updates
    internal val loading = MutableLiveValue<Boolean>()
    internal val checkoutState = MutableLiveValue<Checkout>()
    private val checkoutUpdates = MutableLiveValue<Checkout>()
    internal val errorMessage = MutableLiveValue<String?>()
    private val giftCardItems = MutableLiveValue<List<GiftCardItem>?>()
    private val noGiftCards = MutableLiveValue<Boolean>()

    // Public getters for LiveData
    val checkout: LiveData<Checkout> get() = checkoutState
    fun getErrorMessage(): LiveData<String?> = errorMessage
    fun getCheckoutUpdates(): LiveData<Checkout> = checkoutUpdates
    fun getGiftCardItems(): LiveData<List<GiftCardItem>?> = giftCardItems
    fun getNoGiftCards(): LiveData<Boolean> = noGiftCards
    fun getLoading(): LiveData<Boolean> = loading

    fun getCoverageMessage(coversTotal: Boolean): SpannableString? {
        return giftCardListUiMapper?.buildBalanceText(coversTotal)
    }

    /**
     * Fetches tokenized gift card information from the vault and adds the card.
     */
    fun getTokenizedGiftCardInfo(number: String, pin: String) {
        viewModelScope.launch {
            giftCardVaultEntriesUseCase.fetchVaultEntries(number, pin)
                .onStart { loading.value = true }
                .collect { result ->
                    when (result) {
                        is Success -> {
                            // Only the last four digits go forward. They are used later to find
                            // the card among the applied gift cards.
                            addGiftCard(result.value, number.takeLast(4))
                        }
                        is Failure -> {
                            // Loading is cleared before the retry because onStart sets it again.
                            // On success it is cleared by addGiftCard's onCompletion instead.
                            showRetryableError(result.reason) {
                                loading.value = false
                                getTokenizedGiftCardInfo(number, pin)
                            }
                        }
                    }
                }
        }
    }

    override val errorEvents: LiveData<RetryableError> get() = errorEventHandler.errorEvents

    override fun showRetryableError(error: AuthError, retryAction: () -> Unit) {
        errorEventHandler.postError(error, retryAction)
    }

    /**
     * Removes a gift card from the checkout.
     */
    fun removeGiftCard(id: String, amountToCover: Double = 0.0) {
        viewModelScope.launch {
            giftCardUseCase.removeGiftCard(id)
                .onStart { loading.value = true }
                .collect { result ->
                    when (result) {
                        is Success -> {
                            val checkout = result.value
                            val totalGiftCardAmount = checkout.appliedGiftCards?.sumOf { it.amount } ?: 0.0
                            // A zero amountToCover, the default, always counts as full coverage.
                            // Otherwise the applied gift card total must equal it exactly, e.g.
                            // cards of 20.0 and 30.0 match an amountToCover of 50.0.
                            fullCoverage = totalGiftCardAmount == amountToCover || amountToCover == 0.0

                            val paymentMethods = checkout.paymentMethods
                            // The billing card is resubmitted only when a billing use case exists,
                            // the cards give full coverage and the checkout has at least one
                            // payment method. Otherwise loading ends here.
                            if (billingInfoUseCase != null && fullCoverage && paymentMethods?.isNotEmpty() == true) {
                                fetchBillingInfo(checkout)
                            } else {
                                loading.value = false
                                updateCheckoutState(checkout)
                            }
                            // The flag is reset after every successful removal, so each result is
                            // judged on its own.
                            fullCoverage = false
                        }
                        is Failure -> {
                            showRetryableError(result.reason) {
                                loading.value = false
                                // The retry omits amountToCover, so it runs with 0.0 and is
                                // treated as full coverage.
                                removeGiftCard(id)
                            }
                        }
                    }
                }
        }
    }

    fun setGiftCardItems(giftCardList: List<GiftCardItem.DetailGiftCardItem>) {
        // If no mapper is present, the items are set to null.
        giftCardItems.value = giftCardListUiMapper?.buildDetailList(giftCardList.toMutableList())
    }

    fun setAppliedGiftCards(giftCardList: List<AppliedGiftCards>?) {
        giftCardItems.value = giftCardListUiMapper?.mapAppliedGiftCards(giftCardList)
    }

    private fun addGiftCard(vaultToken: VaultEntriesResult, lastFour: String) {
        viewModelScope.launch {
            giftCardUseCase.addGiftCard(
                vaultToken = vaultToken.token,
                vaultId = vaultToken.id,
                lastFour = lastFour
            ).onCompletion { loading.value = false }
                .collect { result ->
                    when (result) {
                        is Success -> {
                            // A successful response may still lack the new card. It is matched by
                            // its last four digits, and if it is missing the generic error is
                            // shown instead.
                            if (hasGiftCard(lastFour, result.value)) {
                                checkoutState.value = result.value
                                setAppliedGiftCards(result.value.appliedGiftCards)
                            } else {
                                errorMessage.value = errorMessagesMap[ERROR_CODE_KEY]
                            }
                        }
                        is Failure -> {
                            val authError = result.reason
                            // Recoverable errors offer a retry. Other errors show a mapped message
                            // and are reported. In both cases onCompletion has already cleared
                            // loading.
                            if (authError.isRecoverable()) {
                                showRetryableError(authError) {
                                    addGiftCard(vaultToken, lastFour)
                                }
                            } else {
                                errorMessage.value = resolveErrorMessage(authError)
                                newRelicClient.reportError(AddGiftCardError(authError))
                            }
                        }
                    }
                }
        }
    }

    private fun fetchBillingInfo(checkout: Checkout) {
        viewModelScope.launch {
            billingInfoUseCase?.let { useCase ->
                val billingId = findValidCardId(checkout)
                    ?: findCardIdWithValidId(checkout)

                // A default card that has not expired is preferred. Failing that, any card with a
                // non-blank id that has not expired is used. If none qualifies, an empty id is
                // submitted.
                useCase.submitCardId(billingId ?: "")
                    .onCompletion { loading.value = false }
                    .collect { result ->
                        when (result) {
                            is Success -> updateCheckoutState(result.value)
                            is Failure -> {
                                showRetryableError(result.reason) {
                                    fetchBillingInfo(checkout)
                                }
                            }
                        }
                    }
            }
        }
    }

    private fun updateCheckoutState(checkout: Checkout) {
        checkoutUpdates.value = checkout
        setAppliedGiftCards(checkout.appliedGiftCards)
        // A null or empty list of applied gift cards both count as having no gift cards.
        noGiftCards.value = checkout.appliedGiftCards?.isEmpty() != false
    }

    private fun hasGiftCard(lastFour: String, checkout: Checkout): Boolean {
        // A null list of applied gift cards never matches.
        return checkout.appliedGiftCards?.any { it.lastFour == lastFour } == true
    }

    private fun findValidCardId(checkout: Checkout): String? {
        return checkout.paymentMethods?.firstOrNull { it.isDefault && !it.card.isExpired }?.card?.id
    }

    private fun findCardIdWithValidId(checkout: Checkout): String? {
        return checkout.paymentMethods?.find {
            !it.card.id.isNullOrBlank() && !it.card.isExpired
        }?.card?.id
    }

    // Resolves the appropriate error message based on the authentication error.
    private fun resolveErrorMessage(error: AuthError): String {
        // An unknown error code falls back to the generic message under key 0, and then to an
        // empty string.
        return errorMessagesMap[error.errorCode] ?: errorMessagesMap[ERROR_CODE_KEY] ?: ""
    }

    companion object {
        private const val ERROR_CODE_KEY = 0
        private const val ALREADY_COVERED_ERROR_CODE = 1024

        /**
         * Creates a map of error messages for gift card operations.
         */
        fun createErrorMessages(context: Context): Map<Int, String> {
            // Key 1024 holds the already-covered message, and key 0 holds the generic server
            // message used as the fallback.
            return mapOf(
                ALREADY_COVERED_ERROR_CODE to context.getString(R.string.text_gift_card_already_cover_cost_error),
                ERROR_CODE_KEY to context.getString(R.string.text_gift_card_server_error)
            )
        }
    }
}
