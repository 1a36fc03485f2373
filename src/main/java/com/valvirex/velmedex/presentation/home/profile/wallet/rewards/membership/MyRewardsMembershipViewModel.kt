package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership

import ams.content.AmsKeyValueLocalContentUseCase as AmsKeyValueContentUseCase
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics11.AnalyticsTracker
import app.extensions.setValueOrPost as setValueSafely
import app.featureflags2.WalletFeatureFlags
import app.ui.common.SingleLiveEvent
import app.wallet.membership.MembershipItemMapper
import app.wallet2.WalletUseCase
import app.wallet4.WalletActionHandler
import app.wallet4.WalletEventsAnalyticsImpl
import com.valvirex.velmedex.domain.ams.model.AmsSupportedKeys
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.model.MembershipItem
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl
import com.valvirex.velmedex.presentation.home.shared.ComingFromMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyRewardsMembershipViewModel(
    private val amsKeyValueLocalContentUseCase: AmsKeyValueContentUseCase,
    private val walletUseCase: WalletUseCase,
    private val myRewardsMembershipUiMapper: MembershipItemMapper,
    private val cardApplyDataHelper: ComingFromMapper,
    analyticsService: AnalyticsTracker,
    private val walletFeatureFlagsHelper: WalletFeatureFlags,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel(), WalletActionHandler by WalletEventsAnalyticsImpl(analyticsService) {

    private val shippingThresholdKey = AmsSupportedKeys.VALUE_LOYALTY_SHIPPING_THRESHOLD

    private val membershipItemsData = SingleLiveEvent<List<MembershipItem>>()
    val membershipItems: LiveData<List<MembershipItem>> get() = membershipItemsData

    private val eventsData = SingleLiveEvent<Event>()
    val events: LiveData<Event> get() = eventsData

    private val webViewUrlData = SingleLiveEvent<String>()
    val webViewUrl: LiveData<String> get() = webViewUrlData

    /**
     * Each call launches its own coroutine on viewModelScope; overlapping calls each post a list.
     */
    fun fetchMembershipItems(wallet: Wallet) {
        viewModelScope.launch {
            val keyValueModel = amsKeyValueLocalContentUseCase.fetchContent(
                shippingThresholdKey
            )

            // Falls back to "50" when the content is null or lacks the threshold key.
            val shippingThreshold =
                keyValueModel?.getValue(shippingThresholdKey) ?: "50"

            membershipItemsData.setValueSafely(
                myRewardsMembershipUiMapper.buildMembershipItems(
                    wallet = wallet,
                    shippingThreshold = shippingThreshold,
                    isMembershipTierEnabled = walletFeatureFlagsHelper.isMembershipTierEnabled(),
                    isQuarterlyBonusEnabled = walletFeatureFlagsHelper.isQuarterlyBonusEnabled(),
                    isBenefitsEnabled = walletFeatureFlagsHelper.isBenefitsEnabled(),
                )
            )
        }
    }

    fun onApplyClicked(comingFromType: CardApplyDataHelperImpl.ComingFromType) {
        // Analytics is launched on dispatcher and not awaited, so the navigation event below is
        // posted without waiting for tracking.
        trackCreditCardTappedAnalytics()
        if (walletFeatureFlagsHelper.isCheckoutFlowEnabled()) {
            // setValue is called directly, so this method must be invoked on the main thread.
            eventsData.setValue(Event.OnContinueCardApply(comingFromType = comingFromType))
        } else {
            eventsData.setValue(
                Event.OnGoToExternalBrowser(
                    url = cardApplyDataHelper.getSourceLabel(comingFromType)
                )
            )
        }
    }

    fun onLearnMoreClicked() {
        viewModelScope.launch {
            // Collection runs on dispatcher (IO by default), off the main thread where
            // LiveData.setValue is required, so events below use setValueSafely.
            withContext(dispatcher) {
                amsKeyValueLocalContentUseCase.observeContent(
                    AmsSupportedKeys.URL_WALLET_MEMBERSHIP_BENEFITS_KEY
                ).collect { model ->
                    model?.let {
                        // Every emission that has a value for the benefits key posts one web view
                        // event; a null model or a missing key posts nothing.
                        model.getValue(AmsSupportedKeys.URL_WALLET_MEMBERSHIP_BENEFITS_KEY)?.let {
                            eventsData.setValueSafely(
                                Event.OnGoToWebView(it)
                            )
                        }
                    }

                }
                // Runs only after collect returns, that is, once the observed content flow
                // completes, not on each emission.
                trackLearnMoreQuarterlyBonus()
            }
        }
    }

    private fun trackCreditCardTappedAnalytics(): Job {
        return viewModelScope.launch(dispatcher) {
            trackCreditCardTapped(walletUseCase)
        }
    }

    private suspend fun trackLearnMoreQuarterlyBonus() {
        trackLearnMoreQuarterlyBonusTapped(walletUseCase)
    }

    sealed class Event {
        data class OnGoToWebView(val url: String) : Event()
        data class OnGoToExternalBrowser(val url: String) : Event()
        data class OnContinueCardApply(val comingFromType: CardApplyDataHelperImpl.ComingFromType) : Event()
    }
}
