/*
 * Redeems a typed code by converting expired cash to points and reports the outcome through
 * single-shot LiveData streams. addPromoCode collects the conversion flow, showing the loader for
 * the flow's whole lifetime. Success signals the added code and then publishes the wallet
 * response. An authentication failure goes to the delegated error trigger with a retry callback,
 * and any other failure becomes a dropdown message. The promo contract and error handling come
 * from delegated implementations, and this class overrides only the loader, adjustment, error and
 * title streams plus the code actions.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.R
import com.valvirex.velmedex.domain.home.buy.checkout.model.Adjustment
import com.valvirex.velmedex.domain.home.profile.wallet.model.WalletResponse
import com.valvirex.velmedex.domain.home.profile.wallet.offers.model.MultiTenderOffersModel
import com.valvirex.velmedex.domain.home.shared.rewards.PointsConversionUseCase
import com.valvirex.velmedex.domain.home.shared.rewards.model.RewardType
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import com.valvirex.velmedex.presentation.error.ErrorEvent
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import com.valvirex.velmedex.presentation.home.buy.rewards.PromoRewardsViewModel
import com.valvirex.velmedex.presentation.home.shared.promo.PromoRewardsViewModelContract
import com.valvirex.velmedex.presentation.home.shared.promo.PromoRewardsViewModelContractImpl
import app.result.Failure
import app.result.Success
import com.valvirex.common.utils.events.Event
import com.valvirex.common.utils.extensions.safeSetValue
import com.valvirex.common.utils.observers.SingleLiveData
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class RewardsRedemptionSharedViewModel(
    private val pointsConversionUseCase: PointsConversionUseCase,
) : ViewModel(), PromoRewardsViewModelContract by PromoRewardsViewModelContractImpl(), ErrorTriggerViewModel by ErrorTriggerViewModelImpl() {

    /**
     * Emits Unit only after a successful conversion, so observers react to the emission itself
     * rather than to any payload.
     */
    private val _onCashExpiredAddCode: SingleLiveData<Unit> = SingleLiveData()
    val onCashExpiredAddCode: LiveData<Unit> = _onCashExpiredAddCode

    private val _onDisplayLoader = SingleLiveData<Boolean>()
    private val _onDisplayApplyLoader = SingleLiveData<PromoRewardsViewModel.PromoCodeViewModelState>()
    private val _onAdjustmentsUpdated = SingleLiveData<List<Adjustment>>()
    private val _onError = SingleLiveData<Event<com.valvirex.common.utils.domain.Error>>()
    private val _titleResId = SingleLiveData<Int>()

    /**
     * Receives the conversion result, and is set only after onCashExpiredAddCode has fired.
     */
    private val _onWalletResponse = SingleLiveData<WalletResponse>()
    val onWalletResponse: LiveData<WalletResponse> = _onWalletResponse

    private val _onShowDropDownMessage: SingleLiveData<String> = SingleLiveData()
    val onShowDropDownMessage: LiveData<String> = _onShowDropDownMessage
    override val onDisplayLoader: LiveData<Boolean>
        get() = _onDisplayLoader

    override val onDisplayApplyLoader: LiveData<PromoRewardsViewModel.PromoCodeViewModelState>
        get() = _onDisplayApplyLoader

    override val onAdjustmentsUpdated: LiveData<List<Adjustment>>
        get() = _onAdjustmentsUpdated

    override val onError: LiveData<Event<com.valvirex.common.utils.domain.Error>>
        get() = _onError

    override val titleResId: LiveData<Int>
        get() = _titleResId

    init {
        // Set once at construction, so observers of the title get this resource with no further
        // calls.
        _titleResId.value = R.string.loyalty_promo_and_rewards_codes_title
    }

    override fun addPromoCode(
        screen: String,
        code: String,
        promotionId: String?,
        rewardType: RewardType?,
    ) {
        viewModelScope.launch {
            // Only the code reaches the use case; screen, promotionId and rewardType are kept only
            // to rebuild the call on retry.
            pointsConversionUseCase.convertExpiredCashToPoints(code).onStart {
                _onDisplayLoader.postValue(true)
            }.onCompletion {
                // onCompletion runs whether the flow ends normally, throws or is cancelled, so the
                // loader is hidden on every outcome.
                _onDisplayLoader.postValue(false)
            }.collect { result ->
                when (result) {
                    is Success -> {
                        // Signals the added code before publishing the wallet response, so
                        // observers see the events in that order.
                        _onCashExpiredAddCode.value = Unit
                        _onWalletResponse.safeSetValue(result.value)
                    }
                    is Failure -> {
                        when (val error = result.reason) {
                            // Retry the same code once the user has signed in again
                            is com.valvirex.common.utils.domain.Error.AuthenticationNeeded -> postError(error) {
                                // The retry re-enters addPromoCode with the original arguments and
                                // starts a new flow, so the loader shows again and a repeated
                                // authentication failure posts another retry.
                                addPromoCode(
                                    screen = screen,
                                    code = code,
                                    promotionId = promotionId,
                                    rewardType = rewardType,
                                )
                            }
                            else -> _onShowDropDownMessage.value = errorMessage(error)
                        }
                    }
                }
            }
        }
    }

    /**
     * Has no effect, because the conversion flow keeps no applied codes to remove.
     */
    override fun removePromoCode(
        code: String,
        promotionId: String?,
        rewardType: RewardType?,
    ) {}

    /**
     * Has no effect; codes are handled only through addPromoCode.
     */
    override fun addTypedPromoCode(screen: String, code: String) {}

    /**
     * A failure with a null message yields an empty string, which is still posted to the dropdown
     * stream.
     */
    private fun errorMessage(error: com.valvirex.common.utils.domain.Error): String {
        return error.message ?: ""
    }
}
