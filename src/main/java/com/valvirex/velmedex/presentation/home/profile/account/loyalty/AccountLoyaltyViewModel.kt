/*
 * Runs the account and loyalty landing screen. It turns the signed-in state into separate flows
 * for the option list, header, loyalty tier, recent purchases and Barclays card sections, plus a
 * one-shot navigation stream. A caller starts with initUiState, which checks the account. When
 * signed in, every section shows shimmer placeholders while customer benefits and recent orders
 * load in parallel coroutines. When signed out, the sign-in header and logged-out options are
 * shown and the data sections are hidden. UI events come in through onUpstreamEvent and are
 * handled by helper functions that receive this view model and write to its internal flows.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.R
import com.valvirex.velmedex.domain.home.profile.account.customer.FeedbackUrlUseCase
import com.valvirex.velmedex.domain.home.profile.account.myorders.MyOrdersUseCase
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.PurchaseHistory
import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import com.valvirex.velmedex.framework.EnvironmentManager
import com.valvirex.velmedex.framework.profile.account.ProfileFeatureFlagsHelper
import com.valvirex.velmedex.framework.profile.account.analytics.AccountEventsAnalytics
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.mapper.AccountLoyaltyUiStatesMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.options.AccountLoyaltyOptionsProvider
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.provider.LoyaltyApiHeadersProvider
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.provider.PreviewDateProvider
import com.valvirex.velmedex.presentation.home.profile.account.model.AccountWalletUiModel
import com.valvirex.velmedex.presentation.home.profile.account.myorders.utils.MyOrdersDateUtils
import com.valvirex.velmedex.presentation.home.profile.wallet.barclays.BarclaysCardManager
import com.valvirex.velmedex.presentation.home.profile.wallet.barclays.OnBarclaysDeepLinkNavStatus
import com.valvirex.velmedex.presentation.home.profile.wallet.barclays.OpenBarclaysFlowMapper
import com.valvirex.velmedex.presentation.home.profile.wallet.barclays.OpenBarclaysFlowModel
import com.valvirex.velmedex.presentation.home.shared.WalletItem
import com.valvirex.velmedex.presentation.shared.PullToRefreshViewModel
import com.valvirex.velmedex.presentation.shared.PullToRefreshViewModelImpl
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.getBarclaysEnvironment
import com.valvirex.velmedex.presentation.utils.withExternalCustomerId
import com.valvirex.common.utils.domain.Error
import com.valvirex.profile.loyalty.builder.CustomerBenefitsFiltersBuilder
import com.valvirex.profile.loyalty.domain.model.filter.Market
import com.valvirex.profile.loyalty.domain.model.filter.SearchCriteria
import com.valvirex.profile.loyalty.domain.usecase.FetchCustomerBenefitsUseCase
import com.valvirex.profile.loyalty.framework.LoyaltyLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Blocking account, order and navigation work runs on the injected dispatcher, which defaults to
 * Dispatchers.IO so tests can supply their own. Error posting and pull-to-refresh state come from
 * the delegated implementations.
 */
class AccountLoyaltyViewModel(
    private val accountUseCase: AccountUseCase,
    private val feedbackUrlUseCase: FeedbackUrlUseCase,
    private val fetchCustomerBenefitsUseCase: FetchCustomerBenefitsUseCase,
    private val optionsProvider: AccountLoyaltyOptionsProvider,
    private val brandManager: BrandManager,
    private val myOrdersUseCase: MyOrdersUseCase,
    private val profileFeatureFlags: ProfileFeatureFlagsHelper,
    private val myOrdersDateUtils: MyOrdersDateUtils,
    internal val accountLoyaltyUiStatesMapper: AccountLoyaltyUiStatesMapper,
    private val loyaltyAccountAnalytics: AccountEventsAnalytics,
    private val barclaysCardManager: BarclaysCardManager,
    private val openBarclaysFlowMapper: OpenBarclaysFlowMapper,
    private val environmentManager: EnvironmentManager,
    private val currentBrandMarketHeader: String,
    private val previewDateProvider: PreviewDateProvider,
    private val loyaltyApiHeadersProvider: LoyaltyApiHeadersProvider,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    internal val loyaltyLogger: LoyaltyLogger
) : ViewModel(), ErrorTriggerViewModel by ErrorTriggerViewModelImpl(),
    PullToRefreshViewModel by PullToRefreshViewModelImpl() {

    /**
     * Every one-shot destination the screen can ask its host to open; each is emitted once on
     * onNavigation.
     */
    sealed class AccountLoyaltyNavigation {

        data class NavigationPurchaseHistory(val orderId: String, val orderPurchaseType: String) :
            AccountLoyaltyNavigation()

        data object NavigationPurchaseViewAll : AccountLoyaltyNavigation()

        /**
         * The Int is a navigation action id; sendAnalyticsForDestination compares it with R.id
         * action values to choose the analytics event.
         */
        data class NavigateToDestination(val destination: Int) : AccountLoyaltyNavigation()

        data object NavigateToSendFeedback : AccountLoyaltyNavigation()

        data class NavigationTrackOrder(val trackUrl: String) : AccountLoyaltyNavigation()

        data object NavigationSignIn : AccountLoyaltyNavigation()

        data class NavigationBarclaysFlow(val openBarclaysFlowModel: OpenBarclaysFlowModel) :
            AccountLoyaltyNavigation()
    }

    /**
     * Events raised by the UI; onUpstreamEvent sends each one to onUpstreamEventAction inside
     * viewModelScope.
     */
    sealed class AccountLoyaltyUpstreamEvent {
        data object OnSignInTapped : AccountLoyaltyUpstreamEvent()
        data class OptionTapped(val destination: AccountLoyaltyNavigation) :
            AccountLoyaltyUpstreamEvent()

        data object OnScreenRefreshed : AccountLoyaltyUpstreamEvent()

        data object OnClickViewMore : AccountLoyaltyUpstreamEvent()

        sealed class LoyaltyEvents : AccountLoyaltyUpstreamEvent() {
            data object OnTierTrackerItemClick : LoyaltyEvents()

            data object OnTierTrackerDetailClick : LoyaltyEvents()
        }

        sealed class BarclaysCardListeners : AccountLoyaltyUpstreamEvent() {
            data class OnSignInClick(val deeplink: OnBarclaysDeepLinkNavStatus) :
                BarclaysCardListeners()

            /**
             * The item may be null; navigationToBarclaysFlow then passes an empty card id and a
             * null account id.
             */
            data class OnItemClick(val cardId: Int, val item: WalletItem.BarclaysCardItem?) :
                BarclaysCardListeners()
        }

        sealed class RecentPurchaseListeners : AccountLoyaltyUpstreamEvent() {
            data class OnTrackOrderClicked(val trackUrl: String) : RecentPurchaseListeners()
            data object OnPurchaseViewAllTapped : RecentPurchaseListeners()
            data class OnBannerClicked(val orderId: String, val orderType: String) :
                RecentPurchaseListeners()
        }
    }

    /**
     * Starts as Idle with its default option groups; updateUiStateForAccountStatus swaps in the
     * logged-in or logged-out options once the account is known.
     */
    private val _uiState = MutableStateFlow<AccountLoyaltyUiState>(AccountLoyaltyUiState.Idle())
    val uiState = _uiState.asStateFlow()

    /**
     * A MutableSharedFlow with no replay or buffer gives an emitted destination only to collectors
     * subscribed at that moment, so the host must collect before events are sent.
     */
    internal val _onNavigation = MutableSharedFlow<AccountLoyaltyNavigation>()
    val onNavigation = _onNavigation.asSharedFlow()

    /**
     * The header begins in shimmer with the brand background, so it shows placeholders before the
     * account check finishes.
     */
    internal val _onHeaderState = MutableStateFlow<AccountLoyaltyHeaderUiState>(
        AccountLoyaltyHeaderUiState.ShimmerLoading(
            accountLoyaltyUiStatesMapper.getBackgroundBrandHeader()
        )
    )
    val onHeaderState: StateFlow<AccountLoyaltyHeaderUiState> = _onHeaderState

    /**
     * Purchase history, loyalty tier and Barclays sections all start hidden until an account check
     * decides what to show.
     */
    internal val _onPurchaseHistoryState =
        MutableStateFlow<AccountLoyaltyRecentPurchaseUiState>(AccountLoyaltyRecentPurchaseUiState.HideSection)
    val onPurchaseHistoryState: StateFlow<AccountLoyaltyRecentPurchaseUiState> =
        _onPurchaseHistoryState

    internal val _onLoyaltyState =
        MutableStateFlow<AccountLoyaltyTierUiState>(AccountLoyaltyTierUiState.HideSection)
    val onLoyaltyState: StateFlow<AccountLoyaltyTierUiState> =
        _onLoyaltyState

    internal val _onBarclaysState =
        MutableStateFlow<AccountLoyaltyBarclaysCardUiState>(AccountLoyaltyBarclaysCardUiState.HideSection)
    val onBarclaysState: StateFlow<AccountLoyaltyBarclaysCardUiState> =
        _onBarclaysState

    /**
     * Set by setBarclaysDeepLinkState and cleared by handleBarclays after the first card load, so
     * a card-summary deep link fires at most once.
     */
    private var isBarclaysDeepLinkActive: Boolean = false

    /**
     * Read by updateBarclaysSectionVisibility; the logged-out branch resets it to false, so the
     * Barclays section stays hidden after sign-out.
     */
    internal var isCardHolderForBarclays: Boolean = false

    internal fun hideLoyaltyTier() {
        _onLoyaltyState.value = AccountLoyaltyTierUiState.HideSection
    }

    private val currentBrand: Brand = brandManager.getCurrentBrand()

    /**
     * Sent as the tier status in manage-account analytics and in the Barclays flow model; it stays
     * "unknown" until something else assigns it.
     */
    internal var loyaltyTierStatusApp = "unknown"

    /**
     * Returns at once; the event is handled in a coroutine, so callers cannot rely on its effects
     * being done when this returns.
     */
    fun onUpstreamEvent(event: AccountLoyaltyUpstreamEvent) {
        viewModelScope.launch {
            dispatchUpstreamEvent(event)
        }
    }

    /**
     * Fire-and-forget: navigation callers emit without waiting for this tracking coroutine to
     * finish.
     */
    internal fun trackAccountLandingInteractionAnalytics(
        eventName: String,
        eventInteractionName: String
    ) {
        viewModelScope.launch {
            loyaltyAccountAnalytics.trackAccountLandingAnalytics(eventName, eventInteractionName)
        }
    }

    internal fun handleSignIn() {
        viewModelScope.launch(dispatcher) {
            _onNavigation.emit(AccountLoyaltyNavigation.NavigationSignIn)
        }
    }

    internal fun onEventsRecentPurchase(event: AccountLoyaltyUpstreamEvent.RecentPurchaseListeners) {
        viewModelScope.launch(dispatcher) {
            emitRecentPurchaseNavigation(event)
        }
    }

    /**
     * Resets the option list to the default Idle first, then starts the account check, which
     * writes the final state from its own coroutine.
     */
    fun initUiState() {
        viewModelScope.launch(dispatcher) {
            _uiState.value = AccountLoyaltyUiState.Idle()
            updateUiStateForAccountStatus()
        }
    }

    private fun getAccountData() {
        // withExternalCustomerId gets the authenticated customer id. An empty id posts an
        // AuthenticationNeeded error instead of calling the benefits API.
        withExternalCustomerId(
            scope = viewModelScope,
            getIdUseCase = { accountUseCase.getAuthCustomerIdOrEmpty() },
            handleEmptyExternalId = {
                postError(Error.AuthenticationNeeded()) {
                    // The error's retry action calls this method again, so a retry after signing
                    // in repeats the full id lookup.
                    getAccountData()
                }
            },
        ) { externalId ->
            fetchCustomerBenefitsUseCase(
                getAccountDataFilters(externalId, currentBrand.brandCode),
                loyaltyApiHeadersProvider.build()
            ).collect(
                AccountDataCollector(this@AccountLoyaltyViewModel)
            )
        }
    }

    /**
     * Shows shimmer and starts a card fetch only for cardholders; otherwise it hides the section
     * without a network call.
     */
    fun updateBarclaysSectionVisibility() {
        if (isCardHolderForBarclays) {
            _onBarclaysState.value = AccountLoyaltyBarclaysCardUiState.ShimmerLoading
            fetchBarclaysCards()
        } else {
            _onBarclaysState.value = AccountLoyaltyBarclaysCardUiState.HideSection
        }
    }

    private fun fetchBarclaysCards() {
        viewModelScope.launch {
            // The deep-link check runs on the fetched state before it is published, so a pending
            // deep link acts on the same card list the UI is about to show.
            barclaysCardManager.getBarclaysCardsUiState().let {
                handleBarclays(it)
                _onBarclaysState.value = it
            }
        }
    }

    /**
     * Builds a US-market benefits query keyed by the external customer id. It requests basic,
     * tier-progress and points data for the given brand code.
     */
    private fun getAccountDataFilters(externalCustomerId: String, brand: String) =
        CustomerBenefitsFiltersBuilder(
            market = Market.US,
            searchCriteria = listOf(SearchCriteria.ExternalCustomerId(value = externalCustomerId)),
        )
            .addBrand(brand)
            .addBasicDataFilter()
            .addTierProgressDataFilter()
            .addPointsDataFilter()
            .setPreviewDate(previewDateProvider.getFormattedPreviewDate())
            .build()

    fun getFeedbackUrl(): String = feedbackUrlUseCase()

    /**
     * A null account counts the same as a signed-out user in both the pull-to-refresh toggle and
     * the branch below.
     */
    internal fun updateUiStateForAccountStatus() {
        viewModelScope.launch(dispatcher) {
            val account = accountUseCase.getAccountInfo()

            // Pull-to-refresh is turned on only for a signed-in user, because the signed-out
            // screen has nothing to reload.
            enableDisablePullToRefresh(account?.isUserLoggedIn() == true)

            when {
                // All sections are set to shimmer before the fetches start, so a pull-to-refresh
                // shows placeholders again rather than stale data.
                account?.isUserLoggedIn() == true -> {
                    _uiState.value = AccountLoyaltyUiState.Idle(
                        options = optionsProvider.getLoggedInOptions()
                    )
                    _onHeaderState.value =
                        AccountLoyaltyHeaderUiState.ShimmerLoading(
                            accountLoyaltyUiStatesMapper.getBackgroundBrandHeader()
                        )
                    _onLoyaltyState.value = AccountLoyaltyTierUiState.ShimmerLoading
                    _onPurchaseHistoryState.value = AccountLoyaltyRecentPurchaseUiState.ShimmerLoading
                    // Barclays shimmer is set here too; updateBarclaysSectionVisibility later
                    // either keeps it and fetches cards or hides the section.
                    _onBarclaysState.value = AccountLoyaltyBarclaysCardUiState.ShimmerLoading

                    // Benefits and orders each launch their own coroutine, so neither waits for
                    // the other and they can finish in any order.
                    getAccountData()
                    getActiveOrdersList()
                }

                else -> {
                    // The cardholder flag is cleared so a later visibility update cannot show card
                    // data for a signed-out user.
                    isCardHolderForBarclays = false
                    _uiState.value = AccountLoyaltyUiState.Idle(
                        options = optionsProvider.getLoggedOutOptions()
                    )
                    _onHeaderState.value =
                        accountLoyaltyUiStatesMapper.getSectionHeaderSignIn()
                    _onPurchaseHistoryState.value = AccountLoyaltyRecentPurchaseUiState.HideSection
                    _onBarclaysState.value = AccountLoyaltyBarclaysCardUiState.HideSection

                    hideLoyaltyTier()
                }
            }
        }
    }

    private fun getActiveOrdersList() {
        viewModelScope.launch {
            val includeFactoryOrders = profileFeatureFlags.shouldIncludeFactoryOrders()
            val includeStoreOrders = profileFeatureFlags.shouldIncludeStoreOrders()
            // The factory and store flags decide which order types are included, and the date
            // range runs from getPast45DaysFromCurrentDate to the current date. Results go to
            // activeOrdersCollector.
            val orderHistory = myOrdersUseCase.getOrderHistoryWithDateRange(
                includeFactoryOrders,
                includeStoreOrders,
                0,
                3,
                myOrdersDateUtils.getPast45DaysFromCurrentDate(),
                myOrdersDateUtils.getCurrentFormattedDate()
            )
            orderHistory.collect(ActiveOrdersCollector(this@AccountLoyaltyViewModel))
        }
    }

    /**
     * Callers that already logged their own event pass analyticsHandled = true, so the same tap is
     * not counted twice.
     */
    internal suspend fun handleNavigation(
        destination: AccountLoyaltyNavigation,
        analyticsHandled: Boolean = false
    ) {
        if (!analyticsHandled) {
            sendAnalyticsForDestination(destination)
        }
        _onNavigation.emit(destination)
    }

    /**
     * Only option-list destinations, feedback and purchase-history navigation send events.
     * Sign-in, track-order, Barclays and unmatched action ids send none.
     */
    private fun sendAnalyticsForDestination(destination: AccountLoyaltyNavigation) {
        when (destination) {
            is AccountLoyaltyNavigation.NavigateToDestination -> {
                when (destination.destination) {
                    R.id.action_account_loyalty_to_favorites_dest -> {
                        trackAccountLandingInteractionAnalytics(
                            eventName = "Favorites Tapped",
                            eventInteractionName = "favorites"
                        )
                    }

                    R.id.action_account_loyalty_to_customer_service_dest -> {
                        trackAccountLandingInteractionAnalytics(
                            eventName = "Customer Service Tapped",
                            eventInteractionName = "customer service"
                        )
                    }

                    R.id.action_account_loyalty_to_store_locator_dest -> {
                        trackAccountLandingInteractionAnalytics(
                            eventName = "Store Locator Tapped",
                            eventInteractionName = "store locator"
                        )
                    }

                    R.id.action_account_loyalty_to_loyalty_marketplace_dest -> {
                        trackAccountLandingInteractionAnalytics(
                            eventName = "Rewards Marketplace Tapped",
                            eventInteractionName = "rewards marketplace"
                        )
                    }

                    R.id.action_account_loyalty_to_member_perks_dest -> {
                        trackAccountLandingInteractionAnalytics(
                            eventName = "Member Perks Tapped",
                            eventInteractionName = "member perks"
                        )
                    }

                    R.id.action_account_loyalty_to_purchase_history_dest -> {
                        trackAccountLandingInteractionAnalytics(
                            eventName = "My Orders Tapped",
                            eventInteractionName = "purchase history"
                        )
                    }

                    // Manage Account sends two events: the tap, and a view-displayed event that
                    // includes the current loyaltyTierStatusApp.
                    R.id.action_account_loyalty_to_manage_account_dest -> {
                        trackAccountLandingInteractionAnalytics(
                            eventName = "Manage Account Tapped",
                            eventInteractionName = "Manage Account"
                        )

                        // For example, a brand code of "XY" gives the page name "xy:profile:manage
                        // account".
                        val brandPrefix = currentBrand.brandCode.lowercase()

                        loyaltyAccountAnalytics.trackManageAccountViewDisplayed(
                            pageType = "Profile",
                            pageName = "$brandPrefix:profile:manage account",
                            previousPageName = "$brandPrefix:profile:Account",
                            customerTier = loyaltyTierStatusApp
                        )
                    }

                    R.id.action_account_loyalty_to_my_membership_dest -> {
                        trackAccountLandingInteractionAnalytics(
                            eventName = "My Membership Tapped",
                            eventInteractionName = "my membership"
                        )
                    }
                }
            }

            is AccountLoyaltyNavigation.NavigateToSendFeedback -> {
                trackAccountLandingInteractionAnalytics(
                    eventName = "Feedback Tapped",
                    eventInteractionName = "send us your feedback"
                )
            }

            is AccountLoyaltyNavigation.NavigationPurchaseHistory,
            is AccountLoyaltyNavigation.NavigationPurchaseViewAll -> {
                // A single purchase banner and View All both count as a My Orders tap, whatever
                // the order id.
                loyaltyAccountAnalytics.trackMyOrdersTapped()
            }

            else -> Unit
        }

    }

    /**
     * Builds the brand-prefixed page name the same way as the manage-account event, for example
     * "xy:profile:Account".
     */
    fun trackPageViewed() {
        viewModelScope.launch {
            val brandPrefix = currentBrand.brandCode.lowercase()

            loyaltyAccountAnalytics.trackAccountScreenDisplayed(
                pageType = "Profile",
                pageName = "$brandPrefix:profile:Account",
            )
        }
    }

    /**
     * Replaces the purchase section with the mapper's result for the given orders, overwriting any
     * shimmer or hidden state.
     */
    fun mapPurchaseHistoryItemsForActiveOrdersAdapter(myOrders: List<PurchaseHistory>) {
        _onPurchaseHistoryState.value =
            accountLoyaltyUiStatesMapper.getSectionPurchaseHistory(myOrders)
    }

    /**
     * Opens the Barclays flow with no card, using the defaults of an empty card id and a null
     * account id.
     */
    internal suspend fun getBarclaysSignIn() {
        _onNavigation.emit(
            AccountLoyaltyNavigation.NavigationBarclaysFlow(
                createBarclaysFlowModel()
            )
        )
    }

    internal suspend fun navigationToBarclaysFlow(cardId: Int, item: WalletItem.BarclaysCardItem?) {
        // Card id 14 is the make-a-payment action
        if (cardId == 14) {
            trackAccountLandingInteractionAnalytics("Make a Payment Tapped", "make a payment")
        } else {
            trackAccountLandingInteractionAnalytics("Card Summary Tapped", "card summary")
        }

        // Only the make-a-payment card forwards the item's account id. Any other card id sends
        // null, which also happens when the item is null.
        val accountId = when {
            cardId == 14 ->
                item?.accountId
            else -> null
        }

        // For example, card id 14 with an item whose id is "c1" and accountId "a9" produces model
        // ids "c1" and "a9"; card id 3 with the same item produces "c1" and null.
        val model = createBarclaysFlowModel(
            cardId = item?.id ?: "",
            accountId = accountId
        )
        _onNavigation.emit(AccountLoyaltyNavigation.NavigationBarclaysFlow(model))
    }

    /**
     * The environment, brand prefix, market header, tier status and a brand-prefixed page section
     * are read at call time. A later change to loyaltyTierStatusApp therefore shows up in the next
     * model built.
     */
    private fun createBarclaysFlowModel(
        cardId: String = "",
        accountId: String? = null
    ): OpenBarclaysFlowModel {
        return openBarclaysFlowMapper.createOpenBarclaysFlowModel(
            cardId,
            accountId,
            environmentManager.getBarclaysEnvironment(),
            brandManager.getCurrentBrandPrefix(),
            currentBrandMarketHeader,
            loyaltyTierStatusApp,
            "${currentBrand.brandCode.lowercase()}:profile:Account",
        )
    }

    /**
     * Must be called before the card fetch in fetchBarclaysCards runs, because handleBarclays
     * reads and clears the flag when cards arrive.
     */
    fun setBarclaysDeepLinkState(cardSummaryDeeplink: Boolean) {
        isBarclaysDeepLinkActive = cardSummaryDeeplink
    }

    /**
     * Only a ShowSection state starts the deep-link action. It passes the first card, or null when
     * the list is empty.
     */
    private fun handleBarclays(barclaysCards: AccountLoyaltyBarclaysCardUiState) {
        if (isBarclaysDeepLinkActive) {
            if (barclaysCards is AccountLoyaltyBarclaysCardUiState.ShowSection) {
                val firstCard: AccountWalletUiModel? = barclaysCards.items.firstOrNull()
                viewModelScope.launch {
                    firstCard?.let { handleBarclaysItem(it) }
                }
            }

            // The flag is cleared for every state, including loading or hidden results, so a
            // failed load does not keep the deep link waiting for a later fetch.
            isBarclaysDeepLinkActive = false
        }
    }
}
