package com.valvirex.velmedex.presentation.home.buy.checkout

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

@HiltViewModel
class CheckoutSharedViewModel @Inject constructor(
    private val fetchWalletUseCase: FetchWallet,
    private val fetchCheckout: FetchCheckout,
    private val newRelicClient: NewRelicClient,
    private val addPromoCodeUseCase: AddPromoCode,
    private val checkoutPriceCalculator: CheckoutPriceCalculator,
    private val fetchMTO: FetchMultiTenderOffers
) : BaseCheckoutViewModel(fetchWalletUseCase, fetchCheckout,newRelicClient, addPromoCodeUseCase, checkoutPriceCalculator) {

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    private val _checkout = MutableLiveData<Checkout>()
    val checkout: LiveData<Checkout> = _checkout
    /**
     * This recomputes only while it has an active observer, and it emits on every checkout set,
     * even when the adjustments are unchanged.
     */
    val adjustments: LiveData<List<Adjustment>> = _checkout.map { it.adjustments }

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

    fun addTypedPromoCode(source: String, promoCode: String) {
        launchOn {
            addPromoCodeUseCase(promoCode)
                .onStart { _isLoading.value = true }
                .onCompletion { _isLoading.value = false }
                .collect { result ->
                    if (result is Success) {
                        setAppliedPromoCode(promoCode)
                        updateCheckout(result.value)
                        emitPromoCodeState(PromoCodeState.Applied(source, promoCode))
                    } else if (result is Failure) {
                        val error = result.reason
                        // Typed codes report every failure, recoverable or not, with no retry and
                        // no tracking event.
                        _promoCodeError.value = SingleUseValue(error)
                        emitPromoCodeState(PromoCodeState.Failed(source, promoCode, error))
                    }
                }
        }
    }

    fun getCheckoutInformation() {
        launchOn {
            fetchCheckout()
                .onStart { _isLoading.value = true }
                .onCompletion { _isLoading.value = false }
                .collect { result ->
                    if (result is Success) {
                        _checkout.value = result.value
                    } else if (result is Failure) {
                        // Cleared here so the spinner is gone while the retry prompt shows;
                        // onCompletion clears it again when the flow ends.
                        _isLoading.value = false
                        showErrorWithRetry(result.reason) {
                            getCheckoutInformation()
                        }
                    }
                }
        }
    }

    private fun getMultiTenderOffers() {
        launchOn {
            fetchMTO().collect { result ->
                if (result is Success) {
                    _multiTenderOffers.value = result.value
                } else if (result is Failure) {
                    // The retry starts a new coroutine with a fresh fetch rather than resuming
                    // this collection.
                    showErrorWithRetry(result.reason, ::getMultiTenderOffers)
                }
            }
        }
    }

    fun getWallet() {
        launchOn {
            // Every emission overwrites the wallet, including null.
            fetchWalletUseCase().collect { wallet ->
                _wallet.value = wallet
            }
        }
    }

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
    }
}
