/*
 * A view model for the rewards membership screen, which turns a wallet into display items and
 * turns taps into navigation events. The screen reads results from three LiveData streams: the
 * item list, events and a web view URL. The item list is built from the wallet, a shipping
 * threshold taken from local key-value content, and the user's card holder status. Analytics calls
 * come from WalletEventsAnalyticsImpl through Kotlin interface delegation and run on the injected
 * dispatcher, which is IO unless a caller passes another.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership

import com.valvirex.velmedex.domain.ams.AmsKeyValueLocalContentUseCase as AmsKeyValueContentUseCase
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.common.utils.extensions.safeSetValue as setValueSafely
import com.valvirex.common.utils.observers.SingleLiveData as SingleLiveEvent
import com.valvirex.velmedex.domain.home.shared.wallet.WalletUseCase
import com.valvirex.velmedex.framework.profile.wallet.WalletFeatureFlagsHelper
import com.valvirex.velmedex.presentation.home.profile.wallet.WalletEventsAnalytics
import com.valvirex.velmedex.presentation.home.profile.wallet.WalletEventsAnalyticsImpl
import com.valvirex.velmedex.presentation.home.profile.wallet.WalletSegmentationHelper
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.mapper.MyRewardsMembershipUiMapper
import com.valvirex.wallet.personalization.library.app.gateway.services.PersonalizationService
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
    private val myRewardsMembershipUiMapper: MyRewardsMembershipUiMapper,
    private val cardApplyDataHelper: ComingFromMapper,
    analyticsService: AnalyticsService,
    private val personalizationService: PersonalizationService,
    walletSegmentationHelper: WalletSegmentationHelper,
    private val walletFeatureFlagsHelper: WalletFeatureFlagsHelper,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel(), WalletEventsAnalytics by WalletEventsAnalyticsImpl(analyticsService, walletSegmentationHelper) {

    /**
     * This key is used both for the lookup and for reading the value out of the returned model.
     */
    private val shippingThresholdKey = AmsSupportedKeys.VALUE_LOYALTY_SHIPPING_THRESHOLD

    /**
     * The backing stream stays private so that only this class can publish values; the screen sees
     * it only as read-only LiveData.
     */
    private val membershipItemsData = SingleLiveEvent<List<MembershipItem>>()
    val membershipItems: LiveData<List<MembershipItem>> get() = membershipItemsData

    private val eventsData = SingleLiveEvent<Event>()
    val events: LiveData<Event> get() = eventsData

    private val webViewUrlData = SingleLiveEvent<String>()
    val webViewUrl: LiveData<String> get() = webViewUrlData

    /**
     * The threshold lookup is a suspend call, so it runs inside viewModelScope. It is cancelled if
     * the view model is cleared before the call returns.
     */
    fun fetchMembershipItems(wallet: Wallet) {
        viewModelScope.launch {
            val keyValueModel = amsKeyValueLocalContentUseCase.getLocalContentSuspend(
                shippingThresholdKey
            )

            // The fallback string "50" is used both when no content model comes back and when the
            // model has no value for the key. The mapper always receives a string, never null.
            val shippingThreshold =
                keyValueModel?.getValue(shippingThresholdKey) ?: "50"

            membershipItemsData.setValueSafely(
                myRewardsMembershipUiMapper.toMembershipItemList(
                    wallet = wallet,
                    thresholdValue = shippingThreshold,
                    // The mapper reads the tier and benefits flags itself.
                    isCardHolder = personalizationService.getPersonalizationInformation().isCardHolder
                )
            )
        }
    }

    /**
     * The analytics job is started without waiting, so the navigation event below is published
     * even before tracking finishes.
     */
    fun onApplyClicked(comingFromType: CardApplyDataHelperImpl.ComingFromType) {
        trackCreditCardTappedAnalytics()
        // When the acquisition flag is false, the screen continues the in-app card apply flow.
        // When it is true, the screen gets an external browser event whose URL is the label that
        // getSourceLabel returns for the same comingFromType.
        if (!walletFeatureFlagsHelper.isBarclaysCardAcquisitionDisabled) {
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
            withContext(dispatcher) {
                // The flow is collected on the injected dispatcher. Each emitted model that holds
                // a URL for the benefits key produces its own web view event. Models that are null
                // or have no such value produce nothing.
                amsKeyValueLocalContentUseCase.getLocalContent(
                    AmsSupportedKeys.URL_WALLET_MEMBERSHIP_BENEFITS_KEY
                ).collect { model ->
                    model?.let {
                        model.getValue(AmsSupportedKeys.URL_WALLET_MEMBERSHIP_BENEFITS_KEY)?.let {
                            eventsData.setValueSafely(
                                Event.OnGoToWebView(it)
                            )
                        }
                    }

                }
                // This line runs only after collect returns, which means the tracking call waits
                // until the content flow completes.
                trackLearnMoreQuarterlyBonus()
            }
        }
    }

    /**
     * The call returns the launched Job, but the only caller ignores it.
     */
    private fun trackCreditCardTappedAnalytics(): Job {
        return viewModelScope.launch(dispatcher) {
            trackApplyCreditCardTapped(walletUseCase)
        }
    }

    private suspend fun trackLearnMoreQuarterlyBonus() {
        trackLearnMoreQuarterlyBonusTapped(walletUseCase)
    }

    /**
     * Each subclass stands for one navigation the screen should carry out. Only the card apply
     * event carries an origin type instead of a URL.
     */
    sealed class Event {
        data class OnGoToWebView(val url: String) : Event()
        data class OnGoToExternalBrowser(val url: String) : Event()
        data class OnContinueCardApply(val comingFromType: CardApplyDataHelperImpl.ComingFromType) : Event()
    }
}
