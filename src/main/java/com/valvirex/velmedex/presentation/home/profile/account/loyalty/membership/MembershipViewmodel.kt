/*
 * Holds only a file-private class name constant, visible nowhere else.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.velmedex.domain.ams.AmsKeyValueLocalContentUseCase
import com.valvirex.velmedex.domain.ams.model.AmsSupportedKeys
import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.analytics.MembershipEventsAnalytics
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.analytics.MembershipEventsAnalyticsImpl
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.mapper.MembershipUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.model.MembershipNavigation
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.model.MembershipUiModel
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.options.AccountLoyaltyOptionsProvider
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.provider.LoyaltyApiHeadersProvider
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.provider.PreviewDateProvider
import com.valvirex.velmedex.presentation.home.profile.wallet.WalletEventsAnalytics
import com.valvirex.velmedex.presentation.home.profile.wallet.WalletEventsAnalyticsImpl
import com.valvirex.velmedex.presentation.home.profile.wallet.WalletSegmentationHelper
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl.ComingFromType
import com.valvirex.velmedex.presentation.shared.PullToRefreshViewModel
import com.valvirex.velmedex.presentation.shared.PullToRefreshViewModelImpl
import com.valvirex.velmedex.presentation.utils.withExternalCustomerId
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Success
import com.valvirex.common.utils.observers.SingleLiveData
import com.valvirex.profile.loyalty.builder.CustomerBenefitsFiltersBuilder
import com.valvirex.profile.loyalty.domain.model.filter.Market
import com.valvirex.profile.loyalty.domain.model.filter.SearchCriteria
import com.valvirex.profile.loyalty.domain.usecase.FetchCustomerBenefitsUseCase
import com.valvirex.profile.loyalty.framework.LoyaltyLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart

private const val CLASS_NAME = "MembershipViewmodel"
/*
 * Drives a loyalty membership screen. It resolves the signed-in customer's external id, fetches
 * that customer's benefits with a filtered request, and maps the result into a UI state flow that
 * the screen observes. Screen actions come back through onUpstreamEvent, which records analytics
 * through the delegated analytics interfaces and then emits navigation or card-apply signals. The
 * current uiState is also read as shared state: the learn-more and apply handlers take the loyalty
 * tier from it, and they do nothing until a loaded model exists. Error posting and pull-to-refresh
 * behavior come from delegated implementations, and authentication failures are posted with a
 * retry that runs the fetch again.
 */

/**
 * Both the wallet and membership analytics delegates receive the same analyticsService. The
 * dispatcher defaults to Dispatchers.IO and is used only for the learn-more content lookup and the
 * apply-card analytics. The fetch itself runs in whatever context withExternalCustomerId chooses.
 */
@Suppress("TooManyFunctions")
class MembershipViewmodel(
    private val accountUseCase: AccountUseCase,
    private val fetchCustomerBenefitsUseCase: FetchCustomerBenefitsUseCase,
    internal val optionsProvider: AccountLoyaltyOptionsProvider,
    internal val brand: Brand,
    internal val membershipUiMapper: MembershipUiMapper,
    internal val amsKeyValueLocalContentUseCase: AmsKeyValueLocalContentUseCase,
    private val previewDateProvider: PreviewDateProvider,
    private val loyaltyApiHeadersProvider: LoyaltyApiHeadersProvider,
    analyticsService: AnalyticsService,
    walletSegmentationHelper: WalletSegmentationHelper,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    internal val loyaltyLogger: LoyaltyLogger,
) : ViewModel(),
    ErrorTriggerViewModel by ErrorTriggerViewModelImpl(),
    PullToRefreshViewModel by PullToRefreshViewModelImpl(),
    WalletEventsAnalytics by WalletEventsAnalyticsImpl(
        analyticsService = analyticsService,
        walletSegmentationHelper,
    ),
    MembershipEventsAnalytics by MembershipEventsAnalyticsImpl(analyticsService) {

    /**
     * Starts as Loading, so currentLoyaltyTier is null until the first Success arrives. Being
     * internal, it can also be written from elsewhere in the module.
     */
    internal val _uiState =
        MutableStateFlow<MembershipUiState>(MembershipUiState.Loading)
    val uiState: StateFlow<MembershipUiState> = _uiState.asStateFlow()

    /**
     * Created with the default replay of 0 and no extra buffer. An emit made while nothing is
     * collecting is lost, and an emit made while collectors exist suspends until they have
     * received it.
     */
    internal val _onNavigation = MutableSharedFlow<MembershipNavigation>()
    val onNavigation: SharedFlow<MembershipNavigation> = _onNavigation.asSharedFlow()

    /**
     * Card-apply requests travel through this LiveData rather than the navigation flow. Its value
     * is assigned directly from the click handlers.
     */
    private val _onContinueToCardApply: SingleLiveData<ComingFromType> = SingleLiveData()
    val onContinueToCardApply: LiveData<ComingFromType>
        get() = _onContinueToCardApply

    /**
     * Recomputed on every read from the current state. It is null while the state is Loading or
     * ShowGenericError, and a later refresh that sets Loading makes it null again.
     */
    private val currentLoyaltyTier: String?
        get() {
            val state = _uiState.value
            return if (state is MembershipUiState.ShowMembershipUiModel) {
                state.uiModel.loyaltyTier
            } else {
                null
            }
        }

    fun initUiState() {
        getMembershipData()
    }

    /**
     * The id lookup and the onMissing callback are passed to withExternalCustomerId. The onMissing
     * callback posts AuthenticationNeeded with a retry lambda that calls this method again.
     * Because onStart sets Loading whenever collection begins, every refresh shows Loading before
     * the new result arrives.
     */
    fun getMembershipData() {
        withExternalCustomerId(
            scope = viewModelScope,
            getIdUseCase = { accountUseCase.getAuthCustomerIdOrEmpty() },
            handleEmptyExternalId = { postError(Error.AuthenticationNeeded()) { getMembershipData() } },
        ) { externalCustomerId ->
            fetchCustomerBenefitsUseCase(
                request = getMembershipDataFilters(
                    externalCustomerId = externalCustomerId,
                    brandCode = brand.brandCode,
                ),
                headers = loyaltyApiHeadersProvider.build(),
            ).onStart { _uiState.value = MembershipUiState.Loading }
                .collect {
                    // The refresh loader is hidden on every emission, whether it is a success or a
                    // failure.
                    showComposePullToRefreshLoader(false)
                    when (it) {
                        is Failure -> {
                            // The reason is copied into a local value so the when below can
                            // smart-cast it.
                            val reason = it.reason
                            loyaltyLogger.log("MembershipViewmodel", it.reason.toString())
                            when (reason) {
                                is Error.SignInRequired,
                                is Error.AuthenticationNeeded,
                                -> {
                                    // Sign-in and authentication failures keep the current state,
                                    // which is Loading because of onStart. They hand the error and
                                    // a full refetch retry to the error delegate.
                                    postError(reason) { getMembershipData() }
                                }

                                else -> {
                                    // Any other failure reason replaces the screen with the
                                    // generic error state.
                                    _uiState.value = MembershipUiState.ShowGenericError
                                }
                            }
                        }

                        is Success -> {
                            // If the local content or its key is absent, the string "50" is used
                            // instead.
                            val loyaltyShippingThreshold: String =
                                amsKeyValueLocalContentUseCase.getLocalContentSuspend(
                                    AmsSupportedKeys.VALUE_LOYALTY_SHIPPING_THRESHOLD,
                                )?.getValue(AmsSupportedKeys.VALUE_LOYALTY_SHIPPING_THRESHOLD)
                                    ?: "50"
                            val customerInfo = it.value.customerInfo
                            val points = it.value.points
                            val pointsActivity = it.value.pointsActivity
                            val tierProgressInfo = it.value.tierProgressInfo
                            val memberCardPerks = optionsProvider.getMemberPerksCard()
                            // The two click lambdas route back through onUpstreamEvent. As a
                            // result, clicks from inside the model take the same analytics and
                            // navigation path as events sent by the screen.
                            _uiState.value = MembershipUiState.ShowMembershipUiModel(
                                uiModel = membershipUiMapper.toMembershipUiModel(
                                    customerInfo = customerInfo,
                                    points = points,
                                    pointsActivity = pointsActivity,
                                    tierProgressInfo = tierProgressInfo,
                                    memberPerksCard = memberCardPerks,
                                    shippingThreshold = loyaltyShippingThreshold,
                                    brand = brand,
                                    onLearnMoreIntent = {
                                        onUpstreamEvent(
                                            MembershipUpstreamEvent.TierTrackerEvents.OnLearnMoreClicked,
                                        )
                                    },
                                    onApplyIntent = {
                                        onUpstreamEvent(
                                            MembershipUpstreamEvent.TierTrackerEvents.OnApplyClicked,
                                        )
                                    },
                                ),
                            )
                        }
                    }
                }
        }
    }

    /**
     * The request targets Market.US and uses a single search criterion, the external customer id.
     * It asks for basic, points, points-activity and tier-progress data, plus the provider's
     * formatted preview date.
     */
    private fun getMembershipDataFilters(externalCustomerId: String, brandCode: String) =
        CustomerBenefitsFiltersBuilder(
            market = Market.US,
            searchCriteria = listOf(SearchCriteria.ExternalCustomerId(externalCustomerId)),
        )
            .addBrand(brandCode)
            .addBasicDataFilter()
            .addPointsDataFilter()
            .addPointsActivityDataFilter()
            .addTierProgressDataFilter()
            .setPreviewDate(previewDateProvider.getFormattedPreviewDate())
            .build()

    /**
     * Returns early when no model is loaded. The tier-specific analytics call runs only after the
     * collect on the content flow returns. A URL is emitted only when both the content and its
     * value are non-null.
     */
    fun onLearnMoreClicked() {
        val loyaltyTier = currentLoyaltyTier ?: return
        viewModelScope.launch {
            withContext(dispatcher) {
                amsKeyValueLocalContentUseCase
                    .getLocalContent(AmsSupportedKeys.URL_WALLET_MEMBERSHIP_BENEFITS_KEY)
                    .collect { content ->
                        content?.getValue(AmsSupportedKeys.URL_WALLET_MEMBERSHIP_BENEFITS_KEY)?.let { url ->
                            _onNavigation.emit(MembershipNavigation.NavigateToUrl(url))
                        }
                    }
                trackLearnMoreTappedAnalytics(loyaltyTier)
            }
        }
    }

    /**
     * This suspend overload takes the tier. It is separate from the no-argument
     * trackLearnMoreTappedAnalytics that onUpstreamEvent calls.
     */
    private suspend fun trackLearnMoreTappedAnalytics(loyaltyTier: String) {
        this.trackLearnMoreQuarterlyBonusTapped(loyaltyTier)
    }

    /**
     * The analytics job is launched and not awaited, so the card-apply value is set immediately.
     * Like learn-more, this does nothing before a model has loaded.
     */
    fun onApplyClicked() {
        val loyaltyTier = currentLoyaltyTier ?: return
        trackCreditCardTappedAnalytics(loyaltyTier)
        _onContinueToCardApply.value =
            ComingFromType.ComingFromMembershipType(brand.brandCode)
    }

    /**
     * The this@MembershipViewmodel qualifier is needed because this inside launch is the
     * CoroutineScope. The qualifier selects the delegated analytics member instead.
     */
    private fun trackCreditCardTappedAnalytics(loyaltyTier: String) = viewModelScope.launch(dispatcher) {
        this@MembershipViewmodel.trackApplyCreditCardTapped(loyaltyTier)
    }

    fun onUpstreamEvent(event: MembershipUpstreamEvent) {
        when (event) {
            is MembershipUpstreamEvent.TierTrackerEvents.OnLearnMoreClicked -> {
                // One learn-more event records the untiered event every time. onLearnMoreClicked
                // then adds the tiered event only if a model is loaded, so a loaded screen records
                // two events and a loading screen records one.
                trackLearnMoreTappedAnalytics()
                onLearnMoreClicked()
            }

            is MembershipUpstreamEvent.TierTrackerEvents.OnApplyClicked -> onApplyClicked()
            is MembershipUpstreamEvent.OnLevelUpToCardMemberClicked -> {
                // Unlike OnApplyClicked, this branch needs no loaded tier.
                trackApplyNowTappedAnalytics()
                _onContinueToCardApply.value =
                    ComingFromType.ComingFromMembershipType(brand.brandCode)
            }

            MembershipUpstreamEvent.OnScreenRefreshed -> {
                viewModelScope.launch {
                    // The pull-to-refresh delegate receives getMembershipData as its reload
                    // action.
                    onPullToRefreshComposeSwiped { getMembershipData() }
                }
            }

            MembershipUpstreamEvent.MemberPerksClicked -> {
                // The analytics call is made synchronously before the navigation emission is
                // launched.
                trackMemberPerksTappedAnalytics()
                viewModelScope.launch {
                    _onNavigation.emit(MembershipNavigation.NavigateToMemberPerks)
                }
            }

            MembershipUpstreamEvent.ViewAllClicked -> {
                // This branch only records analytics and emits no navigation.
                trackViewAllTappedAnalytics()
            }
        }
    }

    /**
     * Page names use the lowercased brand code; for example, a code of "AB" gives "ab:profile:my
     * membership". If no model is loaded yet, the tier is reported as "unknown".
     */
    fun trackPageViewed() {
        viewModelScope.launch {
            trackMembershipScreenDisplayed(
                pageType = "loyalty hub",
                pageName = "${brand.brandCode.lowercase()}:profile:my membership",
                previousPageName = "${brand.brandCode.lowercase()}:profile:Account",
                loyaltyTier = currentLoyaltyTier ?: "unknown",
            )
        }
    }

    private fun trackViewAllTappedAnalytics() {
        trackViewAllTapped()
    }

    /**
     * This no-argument variant carries no tier and is used only from the OnLearnMoreClicked
     * branch.
     */
    private fun trackLearnMoreTappedAnalytics() {
        trackLearnMoreTapped()
    }

    private fun trackApplyNowTappedAnalytics() {
        trackApplyNowTapped()
    }

    private fun trackMemberPerksTappedAnalytics() {
        trackMemberPerksTapped()
    }

    /**
     * Because onUpstreamEvent matches these subtypes in a when over the sealed class, adding a new
     * event requires adding a matching branch there. The TierTrackerEvents subtypes are the ones
     * the mapped model's click lambdas send.
     */
    sealed class MembershipUpstreamEvent {
        sealed class TierTrackerEvents : MembershipUpstreamEvent() {
            data object OnLearnMoreClicked : TierTrackerEvents()
            data object OnApplyClicked : TierTrackerEvents()
        }
        data object OnScreenRefreshed : MembershipUpstreamEvent()
        data object OnLevelUpToCardMemberClicked : MembershipUpstreamEvent()
        data object MemberPerksClicked : MembershipUpstreamEvent()
        data object ViewAllClicked : MembershipUpstreamEvent()
    }

    /**
     * Only ShowMembershipUiModel carries data. It is the only state from which currentLoyaltyTier
     * can read a tier.
     */
    sealed class MembershipUiState {
        data object Loading : MembershipUiState()

        data object ShowGenericError : MembershipUiState()

        data class ShowMembershipUiModel(
            val uiModel: MembershipUiModel,
        ) : MembershipUiState()
    }
}
