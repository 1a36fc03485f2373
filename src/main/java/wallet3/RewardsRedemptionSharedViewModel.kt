/*
 * Shared view model that redeems a code by fetching a wallet through the points conversion use
 * case and publishes the outcome as LiveData. addPromoCode drives the flow: it marks the promo
 * applied, then emits one of three results: redeemSuccess with the wallet response, a message, or
 * an authentication error with a retry. Dirty, reset and multi-tender offers forward to an
 * internal PromoCodeViewModel, and error events come from an internal ErrorTriggerViewModel.
 * Removal and view tracking do nothing.
 */
package wallet3

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.promo.PromoCodeActions
import app.checkout.promo.PromoCodeViewModel
import app.error.ErrorTrigger
import app.error.ErrorTriggerViewModel
import app.error.RetryableError
import app.experiment.ExperimentService
import app.extensions.setValueOrPost as setValueSafely
import app.result.AuthError
import app.result.Failure
import app.result.Success
import app.rewards.PointsConversionUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.model.Adjustment
import com.valvirex.velmedex.domain.home.profile.wallet.model.WalletResponse
import com.valvirex.velmedex.domain.home.profile.wallet.offers.model.MultiTenderOffersModel
import com.valvirex.velmedex.domain.home.shared.rewards.model.RewardType
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import com.valvirex.velmedex.presentation.home.buy.rewards.PromoRewardsViewModel
import com.valvirex.mobile.bananarepublic.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import livedata.ObservableData
import oneshot.SingleUseValue

class RewardsRedemptionSharedViewModel(
    private val pointsConversionUseCase: PointsConversionUseCase,
    private val featureFlagHelper: ExperimentService
) : ViewModel(), ErrorTrigger, PromoCodeActions {

    /**
     * Sole source of errorEvents; handleError posts into it.
     */
    private val errorTriggerViewModel: ErrorTriggerViewModel =
        ErrorTriggerViewModel()

    /**
     * Backs markDirty, reset and multiTenderOffers; nothing else in this class writes to it.
     */
    private val offersUpdateViewModel: PromoCodeViewModel = PromoCodeViewModel()

    override val errorEvents: LiveData<RetryableError>
        get() = errorTriggerViewModel.errorEvents

    private val _redeemSuccess = ObservableData<Unit>()
    val redeemSuccess: LiveData<Unit> = _redeemSuccess

    override fun markDirty() {
        offersUpdateViewModel.markDirty()
    }

    override fun reset() {
        offersUpdateViewModel.reset()
    }

    override val promoApplied: LiveData<Boolean>
        get() = _promoApplied
    private val _promoApplied = ObservableData<Boolean>()

    override val rewardEvents: LiveData<PromoRewardsViewModel.CardState>
        get() = _rewardEvents
    private val _rewardEvents = ObservableData<PromoRewardsViewModel.CardState>()

    override val promoCodeCount: LiveData<Int>
        get() = _promoCodeTitleRes
    /**
     * Despite the property name, this holds a string resource id, seeded with the codes title.
     */
    private val _promoCodeTitleRes = ObservableData<Int>().apply { value = R.string.loyalty_promo_and_rewards_codes_title }

    override val promoMessages: LiveData<SingleUseValue<AuthError>>
        get() = _promoMessages
    private val _promoMessages = ObservableData<SingleUseValue<AuthError>>()

    override val adjustments: LiveData<List<Adjustment>>
        get() = _adjustments
    private val _adjustments = ObservableData<List<Adjustment>>()

    override val multiTenderOffers: LiveData<List<MultiTenderOffersModel>>
        get() = offersUpdateViewModel.multiTenderOffers

    override val wallet: LiveData<Wallet>
        get() = _wallet
    private val _wallet = ObservableData<Wallet>()

    private val _walletResponse = ObservableData<WalletResponse>()
    val walletResponse: LiveData<WalletResponse>
        get() = _walletResponse

    private val _promoMessage = ObservableData<String>()
    val promoMessage: LiveData<String>
        get() = _promoMessage

    override fun addPromoCode(
        screen: String,
        code: String,
        offerId: String?,
        rewardType: RewardType?
    ) {
        // Runs in viewModelScope, so the collection is cancelled when the view model is cleared.
        viewModelScope.launch {
            pointsConversionUseCase.fetchWallet(code, featureFlagHelper.isRooted())
                .onStart {
                    // Posted before the fetch emits; it stays true after Success or Failure, and
                    // only a thrown exception turns it false.
                    _promoApplied.postValue(true)
                }
                .catch {
                    // catch sees only exceptions from upstream of it, not from the collect block;
                    // a null exception message becomes an empty string.
                    _promoApplied.postValue(false)
                    _promoMessage.postValue(it.message ?: "")
                }
                .collect { response ->
                    when (response) {
                        is Success -> {
                            // redeemSuccess fires first, then the wallet response is published.
                            _redeemSuccess.setValue(Unit)
                            _walletResponse.setValueSafely(response.value)
                        }

                        is Failure -> {
                            // AuthenticationNeeded goes to the error trigger with a retry that
                            // reruns addPromoCode with the same arguments, starting a new fetch;
                            // any other AuthError becomes a message.
                            when (val error = response.reason) {
                                is AuthError.AuthenticationNeeded -> {
                                    handleError(error) {
                                        addPromoCode(
                                            screen,
                                            code,
                                            offerId,
                                            rewardType
                                        )
                                    }
                                }

                                else -> _promoMessage.setValue(error.errorMessage())
                            }
                        }
                    }
                }
        }
    }

    /**
     * Null messages become an empty string.
     */
    private fun AuthError.errorMessage() = this.message ?: ""

    override fun removePromoCode(code: String, promotionId: String?, rewardType: RewardType?) {}

    override fun trackPromoCodeView(screen: String, code: String) {}

    /**
     * Observers of errorEvents receive the error and may call retryAction to repeat the failed
     * call.
     */
    fun handleError(error: AuthError, retryAction: () -> Unit) {
        errorTriggerViewModel.postError(error, retryAction)
    }
}
