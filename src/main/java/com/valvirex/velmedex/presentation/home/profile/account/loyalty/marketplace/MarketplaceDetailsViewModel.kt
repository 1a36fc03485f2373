/*
 * Loads the details of one marketplace reward for the signed-in customer and exposes them as
 * observable UI state. Both the first load and pull-to-refresh go through
 * getMarketplaceDetailsData. It resolves the customer's external id, builds the benefits filters,
 * and collects the benefits flow. Each result either picks the item whose id matches the requested
 * one or posts an error. Every error carries a retry that reruns the same load with the same item
 * id. The loading flag is set when collection starts and cleared on every result, and the
 * pull-to-refresh loader is hidden on every emission.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.mapper.MarketplaceUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.model.MarketplaceDetailsUiState
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.model.MarketplaceDetailsUpStreamEvent
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.provider.LoyaltyApiHeadersProvider
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.provider.PreviewDateProvider
import com.valvirex.velmedex.presentation.shared.PullToRefreshViewModel
import com.valvirex.velmedex.presentation.shared.PullToRefreshViewModelImpl
import com.valvirex.velmedex.presentation.utils.withExternalCustomerId
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Success
import com.valvirex.profile.loyalty.builder.CustomerBenefitsFiltersBuilder
import com.valvirex.profile.loyalty.domain.model.filter.CustomerBenefitsFilters
import com.valvirex.profile.loyalty.domain.model.filter.Market
import com.valvirex.profile.loyalty.domain.model.filter.SearchCriteria
import com.valvirex.profile.loyalty.domain.model.filter.SortOrder
import com.valvirex.profile.loyalty.domain.usecase.FetchCustomerBenefitsUseCase
import com.valvirex.profile.loyalty.framework.LoyaltyLogger

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Tag passed to the logger when a fetch fails.
 */
private const val CLASS_NAME = "MarketplaceDetailsViewModel"

class MarketplaceDetailsViewModel(
    private val accountUseCase: AccountUseCase,
    private val fetchCustomerBenefitsUseCase: FetchCustomerBenefitsUseCase,
    private val marketplaceUiMapper: MarketplaceUiMapper,
    private val previewDateProvider: PreviewDateProvider,
    private val loyaltyApiHeadersProvider: LoyaltyApiHeadersProvider,
    private val brand: Brand,
    private val loyaltyLogger: LoyaltyLogger
) : ViewModel(), ErrorTriggerViewModel by ErrorTriggerViewModelImpl(),
    PullToRefreshViewModel by PullToRefreshViewModelImpl() {
    /**
     * Private mutable state; only this class writes it, and observers get the read-only uiState
     * view.
     */
    private val _uiState = MutableStateFlow(MarketplaceDetailsUiState())
    val uiState: StateFlow<MarketplaceDetailsUiState> = _uiState.asStateFlow()

    /**
     * The item id is kept for the whole load, including retries, and decides which fetched reward
     * becomes marketPlaceItemUiModel.
     */
    fun initUiState(itemId: String = "") {
        viewModelScope.launch {
            getMarketplaceDetailsData(itemId)
        }
    }

    private fun getMarketplaceDetailsData(itemId: String = "") {
        withExternalCustomerId(
            scope = viewModelScope,
            getIdUseCase = {
                accountUseCase.getAuthCustomerIdOrEmpty()
            },
            handleEmptyExternalId = {
                postError(Error.AuthenticationNeeded()) {
                    // When no customer id can be resolved, the error's retry restarts the whole
                    // load with the same item id.
                    getMarketplaceDetailsData(itemId)
                }
            }
        ) { externalCustomerId ->
            fetchCustomerBenefitsUseCase(
                getMarketPlaceDataFilters(externalCustomerId, brand.brandCode),
                headers = loyaltyApiHeadersProvider.build()
            )
                .onStart { _uiState.update { it.copy(isLoading = true) } }
                .collect { result ->
                    showComposePullToRefreshLoader(false)

                    // Both branches clear isLoading, so the screen never stays in loading after a
                    // result arrives.
                    when (result) {
                        is Success -> {
                            // The whole reward list is mapped with the Featured order even though
                            // only one item is kept.
                            val marketplaceRewards =
                                marketplaceUiMapper.toMarketplaceUiModel(
                                    marketplaceRewards = result.value.marketplaceRewards,
                                    points = result.value.points,
                                    selectedSortOrder = SortOrder.Featured
                                )
                            // find returns the first item whose id matches, or null when the list
                            // has no match. A null therefore replaces any details shown before.
                            _uiState.update {
                                it.copy(
                                    isLoading = false,
                                    marketPlaceItemUiModel =
                                    marketplaceRewards.marketplaceItems.find { marketplaceRewardsItem ->
                                        marketplaceRewardsItem.id == itemId
                                    }
                                )
                            }
                        }

                        is Failure -> {
                            // The failure reason is logged before the error is shown.
                            loyaltyLogger.log(CLASS_NAME, result.reason.toString())
                            // Loading is cleared before the error is posted, so the error is not
                            // shown on top of a spinner.
                            _uiState.update { it.copy(isLoading = false) }
                            // The retry reuses the captured itemId, so a retried load targets the
                            // same reward.
                            postError(result.reason) {
                                getMarketplaceDetailsData(itemId)
                            }
                        }
                    }
                }
        }
    }

    /**
     * The brand parameter hides the class's brand property here; the caller passes
     * brand.brandCode. The request is limited to the US market, asks for marketplace rewards and
     * points, and adds the preview date from the provider.
     */
    private fun getMarketPlaceDataFilters(externalCustomerId: String, brand: String): CustomerBenefitsFilters =
        CustomerBenefitsFiltersBuilder(
            market = Market.US,
            searchCriteria = listOf(SearchCriteria.ExternalCustomerId(externalCustomerId))
        )
            .addBrand(brand)
            .addMarketplaceRewardsDataFilter()
            .addPointsDataFilter()
            .setPreviewDate(previewDateProvider.getFormattedPreviewDate())
            .build()

    /**
     * The refresh event carries its own itemId, which is used instead of any id given to
     * initUiState.
     */
    fun onUpstreamEvent(event: MarketplaceDetailsUpStreamEvent) {
        when (event) {
            is MarketplaceDetailsUpStreamEvent.OnScreenRefreshed -> {
                viewModelScope.launch {
                    // The reload runs inside the pull-to-refresh handler; the loader is turned off
                    // again inside collect when a result arrives.
                    onPullToRefreshComposeSwiped {
                        getMarketplaceDetailsData(event.itemId.orEmpty())
                    }
                }
            }
        }
    }
}
