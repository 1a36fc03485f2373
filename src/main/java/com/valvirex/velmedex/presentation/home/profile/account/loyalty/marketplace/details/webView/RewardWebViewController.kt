/*
 * Defines the reward WebView's lifecycle: link a RewardWebViewViewModel, configure a WebView with
 * headers, then clear its stored data.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.webView

import android.webkit.WebView

interface RewardWebViewController {
    fun attachViewModel(viewModel: RewardWebViewViewModel)
    fun attachAndInitWebView(
        webView: WebView,
        headers: Map<String, String>
    )
    fun clearWebViewData()
}
