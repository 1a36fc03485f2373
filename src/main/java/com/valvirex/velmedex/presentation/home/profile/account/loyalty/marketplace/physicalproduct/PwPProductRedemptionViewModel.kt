/*
 * Holds file-private constants that no code outside this file can read.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.physicalproduct

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import com.valvirex.velmedex.domain.home.shared.buy.AddToCartUseCase
import com.valvirex.velmedex.domain.home.shared.buy.model.AddToCartBody
import com.valvirex.velmedex.domain.shared.date.LocaleHelperAdapter
import com.valvirex.velmedex.framework.preferences.impl.PersonalizationPreferencesImpl
import com.valvirex.velmedex.framework.profile.account.analytics.AccountEventsAnalytics
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.analytics.MarketPlaceEventsAnalytics
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.analytics.MarketPlaceEventsAnalyticsImpl
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.mapper.RewardRedemptionUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.model.RewardModelUi
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.mapper.MarketplaceUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.physicalproduct.model.PwPProductCTAState
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.physicalproduct.model.PwPProductRedemptionUiState
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.composables.CriticalButtonState
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.provider.LoyaltyApiHeadersProvider
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.provider.PreviewDateProvider
import com.valvirex.velmedex.presentation.shared.PullToRefreshViewModel
import com.valvirex.velmedex.presentation.shared.PullToRefreshViewModelImpl
import com.valvirex.velmedex.presentation.utils.extensions.getCategoryApp
import com.valvirex.velmedex.presentation.utils.withExternalCustomerId
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Success
import com.valvirex.profile.loyalty.builder.CustomerBenefitsFiltersBuilder
import com.valvirex.profile.loyalty.domain.model.CustomerBenefits
import com.valvirex.profile.loyalty.domain.model.filter.CustomerBenefitsFilters
import com.valvirex.profile.loyalty.domain.model.filter.Market
import com.valvirex.profile.loyalty.domain.model.filter.SearchCriteria
import com.valvirex.profile.loyalty.domain.usecase.FetchCustomerBenefitsUseCase
import com.valvirex.profile.loyalty.framework.LoyaltyLogger
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

private const val CLASS_NAME = "PwPProductRedemptionViewModel"
private const val DASH = "-"
private const val ONE = 1
/*
 * Drives a screen that shows one marketplace reward product, lets the user add it to the bag and
 * then sends them to the bag or back to the marketplace. A load fetches customer benefits for the
 * authenticated customer and maps the reward matching the item id into a single UI state flow.
 * Compose sends user actions through onUpstreamEvent, which turns them into state changes,
 * analytics calls and one-shot navigation events. Adding to the bag moves the call to action from
 * add to view bag, and a later refresh keeps that view bag text. Sign-in and authentication
 * failures go to the shared error trigger with a retry, and other failures show an inline message.
 */

/**
 * ViewModel class responsible for managing the logic and state of the PwP product redemption screen.
 *
 * This class interacts with the loyalty program data, handles user interactions, and updates the UI state accordingly.
 */
class PwPProductRedemptionViewModel(
    private val accountUseCase: AccountUseCase,
    private val fetchCustomerBenefitsUseCase: FetchCustomerBenefitsUseCase,
    @get:VisibleForTesting
    internal val marketplaceUiMapper: MarketplaceUiMapper,
    @get:VisibleForTesting
    internal val rewardRedemptionUiMapper: RewardRedemptionUiMapper,
    private val addToCartUseCase: AddToCartUseCase,
    private val personalizationPreferences: PersonalizationPreferencesImpl,
    private val previewDateProvider: PreviewDateProvider,
    private val loyaltyApiHeadersProvider: LoyaltyApiHeadersProvider,
    private val loyaltyAccountAnalytics: AccountEventsAnalytics,
    private val localeHelper: LocaleHelperAdapter,
    private val brand: Brand,
    analyticsService: AnalyticsService,
    @get:VisibleForTesting
    internal val loyaltyLogger: LoyaltyLogger,
) :
    ViewModel(),
    ErrorTriggerViewModel by ErrorTriggerViewModelImpl(),
    PullToRefreshViewModel by PullToRefreshViewModelImpl(),
    MarketPlaceEventsAnalytics by MarketPlaceEventsAnalyticsImpl(analyticsService) {

    /**
     * Single source of truth for the screen, and every change goes through update with copy so
     * each change replaces the whole state at once; kept internal so tests can seed or inspect it.
     */
    @VisibleForTesting
    internal val _uiState = MutableStateFlow(PwPProductRedemptionUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * One-shot navigation events with no replay, so an event emitted while nothing collects is not
     * redelivered later; emit runs inside viewModelScope coroutines because it suspends.
     */
    private val _onNavigation = MutableSharedFlow<PwPProductRewardNavigation>()
    val onNavigation: SharedFlow<PwPProductRewardNavigation> = _onNavigation

    /**
     * Loads the marketplace product data unless it is already loaded.
     */
    fun initUiState(itemId: String = "") {
        // A loaded product means the screen was already set up, for example after the UI is
        // recreated, so the fetch is skipped; a fresh load after that only happens through the
        // pull-to-refresh event.
        if (_uiState.value.productRewardUiModel != null) {
            return
        }
        viewModelScope.launch {
            getMarketplacePwPProductData(itemId)
        }
    }

    /**
     * Entry point for Compose upstream events.
     */
    fun onUpstreamEvent(event: PwPProductRewardUpStreamEvent) {
        when (event) {
            is PwPProductRewardUpStreamEvent.OnScreenRefreshed ->
                viewModelScope.launch {
                    // The refresh wrapper surrounds the reload, and the loader it shows is hidden
                    // again by the collect block in getMarketplacePwPProductData when a result
                    // arrives.
                    onPullToRefreshComposeSwiped {
                        getMarketplacePwPProductData(event.itemId.orEmpty())
                    }
                }

            is PwPProductRewardUpStreamEvent.OnViewBagButtonClicked -> {
                // Each tap is tracked first and then the navigation event is emitted, both in
                // their own coroutines.
                trackMarketPlaceAnalytics("View Bag Modal Tapped", "view bag")
                navigateToViewBag()
            }

            is PwPProductRewardUpStreamEvent.OnBackToMarketPlace -> {
                trackMarketPlaceAnalytics("Back to Marketplace Tapped", "back to marketplace")
                handleOnBackToMarketPlace()
            }

            is PwPProductRewardUpStreamEvent.OnDismissBottomSheet ->
                dismissBottomSheet()

            is PwPProductRewardUpStreamEvent.OnAddToBagButtonClicked -> handleAddToBagClick()
        }
    }

    /**
     * The same footer button serves two purposes, and productCTAState decides which one applies.
     */
    private fun handleAddToBagClick() {
        val currentState = _uiState.value
        // After a successful add the state is ViewBag, so a second tap opens the bag instead of
        // adding the item again.
        if (currentState.productCTAState == PwPProductCTAState.ViewBag) {
            trackMarketPlaceAnalytics(
                "View Bag Tapped",
                "view bag"
            )
            navigateToViewBag()
        } else {
            // Nothing happens when the product or its reward program code is missing; otherwise
            // the program code is sent as the gift card face value with a quantity of exactly one.
            currentState.productRewardUiModel?.let { viewModel ->
                viewModel.rewardProgramCode?.let { programCode ->
                    trackMarketPlacePwPProductAddedAnalytics(viewModel)
                    addToCart(
                        AddToCartBody(
                            skuId = programCode,
                            quantity = 1
                        )
                    )
                }
            }
        }
    }

    private fun handleOnBackToMarketPlace() {
        // The bottom sheet is closed before the back event goes out, so the sheet is already gone
        // when the screen navigates away.
        viewModelScope.launch {
            dismissBottomSheet()
            _onNavigation.emit(PwPProductRewardNavigation.OnBackToMarketPlaceNavigation)
        }
    }

    @VisibleForTesting
    internal fun getMarketplacePwPProductData(itemId: String = "") {
        // The second lambda posts AuthenticationNeeded with a retry of this same load, and the
        // last lambda runs the fetch with the customer id it receives.
        withExternalCustomerId(viewModelScope, accountUseCase::getAuthCustomerIdOrEmpty, {
            postError(Error.AuthenticationNeeded()) { getMarketplacePwPProductData(itemId) }
        }) { customerId ->
            fetchCustomerBenefitsUseCase.invoke(
                request = getMarketPlaceDataFilters(customerId, brand.brandCode),
                headers = loyaltyApiHeadersProvider.build()
            ).onStart {
                // onStart marks loading before the first result, and every branch of the collect
                // below clears the flag again.
                _uiState.update { it.copy(isLoading = true) }
            }.collect { result ->
                showComposePullToRefreshLoader(false)
                when (result) {
                    is Success -> {
                        handleGetMarketplacePwPProductSuccessResult(result.value, itemId)
                    }

                    is Failure -> {
                        loyaltyLogger.log(TAG, result.reason.toString())
                        _uiState.update { it.copy(isLoading = false) }
                        // Sign-in and authentication failures go to postError with a retry of the
                        // same item id; any other failure shows the mapper's generic message on
                        // the screen.
                        if (result.reason !is Error.SignInRequired &&
                            result.reason !is Error.AuthenticationNeeded
                        ) {
                            updateUiStateWithRedemptionError(
                                errorMessage = marketplaceUiMapper.getGenericErrorMessage()
                            )
                        } else {
                            postError(result.reason) { getMarketplacePwPProductData(itemId) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Both product-viewed events are sent in one coroutine, in this order, with the category
     * derived from the brand code.
     */
    private fun trackMarketPlacePwPProductDataAnalytics(title: String?, productId: String?) {
        viewModelScope.launch {
            loyaltyAccountAnalytics.trackMarketPlaceProductDataAnalytics(
                title = title,
                productId = productId,
                eventName = "Marketplace Product Viewed"
            )
            trackMarketPlaceProductDataDetailsAnalytics(
                title,
                productId,
                brand.brandCode.getCategoryApp()
            )
        }
    }

    /**
     * The price is sent as text, and a missing reward or price becomes an empty string instead of
     * null.
     */
    private fun trackMarketPlacePwPProductAddedAnalytics(
        productRewardUiModel: RewardModelUi
    ) {
        viewModelScope.launch {
            with(loyaltyAccountAnalytics) {
                trackMarketPlaceProductAddedAnalytics(
                    title = productRewardUiModel.rewardBody?.rewardTitle,
                    productId = productRewardUiModel.rewardProgramCode,
                    eventName = "Marketplace Product Added",
                    priceApp = productRewardUiModel.reward?.rewardPrice?.toString().orEmpty(),
                    categoryApp = brand.brandCode.getCategoryApp()
                )
            }
        }
    }

    /**
     * Every interaction event from this screen is tagged with the same page type.
     */
    private fun trackMarketPlaceAnalytics(
        eventName: String,
        eventInteractionName: String,
    ) {
        viewModelScope.launch {
            loyaltyAccountAnalytics.trackMarketPlaceProductsAnalytics(
                eventName = eventName,
                eventInteractionName = eventInteractionName,
                screenApp = "marketplace PDP modal"
            )
        }
    }

    /**
     * The query is fixed to the US market, looks up the customer by external id, and asks for
     * marketplace rewards and points for the given brand on the preview date; the brand parameter
     * shadows the brand field.
     */
    private fun getMarketPlaceDataFilters(externalCustomerId: String, brand: String): CustomerBenefitsFilters = CustomerBenefitsFiltersBuilder(
        market = Market.US,
        searchCriteria = listOf(SearchCriteria.ExternalCustomerId(externalCustomerId))
    )
        .addBrand(brand)
        .addMarketplaceRewardsDataFilter()
        .addPointsDataFilter()
        .setPreviewDate(date = previewDateProvider.getFormattedPreviewDate())
        .build()

    @VisibleForTesting
    internal fun handleGetMarketplacePwPProductSuccessResult(
        result: CustomerBenefits,
        itemId: String
    ) {
        // The mapper chooses the reward whose id matches itemId, with donation rewards turned off;
        // a null result means no matching reward, which is shown as the generic error.
        val rewardUiModel = marketplaceUiMapper.toRewardItemUiModel(
            marketplaceRewards = result.marketplaceRewards,
            points = result.points,
            rewardProgramCode = itemId,
            isDropdownOptionSelected = false,
            loyaltyId = result.loyaltyId
        )

        if (rewardUiModel == null) {
            updateUiStateWithRedemptionError(
                errorMessage = marketplaceUiMapper.getGenericErrorMessage()
            )
        } else {
            // When a product is already shown in the ViewBag state, as on a pull to refresh after
            // adding, the fresh model would bring back the default add text, so its footer is
            // rewritten to keep the view bag label.
            _uiState.update { currentState ->
                val uiModel = if (currentState.productRewardUiModel != null &&
                    currentState.productCTAState == PwPProductCTAState.ViewBag
                ) {
                    updateFooterButtonForViewBag(currentState, rewardUiModel)
                } else {
                    rewardUiModel
                }
                // Product-viewed analytics fire on every successful load, refreshes included,
                // using the model that ends up in the state.
                trackMarketPlacePwPProductDataAnalytics(
                    uiModel?.rewardBody?.rewardTitle,
                    uiModel?.rewardProgramCode
                )
                // A success clears any earlier error, so a retry after a failed load removes the
                // error message.
                currentState.copy(
                    isLoading = false,
                    errorMessage = null,
                    productRewardUiModel = uiModel
                )
            }
        }
    }

    /**
     * Updates the footer button text for the current CTA state, keeping the previous
     * button's enabled state when there is one.
     */
    private fun updateFooterButtonForViewBag(
        currentState: PwPProductRedemptionUiState,
        rewardUiModel: RewardModelUi?
    ): RewardModelUi? {
        // Without a footer there is no button to relabel, so the new model is returned unchanged.
        if (rewardUiModel?.rewardFooter == null) {
            return rewardUiModel
        }

        // The enabled flag comes from the button already on screen when there is one, and falls
        // back to the freshly mapped button otherwise.
        val enabled = currentState.productRewardUiModel?.rewardFooter?.button?.enabled
            ?: rewardUiModel.rewardFooter.button.enabled
        // The label is worked out from the current CTA state, so in the ViewBag state it reads as
        // the view bag text.
        val viewBagButton = rewardUiModel.rewardFooter.button.copy(
            text = rewardRedemptionUiMapper.getPwPProductFooterButtonText(currentState.productCTAState),
            enabled = enabled
        )

        val updatedFooter = rewardUiModel.rewardFooter.copy(button = viewBagButton)

        return rewardUiModel.copy(rewardFooter = updatedFooter)
    }

    @VisibleForTesting
    internal fun updateUiStateWithRedemptionError(errorMessage: String) {
        // An error also closes the success bottom sheet and clears its data, so the sheet never
        // shows next to an error message.
        _uiState.update {
            it.copy(
                isLoading = false,
                errorMessage = errorMessage,
                isBottomSheetVisible = false,
                bottomSheetContent = null
            )
        }
    }

    /**
     * Public, so postError can call it again with the same body as its retry.
     */
    fun addToCart(addToCartBody: AddToCartBody) {
        val isAddToBagLoading = this._uiState.value
            .productRewardUiModel
            ?.rewardFooter?.button?.criticalButtonState == CriticalButtonState.Loading
        // While the footer button is in the Loading state a request is already running, so a
        // repeated tap is ignored rather than adding twice.
        if (isAddToBagLoading) return
        val bagPrefix = this._uiState.value.productRewardUiModel?.reward?.brand?.uppercase()
        viewModelScope.launch {
            // The prefix joins the reward brand and the locale country in upper case, so a brand
            // of "gp" and a country of "us" give "GP-US".
            val associatePrefix = "$bagPrefix-${localeHelper.localeCountry}".uppercase()
            addToCartUseCase.invoke(
                addToCartBody = addToCartBody,
                brandMarket = associatePrefix,
                isAssociate = personalizationPreferences.getAssociatePref()
            )
                .onStart {
                    // Loading is set when collection starts, and onCompletion sets it back to Init
                    // after success, failure or cancellation, so the button never stays stuck in
                    // Loading.
                    setAddToBagLoading(state = CriticalButtonState.Loading)
                }
                .onCompletion {
                    setAddToBagLoading(state = CriticalButtonState.Init)
                }
                .collect { result ->
                    when (result) {
                        is Success -> {
                            // The button label, productCTAState and the success sheet all change
                            // in one update, so the next tap on the button takes the view bag
                            // branch of handleAddToBagClick.
                            _uiState.update {
                                val updatedProductRewardUiModel = it.productRewardUiModel?.copy(
                                    rewardFooter = it.productRewardUiModel.rewardFooter?.copy(
                                        button = it.productRewardUiModel.rewardFooter.button.copy(
                                            text = rewardRedemptionUiMapper.getPwPProductFooterButtonText(
                                                PwPProductCTAState.ViewBag
                                            )
                                        )
                                    )
                                )
                                // The reward type picks the content of the success bottom sheet,
                                // and an empty string is passed when no reward type is available.
                                val rewardType = it.productRewardUiModel?.reward?.rewardType.orEmpty()
                                it.copy(
                                    errorMessage = null,
                                    productCTAState = PwPProductCTAState.ViewBag,
                                    productRewardUiModel = updatedProductRewardUiModel,
                                    isBottomSheetVisible = true,
                                    bottomSheetContent = rewardRedemptionUiMapper.getRedeemSuccessBottomSheetData(rewardType = rewardType)
                                )
                            }
                        }

                        is Failure -> {
                            loyaltyLogger.log(TAG, result.reason.toString())
                            // Sign-in and authentication failures are handed to postError, and its
                            // retry repeats the add with the same body; any other failure shows
                            // the redemption error message.
                            if (result.reason !is Error.SignInRequired &&
                                result.reason !is Error.AuthenticationNeeded
                            ) {
                                updateUiStateWithRedemptionError(
                                    errorMessage = rewardRedemptionUiMapper.getRedemptionErrorMessage()
                                )
                            } else {
                                postError(result.reason) {
                                    addToCart(addToCartBody)
                                }
                            }
                        }
                    }
                }
        }
    }

    @VisibleForTesting
    internal fun setAddToBagLoading(state: CriticalButtonState) {
        // Only the button's critical state changes; if the product or its footer is missing, the
        // state keeps the same values.
        _uiState.update {
            it.copy(
                productRewardUiModel = it.productRewardUiModel?.copy(
                    rewardFooter = it.productRewardUiModel.rewardFooter?.copy(
                        button = it.productRewardUiModel.rewardFooter.button.copy(
                            criticalButtonState = state
                        )
                    )
                )
            )
        }
    }

    private fun dismissBottomSheet() {
        // The visibility flag and the sheet data are always cleared together, so a closed sheet
        // keeps no old data.
        _uiState.update { it.copy(isBottomSheetVisible = false, bottomSheetContent = null) }
    }

    private fun navigateToViewBag() {
        // Emitting from a coroutine lets the suspending emit wait for the collector without
        // blocking the caller.
        viewModelScope.launch {
            _onNavigation.emit(
                PwPProductRewardNavigation.OnViewBagNavigation
            )
        }
    }

    companion object {
        /**
         * Tag passed with every failure logged to loyaltyLogger.
         */
        private const val TAG = "PwPProductRedemptionViewModel"
    }
}
