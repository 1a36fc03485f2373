/*
 * Relays user actions from a reward web page screen to whatever observes it. Submission success,
 * link clicks and close requests are emitted as one-off navigation events on a shared flow, and
 * the loading flag is held in a state flow. Back-button tracking goes to the analytics behaviour
 * delegated to WebViewEventsAnalyticsImpl, which is built from the injected AnalyticsService.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.webView

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.velmedex.presentation.webview.WebViewEventsAnalytics
import com.valvirex.velmedex.presentation.webview.WebViewEventsAnalyticsImpl
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class RewardWebViewViewModel(
    analyticsService: AnalyticsService
) : ViewModel(), WebViewEventsAnalytics by WebViewEventsAnalyticsImpl(analyticsService) {

    /**
     * With no replay and no buffer, emit suspends until every collector has taken the event, and
     * an event emitted while nothing collects is dropped.
     */
    private val _onNavigationExternalBrowser = MutableSharedFlow<RewardWebViewNavigation>()
    internal val onNavigationExternalBrowser: SharedFlow<RewardWebViewNavigation> = _onNavigationExternalBrowser

    /**
     * Starts as false; as a StateFlow it does not re-deliver a value equal to the current one.
     */
    private val _onShowLoader = MutableStateFlow(false)
    val onShowLoader: StateFlow<Boolean> = _onShowLoader

    fun onSubmissionSuccess() {
        viewModelScope.launch {
            _onNavigationExternalBrowser.emit(RewardWebViewNavigation.WebViewSuccessResult)
        }
    }

    fun onAbort() {
    }

    fun onTrackBackButtonTapped() {
        trackBackButtonTappedFromWebView()
    }

    fun onUrlClick(url: String) {
        viewModelScope.launch {
            _onNavigationExternalBrowser.emit(RewardWebViewNavigation.OpenExternalBrowser(url))
        }
    }

    fun isShowLoader(isLoading: Boolean) {
        viewModelScope.launch {
            _onShowLoader.value = isLoading
        }
    }

    fun onClose() {
        viewModelScope.launch {
            _onNavigationExternalBrowser.emit(RewardWebViewNavigation.WebViewCloseAction)
        }
    }

    fun onError() {
    }

}
