/*
 * Drives a promo-code and rewards panel by merging loading, apply-button, adjustment and error
 * LiveData sources into one state stream, and by mapping adjustments into display models.
 * observeSources wires those sources into the mediator and observeState unwires them. A caller
 * arms an apply attempt with setPendingPromoCode. Whichever comes first, the next adjustments
 * update or the next apply error, consumes that attempt and emits either a redeemed state or an
 * inline or notification error. Wallet and multi-tender offers are only stored by their setters
 * and are read when the next adjustments update is mapped, while a promo's legal terms are fetched
 * as a flow and turned into a navigation state.
 */
package com.valvirex.velmedex.presentation.home.buy.rewards

import android.text.Spannable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error.ErrorTrigger
import app.error.ErrorTriggerViewModel
import app.error.RetryableError
import app.ext.orZeroInt
import com.valvirex.velmedex.domain.config.FeatureFlagHelper
import com.valvirex.velmedex.domain.home.buy.rewards.GetPromotionDescriptionUseCase
import com.valvirex.velmedex.presentation.home.buy.rewards.mapper.PromotionDescriptionUIMapper
import app.result.AuthError
import app.result.Failure
import app.result.Success
import com.valvirex.velmedex.data.home.buy.model.AppliedPromo
import com.valvirex.velmedex.domain.home.buy.checkout.model.Adjustment
import com.valvirex.velmedex.domain.home.profile.wallet.offers.model.MultiTenderOffersModel
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactory.Companion.PromoRewardsScenario
import com.valvirex.velmedex.presentation.home.buy.rewards.model.PromoRewardsModel
import com.valvirex.mobile.bananarepublic.R
import form.FieldType2 as FieldType
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import oneshot.SingleUseValue
import java.util.concurrent.atomic.AtomicBoolean

class PromoRewardsViewModel(
    private val getPromotionDescriptionUseCase: GetPromotionDescriptionUseCase,
    private val promotionDescriptionUIMapper: PromotionDescriptionUIMapper,
    private val promotionCurationUiMapper: PromoRewardsUiMapper,
    private val scenario: PromoRewardsScenario,
    private val featureFlagHelper: FeatureFlagHelper,
) : ViewModel(), ErrorTrigger {

    /**
     * States pushed through state; setValue replaces the held value, so an observer that
     * subscribes late sees only the latest one.
     */
    sealed class PromoCodeViewModelState {
        data class OnDataUpdate(
            val appliedValueString: String,
            val appliedPromos: List<PromoRewardsModel>,
            val availableBonusCash: List<PromoRewardsModel>,
            val isPromosAppliedHeadlineVisible: Boolean,
            val isContentPromoCodeVisible: Boolean,
            val isContentOfferCarouselVisible: Boolean,
            val promoValueStyle: Int,
        ) : PromoCodeViewModelState()

        /**
         * Emitted when the external loading source turns true or a legal-terms fetch starts;
         * OnDataFetchCompleted follows a false loading value or an exception thrown by that fetch.
         */
        data object OnDataFetchStarted : PromoCodeViewModelState()

        data object OnDataFetchCompleted : PromoCodeViewModelState()

        /**
         * Built only from a successful description fetch; promoCode is null when the fetch was
         * requested with isLoading true.
         */
        data class OnNavigateToPromoDetails(
            val title: String,
            val description: String,
            val subtitle: String?,
            val promoCode: String?,
            val promoId: String?,
        ) : PromoCodeViewModelState()

        data class OnPromoCodeInlineError(val message: String) : PromoCodeViewModelState()

        /**
         * showRedBanner is false only for error code 1066.
         */
        data class OnPromoCodeNotificationError(val message: String, val showRedBanner: Boolean) : PromoCodeViewModelState()

        /**
         * amount carries the mapper's redeemed message for the pending code type, not a numeric
         * amount.
         */
        data class OnPromoCodeRedeemed(val code: String, val amount: String) : PromoCodeViewModelState()
    }

    private val errorTriggerViewModel = ErrorTriggerViewModel()

    /**
     * Written only by onFieldTextChanged and separate from the loading source handed to
     * observeSources.
     */
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    /** Set by [setPendingPromoCode]; cleared by the next adjustments update or apply error. */
    private val applyPending = AtomicBoolean(false)

    private val _state = MediatorLiveData<PromoCodeViewModelState>()
    val state: LiveData<PromoCodeViewModelState>
        get() = _state

    /**
     * Written only when an update holds more adjustments than the stored baseline.
     */
    private val _adjustmentChangedFlag = MutableLiveData<Boolean>()
    val adjustmentChangedFlag: LiveData<Boolean>
        get() = _adjustmentChangedFlag

    /**
     * Posted when a legal-terms fetch returns Failure, carrying the same arguments the fetch was
     * called with.
     */
    private val _appliedPromo = MutableLiveData<AppliedPromo>()
    val appliedPromo: LiveData<AppliedPromo>
        get() = _appliedPromo

    /** Holds the code info passed to [setPendingPromoCode] until the next adjustments update. */
    private var pendingPromoCode: Pair<String, String>? = null
    /**
     * Baseline list, taken from the first non-empty adjustments update and not replaced after
     * that.
     */
    private var adjustments: MutableList<Adjustment> = mutableListOf()
    private var wallet: Wallet? = null
    private var multiTenderOffers: List<MultiTenderOffersModel>? = null

    /**
     * Only AuthError.Unknown with one of the listed codes yields the server message; any other
     * error gives null, and the callers then fall back to the mapper's default text.
     */
    private fun extractInlineErrorMessage(error: AuthError): String? {
        val unknownError = error as? AuthError.Unknown
        return if (unknownError != null &&
            unknownError.errorCode in listOf(1008, 1021, 1043, 1030, 1057, 1064, 1065, 1066)
        ) {
            unknownError.message
        } else {
            null
        }
    }

    private fun inlineErrorState(serverError: String?): PromoCodeViewModelState.OnPromoCodeInlineError =
        PromoCodeViewModelState.OnPromoCodeInlineError(
            serverError ?: promotionCurationUiMapper.getDefaultPromoCodeError(),
        )

    private fun notificationErrorState(errorCode: Int, serverError: String?): PromoCodeViewModelState.OnPromoCodeNotificationError =
        PromoCodeViewModelState.OnPromoCodeNotificationError(
            message = serverError ?: promotionCurationUiMapper.getDefaultPromoCodeError(),
            showRedBanner = (errorCode != 1066),
        )

    /**
     * When this returns false, every apply error becomes a notification and the inline path is
     * never taken.
     */
    private fun isPromoFlagEnabled() = featureFlagHelper.isPrefetch()

    /**
     * Evaluated on each read, so a flag change is picked up the next time the resource is
     * requested.
     */
    val disclaimerResId: Int
        get() = if (featureFlagHelper.isDropshipEnabled()) {
            R.string.text_promo_code_disclaimer_dropship
        } else {
            R.string.text_promo_code_disclaimer
        }

    /**
     * Uses the scenario passed to observeSources, which shadows the constructor property. take()
     * hands the error out at most once, and compareAndSet drops errors that arrive while no apply
     * is armed. Because updateAdjustments clears the same flag, only one of the two answers a
     * given apply. pendingPromoCode is not cleared here, so it survives until a later successful
     * update.
     */
    private fun handleApplyError(event: SingleUseValue<out AuthError>, scenario: PromoRewardsScenario) {
        event.take()?.let { error ->
            if (applyPending.compareAndSet(true, false)) {
                val code = error.errorCode
                val serverError = extractInlineErrorMessage(error)
                _state.setValue(
                    if (!isPromoFlagEnabled()) {
                        notificationErrorState(code, serverError)
                    } else if (isInlineErrorCode(code, scenario)) {
                        inlineErrorState(serverError)
                    } else {
                        notificationErrorState(code, serverError)
                    },
                )
            }
        }
    }

    /**
     * Because && binds tighter than ||, codes 1008, 1069 and 1065 are inline in every scenario,
     * while 1066 is inline only in PROMO_AND_REWARDS_CHECKOUT. For example, 1066 in another
     * scenario becomes a notification with showRedBanner false.
     */
    private fun isInlineErrorCode(errorCode: Int, scenario: PromoRewardsScenario): Boolean = errorCode == 1008 ||
            errorCode ==
            1069 ||
            errorCode ==
            1065 ||
            errorCode ==
            1066 &&
            scenario == PromoRewardsScenario.PROMO_AND_REWARDS_CHECKOUT

    override val errorEvents: LiveData<RetryableError>
        get() = this.errorTriggerViewModel.errorEvents

    /**
     * The baseline and change flag read onAdjustmentsUpdated.value, while the displayed state is
     * built from list, the value just emitted.
     */
    private fun updateAdjustments(onAdjustmentsUpdated: LiveData<List<Adjustment>>, list: List<Adjustment>) {
        // While the baseline is empty it is retaken on every update, so an empty update keeps it
        // empty. Example: with a baseline of [A], an update of [A, B] sets the flag true, and a
        // later [A] is not larger, so the flag keeps its last value.
        if (adjustments.isEmpty()) {
            adjustments = onAdjustmentsUpdated.value?.toMutableList() ?: mutableListOf()
        } else if (adjustments.size.orZeroInt() < onAdjustmentsUpdated.value?.size.orZeroInt()) {
            // The flag is true when any element of the new list is missing from the baseline.
            onAdjustmentsUpdated.value?.let { updated ->
                _adjustmentChangedFlag.value = updated.any { !adjustments.contains(it) }
            }
        }

        // Every minus sign is stripped, so a total such as "-5.00" is shown as "5.00".
        val appliedValueString = promotionCurationUiMapper.totalPromoDiscount(list).replace("-", "")
        val hasAdjustments = promotionCurationUiMapper.isContentPromoCodeVisible(list)

        // Sent before any redeemed state, so observers see the refreshed lists first. setValue
        // dispatches synchronously and must run on the main thread.
        _state.setValue(
            PromoCodeViewModelState.OnDataUpdate(
                appliedValueString,
                promotionCurationUiMapper.toAppliedPromos(list, wallet),
                promotionCurationUiMapper.toAvailableBonusCash(list, wallet, multiTenderOffers, scenario),
                promotionCurationUiMapper.isPromosAppliedHeadlineVisible(),
                hasAdjustments,
                promotionCurationUiMapper.isContentOfferCarouselVisible(scenario),
                promotionCurationUiMapper.getPromoValueStyle(hasAdjustments),
            ),
        )

        // Check if the code was applied successfully and now the adjustment is available
        if (applyPending.compareAndSet(true, false)) {
            // If no code info was ever supplied, this falls back to an empty code and a null type.
            val code = pendingPromoCode?.first.orEmpty()
            val rawType = pendingPromoCode?.second
            _state.setValue(PromoCodeViewModelState.OnPromoCodeRedeemed(code, promotionCurationUiMapper.getRedeemedCodeMessage(rawType)))
            pendingPromoCode = null
        }
    }

    /**
     * Returns the longest bonus-cash name, with the first one winning ties; a list without
     * bonus-cash items gives null.
     */
    fun buildPromoRewardsText(availableBonusCash: List<PromoRewardsModel>): String? {
        return availableBonusCash
            .filterIsInstance<PromoRewardsModel.PromoBonusCashItem>()
            .map { it.name }
            .maxByOrNull { it.length }
    }

    private fun setState(state: PromoCodeViewModelState) {
        _state.setValue(state)
    }

    /**
     * Routes the external loading boolean into the shared state stream rather than into isLoading.
     */
    private fun setLoading(isLoading: Boolean) {
        _state.setValue(if (isLoading) PromoCodeViewModelState.OnDataFetchStarted else PromoCodeViewModelState.OnDataFetchCompleted)
    }

    fun getPromotionsLegalContent(
        promoId: String,
        promoCode: String,
        isLoading: Boolean,
    ) {
        // onStart emits the started state, and catch only reacts to exceptions thrown upstream by
        // emitting completed. Success replaces the state with the navigation state, while Failure
        // leaves state untouched and only posts appliedPromo.
        viewModelScope.launch {
            getPromotionDescriptionUseCase.getDescription(promoId)
                .onStart { _state.setValue(PromoCodeViewModelState.OnDataFetchStarted) }
                .catch { _state.setValue(PromoCodeViewModelState.OnDataFetchCompleted) }
                .collect {
                    when (it) {
                        is Success -> {
                            val title = promotionDescriptionUIMapper.title
                            val formattedCode =
                                if (isLoading) null else promotionDescriptionUIMapper.getPromoCodeString(promoCode)
                            _state.setValue(
                                PromoCodeViewModelState.OnNavigateToPromoDetails(
                                    title = title,
                                    description = it.value.legalTermsText,
                                    subtitle = it.value.marketingDescription,
                                    promoCode = formattedCode,
                                    promoId = promoId,
                                ),
                            )
                        }

                        is Failure -> {
                            _appliedPromo.value = AppliedPromo(promoId, promoCode, isLoading)
                        }
                    }
                }
        }
    }

    fun buildPromoCodeText(promoCode: String, onPromoCodeTapped: (String) -> Unit): Spannable {
        return promotionCurationUiMapper.getSpannablePromoCode(promoCode, onPromoCodeTapped)
    }

    /**
     * A null argument still arms the apply but keeps whatever code info was stored before.
     */
    fun setPendingPromoCode(codeInfo: Pair<String, String>? = null) {
        codeInfo?.let { pendingPromoCode = it }
        applyPending.set(true)
    }

    /** Stops forwarding the given sources into [state]. */
    fun observeState(
        isLoading: LiveData<Boolean>?,
        onDisplayApplyLoader: LiveData<PromoCodeViewModelState>,
        onAdjustmentsUpdated: LiveData<List<Adjustment>>,
        onError: LiveData<SingleUseValue<AuthError>>,
    ) {
        // Removal only works on the exact LiveData instances that were passed to observeSources.
        isLoading?.let { _state.removeSource(it) }
        _state.removeSource(onDisplayApplyLoader)
        _state.removeSource(onAdjustmentsUpdated)
        _state.removeSource(onError)
    }

    /**
     * MediatorLiveData throws if a source is added again with a different observer, and each call
     * here creates new lambdas. The same sources must therefore be removed through observeState
     * before this runs again.
     */
    fun observeSources(
        isLoading: LiveData<Boolean>?,
        isApplyCTALoading: LiveData<PromoCodeViewModelState>,
        onAdjustmentsUpdated: LiveData<List<Adjustment>>,
        onError: LiveData<SingleUseValue<AuthError>>,
        scenario: PromoRewardsScenario,
    ) {
        isLoading?.let { _state.addSource(it) { loading -> setLoading(loading) } }
        // Null emissions are skipped, so only real states are forwarded unchanged.
        _state.addSource(isApplyCTALoading) { it?.let { value -> setState(value) } }
        _state.addSource(onAdjustmentsUpdated) { updateAdjustments(onAdjustmentsUpdated, it) }
        _state.addSource(onError) { handleApplyError(it, scenario) }
    }

    /**
     * Only stored; the display changes at the next adjustments update.
     */
    fun setMultiTenderOffers(multiTenderOffers: List<MultiTenderOffersModel>?) {
        this.multiTenderOffers = multiTenderOffers
    }

    /**
     * Only stored; it is read by the mapper at the next adjustments update.
     */
    fun setWallet(wallet: Wallet?) {
        this.wallet = wallet
    }

    /**
     * Null text leaves isLoading unchanged, empty text sets it false, and any other text sets it
     * true.
     */
    fun onFieldTextChanged(viewId: Int, fieldType: FieldType, text: CharSequence?) {
        text?.let { _isLoading.value = it.isNotEmpty() }
    }
}
