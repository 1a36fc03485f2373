/*
 * Holds the view model's class name as a file-private constant.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.domain.ams.AmsKeyValueLocalContentUseCase
import com.valvirex.velmedex.domain.ams.model.AmsSupportedKeys
import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import com.valvirex.velmedex.domain.home.shared.rewards.PointsConversionUseCase
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.analytics.MemberPerksEventsAnalytics
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.analytics.MemberPerksEventsAnalyticsImpl
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.mapper.MemberPerksUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model.BirthdayOfferItem
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model.MemberPerksNavigation
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model.MemberPerksSideEffect
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model.MemberPerksUiState
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model.MemberPerksUpstreamEvent
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.composables.CriticalButtonState
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.provider.LoyaltyApiHeadersProvider
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.provider.PreviewDateProvider
import com.valvirex.velmedex.presentation.home.profile.wallet.WalletEventsAnalytics
import com.valvirex.velmedex.presentation.home.profile.wallet.WalletEventsAnalyticsImpl
import com.valvirex.velmedex.presentation.home.profile.wallet.WalletSegmentationHelper
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl
import com.valvirex.velmedex.presentation.shared.PullToRefreshViewModel
import com.valvirex.velmedex.presentation.shared.PullToRefreshViewModelImpl
import com.valvirex.velmedex.presentation.utils.withExternalCustomerId
import com.valvirex.common.utils.domain.Error
import app.result.Result
import com.valvirex.common.utils.observers.SingleLiveData
import com.valvirex.profile.loyalty.domain.model.BouncebackOfferUI
import com.valvirex.profile.loyalty.domain.model.OfferValue
import com.valvirex.profile.loyalty.domain.model.filter.CustomerBenefitsFilters
import com.valvirex.profile.loyalty.builder.CustomerBenefitsFiltersBuilder
import com.valvirex.profile.loyalty.domain.model.filter.ExtendedBounceBackOffersDataFilter
import com.valvirex.profile.loyalty.domain.model.filter.ExtendedCustomerOfferDataFilter
import com.valvirex.profile.loyalty.domain.model.filter.Market
import com.valvirex.profile.loyalty.domain.model.filter.SearchCriteria
import com.valvirex.profile.loyalty.domain.usecase.FetchCustomerBenefitsUseCase
import com.valvirex.profile.loyalty.framework.LoyaltyLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

private const val CLASS_NAME = "MemberPerksViewModel"
/*
 * Drives the member perks screen: it fetches the signed-in customer's loyalty benefits, maps them
 * into one UI state, and turns screen events into bottom sheets, navigation, side effects and
 * analytics. Data enters through getMemberPerksData, which resolves the external customer id,
 * collects the benefits flow and replaces the state with the mapper's output. Events enter through
 * onUpstreamEvent, which dispatches each one to a private handler. Handlers share the bottom sheet
 * flags, shouldRefreshOnReturn and criticalButtonState in the state. The birthday flow sets
 * shouldRefreshOnReturn, and a later resume event must consume it to reload the data.
 */

/**
 * Error posting, pull-to-refresh handling and both analytics sets are supplied by delegation, so
 * postError, onPullToRefreshComposeSwiped and the track* calls below run in those implementations.
 * The injected dispatcher defaults to Dispatchers.IO. Only the points conversion work and its
 * converted-analytics job use it; everything else runs on viewModelScope's default context.
 */
class MemberPerksViewModel(
    private val amsKeyValueLocalContentUseCase: AmsKeyValueLocalContentUseCase,
    private val accountUseCase: AccountUseCase,
    private val fetchCustomerBenefitsUseCase: FetchCustomerBenefitsUseCase,
    private val pointsConversionUseCase: PointsConversionUseCase,
    internal val brand: Brand,
    internal val memberPerksUiMapper: MemberPerksUiMapper,
    private val previewDateProvider: PreviewDateProvider,
    private val loyaltyApiHeadersProvider: LoyaltyApiHeadersProvider,
    analyticsService: AnalyticsService,
    walletSegmentationHelper: WalletSegmentationHelper,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    internal val loyaltyLogger: LoyaltyLogger
) : ViewModel(),
    ErrorTriggerViewModel by ErrorTriggerViewModelImpl(),
    PullToRefreshViewModel by PullToRefreshViewModelImpl(),
    WalletEventsAnalytics by WalletEventsAnalyticsImpl(analyticsService, walletSegmentationHelper),
    MemberPerksEventsAnalytics by MemberPerksEventsAnalyticsImpl(analyticsService) {

    /**
     * Single source of truth for the screen. Handlers change single fields through update, which
     * applies its lambda atomically, so concurrent coroutines do not lose each other's changes.
     */
    internal val _uiState: MutableStateFlow<MemberPerksUiState> = MutableStateFlow(MemberPerksUiState())
    val uiState: StateFlow<MemberPerksUiState> = _uiState.asStateFlow()

    /**
     * Created with no replay and no extra buffer. Each emit suspends until current collectors take
     * the value, and a value emitted while no one collects is dropped. For that reason every emit
     * here runs inside its own launched coroutine.
     */
    private val _onNavigation: MutableSharedFlow<MemberPerksNavigation> = MutableSharedFlow()
    val onNavigation: SharedFlow<MemberPerksNavigation> = _onNavigation.asSharedFlow()

    /**
     * One-off effects such as clipboard copies and terms dialogs. They follow the same no-replay
     * rules as navigation, so they are not re-delivered to a new collector.
     */
    internal val _sideEffects: MutableSharedFlow<MemberPerksSideEffect> = MutableSharedFlow()
    val sideEffects: SharedFlow<MemberPerksSideEffect> = _sideEffects.asSharedFlow()

    private val _onContinueToCardApply = SingleLiveData<CardApplyDataHelperImpl.ComingFromType>()
    val onContinueToCardApply: LiveData<CardApplyDataHelperImpl.ComingFromType> get() = _onContinueToCardApply

    /**
     * Set from each loaded customer's tier; page-view analytics report it as the loyalty tier.
     */
    internal var loyaltyTierStatusApp: String = "unknown"

    /**
     * Launches a coroutine that only calls getMemberPerksData, which starts its own work on
     * viewModelScope.
     */
    fun initUiState() {
        viewModelScope.launch {
            getMemberPerksData()
        }
    }

    /**
     * Reads the authenticated customer id through accountUseCase. If the id is empty, it posts an
     * authentication-needed error whose retry action calls this method again. Otherwise it
     * collects the benefits flow, built with the filters below and fresh loyalty API headers, and
     * each emission either replaces the state or posts an error.
     */
    fun getMemberPerksData() {
        withExternalCustomerId(
            scope = viewModelScope,
            getIdUseCase = accountUseCase::getAuthCustomerIdOrEmpty,
            handleEmptyExternalId = {
                postError(Error.AuthenticationNeeded()) { getMemberPerksData() }
            },
            onExternalIdReceived = { externalCustomerId ->
                fetchCustomerBenefitsUseCase(
                    request = getMemberPerksDataFilters(
                        externalCustomerId = externalCustomerId,
                        brandCode = brand.brandCode
                    ),
                    headers = loyaltyApiHeadersProvider.build()
                ).onStart {
                    // onStart runs before the upstream flow emits anything, so the loading flag is
                    // set even when the first result arrives immediately.
                    MemberPerksViewModelGetMemberPerksDataStarter(this@MemberPerksViewModel)(this)
                }.collect(MemberPerksViewModelGetMemberPerksDataCollector(this@MemberPerksViewModel))
            }
        )
    }

    /**
     * Builds a query that finds the customer by external id in the US market for the given brand.
     * It requests basic data, customer offers filtered by preview date and bounce-back offers
     * without redeemable points. The preview date is read from the provider on every call, so each
     * fetch uses the provider's current value.
     */
    private fun getMemberPerksDataFilters(externalCustomerId: String, brandCode: String): CustomerBenefitsFilters = CustomerBenefitsFiltersBuilder(
        searchCriteria = listOf(
            SearchCriteria.ExternalCustomerId(
                value = externalCustomerId
            )
        ),
        market = Market.US
    ).addBrand(value = brandCode)
        .addBasicDataFilter()
        .addCustomerOffersDataFilter(extendedFilter = ExtendedCustomerOfferDataFilter(includeFutureOffers = true))
        .addBounceBackOffersDataFilter(extendedFilter = ExtendedBounceBackOffersDataFilter(includeFutureOffers = true))
        .setPreviewDate(date = previewDateProvider.getFormattedPreviewDate()).build()

    /**
     * Several branches record analytics before acting, so the tap is tracked even when the
     * follow-up step, such as a URL lookup or a mapper call, fails or finds nothing.
     */
    fun onUpstreamEvent(event: MemberPerksUpstreamEvent) {
        when (event) {
            is MemberPerksUpstreamEvent.OnBirthdayOfferClick -> {
                showBirthdayDiscountSheet(birthdayOfferItem = event.birthdayOfferItem)
            }

            is MemberPerksUpstreamEvent.OnBottomSheetDismissed -> {
                dismissBottomSheet()
            }

            is MemberPerksUpstreamEvent.OnRewardsMarketplaceClick -> {
                rewardsMarketplaceVisitClick()
            }

            is MemberPerksUpstreamEvent.OnCopyPromoCodeTapped -> {
                onPromoCodeTapped(code = event.promoCode, autoDismissSnackbar = event.autoDismissSnackbar)
            }

            is MemberPerksUpstreamEvent.OnLevelUpToCardMemberClicked -> {
                trackApplyNowTappedAnalytics()
                // Hands the card-apply origin, tagged with this brand's code, to the LiveData
                // observer. It does not use the navigation flow.
                _onContinueToCardApply.value =
                    CardApplyDataHelperImpl.ComingFromType.ComingFromMembershipType(brandCode = brand.brandCode)
            }

            is MemberPerksUpstreamEvent.OnBirthdayOfferViewTermsClick -> {
                showTermsDialog(terms = event.legalTerms)
            }

            is MemberPerksUpstreamEvent.OnBrandExclusivesTermsClicked -> {
                getBrandExclusivesTermsLink()
            }

            is MemberPerksUpstreamEvent.OnScreenRefreshed -> {
                viewModelScope.launch {
                    // The pull-to-refresh delegate receives the fetch as its refresh action, so a
                    // swipe reloads through the same path as the initial load.
                    onPullToRefreshComposeSwiped {
                        getMemberPerksData()
                    }
                }
            }

            MemberPerksUpstreamEvent.OnAddBirthdayClick -> {
                onAddBirthdayClicked()
            }

            // Pairs with OnAddBirthdayClick. It reloads only if the birthday flow armed the
            // refresh flag earlier.
            MemberPerksUpstreamEvent.OnFragmentResumed -> {
                onFragmentResumed()
            }

            is MemberPerksUpstreamEvent.OnEarnAndRedeemClick -> {
                trackLearnMoreTappedAnalytics(event.title)
                showEarnAndRedeemBottomSheet()
            }

            MemberPerksUpstreamEvent.OnLegalTermsClick -> {
                onViewTermsClick()
            }

            is MemberPerksUpstreamEvent.OnBrandExclusiveClick -> {
                trackLearnMoreTappedAnalytics(event.title)
                showBrandExclusiveSheet()
            }

            is MemberPerksUpstreamEvent.OnChooseOwnSaleDayClick -> {
                // promoName may be null. In that case the learn-more event is tracked with an
                // empty interaction string while the sheet still opens.
                trackLearnMoreTappedAnalytics(event.offerValue.promoName.orEmpty())
                showOwnSaleDaySheet(chooseYourOnwSaleItem = event.offerValue)
            }

            is MemberPerksUpstreamEvent.OnConvertPointsToCashClicked -> {
                trackAddCodeTappedAnalytics()
                showConvertPointsToCashBottomSheet()
            }

            is MemberPerksUpstreamEvent.OnConvertPointsToCashRedeemed -> {
                convertExpiredToPoints(promotionCode = event.code)
            }

            is MemberPerksUpstreamEvent.OnConvertCashToPointsTermsClick -> {
                getConvertPointsTermsLink()
            }

            is MemberPerksUpstreamEvent.OnBounceCashOffersClick -> {
                trackViewCodeTappedAnalytics(interaction = event.bouncebackOfferItem.title)
                showBounceCashClick(event.bouncebackOfferItem)
            }
        }
    }

    /**
     * Tracks the tap synchronously before the navigation emit is launched, so analytics never wait
     * on a navigation collector.
     */
    private fun rewardsMarketplaceVisitClick() {
        trackRewardsMarketplaceVisitTappedAnalytics()
        viewModelScope.launch {
            _onNavigation.emit(MemberPerksNavigation.NavigateToRewardsMarketplace)
        }
    }

    private fun navigateToUrl(url: String) {
        viewModelScope.launch {
            _onNavigation.emit(MemberPerksNavigation.NavigateToUrl(url))
        }
    }

    /**
     * Both steps run in one coroutine. Because emit suspends until collectors take the effect, the
     * sheet is hidden only after the copy effect has been handed over. With no collector, it is
     * hidden right away.
     */
    private fun onPromoCodeTapped(code: String, autoDismissSnackbar: Boolean = false) {
        viewModelScope.launch {
            _sideEffects.emit(MemberPerksSideEffect.CopyToClipboard(code = code, autoDismissSnackbar))
            _uiState.update { it.copy(isBottomSheetVisible = false) }
        }
    }

    /**
     * The mapper turns the tapped birthday offer into sheet content. Visibility and content are
     * set in a single update, so the UI never sees a visible sheet with stale content.
     */
    private fun showBirthdayDiscountSheet(birthdayOfferItem: BirthdayOfferItem) {
        viewModelScope.launch {
            val bottomSheetData = memberPerksUiMapper.getBirthdayDiscountSheetData(birthdayOfferItem)
            _uiState.update {
                it.copy(
                    isBottomSheetVisible = true,
                    memberPerksBottomSheetContent = bottomSheetData
                )
            }
        }
    }

    /**
     * Works like the birthday sheet, but the content comes from the choose-your-own-sale-day offer
     * value.
     */
    private fun showOwnSaleDaySheet(chooseYourOnwSaleItem: OfferValue) {
        viewModelScope.launch {
            val bottomSheetData = memberPerksUiMapper.getChooseYourOwnSaleDayItemSheetData(chooseYourOnwSaleItem)
            _uiState.update {
                it.copy(
                    isBottomSheetVisible = true,
                    memberPerksBottomSheetContent = bottomSheetData
                )
            }
        }
    }

    private fun showBrandExclusiveSheet() {
        viewModelScope.launch {
            val bottomSheetData = memberPerksUiMapper.getBrandExclusivesSheetData()
            _uiState.update {
                it.copy(
                    isBottomSheetVisible = true,
                    memberPerksBottomSheetContent = bottomSheetData
                )
            }
        }
    }

    /**
     * Runs synchronously without a coroutine. The conversion handler calls it from the injected
     * dispatcher, which is fine because StateFlow.update is thread-safe.
     */
    internal fun dismissBottomSheet() {
        _uiState.update { it.copy(isBottomSheetVisible = false) }
    }

    private fun showTermsDialog(terms: String) {
        viewModelScope.launch {
            _sideEffects.emit(MemberPerksSideEffect.ShowTermsDialog(terms))
        }
    }

    /**
     * The refresh flag is set before navigating away, so the resume that follows the return from
     * the birthday page finds it and reloads. If the URL module or key is missing, navigation
     * still happens, with an empty string as the URL.
     */
    private fun onAddBirthdayClicked() {
        viewModelScope.launch {
            trackBirthdayTappedAnalytics()
            // Reload the perks once the user comes back from the birthday page
            _uiState.update { it.copy(shouldRefreshOnReturn = true) }
            val localContent =
                amsKeyValueLocalContentUseCase.getLocalContentSuspend(filter = AmsSupportedKeys.URL_MODULE)
            val url = localContent?.getValue(
                key = AmsSupportedKeys.URL_LOYALTY_ADD_UPDATE_BIRTHDAY
            )
            navigateToUrl(url.orEmpty())
        }
    }

    /**
     * Clears the flag before refetching, so repeated resumes trigger at most one reload for each
     * birthday visit.
     */
    private fun onFragmentResumed() {
        if (_uiState.value.shouldRefreshOnReturn) {
            _uiState.update { it.copy(shouldRefreshOnReturn = false) }
            getMemberPerksData()
        }
    }

    private suspend fun trackBirthdayTappedAnalytics() {
        trackBirthdayTapped()
    }

    /**
     * Looks up the wallet loyalty disclaimer module and key. A missing entry makes it navigate
     * with an empty URL.
     */
    private fun onViewTermsClick() {
        viewModelScope.launch {
            val localContent = amsKeyValueLocalContentUseCase.getLocalContentSuspend(
                filter = AmsSupportedKeys.URL_WALLET_LOYALTY_DISCLAIMER_TERMS_CONDITIONS
            )
            val url = localContent?.getValue(
                key = AmsSupportedKeys.URL_WALLET_LOYALTY_DISCLAIMER_TERMS_CONDITIONS
            )
            navigateToUrl(url.orEmpty())
        }
    }

    /**
     * Unlike the other sheet handlers, this one calls the mapper synchronously on the caller's
     * thread inside the update lambda.
     */
    private fun showEarnAndRedeemBottomSheet() {
        _uiState.update {
            it.copy(
                isBottomSheetVisible = true,
                memberPerksBottomSheetContent = memberPerksUiMapper.getEarnAndRedeemBottomSheetData()
            )
        }
    }

    /**
     * Uses the same module and key as onViewTermsClick and getConvertPointsTermsLink, so all three
     * open the same link.
     */
    private fun getBrandExclusivesTermsLink() {
        viewModelScope.launch {
            val localContent = amsKeyValueLocalContentUseCase.getLocalContentSuspend(
                filter = AmsSupportedKeys.URL_WALLET_LOYALTY_DISCLAIMER_TERMS_CONDITIONS
            )
            val url = localContent?.getValue(
                key = AmsSupportedKeys.URL_WALLET_LOYALTY_DISCLAIMER_TERMS_CONDITIONS
            )
            navigateToUrl(url.orEmpty())
        }
    }

    private fun getConvertPointsTermsLink() {
        viewModelScope.launch {
            val localContent = amsKeyValueLocalContentUseCase.getLocalContentSuspend(
                filter = AmsSupportedKeys.URL_WALLET_LOYALTY_DISCLAIMER_TERMS_CONDITIONS
            )
            val url = localContent?.getValue(
                key = AmsSupportedKeys.URL_WALLET_LOYALTY_DISCLAIMER_TERMS_CONDITIONS
            )
            navigateToUrl(url.orEmpty())
        }
    }

    private fun showBounceCashClick(bouncebackOfferItem: BouncebackOfferUI) {
        viewModelScope.launch {
            val bottomSheetData = memberPerksUiMapper.getBounceCashItemSheetData(bouncebackOfferItem)
            _uiState.update {
                it.copy(
                    isBottomSheetVisible = true,
                    memberPerksBottomSheetContent = bottomSheetData
                )
            }
        }
    }

    private fun showConvertPointsToCashBottomSheet() {
        viewModelScope.launch {
            val bottomSheetData = memberPerksUiMapper.getExpiredBonusCashItem()
            _uiState.update {
                it.copy(
                    isBottomSheetVisible = true,
                    memberPerksBottomSheetContent = bottomSheetData
                )
            }
        }
    }

    /**
     * Sets the button to loading synchronously before launching, so the UI reflects the tap at
     * once. Each result goes to MemberPerksViewModelConvertExpiredToPointsCollector, which returns
     * the button to its first state, closes the sheet on success and retries on an expired token.
     */
    internal fun convertExpiredToPoints(promotionCode: String) {
        _uiState.update { it.copy(buttonState = CriticalButtonState.Loading) }
        viewModelScope.launch(dispatcher) {
            pointsConversionUseCase.convertExpiredCashToPoints(code = promotionCode)
                .collect(MemberPerksViewModelConvertExpiredToPointsCollector(this@MemberPerksViewModel, promotionCode))
            // Runs only after the conversion flow completes, so this tap event is recorded after
            // the conversion, not when the tap happens.
            trackExpiredCashToPointsAnalytics()
        }
    }

    /**
     * Starts a separate job on the injected dispatcher, so success handling continues without
     * waiting for analytics. The caller ignores the returned Job.
     */
    internal fun trackExpiredCashConvertedAnalytics(): Job = viewModelScope.launch(dispatcher) {
        trackExpiredBonusCashConverted(UseCasesInjection.walletUseCase)
    }

    private suspend fun trackExpiredCashToPointsAnalytics() {
        trackConvertExpiredCashToPointsTapped(UseCasesInjection.walletUseCase)
    }

    /**
     * Page names come from the lowercased brand code. For example, a brand code of AB gives
     * "ab:profile:member perks" and a previous page of "ab:profile:Account".
     */
    fun trackPageViewed() {
        viewModelScope.launch {
            val pageName = "${brand.brandCode.lowercase()}:profile:member perks"
            val previousPageName = "${brand.brandCode.lowercase()}:profile:Account"
            trackMemberPerksScreenDisplayed(
                pageType = "loyalty hub",
                pageName = pageName,
                previousPageName = previousPageName,
                loyaltyTier = loyaltyTierStatusApp
            )
        }
    }

    /**
     * These private wrappers only forward to the delegated analytics methods, so the event names
     * live in one place for this class.
     */
    private fun trackRewardsMarketplaceVisitTappedAnalytics() {
        trackRewardMarketplaceVisitTapped()
    }

    private fun trackViewCodeTappedAnalytics(interaction: String) {
        trackViewCodeTapped(interaction = interaction)
    }

    private fun trackLearnMoreTappedAnalytics(interaction: String) {
        trackLearnMoreTapped(interaction = interaction)
    }

    private fun trackAddCodeTappedAnalytics() {
        trackAddCodeTapped()
    }

    private fun trackApplyNowTappedAnalytics() {
        trackApplyNowTapped()
    }
}
