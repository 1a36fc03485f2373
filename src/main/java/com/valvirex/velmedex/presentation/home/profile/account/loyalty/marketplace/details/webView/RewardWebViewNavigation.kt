/*
 * Lists the outcomes a reward WebView can navigate to: a success result, a close action, or
 * opening a URL in an external browser.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.webView

internal sealed class RewardWebViewNavigation {
    data object WebViewSuccessResult : RewardWebViewNavigation()

    data object WebViewCloseAction : RewardWebViewNavigation()

    data class OpenExternalBrowser(val url: String) : RewardWebViewNavigation()
}
