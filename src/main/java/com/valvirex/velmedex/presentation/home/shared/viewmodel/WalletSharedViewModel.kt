/*
 * Loads the signed-in customer's wallet and exposes it to the screens as LiveData, along with
 * loyalty-card details, store-card tiles, loading flags, errors and one-shot navigation events.
 * loadWalletInfo chooses between two paths. The cache path collects the cached wallet and falls
 * back to the network when the cache emits null. The network path fetches the wallet, records
 * analytics and retries through the error holders. Both paths end in publishWalletInfo, which
 * combines the wallet with the card module's peek data into one WalletInformation. Only the cache
 * path's coroutine is kept in valueCenterJob, so only that job can be cancelled.
 */
package com.valvirex.velmedex.presentation.home.shared.viewmodel

import com.valvirex.velmedex.domain.ams.AmsKeyValueLocalContentUseCase
import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.velmedex.framework.analytics.miscellaneous.MiscellaneousEvent
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.domain.session.shared.access.LocalAccessTokenUseCase
import com.valvirex.velmedex.data.home.profile.wallet.usecase.ValueCenterFlagUseCase
import com.valvirex.velmedex.presentation.home.profile.wallet.barclays.OpenBarclaysFlowMapper
import com.valvirex.wallet.barclays.app.gateway.services.BarclaysCardPeekService
import com.valvirex.velmedex.domain.ams.model.AmsSupportedKeys
import com.valvirex.velmedex.domain.home.profile.wallet.model.WalletResponse
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import com.valvirex.velmedex.framework.profile.account.ProfileFeatureFlagsHelper
import com.valvirex.velmedex.presentation.home.profile.wallet.barclays.OpenBarclaysFlowModel
import com.valvirex.velmedex.presentation.home.profile.wallet.model.WalletInformation
import com.valvirex.velmedex.presentation.home.shared.model.BarclaysCardsModel
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.model.LoyaltyCardInfoUiModel
import com.valvirex.velmedex.presentation.home.shared.WalletItem
import com.valvirex.velmedex.presentation.session.profile.SessionEventsAnalyticsImpl
import com.valvirex.wallet.barclays.domain.card.model.BarclaysCardState
import com.valvirex.wallet.barclays.domain.utils.model.BarclaysEnvironment
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.presentation.utils.getBarclaysEnvironment
import com.valvirex.velmedex.framework.EnvironmentManager
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import app.error.RetryableError
import com.valvirex.velmedex.domain.config.FeatureFlagHelper
import app.extensions.setValueOrPost as setValueSafely
import com.valvirex.velmedex.framework.profile.wallet.WalletFeatureFlagsHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.common.SingleLiveEvent
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.mapper.LoyaltyCardUiMapper
import com.valvirex.velmedex.presentation.session.profile.SessionEventsAnalytics
import com.valvirex.common.utils.domain.Error
import app.result.AuthError
import app.result.Failure
import app.result.Success
import com.valvirex.velmedex.framework.shared.wallet.analytics.WalletEvent
import androidx.lifecycle.map
import com.valvirex.wallet.authentication.app.config.gateway.services.SessionServiceManager
import com.valvirex.velmedex.domain.home.shared.account.SignedInStatusUseCase
import com.valvirex.velmedex.domain.home.shared.wallet.WalletUseCase
import app.wallet4.ErrorStateHolder
import com.valvirex.velmedex.presentation.home.profile.wallet.WalletEventsAnalytics
import com.valvirex.velmedex.presentation.home.profile.wallet.WalletSegmentationHelper
import com.valvirex.velmedex.presentation.braze.BrazeCustomerUserAttributes
import com.valvirex.wallet.personalization.library.app.gateway.services.PersonalizationService
import java.util.concurrent.CancellationException

/**
 * Shares wallet state between screens and takes several behaviours by delegation. Error posting
 * comes from ErrorTriggerViewModelImpl, session analytics from SessionEventsAnalyticsImpl and
 * wallet analytics from the injected walletEventsAnalytics. The analytics and tracking calls with
 * no receiver resolve to these delegates. dispatcher defaults to IO and is used only by the
 * launches that name it; the other launches run on viewModelScope's main dispatcher.
 */
class WalletSharedViewModel(
    private val walletUseCase: WalletUseCase,
    private val valueCenterFlagUseCase: ValueCenterFlagUseCase,
    private val localAccessTokenUseCase: LocalAccessTokenUseCase,
    private val signedInStatusUseCase: SignedInStatusUseCase,
    private val amsKeyValueLocalContentUseCase: AmsKeyValueLocalContentUseCase,
    private val loyaltyCardInfoUiMapper: LoyaltyCardUiMapper,
    private val featureFlagHelper: FeatureFlagHelper,
    private val walletFeatureFlagsHelper: WalletFeatureFlagsHelper,
    private val cardPeekService: BarclaysCardPeekService,
    private val environmentManager: EnvironmentManager,
    private val sessionServiceManager: SessionServiceManager,
    analyticsService: AnalyticsService,
    private val walletEventsAnalytics: WalletEventsAnalytics,
    private val profileFeatureFlagsHelper: ProfileFeatureFlagsHelper,
    private val openBarclaysFlowMapper: OpenBarclaysFlowMapper,
    private val personalizationService: PersonalizationService,
    walletSegmentationHelper: WalletSegmentationHelper,
    brazeCustomerUserAttributes: BrazeCustomerUserAttributes,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel(), ErrorTriggerViewModel by ErrorTriggerViewModelImpl(), WalletEventsAnalytics by walletEventsAnalytics,
    SessionEventsAnalytics by SessionEventsAnalyticsImpl(analyticsService), WalletInfoProvider {

    /**
     * Holds the long-running cache collection started by getWalletInfoFromCache, so that a new
     * load or cancelWalletJobs can stop it.
     */
    private var valueCenterJob: Job? = null
    /**
     * Filled only on the cache path, from local key-value content. If action 7 arrives before any
     * cache load, OpenLearnMorePage carries null.
     */
    private var learnMoreUrl: String? = null

    // Errors
    private val errorHandler = ErrorStateHolder()
    /**
     * Carries only the errors posted through handleWalletErrorWithRetry. handleWalletError uses
     * the delegated postError instead.
     */
    val errorEvents: LiveData<RetryableError>
        get() = errorHandler.errorState

    // Wallet Info
    private val mutableWalletInformation = MutableLiveData<WalletInformation?>(null)
    val walletInformation: LiveData<WalletInformation?> get() = mutableWalletInformation
    /**
     * Never delivers null: while no information has been loaded, or after it is cleared, observers
     * get an empty WalletInformation() instead.
     */
    override val onWalletInfoRetrieved: LiveData<WalletInformation> =
        mutableWalletInformation.map { it ?: WalletInformation() }

    private val wallet = MutableLiveData<Wallet?>(null)

    private val mutableBarclaysCards = SingleLiveEvent<List<BarclaysCardState?>?>()
    val barclaysCards: LiveData<List<BarclaysCardState?>?> get() = mutableBarclaysCards

    // Wallet Loading
    private val loadingState = SingleLiveEvent<Boolean>()
    val loading: LiveData<Boolean> = loadingState

    // Rewards Card Loading
    private val mutableLoyaltyCardInfo = SingleLiveEvent<LoyaltyCardInfoUiModel?>()
    val loyaltyCardInfo: LiveData<LoyaltyCardInfoUiModel?> get() = mutableLoyaltyCardInfo

    // Navigation
    private val navigation = SingleLiveEvent<Navigation>()
    val navigationEvents: LiveData<Navigation> get() = navigation

    private val pageTitleEvents = SingleLiveEvent<String>()
    val pageTitle: LiveData<String> = pageTitleEvents


    /**
     * Safe to call repeatedly: an inactive or missing job is skipped and the field is reset to
     * null either way. Network fetches are separate coroutines and are not stopped here.
     */
    fun cancelValueCenterJob() {
        if (valueCenterJob?.isActive == true) {
            valueCenterJob?.cancel(CancellationException("ValueCenter Job no longer in use"))
        }
        valueCenterJob = null
    }

    /**
     * Publishes asynchronously with postValue, so callers cannot read the new value right after
     * the call. If the peek call throws, or the customer is not signed in to the card module,
     * cards is null. The model is then built with an empty list, for example
     * BarclaysCardsModel(emptyList()), so a failed peek does not block the wallet from showing.
     */
    private fun publishWalletInfo(
        wallet: Wallet?,
        isLoggedInBarclays: Boolean
    ) {
        viewModelScope.launch {
            // The store card's tiles come from the card module's peek while the customer is signed in to it.
            val cards = if (isLoggedInBarclays) runCatching {
                cardPeekService.getCardPeekInformation(sessionServiceManager.getSessionId(), localAccessTokenUseCase.getAuthorizationHeader())
            }.getOrNull() else null
            mutableWalletInformation.postValue(WalletInformation(wallet = wallet, barclaysCardsModel = BarclaysCardsModel(cards.orEmpty())))
        }
    }

    /**
     * Builds the card-flow destination for actions 12 to 14 and records the tap as a side effect.
     * If the item is not a card item, cardId becomes "" and accountId is null. Only action 14
     * passes the accountId through. For example, action 13 with accountId "A1" yields accountId
     * null, while action 14 yields "A1". Automatic payments are enabled exactly when the
     * digital-servicing-disabled flag is false.
     */
    private fun buildOpenBarclaysNavigation(walletItem: WalletItem?, action: Int): Navigation.OpenBarclaysFlow {
        val cardWalletItem = walletItem as? WalletItem.BarclaysCardItem
        val cardId = cardWalletItem?.id ?: ""
        val accountId = cardWalletItem?.accountId
        val environment = environmentManager.getBarclaysEnvironment()
        trackWalletItemClicked(walletItem)
        return Navigation.OpenBarclaysFlow(
            cardId,
            !walletFeatureFlagsHelper.isBarclaysDigitalServicingDisabled,
            environment,
            sessionServiceManager.getSessionId().toString(),
            localAccessTokenUseCase.getAccessToken().toString(),
            if (action == 14) accountId else null
        )
    }

    /**
     * accountId serves twice. It is always the cardId ("" when null), and it is the accountId only
     * when goToMakePayment is true. For example, ("A1", false) gives cardId "A1" and accountId
     * null, and ("A1", true) gives both as "A1". The brand prefix is read from the global
     * BrandConfig.
     */
    fun buildOpenBarclaysFlowModel(
        accountId: String? = null,
        goToMakePayment: Boolean = false,
        barclaysEnvironment: BarclaysEnvironment,
        brandMarketHeader: String
    ): OpenBarclaysFlowModel {
        return openBarclaysFlowMapper.createOpenBarclaysFlowModel(
            cardId = accountId.orEmpty(),
            accountId = if (!goToMakePayment) null else accountId,
            barclaysEnvironment = barclaysEnvironment,
            currentBrandPrefix = BrandConfig.instance.getBrandCode(),
            brandMarketHeader = brandMarketHeader,
        )
    }

    /**
     * Cancels any earlier collection first, so that two cache collectors never publish over each
     * other. The flow keeps emitting until it is cancelled, and each cached wallet republishes the
     * information and the loyalty card.
     */
    private fun getWalletInfoFromCache(isLoggedInBarclays: Boolean) {
        cancelValueCenterJob()

        // Set before the coroutine starts so the spinner shows at once. In the shown code, the
        // false reset happens only on the null-cache and network-failure branches.
        loadingState.setValueSafely(true)
        valueCenterJob = viewModelScope.launch {
            // Fetched before the sign-in check, so the learn-more URL is available to
            // navigateToAction even for signed-out users.
            learnMoreUrl = amsKeyValueLocalContentUseCase.getLocalSingleContentSuspend(
                AmsSupportedKeys.URL_WALLET_SHOP_EARN_LEARN_MORE
            )

            if (isUserSignedIn()) {
                walletUseCase.getWalletFromCache().collect { wallet ->
                    when (wallet) {
                        is Wallet -> {
                            publishWalletInfo(wallet, isLoggedInBarclays)
                            // A wallet without cards clears the loyalty model, so a screen that
                            // showed cards earlier does not keep stale ones.
                            if (wallet.hasCards) {
                                // Create LoyaltyCardInfoUiModel only if we have a wallet with cards
                                mutableLoyaltyCardInfo.value = loyaltyCardInfo()
                            } else {
                                // Set to null if no wallet or no cards
                                mutableLoyaltyCardInfo.value = null
                            }
                        }

                        null -> {
                            // No cached wallet: refresh from the network
                            loadingState.setValueSafely(false)
                            // The network fetch runs as its own coroutine and is not tracked by
                            // valueCenterJob. Cancelling the cache job does not stop it.
                            getWalletInfoFromNetwork(isLoggedInBarclays)
                        }
                    }
                }
            } else {
                // The user signed out, clear Wallet info
                clearWalletInformation()
                // Publishes an empty wallet so that observers of onWalletInfoRetrieved still get a
                // value after sign-out.
                publishWalletInfo(null, isLoggedInBarclays)
            }
        }
    }

    /**
     * Performs the same sign-in check as the cache path, so a signed-out call clears state and
     * never reaches the wallet API. Each retry lambda calls this method again with the same
     * isLoggedInBarclays value.
     */
    private fun getWalletInfoFromNetwork(isLoggedInBarclays: Boolean) {
        loadingState.setValueSafely(true)
        viewModelScope.launch {
            if (!isUserSignedIn()) {
                clearWalletInformation()
                publishWalletInfo(null, isLoggedInBarclays)
                return@launch
            }

            when (val result = walletUseCase.getWalletInformation()) {
                is Success -> {
                    result.value?.also {
                        // Recorded only when the success carries a non-null wallet. A null value
                        // inside Success publishes nothing.
                        valueCenterFlagUseCase.markApiWasCalled()
                        trackWalletGeneralVariables(it, isCardHolder = false)
                        trackUserSignInSignUp(it)
                        publishWalletInfo(it, isLoggedInBarclays)
                        mutableLoyaltyCardInfo.value = loyaltyCardInfo()
                    }
                }
                is Failure -> {
                    loadingState.setValueSafely(false)

                    // Unknown errors go to this view model's own errorHandler, which feeds
                    // errorEvents. Every other reason goes through the delegated error trigger.
                    if (result.reason is Error.Unknown) {
                        handleWalletErrorWithRetry(result.reason) { getWalletInfoFromNetwork(isLoggedInBarclays) }
                    } else {
                        handleWalletError(result.reason) { getWalletInfoFromNetwork(isLoggedInBarclays) }
                    }
                }

                // A null result publishes an empty wallet but leaves loadingState as it was.
                null -> publishWalletInfo(null, isLoggedInBarclays)
            }
        }
    }

    private suspend fun isUserSignedIn() = signedInStatusUseCase.isSignedIn()

    /**
     * Builds the loyalty model from the personalization service instead of from the wallet, so it
     * involves a separate call each time a wallet is published.
     */
    private suspend fun loyaltyCardInfo(): LoyaltyCardInfoUiModel? =
        loyaltyCardInfoUiMapper.toLoyaltyCardInfoUiModel(personalizationService.getPersonalizationInformation())

    private fun trackWalletItemClicked(walletItem: WalletItem?) {
        viewModelScope.launch {
            if (walletItem is WalletItem.BarclaysCardItem) {
                walletEventsAnalytics.trackCreditCardTappedBarclays(BrandConfig.instance.getBrandCode())
            }
        }
    }

    /**
     * Each analytics source flag is used once. When a flag is set, tracking is launched and the
     * flag is reset straight away, so later wallet loads do not report the same sign-in or
     * registration again. The two checks are independent, so one load can report both.
     */
    private fun trackUserSignInSignUp(wallet: Wallet) {
        if (valueCenterFlagUseCase.signInAnalyticSource()) {
            viewModelScope.launch {
                trackUserSignedIn(
                    valueCenterFlagUseCase.signInAnalyticScreenType(),
                    signedInStatusUseCase,
                    wallet,
                    isCardHolder = false,
                )
            }
            valueCenterFlagUseCase.resetSignInAnalyticSource()
        }

        if (valueCenterFlagUseCase.registerAnalyticSource()) {
            viewModelScope.launch {
                trackUserRegistered(
                    valueCenterFlagUseCase.registerAnalyticScreenType(),
                    "true",
                    signedInStatusUseCase,
                    wallet,
                    isCardHolder = false
                )
            }
            valueCenterFlagUseCase.resetRegisterAnalyticSource()
        }
    }

    /**
     * Returns the Job so that a caller can wait for the event to be sent or cancel it. The work
     * runs on the injected dispatcher.
     */
    fun trackRewardsEnrollmentTappedAnalytics(enrollmentCTA: MiscellaneousEvent.EnrollmentCTA): Job {
        return viewModelScope.launch(dispatcher) {
            trackRewardsEnrollTapped(walletUseCase, enrollmentCTA)
        }
    }

    fun trackRewardsSectionTappedAnalytics(rewardsSection: WalletEvent.RewardsSection): Job {
        return viewModelScope.launch(dispatcher) {
            trackRewardsSectionTapped(walletUseCase, rewardsSection)
        }
    }

    /**
     * Writes the cache on the dispatcher, then switches to the main thread before reloading.
     * getWalletInfoFromCache swaps valueCenterJob and writes LiveData, so it runs on main like its
     * other callers. The reload passes false, so no card peek is requested.
     */
    fun updateWalletCachedInfo(wallet: WalletResponse) {
        viewModelScope.launch(dispatcher) {
            walletUseCase.updateWalletCachedInfo(wallet)
            withContext(Dispatchers.Main) {
                getWalletInfoFromCache(false)
            }
        }
    }

    /**
     * Stops pending use-case work as well as the local cache collection. A network fetch already
     * launched here still completes.
     */
    fun cancelWalletJobs() {
        walletUseCase.cancelPendingJobs()
        cancelValueCenterJob()
    }

    /**
     * Uses direct value assignments, so the caller must be on the main thread. The cache clear
     * itself runs later: collect() with no action just runs the returned flow to completion for
     * its side effect.
     */
    fun clearWalletInformation() {
        viewModelScope.launch {
            walletUseCase.clearWallet().collect()
        }

        mutableLoyaltyCardInfo.value = null
        mutableWalletInformation.value = null
        wallet.value = null
    }

    /**
     * Chooses where loadWalletInfo reads from. NetworkRefreshMode always fetches.
     * BarclaysCacheMode fetches only while the value-center flag says the API still needs calling.
     * DefaultCacheMode always reads the cache.
     */
    @Keep
    sealed class WalletCacheMode {
        object DefaultCacheMode : WalletCacheMode()
        object BarclaysCacheMode : WalletCacheMode()
        object NetworkRefreshMode : WalletCacheMode()
    }

    /**
     * For example, BarclaysCacheMode goes to the network when apiNeedsToBeCalled() is true. Once a
     * successful fetch has called markApiWasCalled, and apiNeedsToBeCalled() then reports false,
     * the same mode reads the cache.
     */
    fun loadWalletInfo(
        walletCacheMode: WalletCacheMode = WalletCacheMode.DefaultCacheMode,
        isLoggedInBarclays: Boolean = false
    ) {
        if (walletCacheMode == WalletCacheMode.NetworkRefreshMode ||
            (walletCacheMode == WalletCacheMode.BarclaysCacheMode && valueCenterFlagUseCase.apiNeedsToBeCalled())
        ) {
            getWalletInfoFromNetwork(isLoggedInBarclays)
        } else {
            getWalletInfoFromCache(isLoggedInBarclays)
        }
    }

    /**
     * Refreshes from the network whenever a wallet is shown or the customer is signed in to the
     * card module. Otherwise the sign-in check decides. A signed-out user is sent to the wallet
     * home instead of triggering a fetch, and a signed-in user without a wallet still fetches.
     */
    fun onSwipeToRefreshCalled(isLoggedInBarclays: Boolean) {
        viewModelScope.launch {
            if (walletInformation.value?.wallet != null || isLoggedInBarclays) {
                // Wallet is present or the user is logged in to Barclays; Use Network Refresh
                loadWalletInfo(WalletCacheMode.NetworkRefreshMode, isLoggedInBarclays)
            } else if (!isUserSignedIn()) {
                // User is not logged in; Show Wallet Home
                navigation.setValueSafely(Navigation.OpenWalletHome)
            } else {
                // User has no wallet yet; Use Network Refresh
                loadWalletInfo(WalletCacheMode.NetworkRefreshMode, isLoggedInBarclays)
            }
        }
    }

    /**
     * Maps an action code to a destination and emits it once. Any code outside 4 to 14 throws
     * IllegalArgumentException. setValue requires the main thread, so this must be called from the
     * UI.
     */
    fun navigateToAction(
        action: Int,
        walletItem: WalletItem?
    ) {

        val destination = when (action) {
            4, 5, 6 -> Navigation.OpenSignInPreValidationMyRewardsPage(action)
            7 -> Navigation.OpenLearnMorePage(learnMoreUrl)
            8 -> Navigation.OpenWalletHome
            9 -> Navigation.OpenMembershipPage(action)
            10 -> Navigation.OpenRewardsInfo
            11 -> Navigation.OpenRewardsHub
            12, 13, 14 -> buildOpenBarclaysNavigation(walletItem, action)
            else -> {
                throw IllegalArgumentException("action type #$action not supported")
            }
        }
        navigation.setValue(destination)
    }

    /**
     * Destinations emitted by navigationEvents. Sign-in and membership pages keep the triggering
     * action code, so the receiver can tell which entry point was used.
     */
    @Keep
    sealed class Navigation {
        data class OpenSignInPreValidationMyRewardsPage(val action: Int) : Navigation()
        data class OpenLearnMorePage(val url: String?) : Navigation()
        object OpenWalletHome : Navigation()
        object OpenRewardsInfo : Navigation()
        object OpenRewardsHub : Navigation()
        data class OpenMembershipPage(val action: Int) : Navigation()
        data class OpenBarclaysFlow(
            val cardId: String,
            val automaticPaymentsEnabled: Boolean,
            val environment: BarclaysEnvironment,
            val sessionId: String,
            val authToken: String,
            val accountId: String?
        ) : Navigation()
    }

    /**
     * Reads the last published information synchronously. It returns false while nothing is
     * loaded, after clearing, or while the postValue from publishWalletInfo is still pending.
     */
    fun hasWalletCards(): Boolean {
        return walletInformation.value?.wallet?.hasCards == true
    }

    /**
     * Goes through the delegated error trigger rather than errorHandler, so these errors are not
     * emitted on errorEvents.
     */
    fun handleWalletError(error: Error, retryAction: () -> Unit) {
        postError(error, retryAction)
    }

    /**
     * Posts the error and its retry action to the Wallet's own error state, exposed by [errorEvents].
     */
    fun handleWalletErrorWithRetry(error: Error, retryAction: () -> Unit) {
        // Every error is wrapped as AuthError.Unknown, keeping its message, code and throwable,
        // whatever the original reason was.
        errorHandler.postError(AuthError.Unknown(error.message, error.errorCode, error.throwable), retryAction)
    }

    /**
     * Tracks the experiment only when the flag helper returns a non-empty variant. The getter is
     * called once for the check and again for the value.
     */
    fun trackAbTestingVariantOne() {
        if (featureFlagHelper.getABTestingBarclaysCardPlacement().isNotEmpty()) {
            trackABTestingExperiment(featureFlagHelper.getABTestingBarclaysCardPlacement())
        }
    }

    /**
     * Same rule as variant one, applied to the price-marketing experiment: empty variant details
     * send no event.
     */
    fun trackAbTestingVariantTwo() {
        if (featureFlagHelper.getABTestingPDPCertinaPriceMarketingFlagVariantDetails().isNotEmpty()) {
            trackABTestingExperiment(featureFlagHelper.getABTestingPDPCertinaPriceMarketingFlagVariantDetails())
        }
    }
}
