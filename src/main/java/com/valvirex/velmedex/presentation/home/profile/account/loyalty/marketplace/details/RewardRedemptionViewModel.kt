/*
 * Declares a file-private constant holding the class name as text.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import com.valvirex.velmedex.framework.profile.account.analytics.AccountEventsAnalytics
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.analytics.MarketPlaceEventsAnalytics
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.analytics.MarketPlaceEventsAnalyticsImpl
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.mapper.RewardRedemptionUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.model.RewardModelUi
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.model.RewardRedemptionUiState
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.mapper.MarketplaceUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.composables.CriticalButtonState
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.provider.LoyaltyApiHeadersProvider
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.provider.PreviewDateProvider
import com.valvirex.velmedex.presentation.shared.PullToRefreshViewModel
import com.valvirex.velmedex.presentation.shared.PullToRefreshViewModelImpl
import com.valvirex.velmedex.presentation.utils.withExternalCustomerId
import com.valvirex.velmedex.presentation.utils.texts.prefixColonIfNotEmpty
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Success
import com.valvirex.profile.loyalty.builder.CustomerBenefitsFiltersBuilder
import com.valvirex.profile.loyalty.domain.model.ClaimRewardInfo
import com.valvirex.profile.loyalty.domain.model.MarketplaceReward
import com.valvirex.profile.loyalty.domain.model.filter.CustomerBenefitsFilters
import com.valvirex.profile.loyalty.domain.model.filter.Market
import com.valvirex.profile.loyalty.domain.model.filter.SearchCriteria
import com.valvirex.profile.loyalty.domain.usecase.ClaimRewardUseCase
import com.valvirex.profile.loyalty.domain.usecase.FetchCustomerBenefitsUseCase
import com.valvirex.profile.loyalty.framework.LoyaltyLogger
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Locale

private const val CLASS_NAME = "RewardRedemptionViewModel"
/*
 * Runs the loyalty marketplace reward detail screen. It loads one reward for the signed-in
 * customer into a single state flow, runs the redeem confirmation and claim flow, and emits
 * one-off navigation events. Screen input arrives through onUpstreamEvent, which routes to private
 * handlers that change _uiState and send analytics. Loading and claiming both get the external
 * customer id first, then collect a use-case flow: its onStart sets a pending state, and each
 * result sets either data or an error. A successful claim reloads the reward, and auth failures
 * are posted with a retry lambda that reruns the same call.
 */

/**
 * ErrorTriggerViewModel, PullToRefreshViewModel and MarketPlaceEventsAnalytics are implemented by
 * delegation. Because of that, postError, showComposePullToRefreshLoader,
 * onPullToRefreshComposeSwiped and trackRewardsRedemptionViewDataAnalytics used below come from
 * those delegate objects and not from this class body. The mapper, analytics and logger fields are
 * internal, so they are visible across the module and not only here.
 */
class RewardRedemptionViewModel(
    private val accountUseCase: AccountUseCase,
    private val fetchCustomerBenefitsUseCase: FetchCustomerBenefitsUseCase,
    internal val marketplaceUiMapper: MarketplaceUiMapper,
    internal val rewardRedemptionUiMapper: RewardRedemptionUiMapper,
    private val claimRewardUseCase: ClaimRewardUseCase,
    private val brand: Brand,
    internal val loyaltyAccountAnalytics: AccountEventsAnalytics,
    private val previewDateProvider: PreviewDateProvider,
    private val loyaltyApiHeadersProvider: LoyaltyApiHeadersProvider,
    analyticsService: AnalyticsService,
    internal val loyaltyLogger: LoyaltyLogger
) : ViewModel(), ErrorTriggerViewModel by ErrorTriggerViewModelImpl(),
    PullToRefreshViewModel by PullToRefreshViewModelImpl(),
    MarketPlaceEventsAnalytics by MarketPlaceEventsAnalyticsImpl(analyticsService) {

    /**
     * Every write goes through update with copy, which applies the change atomically to the
     * current value. Coroutines launched by the loading, claiming and analytics paths can
     * therefore change different fields without losing each other's edits.
     */
    internal val _uiState: MutableStateFlow<RewardRedemptionUiState> =
        MutableStateFlow(RewardRedemptionUiState())
    val uiState: StateFlow<RewardRedemptionUiState> = _uiState.asStateFlow()

    /**
     * Created with no replay and no buffer. emit suspends until collectors take the event, and an
     * event emitted while nothing collects is dropped rather than kept for a later subscriber.
     */
    private val _onNavigation = MutableSharedFlow<RewardRedemptionNavigation>()
    val onNavigation: SharedFlow<RewardRedemptionNavigation> = _onNavigation

    /**
     * The empty default code goes straight to the mapper lookup, so the mapper decides what an
     * empty code matches.
     */
    fun initUiState(rewardProgramCode: String = "") {
        viewModelScope.launch {
            getMarketplaceRewardData(rewardProgramCode)
        }
    }

    /**
     * The second lambda handles a missing customer id by posting AuthenticationNeeded. That retry,
     * like the one for auth failures below, passes only rewardProgramCode, so a retried load
     * always runs with isShowSnackbar false.
     */
    private fun getMarketplaceRewardData(rewardProgramCode: String = "", isShowSnackbar: Boolean = false) {
        withExternalCustomerId(
            viewModelScope,
            { accountUseCase.getAuthCustomerIdOrEmpty() },
            { postError(Error.AuthenticationNeeded()) { getMarketplaceRewardData(rewardProgramCode = rewardProgramCode) } }
        ) { externalCustomerId ->
            val marketplaceRewardForCustomerResult =
                fetchCustomerBenefitsUseCase(
                    getMarketPlaceDataFilters(
                        externalCustomerId = externalCustomerId,
                        brand = brand.brandCode
                    ),
                    loyaltyApiHeadersProvider.build()
                )
            // onStart runs before the first result of each collection. It marks the screen as
            // loading and clears any earlier error, so a reload never shows a stale message beside
            // the spinner.
            marketplaceRewardForCustomerResult.onStart {
                _uiState.update { state ->
                    state.copy(
                        isLoading = true,
                        errorMessage = null
                    )
                }
            }.collect {
                // Runs for every emission, success or failure, so the pull-to-refresh indicator
                // always stops once a result arrives.
                showComposePullToRefreshLoader(false)
                when (it) {
                    is Success -> {
                        // The mapper receives the full reward list, the points balance, the
                        // requested code, a true flag and the loyalty id. A null result means
                        // there is no item to show, and the run branch below turns that into the
                        // generic error.
                        val rewardModel: RewardModelUi? =
                            with(it) {
                                marketplaceUiMapper.toRewardItemUiModel(
                                    value.marketplaceRewards, value.points,
                                    rewardProgramCode, true, value.loyaltyId
                                )
                            }
                        rewardModel
                            ?.let { item ->
                                _uiState.update { state ->
                                    state.copy(
                                        isLoading = false,
                                        rewardModel = item,
                                        isSnackBarVisible = isShowSnackbar
                                    )
                                }
                                // A missing reward name becomes an empty string and a missing tier
                                // becomes "unknown", so the view event is still sent with non-null
                                // values.
                                val rewardType = item.reward?.rewardType
                                val rewardName = item.reward?.rewardName ?: ""
                                val customerTier = it.value.customerInfo?.customerTier ?: "unknown"
                                sendSweepstakesViewAnalyticsEvent(
                                    rewardType = rewardType,
                                    rewardName = rewardName,
                                    customerTier = customerTier
                                )
                            }
                            ?: run {
                                updateUiStateWithError(
                                    marketplaceUiMapper.getGenericErrorMessage()
                                )
                            }
                    }
                    is Failure -> {
                        // Every failure is logged under this class name before it is handled,
                        // including auth failures that will be retried.
                        loyaltyLogger.log(
                            "RewardRedemptionViewModel",
                            it.reason.toString()
                        )
                        // Sign-in and authentication reasons go to the shared error trigger with a
                        // retry that reloads the same code. All other reasons stay on this screen
                        // as the generic message.
                        when (it.reason) {
                            is Error.SignInRequired, is Error.AuthenticationNeeded -> {
                                postError(it.reason) {
                                    getMarketplaceRewardData(
                                        rewardProgramCode = rewardProgramCode
                                    )
                                }
                            }
                            else -> {
                                // The message is read from marketplaceUiMapper, so load failures
                                // show the same generic text as the missing-item case.
                                updateUiStateWithError(
                                    errorMessage = rewardRedemptionUiMapper.let { marketplaceUiMapper.getGenericErrorMessage() }
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The reward type is compared without regard to case. "sweepstakes" or "SWEEPSTAKES" sends a
     * "Sweepstakes Reward" view, and "brandexperience" sends "Events Reward". A null type or any
     * other type sends nothing, because String?.equals with ignoreCase returns false for null.
     */
    internal fun sendSweepstakesViewAnalyticsEvent(rewardType: String?, rewardName: String, customerTier: String) {
        viewModelScope.launch {
            when {
                rewardType.equals("Sweepstakes", ignoreCase = true) -> {
                    trackRewardsViewDataAnalytics(
                        "Sweepstakes Reward",
                        customerTier,
                        "sweepstakes",
                        rewardName,
                    )
                }
                rewardType.equals("BrandExperience", ignoreCase = true) -> {
                    trackRewardsViewDataAnalytics(
                        "Events Reward",
                        customerTier,
                        "events",
                        rewardName,
                    )
                }
            }
        }
    }

    /**
     * The page label comes from the type and the modal flag. For example, "BrandExperience" with
     * isModal true tracks "event PDP modal", and "Sweepstakes" with isModal false tracks
     * "sweepstakes PDP". Any other type, or null, tracks nothing.
     */
    private fun sendSweepstakesTappedAnalyticsEvent(
        rewardType: String?,
        eventName: String,
        eventInteractionName: String,
        isModal: Boolean,
    ) {
        viewModelScope.launch {
            when {
                rewardType.equals("Sweepstakes", ignoreCase = true) -> {
                    loyaltyAccountAnalytics.trackMarketPlaceProductsAnalytics(
                        eventName,
                        eventInteractionName,
                        if (isModal) "sweepstakes PDP modal" else "sweepstakes PDP",
                    )
                }
                rewardType.equals("BrandExperience", ignoreCase = true) -> {
                    loyaltyAccountAnalytics.trackMarketPlaceProductsAnalytics(
                        eventName,
                        eventInteractionName,
                        if (isModal) "event PDP modal" else "event PDP",
                    )
                }
            }
        }
    }

    /**
     * Besides setting the message, it stops loading and closes any confirmation or result sheet,
     * so an error never appears under an open bottom sheet.
     */
    internal fun updateUiStateWithError(
        errorMessage: String
    ) {
        _uiState.update { state ->
            state.copy(
                errorMessage = errorMessage,
                isLoading = false,
                isBottomSheetVisible = false,
                bottomSheetContent = null
            )
        }
    }

    /**
     * A null model does nothing: no id lookup, no claim and no error. When the customer id is
     * missing, an auth error is posted whose retry calls claimReward again with the same model.
     */
    private fun claimReward(rewardModel: RewardModelUi?) {
        rewardModel?.let { model ->
            withExternalCustomerId(
                viewModelScope,
                { accountUseCase.getAuthCustomerIdOrEmpty() },
                { postError(Error.AuthenticationNeeded()) { claimReward(model) } }
            ) { externalCustomerId ->
                claimRewardForCustomer(
                    externalCustomerId = externalCustomerId,
                    model = model
                )
            }
        }
    }

    /**
     * The claim request always uses the US market and the "MOBILE_APP" channel. Missing reward
     * fields become empty strings, and pointsValue is sent as text, so 500 becomes "500". Headers
     * are built with build(false), while the reward load uses build() with its default.
     */
    internal fun claimRewardForCustomer(
        externalCustomerId: String,
        model: RewardModelUi
    ) {
        viewModelScope.launch {
            val claimRewardResult = claimRewardUseCase(
                ClaimRewardInfo(
                    externalCustomerId = externalCustomerId,
                    loyaltyMemberId = model.loyaltyMemberId,
                    market = Market.US.value,
                    brand = brand.brandCode,
                    channel = "MOBILE_APP",
                    rewardProgramCode = model.reward?.rewardProgramCode.orEmpty(),
                    rewardActivityId = model.reward?.rewardActivityId.orEmpty(),
                    pointsValue = model.reward?.pointsValue?.toString().orEmpty(),
                ),
                loyaltyApiHeadersProvider.build(false)
            )
            // Before any result arrives, the confirmation sheet is shown with its button in
            // CriticalButtonState.Loading, and any earlier error is cleared.
            claimRewardResult.onStart {
                _uiState.update { state ->
                    state.copy(
                        errorMessage = null,
                        isBottomSheetVisible = true,
                        isBottomSheetDismissible = false,
                        bottomSheetContent = rewardRedemptionUiMapper.getRedeemConfirmationBottomSheetData(
                            CriticalButtonState.Loading
                        )
                    )
                }
            }.collect {
                // Every emission sets isBottomSheetDismissible to true before the success or failure branch
                // runs.
                _uiState.update { state ->
                    state.copy(
                        isBottomSheetDismissible = true
                    )
                }
                when (it) {
                    is Success -> {
                        // The success sheet content depends on the reward type. A reward without a
                        // type passes an empty string to the mapper.
                        val rewardType =
                            model.reward?.rewardType.orEmpty()
                        _uiState.update { state ->
                            state.copy(
                                errorMessage = null,
                                isBottomSheetVisible = true,
                                bottomSheetContent = rewardRedemptionUiMapper.getRedeemSuccessBottomSheetData(
                                    rewardType = rewardType
                                )
                            )
                        }
                        // The reload uses the model's own rewardProgramCode, not
                        // reward.rewardProgramCode, and runs without the snackbar. This refreshes
                        // the points and reward state after the sheet shows success.
                        getMarketplaceRewardData(rewardProgramCode = model.rewardProgramCode)
                    }
                    is Failure -> {
                        loyaltyLogger.log(
                            "RewardRedemptionViewModel",
                            it.reason.toString()
                        )
                        // The sheet is closed first, so both the posted auth error and the
                        // redemption error message appear without the loading sheet behind them.
                        dismissBottomSheet()
                        when (it.reason) {
                            is Error.SignInRequired, is Error.AuthenticationNeeded -> {
                                // The retry reuses the already resolved customer id and model, so
                                // it skips the id lookup that claimReward performs.
                                postError(it.reason) { claimRewardForCustomer(externalCustomerId, model) }
                            }
                            else -> {
                                updateUiStateWithError(
                                    errorMessage = rewardRedemptionUiMapper.getRedemptionErrorMessage()
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The filters search by external customer id in the US market, narrowed to the given brand,
     * request marketplace reward and points data, and carry the preview date from
     * previewDateProvider.
     */
    private fun getMarketPlaceDataFilters(externalCustomerId: String, brand: String): CustomerBenefitsFilters {
        return CustomerBenefitsFiltersBuilder(
            Market.US,
            listOf(
                SearchCriteria.ExternalCustomerId(externalCustomerId),
            ),
        )
            .addBrand(brand)
            .addMarketplaceRewardsDataFilter()
            .addPointsDataFilter()
            .setPreviewDate(previewDateProvider.getFormattedPreviewDate())
            .build()
    }

    /**
     * This is the single entry point for screen events. Each branch either changes state directly
     * or hands off to a handler that also sends a tapped or navigation event.
     */
    fun onUpstreamEvent(event: RewardRedemptionUpStreamEvent) {
        when(event){
            is RewardRedemptionUpStreamEvent.OnScreenRefreshed -> {
                // The delegated pull-to-refresh handler is given a lambda that reloads the item id
                // carried by the event. The loader is hidden again inside the load's collect.
                viewModelScope.launch {
                    onPullToRefreshComposeSwiped { getMarketplaceRewardData(event.itemId.orEmpty()) }
                }
            }
            is RewardRedemptionUpStreamEvent.OnContinueButtonClicked -> {
                handleContinueButtonNavigation(
                    event.reward,
                    event.isModal,
                )
            }
            is RewardRedemptionUpStreamEvent.OnRedeemButtonClicked -> {
                handleRedeemButtonNavigation(event.rewardType.orEmpty())
            }
            is RewardRedemptionUpStreamEvent.OnDismissBottomSheet -> {
                dismissBottomSheet()
            }
            is RewardRedemptionUpStreamEvent.OnConfirmRedeemButtonClicked -> {
                handleConfirmButtonNavigation(
                    event.model,
                )
            }
            is RewardRedemptionUpStreamEvent.OnOfficialRulesClicked -> {
                // A coroutine is needed because emit suspends until a collector takes the browser
                // navigation.
                viewModelScope.launch {
                    _onNavigation.emit(
                        RewardRedemptionNavigation.NavigationToExternalBrowser(
                            event.url,
                        ),
                    )
                }
            }
        }
    }

    /**
     * The sheet opens synchronously, and only then is the non-modal "Redeem Tapped" event sent for
     * the given type.
     */
    private fun handleRedeemButtonNavigation(rewardType: String) {
        showRedeemConfirmationBottomSheet()
        sendSweepstakesTappedAnalyticsEvent(rewardType, "Redeem Tapped", "redeem", isModal = false)
    }

    /**
     * The claim starts before the tap is tracked. With a null model the claim does nothing, and
     * the null type means no analytics event is sent either.
     */
    private fun handleConfirmButtonNavigation(rewardModel: RewardModelUi?) {
        claimReward(rewardModel)
        val rewardType = rewardModel?.reward?.rewardType
        sendSweepstakesTappedAnalyticsEvent(
            rewardType,
            "Ready to Redeem Confirm Tapped",
            "ready to redeem confirm",
            isModal = true
        )
    }

    /**
     * The event name depends on the modal flag, for example "Redeemed Points Continue Modal
     * Tapped" when isModal is true. The same flag also picks the modal page label in the tapped
     * event.
     */
    private fun handleContinueButtonNavigation(reward: MarketplaceReward, isModal: Boolean) {
        navigateToWebView(reward)
        sendSweepstakesTappedAnalyticsEvent(
            reward.rewardType,
            if (isModal) {
                "Redeemed Points Continue Modal Tapped"
            } else {
                "Redeemed Points Continue Tapped"
            },
            "continue",
            isModal
        )
    }

    /**
     * The brand code is lowercased with Locale.ROOT, so the page name does not change with the
     * device language. The page name joins the lowercased brand, ":profile:rewards marketplace",
     * and prefixColonIfNotEmpty results for eventName, "reward types" and rewardName. Only the
     * eventName and rewardName segments are lowercased. previousPageName keeps "Account"
     * capitalised.
     */
    internal fun trackRewardsViewDataAnalytics(
        eventName: String,
        customerTier: String,
        rewardType: String,
        rewardName: String,
    ) {
        val brandCode = brand.brandCode.lowercase(Locale.ROOT)
        viewModelScope.launch {
            trackRewardsRedemptionViewDataAnalytics(
                eventName,
                pageType = "reward types",
                pageName = "$brandCode:profile:rewards marketplace${eventName.prefixColonIfNotEmpty().lowercase(Locale.ROOT)}${"reward types".prefixColonIfNotEmpty()}${rewardName.prefixColonIfNotEmpty().lowercase(Locale.ROOT)}",
                previousPageName = "$brandCode:profile:Account",
                customerTier = customerTier,
                rewardType = rewardType,
            )
        }
    }

    /**
     * The sheet is closed synchronously, before the coroutine starts. Even when building the web
     * view data fails, the sheet is already gone and only the generic error appears.
     */
    private fun navigateToWebView(reward: MarketplaceReward) {
        _uiState.update { state ->
            state.copy(
                isBottomSheetVisible = false,
                bottomSheetContent = null
            )
        }
        viewModelScope.launch {
            // The id may be empty here, because it comes from the OrEmpty accessor. Unlike
            // claiming, this path posts no auth error and lets the mapper decide on the data.
            val externalCustomerId = accountUseCase.getAuthCustomerIdOrEmpty()
            val data = with(rewardRedemptionUiMapper) {
                toDataForWebView(externalCustomerId, reward)
            }
            // Navigation is emitted only when the mapper returns data. A null result shows the
            // generic error instead.
            data?.let {
                _onNavigation.emit(RewardRedemptionNavigation.NavigationToWebView(data))
            } ?: run {
                updateUiStateWithError(marketplaceUiMapper.getGenericErrorMessage())
            }
        }
    }

    /**
     * Only the sheet fields are reset. The loaded reward, any error message and the loading flags
     * stay as they are.
     */
    internal fun dismissBottomSheet() {
        _uiState.update { state ->
            state.copy(
                isBottomSheetVisible = false,
                bottomSheetContent = null
            )
        }
    }

    /**
     * Opens the sheet through the mapper's call with no arguments, while the claim path asks for
     * the CriticalButtonState.Loading version of the same confirmation sheet.
     */
    private fun showRedeemConfirmationBottomSheet() {
        _uiState.update { state ->
            state.copy(
                errorMessage = null,
                isBottomSheetVisible = true,
                bottomSheetContent = rewardRedemptionUiMapper.getRedeemConfirmationBottomSheetData()
            )
        }
    }

    /**
     * The snackbar flag takes effect only if the reload succeeds and maps to a reward. The error
     * paths never set isSnackBarVisible.
     */
    fun onWebViewSuccess(rewardProgramCode: String, shouldShowSnackbar: Boolean) {
        getMarketplaceRewardData(rewardProgramCode = rewardProgramCode, isShowSnackbar = shouldShowSnackbar)
    }
}
