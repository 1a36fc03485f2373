/*
 * Holds file-private constants for a zero points count and a class-name string.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.donations

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import com.valvirex.velmedex.domain.home.shared.rewards.ConversionType
import com.valvirex.velmedex.framework.profile.account.analytics.AccountEventsAnalytics
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.analytics.MarketPlaceEventsAnalytics
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.analytics.MarketPlaceEventsAnalyticsImpl
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.model.RewardModelUi
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.donations.model.DonationsRedemptionUiState
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.donations.model.DonationsRedemptionUpStreamEvent
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.donations.model.DonationsRedemptionUpStreamEvent.DropdownEvent
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.mapper.MarketplaceUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.provider.LoyaltyApiHeadersProvider
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.provider.PreviewDateProvider
import com.valvirex.velmedex.presentation.shared.PullToRefreshViewModel
import com.valvirex.velmedex.presentation.shared.PullToRefreshViewModelImpl
import com.valvirex.velmedex.presentation.utils.texts.prefixColonIfNotEmpty
import com.valvirex.velmedex.presentation.utils.withExternalCustomerId
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Success
import com.valvirex.profile.loyalty.builder.CustomerBenefitsFiltersBuilder
import com.valvirex.profile.loyalty.domain.model.ClaimRewardInfo
import com.valvirex.profile.loyalty.domain.model.filter.CustomerBenefitsFilters
import com.valvirex.profile.loyalty.domain.model.filter.Market
import com.valvirex.profile.loyalty.domain.model.filter.SearchCriteria
import com.valvirex.profile.loyalty.domain.usecase.FetchCustomerBenefitsUseCase
import com.valvirex.profile.loyalty.framework.LoyaltyLogger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

private const val ZERO_POINTS = 0

private const val CLASS_NAME = "DonationsRedemptionViewModel"
/*
 * Drives the loyalty marketplace's donation-reward screen. It loads the customer's benefits and
 * the donation conversion options, merges them into one UI state, and submits the claim when the
 * user confirms. Screen events enter through onUpstreamEvent, which routes them to dropdown,
 * bottom-sheet, refresh and claim handlers that all write the same MutableStateFlow. Loading
 * chains two flows in a fixed order: benefits first, then a conversion list sized by the active
 * points in that result. Authentication failures go to the delegated error trigger with a retry
 * lambda, other failures become a generic error message, and a successful claim triggers a fresh
 * load.
 */

/**
 * Error posting, pull-to-refresh state and marketplace analytics come from delegate
 * implementations created per instance. analyticsService is not kept as a property; it only builds
 * the analytics delegate.
 */
class DonationsRedemptionViewModel(
    private val accountUseCase: AccountUseCase,
    private val fetchCustomerBenefitsUseCase: FetchCustomerBenefitsUseCase,
    private val marketplaceUiMapper: MarketplaceUiMapper,
    private val donationsRedemptionUiMapper: DonationsRedemptionUiMapper,
    private val previewDateProvider: PreviewDateProvider,
    private val loyaltyApiHeadersProvider: LoyaltyApiHeadersProvider,
    private val loyaltyAccountAnalytics: AccountEventsAnalytics,
    private val brand: Brand,
    analyticsService: AnalyticsService,
    private val loyaltyLogger: LoyaltyLogger
) : ViewModel(),
    ErrorTriggerViewModel by ErrorTriggerViewModelImpl(),
    PullToRefreshViewModel by PullToRefreshViewModelImpl(),
    MarketPlaceEventsAnalytics by MarketPlaceEventsAnalyticsImpl(analyticsService) {

    /**
     * Every handler changes state through update, which applies the copy atomically, so writes
     * from the loading and claim coroutines don't overwrite each other.
     */
    private val _uiState = MutableStateFlow(DonationsRedemptionUiState())
    val uiState: StateFlow<DonationsRedemptionUiState> = _uiState.asStateFlow()

    /**
     * Loads only while donationModel is still null, so repeat calls after the first successful
     * load do nothing. Refresh and the reload after a claim call getMarketplaceDonationData
     * directly to bypass this guard.
     */
    fun initUiState(itemId: String = "") {
        if (uiState.value.donationModel == null) {
            viewModelScope.launch {
                getMarketplaceDonationData(itemId = itemId)
            }
        }
    }

    /**
     * Resolves the external customer id, fetches benefits, then fetches donation conversions for
     * the active points. Each combined result is mapped into uiState. Every retry path passes the
     * same itemId back in, so the reward lookup stays on the same item.
     */
    private fun getMarketplaceDonationData(itemId: String = "") {
        // When the id read comes back empty, an AuthenticationNeeded error is posted whose retry
        // reruns this whole load.
        withExternalCustomerId(
            scope = viewModelScope,
            getIdUseCase = { accountUseCase.getAuthCustomerIdOrEmpty() },
            handleEmptyExternalId = {
                postError(Error.AuthenticationNeeded()) { getMarketplaceDonationData(itemId) }
            }
        ) { externalCustomerId ->
            fetchCustomerBenefitsUseCase(
                request = getMarketPlaceDataFilters(externalCustomerId, brand.brandCode),
                headers = loyaltyApiHeadersProvider.build()
            ).flatMapConcat { result ->
                when (result) {
                    is Failure -> flowOf(Failure(result.reason))
                    is Success -> {
                        val customerBenefits = result.value
                        // Missing points data counts as 0, so the conversion list is still
                        // requested, for zero points.
                        val availablePoints = customerBenefits.points?.activePoints ?: 0
                        // Read from UseCasesInjection on each successful benefits emission, not
                        // injected through the constructor.
                        val pointsConversionUseCase =
                            UseCasesInjection.pointsConversionUseCase
                        // Donation conversions are requested with no partner code, so only the
                        // point balance and the type shape the list.
                        val conversionListFlow =
                            pointsConversionUseCase.getConversionList(
                                currentPoints = availablePoints,
                                subtotal = null,
                                type = ConversionType.Donation
                            )
                        // Pairs the benefits with the conversion list so the collector gets both
                        // in one Success. A conversion Failure passes through unchanged, so
                        // benefits and conversion failures reach the same Failure branch below.
                        conversionListFlow.map { listResult ->
                            when (listResult) {
                                is Success -> Success(
                                    Pair(
                                        customerBenefits,
                                        listResult.value
                                    )
                                )

                                is Failure -> listResult
                            }
                        }
                    }
                }
            }.onStart { _uiState.update { it.copy(isLoading = true) } }
                .collect { result ->
                    showComposePullToRefreshLoader(false)
                    // The pull-to-refresh loader is hidden on every emission, whether it succeeds
                    // or fails.
                    when (result) {
                        is Success -> {
                            val (customerBenefits, conversionList) = result.value
                            // The reward is the first one whose rewardProgramCode equals itemId.
                            // The result is null when nothing matches or marketplaceRewards itself
                            // is null.
                            val reward = customerBenefits.marketplaceRewards?.
                                firstOrNull { it.rewardProgramCode == itemId }
                            val availablePoints = customerBenefits.points?.activePoints ?: 0
                            val requiredPoints = reward?.pointsValue ?: 0
                            // Submitting needs a claimable reward and enough points to cover it
                            val isSubmitEnabled = reward?.let {
                                    // Example: with 500 active points and a claimable reward worth
                                    // 300, submit is enabled; with 200 points it is not. When no
                                    // reward matched, let yields null, null == true is false, and
                                    // submit stays disabled.
                                    it.isClaimableByCustomer == true && (availablePoints >= requiredPoints)
                                } == true
                            // Earn-points rewards are excluded here. A null result means the item
                            // couldn't be built, which falls through to the generic error.
                            val rewardModelUi = marketplaceUiMapper.toRewardItemUiModel(
                                marketplaceRewards = customerBenefits.marketplaceRewards,
                                points = customerBenefits.points,
                                rewardProgramCode = itemId,
                                isDropdownOptionSelected = false,
                                loyaltyId = customerBenefits.loyaltyId
                            )
                            if (rewardModelUi != null) {
                                _uiState.update {
                                    // dropdownState is copied from the current state, so an
                                    // existing selection and the expanded flag survive a reload.
                                    // Only the options, label function and submit flag are
                                    // replaced.
                                    it.copy(
                                        isLoading = false,
                                        errorMessage = null,
                                        donationModel = rewardModelUi,
                                        availablePoints = availablePoints,
                                        dropdownState = it.dropdownState.copy(
                                            options = conversionList,
                                            displayOption = { item ->
                                                donationsRedemptionUiMapper.getDonationOptionLabel(item)
                                            },
                                            enabled = isSubmitEnabled
                                        )
                                    )
                                }

                                // The tier falls back to "unknown" so the analytics call always
                                // gets a value.
                                val customerTier =
                                    customerBenefits.customerInfo?.customerTier ?: "unknown"
                                // The reward name goes through prefixColonIfNotEmpty and is
                                // lowercased before being appended to the page name.
                                trackRewardsMarketPlaceDonationViewDataAnalytics(
                                    customerTier = customerTier,
                                    rewardName = rewardModelUi.rewardName.prefixColonIfNotEmpty()
                                        .lowercase()
                                )
                            } else {
                                updateUiStateWithRedemptionError()
                            }
                        }

                        is Failure -> {
                            // The failure is always logged first, then split: sign-in and
                            // authentication errors get a retry, anything else shows the generic
                            // message.
                            loyaltyLogger.log(
                                TAG,
                                result.reason.toString()
                            )
                            when (result.reason) {
                                is Error.SignInRequired, is Error.AuthenticationNeeded -> {
                                    // The retry lambda reruns the full load with the same itemId
                                    // once the error trigger invokes it.
                                    postError(error = result.reason) {
                                        getMarketplaceDonationData(
                                            itemId = itemId
                                        )
                                    }
                                }

                                else -> {
                                    updateUiStateWithRedemptionError()
                                }
                            }
                        }
                    }
                }
        }
    }

    /**
     * Builds the page name from the lowercased brand code and the processed reward name. Example:
     * brandCode "AB" with rewardName ":food bank" gives "ab:profile:rewards marketplace:donation
     * reward:reward types:food bank". The call runs in its own coroutine, so the collector above
     * continues without waiting for it.
     */
    private fun trackRewardsMarketPlaceDonationViewDataAnalytics(
        customerTier: String,
        rewardName: String
    ) {
        val brandCode = brand.brandCode.lowercase()
        viewModelScope.launch {
            trackDonationViewDataAnalytics(
                pageType = "reward types",
                pageName = "$brandCode:profile:rewards marketplace:donation reward:reward types$rewardName",
                customerTier = customerTier,
                rewardTypeApp = "donation",
                previousPageNameApp = "$brandCode:profile:Account"
            )
        }
    }


    /**
     * Inside this function the brand parameter is the brand code String and shadows the brand
     * property. The points and marketplace-rewards data filters are what supply activePoints and
     * marketplaceRewards to the load above. Market is fixed to US.
     */
    private fun getMarketPlaceDataFilters(
        externalCustomerId: String,
        brand: String,
    ): CustomerBenefitsFilters = CustomerBenefitsFiltersBuilder(
        market = Market.US,
        searchCriteria = listOf(
            SearchCriteria.ExternalCustomerId(
                externalCustomerId
            )
        )
    ).addBrand(brand)
        .addMarketplaceRewardsDataFilter()
        .addPointsDataFilter()
        .setPreviewDate(previewDateProvider.getFormattedPreviewDate())
        .build()

    /**
     * Toggle only flips isExpanded. Select closes the list, stores the chosen option and rebuilds
     * the reward footer so it reflects the chosen amount.
     */
    private fun handleDropdownEvent(event: DropdownEvent) {
        when (event) {
            is DropdownEvent.Toggle -> {
                _uiState.update {
                    it.copy(
                        dropdownState = it.dropdownState.copy(
                            isExpanded = !it.dropdownState.isExpanded
                        )
                    )
                }
            }

            is DropdownEvent.Select -> _uiState.update { currentState ->
                val updatedDropdownState = currentState.dropdownState.copy(
                    isExpanded = false,
                    selectedOption = event.selectedItem
                )
                // The footer is recomputed against availablePoints saved at load time, not
                // refetched. If donationModel is null it stays null; if it has no reward, the
                // footer becomes null.
                val updatedDonationModel = currentState.donationModel?.let { donationModel ->
                    val updatedFooterUiModel = donationModel.reward?.let {
                        marketplaceUiMapper.getRewardFooterUiModel(
                            reward = it,
                            isDropdownOptionSelected = true,
                            activePoints = currentState.availablePoints,
                            rewardPointValue = event.selectedItem.points
                        )
                    }
                    donationModel.copy(
                        rewardFooter = updatedFooterUiModel
                    )
                }
                currentState.copy(
                    donationModel = updatedDonationModel,
                    dropdownState = updatedDropdownState
                )
            }
        }
    }

    /**
     * Clearing bottomSheetContent with the flag keeps stale sheet content from reappearing the next
     * time the sheet is shown.
     */
    private fun dismissBottomSheet() {
        _uiState.update { it.copy(isBottomSheetVisible = false, bottomSheetContent = null) }
    }

    /**
     * Clears any previous error so it doesn't show alongside the confirmation sheet.
     */
    private fun showDonateConfirmationBottomSheet() {
        _uiState.update {
            it.copy(
                isBottomSheetVisible = true,
                errorMessage = null,
                bottomSheetContent = donationsRedemptionUiMapper.getDonationConfirmationBottomSheetData()
            )
        }
    }

    /**
     * Shared by load and claim failures. Besides setting the generic message, it ends loading and
     * closes any open sheet.
     */
    private fun updateUiStateWithRedemptionError() {
        _uiState.update {
            it.copy(
                isLoading = false,
                errorMessage = marketplaceUiMapper.getGenericErrorMessage(),
                isBottomSheetVisible = false,
                bottomSheetContent = null
            )
        }
    }

    /**
     * A null model is ignored with no state change. On an empty customer id, the posted error's
     * retry calls claimReward again with the same model.
     */
    private fun claimReward(rewardModel: RewardModelUi?) {
        rewardModel?.let {
            withExternalCustomerId(
                scope = viewModelScope,
                getIdUseCase = { accountUseCase.getAuthCustomerIdOrEmpty() },
                handleEmptyExternalId = {
                    postError(Error.AuthenticationNeeded()) { claimReward(rewardModel) }
                }
            ) { externalCustomerId ->
                claimRewardForCustomer(externalCustomerId, rewardModel)
            }
        }
    }

    /**
     * Builds the claim request from the model and the current dropdown selection. The selection is
     * read from uiState when the request is built, so it must be chosen before confirming. Headers
     * are built without an authentication token.
     */
    private fun claimRewardForCustomer(
        externalCustomerId: String,
        model: RewardModelUi
    ) {
        viewModelScope.launch {
            UseCasesInjection.claimRewardUseCase.invoke(
                ClaimRewardInfo(
                    externalCustomerId = externalCustomerId,
                    loyaltyMemberId = model.loyaltyMemberId,
                    market = Market.US.value,
                    brand = brand.brandCode,
                    channel = "MOBILE_APP",
                    rewardProgramCode = model.reward?.rewardProgramCode.orEmpty(),
                    rewardActivityId = model.reward?.rewardActivityId.orEmpty(),
                    pointsValue = _uiState.value.dropdownState.selectedOption?.points.toString()
                ), loyaltyApiHeadersProvider.build(isPIIRequired = false)
            ).onStart {
                // When collection starts, the confirmation sheet is hidden and loading is shown
                // until the result arrives.
                _uiState.update { it.copy(isLoading = true, errorMessage = null, isBottomSheetVisible = false) }
            }.collect { result ->
                when (result) {
                    is Success -> {
                        // Success clears the selected option, so another donation needs a new
                        // choice, and swaps in the success sheet named after the reward.
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                errorMessage = null,
                                dropdownState = it.dropdownState.copy(selectedOption = null),
                                isBottomSheetVisible = true,
                                bottomSheetContent =
                                    donationsRedemptionUiMapper.getDonationSuccessBottomSheetData(
                                        model.reward?.rewardName.orEmpty()
                                    )
                            )
                        }
                        // Reloads directly, because initUiState would skip once donationModel is
                        // set. The reload's state copy doesn't touch isBottomSheetVisible, so the
                        // success sheet stays open through it.
                        getMarketplaceDonationData(model.rewardProgramCode)
                    }

                    is Failure -> {
                        loyaltyLogger.log(
                            TAG,
                            result.reason.toString()
                        )
                        // Any open sheet is closed before the error is handled, whichever branch
                        // follows.
                        dismissBottomSheet()
                        when (result.reason) {
                            is Error.SignInRequired,
                            is Error.AuthenticationNeeded -> {
                                // The retry goes straight to claimRewardForCustomer with the
                                // already-resolved id, skipping the id lookup.
                                postError(result.reason) {
                                    claimRewardForCustomer(
                                        externalCustomerId,
                                        model
                                    )
                                }
                            }

                            else -> updateUiStateWithRedemptionError()
                        }
                    }
                }
            }
        }
    }

    /**
     * Single entry point for UI events. Each branch either changes state, fires analytics or
     * starts a coroutine-backed load or claim.
     */
    fun onUpstreamEvent(event: DonationsRedemptionUpStreamEvent) {
        when (event) {
            is DonationsRedemptionUpStreamEvent.OnScreenRefreshed -> {
                viewModelScope.launch {
                    // The refresh delegate receives the reload as a lambda, using the itemId
                    // carried by the event rather than one stored in state.
                    onPullToRefreshComposeSwiped {
                        getMarketplaceDonationData(event.itemId.orEmpty())
                    }
                }
            }

            is DonationsRedemptionUpStreamEvent.OnDonateButtonClicked -> {
                // Each donate tap sends both this event and the "Donate Again Tapped" event below,
                // in that order.
                trackDonationAnalytics(
                    eventName = "Donate Tapped",
                    eventInteractionName = "donate",
                    screenApp = "donate rewards PDP"
                )
                trackDonationAnalytics(
                    eventName = "Donate Again Tapped",
                    eventInteractionName = "donate again",
                    screenApp = "donate rewards PDP"
                )
                // Only opens the confirmation sheet; nothing is claimed until the confirm event
                // arrives.
                showDonateConfirmationBottomSheet()
            }

            is DonationsRedemptionUpStreamEvent.DropdownEvent -> {
                handleDropdownEvent(event)
            }

            is DonationsRedemptionUpStreamEvent.OnConfirmRedeemButtonClicked -> {
                trackDonationAnalytics(
                    eventName = "Confirm Your Donation Tapped",
                    eventInteractionName = "confirm your donation",
                    screenApp = "donate rewards PDP modal"
                )
                // Claims with the model carried by the event, not with uiState.donationModel.
                claimReward(event.model)
            }

            is DonationsRedemptionUpStreamEvent.OnDoneBottomSheetButtonClicked -> {
                trackDonationAnalytics(
                    eventName = "Donated Done Modal Tapped",
                    eventInteractionName = "done",
                    screenApp = "donate rewards PDP modal"
                )
                // Closing after success leaves the reloaded data in place; only the sheet fields
                // are reset.
                dismissBottomSheet()
            }

            is DonationsRedemptionUpStreamEvent.OnDismissBottomSheet -> {
                dismissBottomSheet()
            }
        }
    }

    /**
     * Each event is launched separately in viewModelScope, so callers never wait for tracking, and
     * the events stop if the ViewModel is cleared.
     */
    private fun trackDonationAnalytics(
        eventName: String,
        eventInteractionName: String,
        screenApp: String
    ) {
        viewModelScope.launch {
            loyaltyAccountAnalytics.trackMarketPlaceProductsAnalytics(
                eventName, eventInteractionName, screenApp
            )
        }
    }

    companion object {
        /**
         * Tag passed to loyaltyLogger for both load and claim failures.
         */
        private const val TAG = "DonationsRedemptionViewModel"
    }
}
