/*
 * Loads a customer's loyalty marketplace rewards and points, then exposes the outcome to the
 * screen as a state flow and one-off navigation events. A request starts from initUiState, a
 * pull-to-refresh or a sort change. Each request resolves the customer id, builds filters from the
 * current sort order, and collects the benefits use case. Success and failure handlers then set
 * the UI state or raise a retryable error. Error posting, pull-to-refresh and analytics tracking
 * are delegated to helper implementations, so their methods are called here as if they were
 * members.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.analytics.MarketPlaceEventsAnalytics
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.analytics.MarketPlaceEventsAnalyticsImpl
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.mapper.MarketplaceUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.model.MarketplaceItemUiModel
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.model.MarketplaceUiModel
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.provider.LoyaltyApiHeadersProvider
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.provider.PreviewDateProvider
import com.valvirex.velmedex.presentation.shared.PullToRefreshViewModel
import com.valvirex.velmedex.presentation.shared.PullToRefreshViewModelImpl
import com.valvirex.velmedex.presentation.utils.withExternalCustomerId
import com.valvirex.velmedex.R
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Success
import com.valvirex.profile.loyalty.builder.CustomerBenefitsFiltersBuilder
import com.valvirex.profile.loyalty.domain.model.CustomerBenefits
import com.valvirex.profile.loyalty.domain.model.filter.CustomerBenefitsFilters
import com.valvirex.profile.loyalty.domain.model.filter.ExtendedMarketplaceDataFilter
import com.valvirex.profile.loyalty.domain.model.filter.Market
import com.valvirex.profile.loyalty.domain.model.filter.SearchCriteria
import com.valvirex.profile.loyalty.domain.model.filter.SortOrder
import com.valvirex.profile.loyalty.domain.usecase.FetchCustomerBenefitsUseCase
import com.valvirex.profile.loyalty.framework.LoyaltyLogger
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.launch

/**
 * The screen must call initUiState to trigger the first load; until then uiState stays Loading.
 * The error, pull-to-refresh and analytics interfaces are implemented by delegation, each delegate
 * built once per view model.
 */
@Suppress("LongParameterList")
class MarketplaceViewModel(
    private val accountUseCase: AccountUseCase,
    private val fetchCustomerBenefitsUseCase: FetchCustomerBenefitsUseCase,
    private val brand: Brand,
    private val marketplaceUiMapper: MarketplaceUiMapper,
    private val previewDateProvider: PreviewDateProvider,
    private val loyaltyApiHeadersProvider: LoyaltyApiHeadersProvider,
    analyticsService: AnalyticsService,
    private val loyaltyLogger: LoyaltyLogger
) : ViewModel(), ErrorTriggerViewModel by ErrorTriggerViewModelImpl(),
    PullToRefreshViewModel by PullToRefreshViewModelImpl(),
    MarketPlaceEventsAnalytics by MarketPlaceEventsAnalyticsImpl(
        analyticsService
    ) {

    /**
     * Starts as Loading and is overwritten by every fetch, so it always reflects the most recent
     * result.
     */
    private val _uiState: MutableStateFlow<MarketplaceUiState> =
        MutableStateFlow(MarketplaceUiState.Loading)
    val uiState: StateFlow<MarketplaceUiState> = _uiState.asStateFlow()

    /**
     * Has no replay or buffer, so an event emitted while nobody collects is dropped, and emit
     * suspends until current collectors receive it.
     */
    private val _onNavigation: MutableSharedFlow<MarketplaceNavigation> = MutableSharedFlow()
    val onNavigation: SharedFlow<MarketplaceNavigation> = _onNavigation.asSharedFlow()

    /**
     * Kept across reloads, so a refresh or auth retry requests and maps data in the last chosen
     * order.
     */
    private var selectedSortOrder: SortOrder = SortOrder.Featured

    /**
     * The coroutine running the latest benefits request; a newer request cancels it.
     */
    private var loadJob: Job? = null

    fun initUiState() {
        getMarketPlaceData()
    }

    private fun getMarketPlaceData() {
        // Asks the account use case for the authenticated customer id; withExternalCustomerId
        // decides which of the two callbacks runs.
        withExternalCustomerId(
            scope = viewModelScope,
            getIdUseCase = { accountUseCase.getAuthCustomerIdOrEmpty() },
            handleEmptyExternalId = { onNoLoyaltyIdReceived() },
            onExternalIdReceived = { loyaltyId ->
                loadJob?.cancel()
                loadJob = currentCoroutineContext()[Job]
                onLoyaltyIdReceived(loyaltyId)
            }
        )
    }

    private fun onNoLoyaltyIdReceived() {
        // The retry lambda restarts the whole load, including the customer id lookup.
        postError(Error.AuthenticationNeeded()) {
            getMarketPlaceData()
        }
    }

    private suspend fun onLoyaltyIdReceived(externalCustomerId: String) {
        fetchCustomerBenefitsUseCase(
            request = getMarketPlaceDataFilters(externalCustomerId, brand.brandCode),
            headers = loyaltyApiHeadersProvider.build(),
        )
            .onStart {
                // Runs before each collection, so a refresh or sort change returns the screen to
                // Loading before new data arrives.
                _uiState.value = MarketplaceUiState.Loading
            }
            .collect { result ->
                showComposePullToRefreshLoader(false)
                when (result) {
                    is Success -> {
                        handleSuccess(result.value)
                    }

                    is Failure -> {
                        handleError(result.reason)
                    }
                }
            }
    }

    private fun handleSuccess(customerBenefits: CustomerBenefits) {
        val marketplaceRewards = customerBenefits.marketplaceRewards
        val points = customerBenefits.points
        // A null rewards list counts as an error. An empty list passes, because all() on an empty
        // collection is true.
        val noErrorInMarketplaceRewardResponse = marketplaceRewards?.all {
            it.error == null
        } ?: false
        // Points are required: null points or points carrying an error both lead to the banner.
        val errorInPointsResponse = (points == null) || (points.error != null)

        // The rewards model is shown only when both parts are error-free; any partial failure
        // shows the generic banner instead.
        if (noErrorInMarketplaceRewardResponse && !errorInPointsResponse) {
            _uiState.value = MarketplaceUiState.ShowMarketPlaceUiModel(
                uiModel = marketplaceUiMapper.toMarketplaceUiModel(
                    marketplaceRewards = marketplaceRewards,
                    points = points,
                    selectedSortOrder = selectedSortOrder
                )
            )
            // The view is tracked only after successful data is shown; a missing customerInfo or
            // tier is reported as "unknown".
            trackRewardsMarketPlaceViewDataAnalytics(
                customerTier = customerBenefits.customerInfo?.customerTier ?: "unknown"
            )
        } else {
            _uiState.value =
                MarketplaceUiState.BannerError(R.string.text_loyalty_banner_error)
        }
    }

    private fun handleError(error: Error) {
        loyaltyLogger.log(
            "MarketplaceViewModel",
            error.toString()
        )
        // Only sign-in and authentication errors go through postError with a retry; every other
        // failure becomes the banner with no retry hook.
        if (error is Error.SignInRequired || error is Error.AuthenticationNeeded) {
            postError(error) {
                getMarketPlaceData()
            }
        } else {
            _uiState.value = MarketplaceUiState.BannerError(R.string.text_loyalty_banner_error)
        }
    }

    private fun getMarketPlaceDataFilters(externalCustomerId: String, brand: String): CustomerBenefitsFilters {
        // The current sort order goes into the request itself, so the backend receives it as well
        // as the mapper.
        val marketplaceFilter = ExtendedMarketplaceDataFilter(sortOrder = selectedSortOrder)

        // Searches the US market by external customer id, scoped to the brand, and asks for both
        // rewards and points data plus the provider's preview date.
        return CustomerBenefitsFiltersBuilder(Market.US, listOf(SearchCriteria.ExternalCustomerId(externalCustomerId)))
            .addBrand(brand)
            .addMarketplaceRewardsDataFilter(marketplaceFilter)
            .addPointsDataFilter()
            .setPreviewDate(previewDateProvider.getFormattedPreviewDate())
            .build()
    }

    fun onUpstreamEvent(event: MarketplaceUpstreamEvent) {
        // Each event is handled in its own coroutine, because navigation emits suspend.
        viewModelScope.launch {
            when (event) {
                is MarketplaceUpstreamEvent.OnRewardSelectedItem -> {
                    onValidateScreenNavigation(event.item)
                }

                MarketplaceUpstreamEvent.OnScreenRefreshed -> {
                    // The refresh helper receives the reload as a callback rather than calling
                    // getMarketPlaceData directly.
                    onPullToRefreshComposeSwiped {
                        getMarketPlaceData()
                    }
                }

                is MarketplaceUpstreamEvent.OnSortDropDownSelectedItem -> {
                    // Stored before reloading because getMarketPlaceDataFilters and handleSuccess
                    // both read this field.
                    selectedSortOrder = event.sortOrder
                    getMarketPlaceData()
                    // Turns the camel-case sort value into a lowercase, space-separated label
                    val label = event.sortOrder.stringValue
                        .removePrefix("points")
                        .replace("([a-z])([A-Z])".toRegex(), "$1 $2")
                        .lowercase()
                        .trim()

                    // For a value such as "pointsLowToHigh", the steps above yield "Low To High"
                    // and then "low to high".
                    trackSortOptionTappedAnalytics(label)
                }
            }
        }
    }

    private fun trackRewardsMarketPlaceViewDataAnalytics(customerTier: String) {
        // The lowercased brand code prefixes page names, e.g. code "AB" gives "ab:profile:rewards
        // marketplace".
        val brandCode = brand.brandCode.lowercase()
        viewModelScope.launch {
            // Resolves to the four-argument delegated analytics method, not this one-argument
            // private overload.
            trackRewardsMarketPlaceViewDataAnalytics(
                pageType = "loyalty hub",
                pageName = "$brandCode:profile:rewards marketplace",
                previousPageName = "$brandCode:profile:Account",
                customerTier = customerTier
            )
        }
    }

    @Suppress("FunctionMaxLength")
    private suspend fun onValidateScreenNavigation(item: MarketplaceItemUiModel) {
        // Routing uses the raw rewardType string; any type not listed emits nothing.
        when (item.rewardType) {
            "BrandExperience", "Sweepstakes" -> {
                _onNavigation.emit(MarketplaceNavigation.NavigateToRewardRedemption(item.rewardProgramCode))
            }

            "DigitalPartnerReward" -> {
                _onNavigation.emit(MarketplaceNavigation.NavigateToRewardDetails(item.id))
            }

            "Donations" -> {
                _onNavigation.emit(MarketplaceNavigation.NavigateToDonationsRedemption(item.rewardProgramCode))
            }

            "PwPProduct" -> {
                _onNavigation.emit(MarketplaceNavigation.NavigateToPwPProductRedemption(item.rewardProgramCode))
            }
        }
    }

    /**
     * Forwards the derived sort label to the delegated analytics call as its interaction value.
     */
    private fun trackSortOptionTappedAnalytics(interaction: String) {
        trackRewardsMarketPlaceSortOptionTapped(interaction = interaction)
    }

    /**
     * Loading precedes every fetch; a success leads to ShowMarketPlaceUiModel and any data or
     * non-auth failure leads to BannerError.
     */
    sealed class MarketplaceUiState {
        data object Loading : MarketplaceUiState()
        data class ShowMarketPlaceUiModel(val uiModel: MarketplaceUiModel) : MarketplaceUiState()
        /**
         * messageRes holds an Android string resource id; this code only ever sets
         * text_loyalty_banner_error.
         */
        data class BannerError(val messageRes: Int) : MarketplaceUiState()
    }

    /**
     * One-off destinations sent through onNavigation; each redemption target carries the selected
     * item's rewardProgramCode.
     */
    sealed class MarketplaceNavigation {
        data class NavigateToRewardDetails(val marketPlaceItemId: String) : MarketplaceNavigation()
        data class NavigateToRewardRedemption(val rewardProgramCode: String) : MarketplaceNavigation()
        data class NavigateToDonationsRedemption(val rewardProgramCode: String) : MarketplaceNavigation()
        data class NavigateToPwPProductRedemption(val rewardProgramCode: String) : MarketplaceNavigation()
    }

    /**
     * Screen-to-view-model inputs, all routed through onUpstreamEvent.
     */
    sealed class MarketplaceUpstreamEvent {
        data object OnScreenRefreshed : MarketplaceUpstreamEvent()
        data class OnRewardSelectedItem(val item: MarketplaceItemUiModel) : MarketplaceUpstreamEvent()
        data class OnSortDropDownSelectedItem(val sortOrder: SortOrder) : MarketplaceUpstreamEvent()
    }
}
